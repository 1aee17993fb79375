package options;

import com.bumptech.glide.Priority;

/**
 * How ImageLoader loads one image: placeholder and error drawables (0 = none) and the request
 * priority (null = Glide's default).
 */
public final class ImageOptions {
    public int placeholder;
    public int error;
    public Priority priority;

    public ImageOptions() {
    }

    public ImageOptions(int placeholder, int error) {
        this.placeholder = placeholder;
        this.error = error;
    }

    public ImageOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }
}

package view;

import image.ImageLoader;

/** The shared image loader, under the name the event list uses. */
public final class ImageLoaders {

    private ImageLoaders() {
    }

    public static ImageLoader get() {
        return ImageLoader.getInstance();
    }
}

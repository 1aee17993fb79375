package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Glide transitions of the list images. */
public final class TransitionFactory {
    private TransitionFactory() {
    }

    /** A cross-fade from the placeholder to the loaded image. */
    public static DrawableTransitionOptions crossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }
}

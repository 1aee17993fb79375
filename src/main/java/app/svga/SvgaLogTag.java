package app.svga;

import com.bumptech.glide.load.Option;

public abstract class SvgaLogTag {
    public static final Option<String> tag;

    static {
        // The tag is created once with this fixed key string and an empty default value. It is
        // shared through this static field.
        tag = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.SVGATag", "");
    }
}

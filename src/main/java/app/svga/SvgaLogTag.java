package app.svga;

import I2.h_2;

public abstract class SvgaLogTag {
    public static final h_2 tag;

    static {
        // The tag is created once with an empty first argument and this fixed key string. It is
        // shared through this static field.
        tag = h_2.a("", "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.SVGATag");
    }
}

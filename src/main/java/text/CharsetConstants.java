package text;

import java.nio.charset.Charset;

/** The charset the callers decode and encode with (UTF-8). */
public final class CharsetConstants {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private CharsetConstants() {
    }
}

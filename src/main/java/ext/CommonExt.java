package ext;

import util.JsonUtils;

/** The common helpers app.level.MultiActionListener calls under these names. */
public final class CommonExt {
    private CommonExt() {
    }

    /** The object as JSON, for the log. */
    public static String asString(Object value) {
        return JsonUtils.toJson(value);
    }

    /** True when this click follows the previous one too closely (JsonUtils.isFastClick). */
    public static boolean isFastClick() {
        return JsonUtils.isFastClick();
    }
}

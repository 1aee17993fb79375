package json;

import util.JsonUtils;

/**
 * The JSON text of a value, written the way util.JsonUtils.toJson writes it.
 */
public final class JsonExt {
    private JsonExt() {
    }

    public static String toJson(Object value) {
        return JsonUtils.toJson(value);
    }
}

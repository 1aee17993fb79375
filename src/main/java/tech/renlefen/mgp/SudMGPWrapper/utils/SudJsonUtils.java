/*
 * Keeps one shared Gson instance, built the first time InnerClass is touched and set not to
 * HTML-escape characters such as < and >. It is used for all JSON conversion here, and fromJson
 * returns null instead of throwing when parsing fails.
 */
package tech.renlefen.mgp.SudMGPWrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SudJsonUtils {

    public static Gson getGson() {
        return InnerClass.gson;
    }

    /**
     * Any exception from Gson is printed and swallowed, so a caller cannot tell malformed input
     * from JSON that decodes to null.
     */
    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        T object = null;
        try {
            object = getGson().fromJson(jsonString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }

    public static class InnerClass {
        public static Gson gson;

        static {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            gson = gsonBuilder.create();
        }
    }

}

package tech.renlefen.mgp.SudMGPWrapper.utils;

import W7.l;
import W7.m_2;

public class SudJsonUtils {

    public static l getGson() {
        return InnerClass.gson;
    }

    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        T object = null;
        try {
            object = getGson().c(jsonString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null both when parsing throws and when the parser yields nothing, so callers
        // cannot tell bad input from an empty result; the exception is only printed.
        return object;
    }

    public static String toJson(Object src) {
        return getGson().g(src);
    }

    /**
     * Holder class, so the shared instance is built on first use of getGson rather than when this
     * utility class loads.
     */
    public static class InnerClass {
        public static l gson;

        static {
            m_2 gsonBuilder = new m_2();
            gsonBuilder.j = false;
            gson = gsonBuilder.a();
        }
    }

}

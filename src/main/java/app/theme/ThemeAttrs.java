package app.theme;

public abstract class ThemeAttrs {
    /**
     * Single theme attribute resource id, used as a styleable array.
     */
    public static final int[] themeAttrs = {2130969951};
}

package app.text;

/** Replaces every occurrence of a text (kotlin's String.replace, as the path parser calls it). */
public final class TextReplacer {
    private TextReplacer() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}

/*
 * Mutable single-string container; its value starts as empty text and can be replaced.
 */
package holder;

public final class StringHolder {
    public String value = "";
}

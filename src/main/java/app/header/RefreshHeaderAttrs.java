/*
 * Holds a fixed table of five attribute resource ids as a shared static array.
 */
package app.header;

public abstract class RefreshHeaderAttrs {
    public static final int[] attrIds = {2130969679, 2130969680, 2130969681, 2130969682, 2130969683};
}

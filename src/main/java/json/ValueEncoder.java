/*
 * Value encoder selected by kind. Kind 0 writes the value as a bare JSON string through f; any
 * other kind treats it as a Boolean and writes it through g. A value of the wrong type throws
 * ClassCastException.
 */
package json;

import java.io.IOException;

import w7.g_2;

public final class ValueEncoder implements w7.f_2 {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override // w7.f_2
    public final void a(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                ((g_2) context).f((String) value);
                return;
            default:
                ((g_2) context).g(((Boolean) value).booleanValue());
                return;
        }
    }
}

/*
 * Object encoder whose behaviour depends on kind. Kind 1 writes a Map.Entry as two fields, its key
 * then its value, through the context's e method, using the descriptors z7.f_2.g and z7.f_2.h_3.
 * Every other kind throws w7.b_2 naming the object's class.
 */
package json;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements w7.d_2 {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override // w7.d_2
    public final void a(Object object, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                throw new w7.b_2("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            case 1:
                // The casts assume the caller passes a Map.Entry and a w7.e_2 context; other types
                // throw ClassCastException.
                Map.Entry entry = (Map.Entry) object;
                w7.e_2 encoderContext = (w7.e_2) context;
                Object key = entry.getKey();
                w7.c_2 keyDescriptor = z7.f_2.g;
                encoderContext.e(keyDescriptor, key);
                Object value = entry.getValue();
                w7.c_2 valueDescriptor = z7.f_2.h_3;
                encoderContext.e(valueDescriptor, value);
                return;
            default:
                throw new w7.b_2("Couldn't find encoder for type " + object.getClass().getCanonicalName());
        }
    }
}

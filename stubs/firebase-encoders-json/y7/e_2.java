// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext (com.google.firebase.encoders.json, not on the
// class path) in the shape R8 left it under its scrambled name: writes one value as JSON to the writer (h), closes what
// is left open (j); b is the JSON writer. The registered encoders of the library are not here: maps, collections,
// arrays, strings, numbers and booleans are written as such, any other object as its string.
package y7;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class e_2 {
    public final JsonWriter b;
    private final boolean ignoreNullValues;

    public e_2(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
        this.ignoreNullValues = ignoreNullValues;
    }

    public e_2 h(Object o) throws IOException {
        if (o == null) {
            b.nullValue();
        } else if (o instanceof Number) {
            b.value((Number) o);
        } else if (o instanceof Boolean) {
            b.value((Boolean) o);
        } else if (o instanceof Map) {
            b.beginObject();
            for (Object e : ((Map) o).entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                b.name(String.valueOf(entry.getKey()));
                h(entry.getValue());
            }
            b.endObject();
        } else if (o instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection) o) {
                h(item);
            }
            b.endArray();
        } else if (o.getClass().isArray()) {
            b.beginArray();
            for (int i = 0; i < Array.getLength(o); i++) {
                h(Array.get(o, i));
            }
            b.endArray();
        } else {
            b.value(String.valueOf(o));
        }
        return this;
    }

    public void j() {
    }
}

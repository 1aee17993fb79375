/*
 * Serialises Java objects to JSON over Android's JsonWriter. It serves both as a field-level
 * context, whose methods a to e write a name taken from descriptor.a and then a value, and as a
 * value-level context, whose methods f and g write bare values. encodeValue picks a representation
 * by runtime type: built-in handling for numbers, arrays, collections and maps, then the
 * registered object and value encoders looked up by class, then enums, with everything else sent
 * to the fallback encoder. Encoders call back into this same instance, so nested output goes to
 * one shared writer.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import w7.g_2;

public final class JsonValueWriter implements w7.e_2, g_2 {
    public final boolean skipNullValues;
    public final boolean open = true;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final w7.d_2 fallbackEncoder;
    public final JsonWriter writer;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean skipNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNullValues = skipNullValues;
    }

    public final void ensureOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override // w7.e_2
    public final w7.e_2 a(w7.c_2 descriptor, long value) throws IOException {
        String str = descriptor.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override // w7.e_2
    public final w7.e_2 b(w7.c_2 descriptor, int value) throws IOException {
        String str = descriptor.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override // w7.e_2
    public final w7.e_2 c(w7.c_2 descriptor, double value) throws IOException {
        String str = descriptor.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override // w7.e_2
    public final w7.e_2 d(w7.c_2 descriptor, boolean value) throws IOException {
        String str = descriptor.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override // w7.e_2
    public final w7.e_2 e(w7.c_2 descriptor, Object obj) throws IOException {
        // Goes through appendField, so the skipNullValues rule applies to object-valued fields.
        appendField(obj, descriptor.a);
        return this;
    }

    @Override // w7.g_2
    public final g_2 f(String str) throws IOException {
        ensureOpen();
        this.writer.value(str);
        return this;
    }

    @Override // w7.g_2
    public final g_2 g(boolean value) throws IOException {
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * Checks run in a fixed order, and the first match wins.
     */
    public final JsonValueWriter encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Boxed numbers are matched before any other check, so Integer, Double and similar are
        // written directly as JSON numbers.
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            // A byte array becomes one Base64 string without line breaks rather than a JSON array;
            // for example {1, 2, 3} becomes "AQID".
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureOpen();
                jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            jsonWriter.beginArray();
            int index = 0;
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                int length = ints.length;
                while (index < length) {
                    jsonWriter.value(ints[index]);
                    index++;
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length2 = longs.length;
                while (index < length2) {
                    ensureOpen();
                    jsonWriter.value(longs[index]);
                    index++;
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                int length3 = doubles.length;
                while (index < length3) {
                    jsonWriter.value(doubles[index]);
                    index++;
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                int length4 = booleans.length;
                while (index < length4) {
                    jsonWriter.value(booleans[index]);
                    index++;
                }
            } else if (obj instanceof Number[]) {
                Number[] numbers = (Number[]) obj;
                int length5 = numbers.length;
                while (index < length5) {
                    encodeValue(numbers[index]);
                    index++;
                }
            } else {
                Object[] objects = (Object[]) obj;
                int length6 = objects.length;
                while (index < length6) {
                    encodeValue(objects[index]);
                    index++;
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                // Each element gets the full dispatch, so collections may hold mixed types and
                // nested containers.
                encodeValue(iterator.next());
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String str = (String) key;
                    // Map values go through appendField, so with skipNullValues set, entries with
                    // null values are left out of the object.
                    appendField(entry.getValue(), str);
                } catch (ClassCastException exception) {
                    String message = String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass());
                    throw new w7.b_2(message, exception);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Lookup uses the exact runtime class, so a subclass of a registered type does not match
        // and falls through to later checks.
        w7.d_2 objectEncoder = (w7.d_2) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            // Object encoders write only the fields; the surrounding braces are added here.
            objectEncoder.a(obj, this);
            jsonWriter.endObject();
            return this;
        }
        w7.f_2 valueEncoder = (w7.f_2) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // Value encoders write a single bare value with no braces, for example through f or g.
            valueEncoder.a(obj, this);
            return this;
        }
        // Any non-enum type without a registered encoder goes to the fallback encoder, inside
        // braces; an enum with a registered encoder is caught by the lookups above.
        if (!(obj instanceof Enum)) {
            jsonWriter.beginObject();
            this.fallbackEncoder.a(obj, this);
            jsonWriter.endObject();
            return this;
        }
        // Enums implementing NumberedEnum are written as their number; all others as their
        // constant name.
        if (obj instanceof NumberedEnum) {
            int number = ((NumberedEnum) obj).getNumber();
            ensureOpen();
            jsonWriter.value(number);
        } else {
            String name = ((Enum) obj).name();
            ensureOpen();
            jsonWriter.value(name);
        }
        return this;
    }

    public final JsonValueWriter appendField(Object obj, String str) throws IOException {
        // With skipNullValues set, a null field writes nothing, not even its name; without it, the
        // name is followed by JSON null. So a null "a" is either omitted or written as "a":null.
        boolean skipNulls = this.skipNullValues;
        JsonWriter jsonWriter = this.writer;
        if (skipNulls) {
            if (obj != null) {
                ensureOpen();
                jsonWriter.name(str);
                encodeValue(obj);
            }
            return this;
        }
        ensureOpen();
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            encodeValue(obj);
        }
        return this;
    }
}

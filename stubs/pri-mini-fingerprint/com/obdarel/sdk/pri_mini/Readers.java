// Stand-in for the serialization part of the fingerprint SDK com.obdarel.sdk.pri_mini (its classes that the tree
// lacks; the SDK is not public and its native library cannot run here): the reader of the fields Writers.TagWriter writes.
// Each read names the tag it wants; a missing tag gives back the default passed in, or fails when required.
package com.obdarel.sdk.pri_mini;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the tagged format field by field. Each head byte holds a type in its low four bits and a
 * tag in its high four, and a tag of 15 means the real tag is in the next byte. seek walks
 * forward, skipping the values of lower tags, until it meets the wanted tag, a higher tag or a
 * struct end; in the last two cases it rewinds so the next read starts at that head. Because reads
 * only move forward, fields must be read in ascending tag order. Maps, lists and nested messages
 * take their element types from a prototype, and numbers default to int. A missing field gives the
 * default, or null, unless it is required, in which case the read throws IllegalStateException.
 */
public final class Readers {
    private Readers() {
    }

    public static final class TagReader {
        private final ByteBuffer in;
        private int headType;
        private int headTag;

        public TagReader(byte[] data) {
            in = ByteBuffer.wrap(data);
        }

        private int peekHead() {
            int b = in.get() & 0xFF;
            headType = b & 0x0F;
            headTag = b >> 4;
            if (headTag == 15) {
                headTag = in.get() & 0xFF;
            }
            return headTag;
        }

        /** Moves to the field with this tag (fields come in tag order); false when it is not there. */
        private boolean seek(int tag) {
            while (in.hasRemaining()) {
                int start = in.position();
                int found = peekHead();
                if (headType == Writers.TagWriter.STRUCT_END || found > tag) {
                    in.position(start);
                    return false;
                }
                if (found == tag) {
                    return true;
                }
                skipValue(headType);
            }
            return false;
        }

        private void missing(int tag, boolean required) {
            if (required) {
                throw new IllegalStateException("required field " + tag + " is missing");
            }
        }

        private void skipValue(int type) {
            switch (type) {
                case Writers.TagWriter.BYTE:
                    in.get();
                    break;
                case Writers.TagWriter.SHORT:
                    in.getShort();
                    break;
                case Writers.TagWriter.INT:
                    in.getInt();
                    break;
                case Writers.TagWriter.LONG:
                    in.getLong();
                    break;
                case Writers.TagWriter.STRING1:
                    in.position(in.position() + (in.get() & 0xFF));
                    break;
                case Writers.TagWriter.STRING4:
                    in.position(in.position() + in.getInt());
                    break;
                case Writers.TagWriter.MAP: {
                    int n = readNumber();
                    for (int i = 0; i < n * 2; i++) {
                        peekHead();
                        skipValue(headType);
                    }
                    break;
                }
                case Writers.TagWriter.LIST: {
                    int n = readNumber();
                    for (int i = 0; i < n; i++) {
                        peekHead();
                        skipValue(headType);
                    }
                    break;
                }
                case Writers.TagWriter.STRUCT_BEGIN:
                    while (in.hasRemaining()) {
                        peekHead();
                        if (headType == Writers.TagWriter.STRUCT_END) {
                            break;
                        }
                        skipValue(headType);
                    }
                    break;
                case Writers.TagWriter.BYTES:
                    peekHead();
                    in.position(in.position() + readNumber());
                    break;
                default:
                    break;
            }
        }

        /** A number field whose head comes next. */
        private int readNumber() {
            peekHead();
            return (int) numberValue(headType);
        }

        private long numberValue(int type) {
            switch (type) {
                case Writers.TagWriter.ZERO:
                    return 0;
                case Writers.TagWriter.BYTE:
                    return in.get();
                case Writers.TagWriter.SHORT:
                    return in.getShort();
                case Writers.TagWriter.INT:
                    return in.getInt();
                case Writers.TagWriter.LONG:
                    return in.getLong();
                default:
                    throw new IllegalStateException("type " + type + " is not a number");
            }
        }

        public long readLong(long defaultValue, int tag, boolean required) {
            if (!seek(tag)) {
                missing(tag, required);
                return defaultValue;
            }
            return numberValue(headType);
        }

        public int readInt(int defaultValue, int tag, boolean required) {
            return (int) readLong(defaultValue, tag, required);
        }

        public byte readByte(byte defaultValue, int tag, boolean required) {
            return (byte) readLong(defaultValue, tag, required);
        }

        public boolean readBoolean(boolean defaultValue, int tag, boolean required) {
            return readLong(defaultValue ? 1 : 0, tag, required) != 0;
        }

        public String readString(int tag, boolean required) {
            if (!seek(tag)) {
                missing(tag, required);
                return null;
            }
            return stringValue(headType);
        }

        private String stringValue(int type) {
            int n = type == Writers.TagWriter.STRING1 ? in.get() & 0xFF : in.getInt();
            byte[] data = new byte[n];
            in.get(data);
            return new String(data, StandardCharsets.UTF_8);
        }

        public byte[] readBytes(int tag, boolean required) {
            if (!seek(tag)) {
                missing(tag, required);
                return null;
            }
            return bytesValue();
        }

        private byte[] bytesValue() {
            peekHead();
            int n = readNumber();
            byte[] data = new byte[n];
            in.get(data);
            return data;
        }

        public Message2 readMessage(Message2 prototype, int tag, boolean required) {
            if (!seek(tag)) {
                missing(tag, required);
                return null;
            }
            return messageValue(prototype);
        }

        private Message2 messageValue(Message2 prototype) {
            try {
                Message2 message = prototype.getClass().getDeclaredConstructor().newInstance();
                message.readFields(this);
                peekHead(); // the message's end mark
                return message;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** A map or list field read after a prototype (a map or list holding one example key/value or item). */
        public Object readValue(Object prototype, int tag, boolean required) {
            if (!seek(tag)) {
                missing(tag, required);
                return null;
            }
            return value(prototype, headType);
        }

        private Object value(Object prototype, int type) {
            switch (type) {
                case Writers.TagWriter.MAP: {
                    Map<?, ?> proto = (Map<?, ?>) prototype;
                    Map.Entry<?, ?> example = proto.isEmpty() ? null : proto.entrySet().iterator().next();
                    int n = readNumber();
                    Map<Object, Object> map = new HashMap<>();
                    for (int i = 0; i < n; i++) {
                        peekHead();
                        Object key = value(example != null ? example.getKey() : null, headType);
                        peekHead();
                        Object value = value(example != null ? example.getValue() : null, headType);
                        map.put(key, value);
                    }
                    return map;
                }
                case Writers.TagWriter.LIST: {
                    List<?> proto = (List<?>) prototype;
                    Object example = proto == null || proto.isEmpty() ? null : proto.get(0);
                    int n = readNumber();
                    List<Object> list = new ArrayList<>();
                    for (int i = 0; i < n; i++) {
                        peekHead();
                        list.add(value(example, headType));
                    }
                    return list;
                }
                case Writers.TagWriter.STRING1:
                case Writers.TagWriter.STRING4:
                    return stringValue(type);
                case Writers.TagWriter.BYTES:
                    return bytesValue();
                case Writers.TagWriter.STRUCT_BEGIN:
                    return messageValue((Message2) prototype);
                default: {
                    long n = numberValue(type);
                    if (prototype instanceof Long) {
                        return n;
                    } else if (prototype instanceof Short) {
                        return (short) n;
                    } else if (prototype instanceof Byte) {
                        return (byte) n;
                    } else if (prototype instanceof Boolean) {
                        return n != 0;
                    }
                    return (int) n;
                }
            }
        }
    }
}

// Stand-in for the serialization part of the fingerprint SDK com.obdarel.sdk.pri_mini (its classes that the tree
// lacks; the SDK is not public and its native library cannot run here): the writer of tagged fields. Each field is a head
// byte (tag in the high four bits, or 15 and a following tag byte; type in the low four bits) and its value:
// 0 byte, 1 short, 2 int, 3 long, 6 short string, 7 long string, 8 map, 9 list, 10/11 message start/end,
// 12 zero, 13 bytes.
package com.obdarel.sdk.pri_mini;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

public final class Writers {
    private Writers() {
    }

    public static final class TagWriter {
        static final int BYTE = 0, SHORT = 1, INT = 2, LONG = 3, STRING1 = 6, STRING4 = 7, MAP = 8, LIST = 9,
                STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO = 12, BYTES = 13;

        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final DataOutputStream out = new DataOutputStream(bytes);

        public byte[] toByteArray() {
            return bytes.toByteArray();
        }

        private void head(int type, int tag) {
            try {
                if (tag < 15) {
                    out.writeByte((tag << 4) | type);
                } else {
                    out.writeByte(0xF0 | type);
                    out.writeByte(tag);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public void writeByte(byte value, int tag) {
            if (value == 0) {
                head(ZERO, tag);
            } else {
                head(BYTE, tag);
                bytes.write(value);
            }
        }

        public void writeBoolean(boolean value, int tag) {
            writeByte((byte) (value ? 1 : 0), tag);
        }

        public void writeInt(int value, int tag) {
            try {
                if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
                    writeByte((byte) value, tag);
                } else if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
                    head(SHORT, tag);
                    out.writeShort(value);
                } else {
                    head(INT, tag);
                    out.writeInt(value);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public void writeLong(long value, int tag) {
            try {
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    writeInt((int) value, tag);
                } else {
                    head(LONG, tag);
                    out.writeLong(value);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public void writeString(String value, int tag) {
            byte[] data = value.getBytes(StandardCharsets.UTF_8);
            try {
                if (data.length <= 255) {
                    head(STRING1, tag);
                    out.writeByte(data.length);
                } else {
                    head(STRING4, tag);
                    out.writeInt(data.length);
                }
                out.write(data);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public void writeBytes(byte[] value, int tag) {
            if (value == null) {
                return;
            }
            head(BYTES, tag);
            head(BYTE, 0);
            writeInt(value.length, 0);
            bytes.write(value, 0, value.length);
        }

        public void writeMap(Map<?, ?> map, int tag) {
            head(MAP, tag);
            writeInt(map == null ? 0 : map.size(), 0);
            if (map != null) {
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    writeValue(e.getKey(), 0);
                    writeValue(e.getValue(), 1);
                }
            }
        }

        public void writeList(Collection<?> list, int tag) {
            head(LIST, tag);
            writeInt(list == null ? 0 : list.size(), 0);
            if (list != null) {
                for (Object item : list) {
                    writeValue(item, 0);
                }
            }
        }

        public void writeMessage(Message2 message, int tag) {
            if (message == null) {
                return;
            }
            head(STRUCT_BEGIN, tag);
            message.writeFields(this);
            head(STRUCT_END, 0);
        }

        public void writeValue(Object value, int tag) {
            if (value instanceof Byte) {
                writeByte((Byte) value, tag);
            } else if (value instanceof Boolean) {
                writeBoolean((Boolean) value, tag);
            } else if (value instanceof Short || value instanceof Integer) {
                writeInt(((Number) value).intValue(), tag);
            } else if (value instanceof Long) {
                writeLong((Long) value, tag);
            } else if (value instanceof String) {
                writeString((String) value, tag);
            } else if (value instanceof byte[]) {
                writeBytes((byte[]) value, tag);
            } else if (value instanceof Map) {
                writeMap((Map<?, ?>) value, tag);
            } else if (value instanceof Collection) {
                writeList((Collection<?>) value, tag);
            } else if (value instanceof Message2) {
                writeMessage((Message2) value, tag);
            } else {
                throw new IllegalArgumentException("cannot write " + (value == null ? "null" : value.getClass()));
            }
        }
    }
}

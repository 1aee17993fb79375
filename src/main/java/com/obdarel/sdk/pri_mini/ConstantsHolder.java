/*
 * Holds a zero default value. Its static initializer reads Defaults.defaultValue and parses a
 * six-digit hex literal into three bytes.
 */
package com.obdarel.sdk.pri_mini;

public abstract class ConstantsHolder {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        int ignored = Defaults.defaultValue;

        // parse the hex literal two digits per byte
        final byte[] bytes = new byte[3];
        for (int i = 0; i < 3; i++) {
            // Byte i comes from the characters at positions 2i and 2i+1, read as base-16.
            final int index = i * 2;
            bytes[i] = Integer.valueOf("414553".substring(index, index + 2), 16).byteValue();
        }
        new String(bytes);
    }
}

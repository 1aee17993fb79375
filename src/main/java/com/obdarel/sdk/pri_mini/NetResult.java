/*
 * Immutable result record with a factory for status 200 and one for status 100. toString joins its
 * fields with underscores.
 */
package com.obdarel.sdk.pri_mini;

public final class NetResult {
    public final int type;
    public final int code;
    public final int status;
    public final int level;
    public final long timestamp;
    public final String message;

    /**
     * The flag argument is stored in code and the code argument in status, so the parameter names
     * do not match the fields they fill.
     */
    public NetResult(
            long timestamp, int flag, int code, int type, String message,
            int dangerLevel) {
        this.code = flag;
        this.status = code;
        this.timestamp = timestamp;
        this.message = message;
        this.type = type;
        this.level = dangerLevel;
    }

    public static NetResult ok(int flag, int dangerLevel) {
        // Sets status 200, timestamp -1, type -1 and an empty message.
        return new NetResult(-1L, flag, 200, -1, "", dangerLevel);
    }

    public static NetResult pending(int flag) {
        // Sets status 100 with level fixed at -2.
        return new NetResult(-1L, flag, 100, -1, "", -2);
    }

    @Override
    public final String toString() {
        // Field order: code, status, timestamp, type, message, level. For example, ok(-2004, -3)
        // prints -2004_200_-1_-1__-3.
        return code + "_" + status + "_" + timestamp + "_" + type + "_" + message + "_" + level;
    }
}

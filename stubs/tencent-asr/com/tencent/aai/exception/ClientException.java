// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai, not served by any registry; it
// streams audio to a Tencent cloud service that cannot be reached here): an error on the client side.
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public final int code;

    public ClientException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ClientException{code=" + code + ", message=" + getMessage() + "}";
    }
}

package app.core;

import com.google.android.gms.common.internal.J_2;

public class MessageException extends Exception {
    public MessageException(String str) {
        // Messages go through J_2.f with the text "Detail message must not be empty".
        super(J_2.f(str, "Detail message must not be empty"));
    }

    /**
     * This constructor leaves the detail message null and skips that check.
     */
    public MessageException() {
    }

    public MessageException(String str, Throwable th) {
        super(J_2.f(str, "Detail message must not be empty"), th);
    }
}

package app.core;

import com.google.android.gms.common.internal.Preconditions;

public class MessageException extends Exception {
    public MessageException(String str) {
        // Messages go through Preconditions.checkNotEmpty with the text "Detail message must not be empty".
        super(Preconditions.checkNotEmpty(str, "Detail message must not be empty"));
    }

    /**
     * This constructor leaves the detail message null and skips that check.
     */
    public MessageException() {
    }

    public MessageException(String str, Throwable th) {
        super(Preconditions.checkNotEmpty(str, "Detail message must not be empty"), th);
    }
}

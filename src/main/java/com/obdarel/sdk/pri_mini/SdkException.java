package com.obdarel.sdk.pri_mini;

/**
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
public final class SdkException extends RuntimeException {

    public SdkException(String message) {
        super(message);
    }
}

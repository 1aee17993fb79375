package com.bumptech.glide;

/**
 * The app's error helper under the name ShareInviteCallback calls (not a Glide class): the same as
 * ErrorHandler, a failed request is shown as the error toast.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        ErrorHandler.handle(error);
    }
}

package com.bumptech.glide;

import util.ErrorToast;

/**
 * The app's error helper that R8 merged into Glide's package (not a Glide class): a failed request
 * is shown as the error toast.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Throwable error) {
        ErrorToast.show(error);
    }
}

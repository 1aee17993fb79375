package util;

import android.text.TextUtils;

/**
 * The error toast of failed requests: shows the error's message (for an ApiException the
 * server's message) as a short toast; nothing for an error without a message.
 */
public final class ErrorToast {

    private ErrorToast() {
    }

    public static void show(Throwable error) {
        String message = error.getMessage();
        if (!TextUtils.isEmpty(message)) {
            JsonUtils.showToast(message);
        }
    }
}

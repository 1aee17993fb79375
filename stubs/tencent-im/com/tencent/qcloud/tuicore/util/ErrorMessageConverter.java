// Stand-in for Tencent TUIKit (TUICore; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    private ErrorMessageConverter() {
    }

    /** The SDK's description of an IM error (the real one maps codes to localised texts). */
    public static String convertIMError(int code, String msg) {
        return msg == null || msg.isEmpty() ? String.valueOf(code) : msg;
    }
}

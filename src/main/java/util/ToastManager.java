package util;

/**
 * The app's toast helper object; its calls were inlined where it is used (the text is formatted
 * there and shown through ToastMessage), so only the instance is read.
 */
public final class ToastManager {
    public static final ToastManager INSTANCE = new ToastManager();

    private ToastManager() {
    }
}

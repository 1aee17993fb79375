package toast;

/** The toast helper under the name PermissionClickListener calls: shows the text as ToastUtils does. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(CharSequence message) {
        ToastUtils.show(message);
    }
}

package app.ui;

import android.os.Bundle;

/**
 * Shows dialogs that take their input from arguments.
 */
public final class DialogLauncher {

    private DialogLauncher() {
    }

    /** Sets the arguments to key = value and shows the dialog on the current activity. */
    public static <D extends BaseDialogFragment<?>> D showWithIntArgument(String key, int value, D dialog) {
        Bundle arguments = new Bundle();
        arguments.putInt(key, value);
        dialog.setArguments(arguments);
        dialog.showSafely();
        return dialog;
    }
}

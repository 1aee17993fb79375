package app.ui;

import app.base.BasePresenterDialog;
import util.MainThreadRunner;

/**
 * Loading state of dialog fragments: shows the loading dialog a BaseDialogFragment built in
 * onViewCreated (its loadingDialog), the counterpart of BaseDialogFragment.hideLoading.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** Shows the fragment's loading dialog without a message, posted to the main thread like hideLoading. */
    public static void showLoading(BaseDialogFragment<?> fragment) {
        MainThreadRunner.post(() -> {
            BasePresenterDialog dialog = fragment.loadingDialog;
            if (dialog == null) {
                return;
            }
            try {
                dialog.resolveService(null);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}

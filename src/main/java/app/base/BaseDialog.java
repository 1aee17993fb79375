/*
 * Base for dialogs that inflate their own view binding and may carry a loading dialog. onCreate
 * creates the binding through createBinding and sets its view as content. It then asks the
 * application context, when that is an AppContextProvider, for a loading dialog, and finally calls
 * setupViews and onReady in that order. Both showing and hiding the loading dialog are posted to
 * the main thread, so neither takes effect at once.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.common.base.ViewProvider;

import appcontext.AppContextProvider;

import util.MainThreadRunner;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog extends Dialog {
    /**
     * Set in onCreate. It stays null when there is no AppContextProvider, when the returned dialog
     * is not a BasePresenterDialog, or when building it throws.
     */
    public BasePresenterDialog presenter;
    /**
     * Null until onCreate runs, so subclasses should only touch it from setupViews, onReady or
     * later.
     */
    public ViewProvider binding;

    public BaseDialog(Context context, int themeId) {
        super(context, themeId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public abstract ViewProvider createBinding(LayoutInflater inflater);

    /**
     * Shows the dialog's loading presenter.
     * The presenter may still be null when returned, since the posted task runs later on the main
     * thread.
     */
    public static BasePresenterDialog getPresenter(BaseDialog dialog) {
        // Throws NullPointerException on a null dialog before anything is posted.
        dialog.getClass();
        MainThreadRunner.post(() -> {
            if (dialog.presenter != null) {
                dialog.presenter.show();
            }
        });
        // This reads the field before the posted task runs, so it is whatever was set by onCreate,
        // possibly null.
        return dialog.presenter;
    }

    /**
     * Hides the loading presenter again, on the main thread.
     */
    public final void refresh() {
        MainThreadRunner.post(() -> {
            if (presenter != null) {
                presenter.dismiss();
            }
        });
    }

    /** getPresenter under the name DialogCallbackHandler calls it by. */
    public static BasePresenterDialog showLoading(BaseDialog dialog) {
        return getPresenter(dialog);
    }

    /** refresh under the name CpApplyAction calls it by. */
    public final void dismissLoading() {
        refresh();
    }

    public void onReady() {
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(1);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        this.binding = createBinding(layoutInflater);
        setContentView(this.binding.getView());
        try {
            Context applicationContext = getContext().getApplicationContext();
            AppContextProvider appContextProvider = applicationContext instanceof AppContextProvider ? (AppContextProvider) applicationContext : null;
            BasePresenterDialog dialog = null;
            if (appContextProvider != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                dialog = appContextProvider.createLoadingDialog(context);
            }
            this.presenter = dialog instanceof BasePresenterDialog ? (BasePresenterDialog) dialog : null;
        } catch (Throwable th) {
            // Failures are caught here, so setupViews and onReady still run with presenter left
            // null.
            ResultKt.createFailure(th);
        }
        // Runs after binding is assigned, so subclasses can reach their views here; onReady comes
        // last.
        setupViews();
        onReady();
    }

    public abstract void setupViews();

    public BaseDialog(Context context, int themeId, int flags) {
        super(context, themeId);
    }
}

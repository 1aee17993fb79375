/*
 * Bottom-sheet dialog with one text field that, on ok, sends a joinFamily request using mode and
 * text. initView attaches a text watcher and the cancel and ok listeners, starts a
 * DelayedRefreshTask and sets the ok button state. DialogRequestCallback runs onConfirm and
 * dismisses the dialog once the request succeeds.
 */
package app.tribe.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleKt;
import app.common.base.ViewProvider;

import app.level.TextInputWatcher;
import app.ui.BottomDialogFragment;
import app.ui.binding.TribeSettingsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;

import util.ViewFinder;

import util.ResourceUtils;

public final class TextInputDialog extends BottomDialogFragment {
    /**
     * Passed unchanged as the first argument of joinFamily.
     */
    public final int mode;
    /**
     * Field text sent with joinFamily; it also decides whether ok is enabled. It starts null,
     * since initData sets nothing.
     */
    public String text;
    /**
     * Run after a successful request, before the dialog closes; it may be left null.
     */
    public Function0 onConfirm;

    public TextInputDialog(int i) {
        this.mode = i;
    }

    @Override
    public final void initView() {
        ((TribeSettingsBinding) getBinding()).etContent.addTextChangedListener(new TextInputWatcher(this, 9));
        ((TribeSettingsBinding) getBinding()).btnCancel.setOnClickListener(new DialogButtonClickListener(this, 0));
        ((TribeSettingsBinding) getBinding()).btnOk.setOnClickListener(new DialogButtonClickListener(this, 1));
        final TextInputDialog dialog = this;
        // The task runs in the coroutine scope of the dialog's lifecycle, so it is cancelled when
        // that lifecycle is destroyed.
        CoroutineLauncher.launch(3, null, (scope, continuation) -> new DelayedRefreshTask(dialog).run(continuation), LifecycleKt.getCoroutineScope(getLifecycle()));
        // While text is still null, ok starts disabled.
        updateOkButton();
    }

    /**
     * Non-empty text enables ok and applies one colour; null or empty text disables it and applies
     * the other. The colours come from ResourceUtils, not from theme attributes.
     */
    public final void updateOkButton() {
        CharSequence charSequence = this.text;
        if (charSequence == null || charSequence.length() == 0) {
            ((TribeSettingsBinding) getBinding()).btnOk.setEnabled(false);
            TextView textView = ((TribeSettingsBinding) getBinding()).btnOk;
            Intrinsics.checkNotNullExpressionValue(textView, "btnOk");
            textView.setTextColor(ResourceUtils.getColor(2131100022));
            return;
        }
        ((TribeSettingsBinding) getBinding()).btnOk.setEnabled(true);
        TextView textView2 = ((TribeSettingsBinding) getBinding()).btnOk;
        Intrinsics.checkNotNullExpressionValue(textView2, "btnOk");
        textView2.setTextColor(ResourceUtils.getColor(2131099995));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final ViewProvider createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558593, (ViewGroup) null, false);
        // i tracks the ID being looked up, so the exception names the first missing child view.
        int i = 2131361966;
        TextView textView = (TextView) ViewFinder.findChildViewById(2131361966, inflate);
        if (textView != null) {
            i = 2131361978;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(2131361978, inflate);
            if (textView2 != null) {
                i = 2131362194;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(2131362194, inflate);
                if (appCompatEditText != null) {
                    i = 2131363749;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(2131363749, inflate);
                    if (textView3 != null) {
                        return new TribeSettingsBinding((FrameLayout) inflate, textView, textView2, appCompatEditText, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

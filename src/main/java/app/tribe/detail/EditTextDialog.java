/*
 * Bottom-sheet dialog for editing one piece of text, built in one of two layout variants chosen by
 * type. Type 0 binds InputDialogBinding and wires InputButtonClickListener; any other value binds
 * EditDialogBinding and wires EditButtonClickListener. createBinding inflates the view, initData
 * seeds inputText from initialText, and initView attaches the watcher, fills the field and hooks
 * up the buttons. The submit callbacks later pass the saved text to callback and dismiss the
 * dialog.
 */
package app.tribe.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import app.common.base.ViewProvider;

import app.level.TextInputWatcher;
import app.ui.BottomDialogFragment;
import app.ui.binding.EditDialogBinding;
import app.ui.binding.InputDialogBinding;

import theme.ColorDefaults;

import graphics.BitmapPoolProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.params.KeyParamsBuilder;

import util.ViewFinder;

public final class EditTextDialog extends BottomDialogFragment {
    // Selects the layout variant: 0 uses InputDialogBinding, other uses EditDialogBinding
    public final int type;
    /**
     * Starts as initialText in initData. The ok listeners compare it with initialText and send it,
     * and the submit callbacks pass it on.
     */
    public String inputText;
    /**
     * Called with the submitted text after a successful update, just before the dialog is
     * dismissed; if it is left null, nothing is called.
     */
    public Function1 callback;
    /**
     * Not read by the dialog itself; both ok listeners pass it as the first argument of
     * updateFamily.
     */
    public final int maxLength;
    /**
     * Text the field opens with; pressing ok while the text still equals it sends no request.
     */
    public final String initialText;

    /**
     * The argument order differs from the field order: the first int is maxLength, the string is
     * initialText, and the last int selects the layout type.
     */
    public EditTextDialog(int i, String str, int i2) {
        this.type = i2;
        this.maxLength = i;
        this.initialText = str;
    }

    @Override
    public final void initData() {
        switch (this.type) {
            case 0:
                this.inputText = this.initialText;
                return;
            default:
                this.inputText = this.initialText;
                return;
        }
    }

    @Override
    public final void initView() {
        switch (this.type) {
            // The watcher is added before setText, so filling the field with initialText also
            // passes through it.
            case 0:
                ((InputDialogBinding) getBinding()).etContent.addTextChangedListener(new TextInputWatcher(this, 10));
                ((InputDialogBinding) getBinding()).etContent.setText(this.initialText);
                ((InputDialogBinding) getBinding()).btnCancel.setOnClickListener(new InputButtonClickListener(this, 0));
                ((InputDialogBinding) getBinding()).btnOk.setOnClickListener(new InputButtonClickListener(this, 1));
                return;
            // Only this variant calls updateOkButton, which casts the binding to
            // EditDialogBinding. It runs after the field is filled so that ok starts in a state
            // that matches inputText.
            default:
                ((EditDialogBinding) getBinding()).etContent.addTextChangedListener(new TextInputWatcher(this, 11));
                ((EditDialogBinding) getBinding()).etContent.setText(this.initialText);
                ((EditDialogBinding) getBinding()).btnCancel.setOnClickListener(new EditButtonClickListener(this, 0));
                ((EditDialogBinding) getBinding()).btnOk.setOnClickListener(new EditButtonClickListener(this, 1));
                updateOkButton();
                return;
        }
    }

    /**
     * Non-empty inputText enables ok with the dialog_ok_text_color attribute; null or empty text
     * disables it with text_color_gray. Both colours are theme attributes resolved through
     * requireContext, so the dialog must have a context when this runs.
     */
    public void updateOkButton() {
        TextView btnOk;
        String str = this.inputText;
        if (str == null || str.length() == 0) {
            ((EditDialogBinding) getBinding()).btnOk.setEnabled(false);
            btnOk = ((EditDialogBinding) getBinding()).btnOk;
            Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
            Lazy lazy = ColorDefaults.instance;
            Context contextRequireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            BitmapPoolProvider.setTextColor(btnOk, KeyParamsBuilder.getAttrColor(contextRequireContext, com.prilevio.app.R.attr.text_color_gray));
            return;
        }
        ((EditDialogBinding) getBinding()).btnOk.setEnabled(true);
        btnOk = ((EditDialogBinding) getBinding()).btnOk;
        Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
        Lazy lazy2 = ColorDefaults.instance;
        Context contextRequireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
        BitmapPoolProvider.setTextColor(btnOk, KeyParamsBuilder.getAttrColor(contextRequireContext2, com.prilevio.app.R.attr.dialog_ok_text_color));
    }

    @Override
    public final ViewProvider createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Both branches look up the same four child IDs and differ only in the layout they inflate
        // and the binding class they build.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                View viewInflate = layoutInflater.inflate(2131558594, (ViewGroup) null, false);
                // i always holds the ID being looked up, so the exception below names the first
                // child that was not found.
                int i = 2131361966;
                TextView textView = (TextView) ViewFinder.findChildViewById(2131361966, viewInflate);
                if (textView != null) {
                    i = 2131361978;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(2131361978, viewInflate);
                    if (textView2 != null) {
                        i = 2131362194;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(2131362194, viewInflate);
                        if (appCompatEditText != null) {
                            i = 2131363749;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(2131363749, viewInflate);
                            if (textView3 != null) {
                                return new InputDialogBinding((FrameLayout) viewInflate, textView, textView2, appCompatEditText, textView3);
                            }
                        }
                    }
                }
                // Thrown when the inflated layout lacks one of the four required children; the
                // message carries that view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            default:
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                View viewInflate2 = layoutInflater.inflate(2131558595, (ViewGroup) null, false);
                int i2 = 2131361966;
                TextView textView4 = (TextView) ViewFinder.findChildViewById(2131361966, viewInflate2);
                if (textView4 != null) {
                    i2 = 2131361978;
                    TextView textView5 = (TextView) ViewFinder.findChildViewById(2131361978, viewInflate2);
                    if (textView5 != null) {
                        i2 = 2131362194;
                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewFinder.findChildViewById(2131362194, viewInflate2);
                        if (appCompatEditText2 != null) {
                            i2 = 2131363749;
                            TextView textView6 = (TextView) ViewFinder.findChildViewById(2131363749, viewInflate2);
                            if (textView6 != null) {
                                return new EditDialogBinding((FrameLayout) viewInflate2, textView4, textView5, appCompatEditText2, textView6);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i2)));
        }
    }
}

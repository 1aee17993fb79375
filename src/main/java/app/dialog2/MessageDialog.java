/*
 * Confirmation dialog with a message, an optional title and OK/Cancel buttons in one of two bottom
 * layouts. Callers fill the public fields or call the setters. A setter updates the bound view at
 * once if there is one and also stores the value, while setupViews builds the views from the
 * stored values, picks the bottom layout by layoutMode and wires DialogClickListener to the
 * buttons. onStart sizes the window, onShowListener runs at the end of setupViews, and onDismiss
 * runs when the window detaches.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;
import com.prilevio.app.R;

import app.base.BaseDialog;

import graphics.BitmapPoolProvider;

import databinding.CountdownDialogBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.level.ActionClickListener2;

import app.params.KeyParamsBuilder;


import util.ResourceUtils;

import util.ViewFinder;

public final class MessageDialog extends BaseDialog {
    /**
     * Called with this dialog as the last step of setupViews, after every view is filled, so it
     * can override any of them.
     */
    public Function1<? super MessageDialog, Unit> onShowListener;
    public CharSequence message;
    /**
     * When nonzero, this replaces title as the shown text and also makes the title visible even if
     * title is empty.
     */
    public int titleResId;
    public String title;
    /**
     * Read only in layoutMode 0, where a nonzero value replaces okText; layoutMode 1 always shows
     * okText.
     */
    public int okTextResId;
    /**
     * For okBgResId and the three colour fields below, 0 means keep the layout's own value; any
     * other value is applied in setupViews. When tipTextColor is 0, a theme colour chosen by the
     * title is used instead.
     */
    public int okBgResId;
    public int okTextColor;
    public int cancelTextColor;
    public int tipTextColor;
    /**
     * When true, the active layout's cancel button is GONE while OK stays.
     */
    public boolean hideCancel;
    /**
     * 0 shows bottomLayoutOne with btnOk/btnCancel and hides the divider. 1 shows bottomLayoutTwo
     * with btnOkTwo/btnCancelTwo and shows the divider. Any other value leaves all three as
     * inflated and wires no button listeners.
     */
    public int layoutMode;
    public Function1 onOkClick;
    public Function1 onCancelClick;
    /** The OK action under the name some callers set (it becomes onOkClick when the views are set up). */
    public Function1 confirmListener;
    /**
     * Run from onDetachedFromWindow, so it fires however the window left the screen, not only
     * through a button.
     */
    public Function0<Unit> onDismiss;
    public String okText;
    public String cancelText;
    /**
     * Applied to the message view; the default 17 is Gravity.CENTER.
     */
    public int gravity;
    /**
     * Message text size in sp.
     */
    public float textSize;
    /**
     * Final and set true in the constructor, so every DialogClickListener click dismisses the
     * dialog before running its callback.
     */
    public final boolean autoDismiss;

    public MessageDialog(Context context) {
        // The theme is fixed here, whereas the other dialogs take it as a constructor argument.
        super(context, 2131951930);
        // Default button labels come from string resources, so both buttons have text even if
        // callers set none.
        this.okText = context.getString(2131887344);
        this.cancelText = context.getString(2131886518);
        context.getString(2131886518);
        this.gravity = 17;
        this.textSize = 16.0f;
        this.autoDismiss = true;
    }

    @Override // app.base.BaseDialog
    public final ViewProvider createBinding(LayoutInflater inflater) {
        View viewInflate = inflater.inflate(2131558552, null, false);
        // id follows each lookup so the exception names whichever required view was missing.
        int id = 2131361966;
        TextView textView = (TextView) ViewFinder.find(2131361966, viewInflate);
        if (textView != null) {
            id = 2131361967;
            TextView textView2 = (TextView) ViewFinder.find(2131361967, viewInflate);
            if (textView2 != null) {
                id = 2131361978;
                TextView textView3 = (TextView) ViewFinder.find(2131361978, viewInflate);
                if (textView3 != null) {
                    id = 2131361979;
                    TextView textView4 = (TextView) ViewFinder.find(2131361979, viewInflate);
                    if (textView4 != null) {
                        id = 2131362007;
                        ImageView imageView = (ImageView) ViewFinder.find(2131362007, viewInflate);
                        if (imageView != null) {
                            id = 2131362553;
                            ImageView imageView2 = (ImageView) ViewFinder.find(2131362553, viewInflate);
                            if (imageView2 != null) {
                                id = 2131362826;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.find(2131362826, viewInflate);
                                if (linearLayout != null) {
                                    id = 2131362827;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(2131362827, viewInflate);
                                    if (linearLayout2 != null) {
                                        id = 2131362852;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(2131362852, viewInflate);
                                        if (linearLayout3 != null) {
                                            id = 2131363737;
                                            // This view must exist but is not kept in the binding.
                                            if (((TextView) ViewFinder.find(2131363737, viewInflate)) != null) {
                                                id = 2131364013;
                                                TextView textView5 = (TextView) ViewFinder.find(2131364013, viewInflate);
                                                if (textView5 != null) {
                                                    id = 2131364018;
                                                    TextView textView6 = (TextView) ViewFinder.find(2131364018, viewInflate);
                                                    if (textView6 != null) {
                                                        id = 2131364125;
                                                        View lineView = ViewFinder.find(2131364125, viewInflate);
                                                        if (lineView != null) {
                                                            return new CountdownDialogBinding((FrameLayout) viewInflate, textView, textView2, textView3, textView4, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, textView5, textView6, lineView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null; the message carries that view's
        // resource entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override // app.base.BaseDialog
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Function0<Unit> function0 = this.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // app.base.BaseDialog, android.app.Dialog
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 85% of the screen width, e.g. 1080 px gives (int) 918.0 = 918; height -2 is
            // WRAP_CONTENT, so the height follows the content.
            attributes.width = (int) (ResourceUtils.getScreenWidth() * 0.85f);
            attributes.height = -2;
            window.setAttributes(attributes);
        }
    }

    /**
     * Each setter here updates the bound view if there is one, then stores the value for
     * setupViews. The live update targets only btnCancel, the layoutMode 0 button; in layoutMode 1
     * the new text shows only if setupViews runs again.
     */
    public final void setCancelText(String text) {
        CountdownDialogBinding countdownDialogBinding = (CountdownDialogBinding) this.binding;
        TextView textView = countdownDialogBinding != null ? countdownDialogBinding.btnCancel : null;
        if (textView != null) {
            textView.setText(text);
        }
        this.cancelText = text;
    }

    /**
     * Changes only the text; the message colour, size and gravity stay as setupViews set them.
     */
    public final void setMessage(CharSequence charSequence) {
        CountdownDialogBinding countdownDialogBinding = (CountdownDialogBinding) this.binding;
        TextView textView = countdownDialogBinding != null ? countdownDialogBinding.tipText : null;
        if (textView != null) {
            textView.setText(charSequence);
        }
        this.message = charSequence;
    }

    /**
     * Like setCancelText, the live update reaches only btnOk, not btnOkTwo.
     */
    public final void setOkText(String text) {
        CountdownDialogBinding countdownDialogBinding = (CountdownDialogBinding) this.binding;
        TextView textView = countdownDialogBinding != null ? countdownDialogBinding.btnOk : null;
        if (textView != null) {
            textView.setText(text);
        }
        this.okText = text;
    }

    /** onOkClick, under the name Kotlin callers set it by (okClickListener = ...). */
    public final Function1 getOkClickListener() {
        return this.onOkClick;
    }

    public final void setOkClickListener(Function1 listener) {
        this.onOkClick = listener;
    }

    /** onOkClick, under the name Kotlin callers set it by (onConfirm = ...). */
    public final Function1 getOnConfirm() {
        return this.onOkClick;
    }

    public final void setOnConfirm(Function1 listener) {
        this.onOkClick = listener;
    }

    // The names some callers use for the setters here and the loading presenter's hide (refresh).
    public final void setTitleText(String text) {
        setTitle(text);
    }

    public final void setContentText(String text) {
        setMessage(text);
    }

    public final void setConfirmText(String text) {
        setOkText(text);
    }

    public final void hideLoading() {
        refresh();
    }

    /**
     * The live view gets the resolved string; the stored id takes precedence over okText when
     * setupViews runs in layoutMode 0.
     */
    public final void setOkTextRes(int resId) {
        CountdownDialogBinding countdownDialogBinding = (CountdownDialogBinding) this.binding;
        TextView textView = countdownDialogBinding != null ? countdownDialogBinding.btnOk : null;
        if (textView != null) {
            textView.setText(getContext().getString(resId));
        }
        this.okTextResId = resId;
    }

    /**
     * Changes only the text. The title's visibility is decided in setupViews, so setting a title
     * on a bound dialog whose title is GONE leaves it GONE.
     */
    public final void setTitle(String text) {
        CountdownDialogBinding countdownDialogBinding = (CountdownDialogBinding) this.binding;
        TextView textView = countdownDialogBinding != null ? countdownDialogBinding.titleText : null;
        if (textView != null) {
            textView.setText(text);
        }
        this.title = text;
    }

    @Override // app.base.BaseDialog
    public final void setupViews() {
        // A non-null confirmListener overwrites onOkClick here, so it wins over anything set
        // through onOkClick, setOkClickListener or setOnConfirm; null leaves onOkClick as it was.
        if (this.confirmListener != null) {
            this.onOkClick = this.confirmListener;
        }
        CountdownDialogBinding countdownDialogBinding = (CountdownDialogBinding) this.binding;
        if (countdownDialogBinding != null) {
            int layoutMode = this.layoutMode;
            View view2 = countdownDialogBinding.bottomLayoutTwo;
            View view = countdownDialogBinding.bottomLayoutOne;
            View view3 = countdownDialogBinding.divider;
            TextView cancelView;
            int cancelVisibility;
            if (layoutMode != 0) {
                if (layoutMode == 1) {
                    Intrinsics.checkNotNullExpressionValue(view3, "vLine");
                    view3.setVisibility(0);
                    Intrinsics.checkNotNullExpressionValue(view, "lyBottom1");
                    view.setVisibility(8);
                    Intrinsics.checkNotNullExpressionValue(view2, "lyBottom2");
                    view2.setVisibility(0);
                    TextView textView2 = countdownDialogBinding.btnOkTwo;
                    Intrinsics.checkNotNullExpressionValue(textView2, "btnOk2");
                    // Kinds 2 and 3 reach onOkClick and onCancelClick just as kinds 0 and 1 do for
                    // the other layout.
                    textView2.setOnClickListener(new DialogClickListener(this, 2));
                    cancelView = countdownDialogBinding.btnCancelTwo;
                    Intrinsics.checkNotNullExpressionValue(cancelView, "btnCancel2");
                    cancelView.setOnClickListener(new DialogClickListener(this, 3));
                    textView2.setText(this.okText);
                    int okBgResId = this.okBgResId;
                    if (okBgResId != 0) {
                        textView2.setBackgroundResource(okBgResId);
                    }
                    int okTextColor = this.okTextColor;
                    if (okTextColor != 0) {
                        BitmapPoolProvider.setTextColorRes(textView2, okTextColor);
                    }
                    int cancelTextColor = this.cancelTextColor;
                    if (cancelTextColor != 0) {
                        BitmapPoolProvider.setTextColorRes(cancelView, cancelTextColor);
                    }
                    cancelView.setText(this.cancelText);
                    if (this.hideCancel) {
                        cancelVisibility = 8;
                    } else {
                        cancelVisibility = 0;
                    }
                    cancelView.setVisibility(cancelVisibility);
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(view3, "vLine");
                view3.setVisibility(8);
                Intrinsics.checkNotNullExpressionValue(view2, "lyBottom2");
                view2.setVisibility(8);
                Intrinsics.checkNotNullExpressionValue(view, "lyBottom1");
                view.setVisibility(0);
                TextView textView4 = countdownDialogBinding.btnOk;
                Intrinsics.checkNotNullExpressionValue(textView4, "btnOk");
                textView4.setOnClickListener(new DialogClickListener(this, 0));
                cancelView = countdownDialogBinding.btnCancel;
                Intrinsics.checkNotNullExpressionValue(cancelView, "btnCancel");
                cancelView.setOnClickListener(new DialogClickListener(this, 1));
                int okTextResId = this.okTextResId;
                if (okTextResId != 0) {
                    // setText(int) looks up a string resource, which is why 0 falls back to the
                    // plain okText.
                    textView4.setText(okTextResId);
                } else {
                    textView4.setText(this.okText);
                }
                int okBgResId = this.okBgResId;
                if (okBgResId != 0) {
                    textView4.setBackgroundResource(okBgResId);
                }
                int okTextColor = this.okTextColor;
                if (okTextColor != 0) {
                    BitmapPoolProvider.setTextColorRes(textView4, okTextColor);
                }
                int cancelTextColor = this.cancelTextColor;
                if (cancelTextColor != 0) {
                    BitmapPoolProvider.setTextColorRes(cancelView, cancelTextColor);
                }
                cancelView.setText(this.cancelText);
                if (this.hideCancel) {
                    cancelVisibility = 8;
                } else {
                    cancelVisibility = 0;
                }
                cancelView.setVisibility(cancelVisibility);
            }
            View imageView = countdownDialogBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivImg");
            // The image view is hidden in every mode; no field controls it.
            imageView.setVisibility(8);
            TextView textView5 = countdownDialogBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView5, "tvTitle");
            String str = this.title;
            // Shown when title is non-empty or titleResId is nonzero. For example, a null title
            // with titleResId 0 gives GONE, and a title of "" with a nonzero titleResId gives
            // VISIBLE with the resource text.
            textView5.setVisibility((str == null || str.length() == 0) && this.titleResId == 0 ? 8 : 0);
            int titleResId = this.titleResId;
            if (titleResId != 0) {
                textView5.setText(titleResId);
            } else {
                textView5.setText(this.title);
            }
            int tipTextColor = this.tipTextColor;
            TextView textView6 = countdownDialogBinding.tipText;
            // When set, this custom colour takes the place of the attribute colour set at the end
            // of setupViews.
            if (tipTextColor != 0) {
                Intrinsics.checkNotNullExpressionValue(textView6, "tvTip");
                BitmapPoolProvider.setTextColorRes(textView6, this.tipTextColor);
            }
            textView6.setText(this.message);
            // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the default 16 gives 16 sp.
            textView6.setTextSize(1, this.textSize);
            textView6.setGravity(this.gravity);
            View view4 = countdownDialogBinding.checkTipLayout;
            Intrinsics.checkNotNullExpressionValue(view4, "lyCheckTip");
            // The check-tip row is always hidden here, though it still receives a listener holding
            // the binding.
            view4.setVisibility(8);
            view4.setOnClickListener(new ActionClickListener2(countdownDialogBinding, 18));
            String str2 = this.title;
            Context context;
            int attrId;
            // The default message colour depends on the title: text_color_gray under a title,
            // text_color_main with none. The attribute is resolved only when tipTextColor is 0, so
            // a custom colour is never overwritten.
            if ((str2 != null && str2.length() != 0) || this.titleResId != 0) {
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                attrId = R.attr.text_color_gray;
            } else {
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                attrId = R.attr.text_color_main;
            }
            if (tipTextColor == 0) {
                BitmapPoolProvider.setTextColorRes(textView6, KeyParamsBuilder.resolveAttr(context, attrId));
            }
        }
        Function1<? super MessageDialog, Unit> function1 = this.onShowListener;
        if (function1 != null) {
            function1.invoke(this);
        }
    }
}

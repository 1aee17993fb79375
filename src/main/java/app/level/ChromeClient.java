/*
 * Adapts WebView chrome callbacks to one of several host screens, chosen by the kind passed at
 * construction. Each callback casts owner to the host type that kind expects. Kinds 0, 1, 2 and 4
 * log page console output and answer JavaScript alert and confirm with an in-app MessageDialog.
 * Kind 4 also drives a progress bar in its host's binding, and kind 3 routes full-screen video
 * custom views to its host's customViewHolder. Any callback a kind doesn't handle falls through to
 * the WebChromeClient default, so a kind outside 0–4 behaves like a plain WebChromeClient.
 */
package app.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import app.ui.BindingFragment;
import binding.WebViewBinding;
import app.dialog2.MessageDialog;
import util.Logger2;
import player.FullscreenHost;
import androidx.fragment.app.Fragment;
import app.webview.WebDialogFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChromeClient extends WebChromeClient {
    /**
     * Selects the branch taken in every callback, as the casts below show: 0 pairs with
     * SendGiftFragment, 1 with TribeWebFragment, 2 with any Fragment, 3 with FullscreenHost and 4
     * with WebDialogFragment.
     */
    public final int kind;

    /**
     * Held untyped and cast on each use, so an owner that doesn't match kind is not caught at
     * construction. It fails with ClassCastException the first time a callback with a cast fires.
     */
    public final Object owner;


    public ChromeClient(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    private final void ignoreWebViewPage(WebView webView, int i) {
    }

    private final void ignoreWebViewLoad(WebView webView, int i) {
    }

    private final void ignoreWebView(WebView webView, int i) {
    }


    /**
     * Only kind 3 replaces a missing platform poster, so that kind never returns null. Other kinds
     * return whatever the super call gives, which may be null.
     */
    public android.graphics.Bitmap getDefaultVideoPoster() {
        Bitmap bitmap;
        switch (kind) {
            case 3: {
                Bitmap defaultVideoPoster = super.getDefaultVideoPoster();
                if (defaultVideoPoster == null) {
                    // Fall back to a blank 1x1 poster
                    Bitmap bitmap2 = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                    Intrinsics.checkNotNullExpressionValue(bitmap2, "createBitmap(...)");
                    bitmap = bitmap2;
                } else {
                    bitmap = defaultVideoPoster;
                }
            } break;
            default: {
                bitmap = super.getDefaultVideoPoster();
            } break;
        }
        return bitmap;
    }


    /**
     * Kinds 0, 1, 2 and 4 send only the message text to Logger2, without its source or line, and
     * return true so WebView treats the message as consumed. Kind 3 and any other kind keep the
     * default handling.
     */
    public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
        boolean handled;
        switch (kind) {
            case 0: {
                // A null message from WebView throws here before anything is logged.
                Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
                Logger2.log(consoleMessage.message());
                handled = true;
            } break;
            case 1: {
                Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
                Logger2.log(consoleMessage.message());
                handled = true;
            } break;
            case 2: {
                Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
                Logger2.log(consoleMessage.message());
                handled = true;
            } break;
            case 4: {
                Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
                Logger2.log(consoleMessage.message());
                handled = true;
            } break;
            default: {
                handled = super.onConsoleMessage(consoleMessage);
            } break;
        }
        return handled;
    }


    /**
     * For kind 3 the platform call runs first, and then the host's customViewHolder is told to
     * remove the full-screen view that onShowCustomView handed it. Other kinds only make the
     * platform call.
     */
    public void onHideCustomView() {
        switch (kind) {
            case 3: {
                super.onHideCustomView();
                ((FullscreenHost) this.owner).customViewHolder.hideCustomView();
            } break;
            default: {
                super.onHideCustomView();
            } break;
        }
    }


    /**
     * Kinds 0, 1, 2 and 4 build the same dialog and differ only in the owner type that supplies
     * the Context and in the ConfirmClickAction kind, whose branches all confirm. Other kinds
     * return the platform default, false, so WebView applies its own handling.
     */
    public boolean onJsAlert(android.webkit.WebView webView, java.lang.String url, java.lang.String message, android.webkit.JsResult jsResult) {
        boolean onJsAlert;
        // Returning true means the app owns the dialog, so the JsResult must be confirmed from the
        // OK button or cancelled from Cancel, back or a touch outside; otherwise the page script
        // stays blocked.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(jsResult, "result");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so an alert arriving after the fragment detaches fails here instead of showing a
                // dialog.
                Context requireContext = ((SendGiftFragment) owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MessageDialog dialog = new MessageDialog(requireContext);
                dialog.setMessage(message);
                // The number passed here only picks a branch inside ConfirmClickAction, and each
                // branch calls confirm, so the page's alert call returns once OK is tapped.
                dialog.onOkClick = new ConfirmClickAction(jsResult, 1);
                dialog.onCancelClick = view -> {
                    jsResult.cancel();
                    return Unit.INSTANCE;
                };
                dialog.setOnCancelListener(d -> jsResult.cancel());
                dialog.show();
                onJsAlert = true;
            } break;
            case 1: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(jsResult, "result");
                Context requireContext = ((TribeWebFragment) owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MessageDialog dialog = new MessageDialog(requireContext);
                dialog.setMessage(message);
                dialog.onOkClick = new ConfirmClickAction(jsResult, 3);
                dialog.onCancelClick = view -> {
                    jsResult.cancel();
                    return Unit.INSTANCE;
                };
                dialog.setOnCancelListener(d -> jsResult.cancel());
                dialog.show();
                onJsAlert = true;
            } break;
            case 2: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(jsResult, "result");
                // Kind 2 accepts any Fragment, while kinds 0, 1 and 4 need a specific subclass.
                Context requireContext = ((Fragment) owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MessageDialog dialog = new MessageDialog(requireContext);
                dialog.setMessage(message);
                dialog.onOkClick = new ConfirmClickAction(jsResult, 5);
                dialog.onCancelClick = view -> {
                    jsResult.cancel();
                    return Unit.INSTANCE;
                };
                dialog.setOnCancelListener(d -> jsResult.cancel());
                dialog.show();
                onJsAlert = true;
            } break;
            case 4: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(jsResult, "result");
                Context requireContext = ((WebDialogFragment) owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MessageDialog dialog = new MessageDialog(requireContext);
                dialog.setMessage(message);
                dialog.onOkClick = new ConfirmClickAction(jsResult, 7);
                dialog.onCancelClick = view -> {
                    jsResult.cancel();
                    return Unit.INSTANCE;
                };
                dialog.setOnCancelListener(d -> jsResult.cancel());
                dialog.show();
                onJsAlert = true;
            } break;
            default: {
                onJsAlert = super.onJsAlert(webView, url, message, jsResult);
            } break;
        }
        return onJsAlert;
    }


    /**
     * Uses the same dialog as onJsAlert, so the page's confirm() returns true on OK and false on
     * any cancel. Confirm passes the even ConfirmClickAction kinds 0, 2, 4 and 6 and alert the odd
     * ones, but every branch there acts alike.
     */
    public boolean onJsConfirm(android.webkit.WebView webView, java.lang.String url, java.lang.String message, android.webkit.JsResult jsResult) {
        boolean onJsConfirm;
        // OK confirms the result; the Cancel button, back or a touch outside cancel it, so the page
        // gets its answer either way.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(jsResult, "result");
                Context requireContext = ((SendGiftFragment) owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MessageDialog dialog = new MessageDialog(requireContext);
                dialog.setMessage(message);
                dialog.onOkClick = new ConfirmClickAction(jsResult, 0);
                dialog.onCancelClick = view -> {
                    jsResult.cancel();
                    return Unit.INSTANCE;
                };
                dialog.setOnCancelListener(d -> jsResult.cancel());
                dialog.show();
                onJsConfirm = true;
            } break;
            case 1: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(jsResult, "result");
                Context requireContext = ((TribeWebFragment) owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MessageDialog dialog = new MessageDialog(requireContext);
                dialog.setMessage(message);
                dialog.onOkClick = new ConfirmClickAction(jsResult, 2);
                dialog.onCancelClick = view -> {
                    jsResult.cancel();
                    return Unit.INSTANCE;
                };
                dialog.setOnCancelListener(d -> jsResult.cancel());
                dialog.show();
                onJsConfirm = true;
            } break;
            case 2: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(jsResult, "result");
                Context requireContext = ((Fragment) owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MessageDialog dialog = new MessageDialog(requireContext);
                dialog.setMessage(message);
                dialog.onOkClick = new ConfirmClickAction(jsResult, 4);
                dialog.onCancelClick = view -> {
                    jsResult.cancel();
                    return Unit.INSTANCE;
                };
                dialog.setOnCancelListener(d -> jsResult.cancel());
                dialog.show();
                onJsConfirm = true;
            } break;
            case 4: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(jsResult, "result");
                Context requireContext = ((WebDialogFragment) owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MessageDialog dialog = new MessageDialog(requireContext);
                dialog.setMessage(message);
                dialog.onOkClick = new ConfirmClickAction(jsResult, 6);
                dialog.onCancelClick = view -> {
                    jsResult.cancel();
                    return Unit.INSTANCE;
                };
                dialog.setOnCancelListener(d -> jsResult.cancel());
                dialog.show();
                onJsConfirm = true;
            } break;
            // Kind 3 and any unlisted kind return the WebChromeClient default of false.
            default: {
                onJsConfirm = super.onJsConfirm(webView, url, message, jsResult);
            } break;
        }
        return onJsConfirm;
    }


    /**
     * No kind shows its own prompt. Kinds 0, 1, 2 and 4 only reject a null view, url, message,
     * default value or result, so for them a null in any of the five arguments throws instead of
     * reaching the default handling.
     */
    public boolean onJsPrompt(android.webkit.WebView webView, java.lang.String url, java.lang.String message, java.lang.String defaultValue, android.webkit.JsPromptResult jsPromptResult) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
                Intrinsics.checkNotNullParameter(jsPromptResult, "result");
            } break;
            case 1: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
                Intrinsics.checkNotNullParameter(jsPromptResult, "result");
            } break;
            case 2: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
                Intrinsics.checkNotNullParameter(jsPromptResult, "result");
            } break;
            case 4: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
                Intrinsics.checkNotNullParameter(jsPromptResult, "result");
            } break;
            default: {
            } break;
        }
        // Every kind that gets past the checks reaches this call, so the platform decides how the
        // prompt is shown and answered.
        return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
    }


    /**
     * Kinds 0, 1 and 2 ignore progress entirely and skip even the platform call. Kind 4 mirrors
     * progress into its host's progress bar, and kind 3 and others keep the default.
     */
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        switch (kind) {
            case 0: {
            } break;
            case 1: {
            } break;
            case 2: {
            } break;
            case 4: {
                // The host's binding must be a WebViewBinding, or the casts below throw
                // ClassCastException.
                BindingFragment fragment = (WebDialogFragment) this.owner;
                ((WebViewBinding) fragment.getBinding()).progressBar.setVisibility(0);
                ((WebViewBinding) fragment.getBinding()).progressBar.setProgress(newProgress);
                // Each update first makes the bar VISIBLE (0) and sets its value, so 40 shows a
                // bar at 40. Only exactly 100 then sets it GONE (8), and a later update below 100
                // shows it again.
                if (newProgress == 100) {
                    ((WebViewBinding) fragment.getBinding()).progressBar.setVisibility(8);
                }
            } break;
            default: {
                super.onProgressChanged(view, newProgress);
            } break;
        }
    }


    /**
     * For kind 3 the platform call runs first. The full-screen view then goes to the host's
     * customViewHolder together with the platform callback, wrapped in a CallbackAction of kind
     * 19. Other kinds only make the platform call.
     */
    public void onShowCustomView(android.view.View view, android.webkit.WebChromeClient.CustomViewCallback customViewCallback) {
        switch (kind) {
            case 3: {
                // Kind 3 needs both arguments non-null; a null throws before the host is involved.
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(customViewCallback, "callback");
                super.onShowCustomView(view, customViewCallback);
                ((FullscreenHost) this.owner).customViewHolder.showCustomView(view, new CallbackAction(customViewCallback, 19));
            } break;
            default: {
                super.onShowCustomView(view, customViewCallback);
            } break;
        }
    }
}

package app.level;

import android.webkit.WebChromeClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 19: leaving the player page's fullscreen view tells the WebView it is hidden (ChromeClient kind 3). */
public final class CallbackAction implements Function0 {
    public final Object target;
    public final int kind;

    public CallbackAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((WebChromeClient.CustomViewCallback) target).onCustomViewHidden();
        return Unit.INSTANCE;
    }
}

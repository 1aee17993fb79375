package app.dispatch;

import android.webkit.WebView;

import app.chat.ResultCallback;
import app.dialog.PropDialog;
import app.game.sud.WebViewModel;
import app.base.BasePresenterDialog;
import tech.renlefen.logger.LogUtils;
import util.ResourceUtils;

/**
 * A task posted to the main thread; kind picks what it does with the two values it holds.
 * 0: tells an AI request's callback that the request failed (the AI service's OkHttp onFailure);
 * 6: hands the value to a ResultCallback's onSuccess; 7: hands the error to its onError (a null
 * callback, when the caller wants no answer, gets nothing);
 * 16: drops the cache entry of an animation url whose download failed (as AnimPlayer does for a stale one);
 * 22: runs a script in the game web view; 26: shows the prop dialog's loading dialog with a text.
 */
public final class Dispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public Dispatcher(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ai.AiCallback) this.target).onResult(-1, null, "request error\uff1a" + LogUtils.getErrorInfo((Throwable) this.value));
                return;
            case 6:
                if (this.target != null) {
                    ((ResultCallback) this.target).onSuccess(this.value);
                }
                return;
            case 7:
                if (this.target != null) {
                    ((ResultCallback) this.target).onError((Throwable) this.value);
                }
                return;
            case 16:
                ResourceUtils.putString((String) this.value, "");
                return;
            case 22: {
                WebView webView = ((WebViewModel) this.target).webView;
                if (webView != null) {
                    webView.evaluateJavascript((String) this.value, null);
                }
                return;
            }
            default: {
                BasePresenterDialog loading = ((PropDialog) this.target).getLoadingDialog();
                if (loading != null) {
                    loading.resolveService((String) this.value);
                    loading.show();
                }
            }
        }
    }
}

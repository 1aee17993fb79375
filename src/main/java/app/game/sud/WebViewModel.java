/*
 * ViewModel that holds a WebView and a callback, with a nested bridge object the page's JavaScript
 * can call. Android runs JavascriptInterface methods off the main thread. Each of the bridge's
 * four entry points therefore only wraps its payload in a BridgeCall tagged 0 to 3 and posts it to
 * a main-thread Handler. BridgeCall maps the tag back to the matching static handle method, which
 * logs the kind and the payload and then invokes the model's callback if one is set.
 */
package app.game.sud;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import util.Logger2;

public final class WebViewModel extends ViewModel {
    public WebView webView;

    /** Run after the H5 game has told the app something (the game screen refreshes its list). */
    public Function0 callback;

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
    }

    /**
     * The object the H5 game page reaches as "NativeBridge": each call is handed to the main thread (BridgeCall),
     * logged there and followed by the model's callback.
     */
    public static final class NativeBridge {
        /**
         * A single main-looper Handler is shared by all bridges, so payloads are handled on the
         * main thread in the order they were posted.
         */
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        public final WebViewModel viewModel;

        public NativeBridge(WebViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @JavascriptInterface
        public void call(String payload) {
            MAIN.post(new BridgeCall(this, payload, 0));
        }

        @JavascriptInterface
        public void event(String payload) {
            MAIN.post(new BridgeCall(this, payload, 1));
        }

        @JavascriptInterface
        public void message(String payload) {
            MAIN.post(new BridgeCall(this, payload, 2));
        }

        @JavascriptInterface
        public void result(String payload) {
            MAIN.post(new BridgeCall(this, payload, 3));
        }

        /**
         * The static handlers exist so BridgeCall can reach the private handle method; each one
         * supplies the label that appears in the log line.
         */
        public static void handleCall(NativeBridge bridge, String payload) {
            bridge.handle("call", payload);
        }

        public static void handleEvent(NativeBridge bridge, String payload) {
            bridge.handle("event", payload);
        }

        public static void handleMessage(NativeBridge bridge, String payload) {
            bridge.handle("message", payload);
        }

        public static void handleResult(NativeBridge bridge, String payload) {
            bridge.handle("result", payload);
        }

        private void handle(String what, String payload) {
            Logger2.log("NativeBridge " + what + ":" + payload);
            // The callback is read when the payload is handled, not when it is posted, so one set
            // in between still runs; a null callback is skipped.
            Function0 callback = viewModel.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}

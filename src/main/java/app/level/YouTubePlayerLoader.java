/*
 * A Function0 with two jobs chosen by kind. Kind 0 clears the EvnoTiaFragment's selected user and
 * asks the shared ChatSession for the info of the CpInfoBean's user, with an ActionDispatcher over
 * that bean and a CpInfoDialog as the result handler. Any other kind sets up a
 * FullscreenContainer's web view as a YouTube player. It installs the player callback, configures
 * WebSettings, adds the JavaScript bridge, reads the player HTML from a raw resource, injects the
 * player vars and loads the page. Every throwable is rethrown unchanged through sneakyThrow.
 */
package app.level;

import android.content.pm.ApplicationInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.chat.ChatSession;
import app.core.AppServiceLocator;
import app.evnotia.CpInfoDialog;
import app.util.CollectionUtils;
import com.prilevio.common.net.bean.CpInfoBean;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.Unit;
import player.FullscreenContainer;
import player.FullscreenHost;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import playeroptions.PlayerVars;
import text.StringUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class YouTubePlayerLoader implements Function0 {
    public final int kind;
    public final Object holder;
    public final Object data;
    public final Object callback;

    public YouTubePlayerLoader(Object holder, Object data, Object callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            int kind = this.kind;
            Object data = this.data;
            Object callback = this.callback;
            Object holder = this.holder;
            switch (kind) {
                case 0:
                    EvnoTiaFragment evnoTiaFragment = (EvnoTiaFragment) holder;
                    // The selection is cleared before the fetch starts, so any code reading
                    // selectedUser in the meantime sees null.
                    evnoTiaFragment.selectedUser = null;
                    String tag = ChatSession.currentGroupId;
                    ChatSession appDataCache = AppServiceLocator.appDataCache();
                    CpInfoBean cpInfoBean = (CpInfoBean) data;
                    // The user id is turned into a String key for the lookup, and the result
                    // handler is given both the bean and the dialog.
                    ChatSession.fetchUserInfo(appDataCache, String.valueOf(cpInfoBean.getUser_id()), 0, new ActionDispatcher(1, cpInfoBean, (CpInfoDialog) callback), null, null, 26);
                    return unit;
                default:
                    FullscreenHost fullscreenHost = ((FullscreenContainer) holder).webView;
                    // The listener is wrapped in a CallbackDispatcher and stored on the host
                    // before any page is loaded.
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher((YouTubePlayerListener) callback, 12);
                    fullscreenHost.getClass();
                    fullscreenHost.playerCallback = callbackDispatcher;
                    PlayerVars playerVars = (PlayerVars) data;
                    // A null data value falls back to PlayerVars.DEFAULT, so the page always gets
                    // vars and an origin.
                    if (playerVars == null) {
                        playerVars = PlayerVars.DEFAULT;
                    }
                    WebSettings settings = fullscreenHost.getSettings();
                    // JavaScript must be on for the player page and its bridge, and media may
                    // start without a user gesture.
                    settings.setJavaScriptEnabled(true);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    // -1 is WebSettings.LOAD_DEFAULT, the normal caching rules.
                    settings.setCacheMode(-1);
                    // The call is static, so it switches debugging for every WebView in the app;
                    // it is on only when the app's FLAG_DEBUGGABLE bit is set.
                    WebView.setWebContentsDebuggingEnabled((fullscreenHost.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                    // Page scripts reach the host through this object under the name
                    // YouTubePlayerBridge.
                    fullscreenHost.addJavascriptInterface(new YouTubePlayerBridge(fullscreenHost), "YouTubePlayerBridge");
                    InputStream openRawResource = fullscreenHost.getResources().openRawResource(com.pierfrancescosoffritti.androidyoutubeplayer.R.raw.ayp_youtube_player);
                    Intrinsics.checkNotNullExpressionValue(openRawResource, "openRawResource(...)");
                    String html;
                    try {
                        try {
                            // The resource is read as UTF-8 lines, which are joined back with
                            // newline characters; any read failure becomes a RuntimeException.
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, "utf-8"));
                            html = CollectionUtils.joinToString(TextStreamsKt.readLines(bufferedReader), "\n", null, null, null, 62);
                        } catch (Exception unused) {
                            throw new RuntimeException("Can't parse HTML file.");
                        }
                    } catch (Throwable error) {
                        // On any throw, the stream is closed with the error attached and the error
                        // is rethrown; on success it is closed just after this block.
                        CloseableKt.closeFinally(openRawResource, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(openRawResource, null);
                    // The <<injectedPlayerVars>> placeholder is replaced with the vars' string
                    // form.
                    String page = StringUtils.replace(html, "<<injectedPlayerVars>>", playerVars.toString());
                    // The origin parameter becomes the page's base URL, so the player page loads
                    // under that origin; a null value fails this check and throws.
                    String string = playerVars.params.getString("origin");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    fullscreenHost.loadDataWithBaseURL(string, page, "text/html", "utf-8", null);
                    // Browser UI callbacks go to a kind-3 ChromeClient bound to the same host.
                    fullscreenHost.setWebChromeClient(new ChromeClient(fullscreenHost, 3));
                    return unit;
            }
        } catch (Throwable thrown) {
            // Throwables from either branch, checked ones included, leave this method unchanged
            // and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable itself is
        // thrown; the RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}

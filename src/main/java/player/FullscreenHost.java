package player;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import kotlin.jvm.functions.Function0;

/**
 * The WebView that runs the YouTube player page (as androidyoutubeplayer's WebViewYouTubePlayer, whose members are
 * not public): the callback the player bridge reports to, set before the page loads, and the holder that shows the
 * page's fullscreen video view (ChromeClient kind 3). The bridge's callbacks (the player, its listeners) come from
 * the concrete player view.
 */
public abstract class FullscreenHost extends WebView implements YouTubePlayerBridge.YouTubePlayerBridgeCallbacks {
    public Object playerCallback;
    public CustomViewHolder customViewHolder;

    public FullscreenHost(Context context) {
        super(context);
    }

    /** Shows the page's fullscreen view; exitFullscreen ends it through the WebView. */
    public interface CustomViewHolder {
        void showCustomView(View view, Function0 exitFullscreen);

        void hideCustomView();
    }
}

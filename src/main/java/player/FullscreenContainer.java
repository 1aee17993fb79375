package player;

/** The YouTube player view's holder of its player WebView (YouTubePlayerLoader sets the WebView up). */
public class FullscreenContainer {
    public final FullscreenHost webView;

    public FullscreenContainer(FullscreenHost webView) {
        this.webView = webView;
    }
}

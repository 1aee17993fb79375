/*
 * Holds the views of the web page layout: a relative root, a progress bar and a WebView.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.common.base.ViewProvider;

/**
 * Views of the web page screens (layout activity_web): the loading bar and the WebView.
 */
public final class WebViewBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBinding(RelativeLayout rootView, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Returns the same root as getView, but keeps its RelativeLayout type for callers that need
     * it.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}

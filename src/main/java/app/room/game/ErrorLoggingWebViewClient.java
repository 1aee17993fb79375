/*
 * Logs WebView HTTP error responses as the status code and reason phrase joined by "|". A null
 * response logs "network error:null|null". All other WebViewClient behaviour is inherited.
 */
package app.room.game;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.Logger2;

public final class ErrorLoggingWebViewClient extends WebViewClient {
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Integer valueOf = errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null;
        String reasonPhrase = errorResponse != null ? errorResponse.getReasonPhrase() : null;
        Logger2.log("network error:" + valueOf + "|" + reasonPhrase);
    }
}

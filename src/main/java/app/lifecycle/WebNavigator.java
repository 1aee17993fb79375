package app.lifecycle;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.prilevio.common.h5.WebViewActivity;

/**
 * Opens a web page in WebViewActivity (extras "url" and "useTitleBar", as the activity reads them).
 */
public final class WebNavigator {
    private WebNavigator() {
    }

    public static void open(String url, boolean useTitleBar) {
        Intent intent = new Intent(Utils.getApp(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL, url);
        intent.putExtra(WebViewActivity.USE_TITLE_BAR, useTitleBar);
        ActivityUtils.startActivity(intent);
    }

    public static void openUrl(String url, boolean useTitleBar) {
        open(url, useTitleBar);
    }

    /**
     * Facebook's GraphRequest.newPostRequest (merged under this name): a POST to graphPath with callback. The Graph
     * API stand-in sends no body, so params is not carried.
     */
    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, org.json.JSONObject params, GraphRequest.Callback callback) {
        return new GraphRequest(accessToken, graphPath, null, HttpMethod.POST, callback);
    }

    /** The login screen's notice that the agreement must be read and accepted first (a toast). */
    public static void requestReadCheck(String message) {
        util.JsonUtils.showToast(message);
    }
}

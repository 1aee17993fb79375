/*
 * Background task that sends a URL-creation request: it takes the JSON of the first payload and
 * posts it through the context's frame pool, returning that call's result.
 */
package app.network2;

import android.os.AsyncTask;
import android.webkit.URLUtil;

import org.json.JSONObject;

import text.Strings;

public final class UrlCreateTask extends AsyncTask {
    public final RequestContext context;

    public UrlCreateTask(RequestContext context) {
        this.context = context;
    }

    @Override
    public final Object doInBackground(Object... params) {
        // Passing anything other than RequestPayload objects makes this cast throw, and payloads
        // after the first are ignored.
        RequestPayload[] payloads = (RequestPayload[]) params;

        final RequestContext context = this.context;
        JSONObject json = payloads[0].json;
        StringBuilder builder = new StringBuilder();
        // No custom API host is configured, so the default Branch host is used
        String baseUrl = !URLUtil.isHttpsUrl(null) ? "https://api2.branch.io/" : null;
        return context.framePool.postRequest(json, Strings.concat(baseUrl, "v1/url", builder),
                "v1/url", context.componentContainer.getString("bnc_branch_key"));
    }
}

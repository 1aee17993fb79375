// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login are served, but sign-in
// needs the Facebook app or a browser session and Facebook's servers, which are not here): the answer to a Graph API request.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    public String getError() {
        return error;
    }
}

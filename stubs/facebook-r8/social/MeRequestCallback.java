// Stand-in (the Facebook SDK is not on the class path here) for the Facebook SDK callbacks that the app's merged copy,
// app.platform.CameraConfig, implements, under the first commit's name: Utility.GraphMeRequestWithCacheCallback
// (onSuccess = onUserInfoReceived, onFailure = logUnexpectedError) and AccessTokenManager.RefreshTokenInfo
// (grantType = getTokenExtendName, graphPath = getAccessTokenPath).
package social;

import org.json.JSONObject;

public interface MeRequestCallback {
    void onUserInfoReceived(JSONObject response);

    void logUnexpectedError(ImageUriException error);

    String getTokenExtendName();

    String getAccessTokenPath();
}

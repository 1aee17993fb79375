// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login are served, but sign-in
// needs the Facebook app or a browser session and Facebook's servers, which are not here): a completed sign-in.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}

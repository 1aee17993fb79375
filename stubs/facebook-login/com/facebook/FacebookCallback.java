// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core / facebook-login are served, but sign-in
// needs the Facebook app or a browser session and Facebook's servers, which are not here): the result of a sign-in.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

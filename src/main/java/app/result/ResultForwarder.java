/*
 * A listener that hands each activity result code and Intent to its MainFragment, together with
 * the login callback it was built with.
 */
package app.result;

import android.content.Intent;

import app.common.startup.FacebookLoginCallback;

import callback.ActivityResultListener;

public final class ResultForwarder implements ActivityResultListener {
    public final MainFragment fragment;
    public final FacebookLoginCallback loginCallback;

    public ResultForwarder(MainFragment mainFragment, FacebookLoginCallback facebookLoginCallback) {
        this.fragment = mainFragment;
        this.loginCallback = facebookLoginCallback;
    }

    /**
     * Both fields are final and set once in the constructor, so every result reaches the same
     * fragment and callback.
     */
    @Override
    public final void onResult(int resultCode, Intent intent) {
        MainFragment mainFragment = this.fragment;
        mainFragment.handleActivityResult(resultCode, intent, this.loginCallback);
    }
}

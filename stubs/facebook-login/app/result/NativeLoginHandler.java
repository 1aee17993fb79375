// Stand-in for Facebook login's NativeAppLoginMethodHandler as TaskRunnable kind 14 uses it. Facebook sign-in is not
// available here, so the results go nowhere.
package app.result;

import android.os.Bundle;

import errors.ImageUriException;

public class NativeLoginHandler {
    public void processExtras(LoginRequest request, Bundle extras) throws ImageUriException {
    }

    public void handleResultOk(LoginRequest request, Bundle extras) {
    }

    public void handleResultError(LoginRequest request, String error, String errorMessage, String errorCode) {
    }
}

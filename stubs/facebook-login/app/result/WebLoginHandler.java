// Stand-in for Facebook login's WebLoginMethodHandler as TaskRunnable kind 13 uses it: checks the values a web login
// returned and completes the request. Facebook sign-in is not available here, so completing does nothing.
package app.result;

import android.os.Bundle;

import errors.ImageUriException;

public class WebLoginHandler {
    public void validateValues(LoginRequest request, Bundle values) throws ImageUriException {
    }

    public void onComplete(LoginRequest request, Bundle values, ImageUriException error) {
    }
}

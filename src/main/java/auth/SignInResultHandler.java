/*
 * Handles the result of the Google sign-in screen. A successful result is turned into the
 * signed-in account, and the account login coroutine starts in the activity's lifecycle scope. A
 * failure logs its status code and hides the activity's loading dialog.
 */
package auth;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.prilevio.app.ui.LoginActivity;

import app.common.startup.GoogleAccountLoginCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import util.Logger2;

/**
 * Result of the Google sign-in screen started by LoginActivity.signInLauncher: a signed-in account
 * goes on to the account login on the IO dispatcher, a failure hides the loading dialog.
 */
public final class SignInResultHandler implements ActivityResultCallback<ActivityResult> {
    public final LoginActivity activity;
    public final int kind;

    public SignInResultHandler(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            // getResult rethrows a failed sign-in task as ApiException, which the catch below
            // handles. Otherwise it returns the account found in the result intent.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
            // The lifecycle scope cancels the login when the activity is destroyed, and the IO
            // dispatcher keeps the work off the main thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new GoogleAccountLoginCoroutine(account, activity, null));
        } catch (ApiException e) {
            Logger2.log("loginGoogle->onFailure:" + e.getStatusCode());
            activity.hideLoading();
        }
    }
}

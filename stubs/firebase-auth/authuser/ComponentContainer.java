// Stand-in for Firebase Auth's signed-in user's reCAPTCHA holder (firebase-auth is not served) under the first
// commit's name, as dataprocessing.PlatformUtils (RecaptchaCallWrapper's role) uses it: the recaptcha config
// (tokenInfo, a zzafj) and the call made with a reCAPTCHA token. No one is signed in here (FirebaseAuth.f() is null),
// so it is never built; verifyWithRecaptcha would fail.
package authuser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;

public class ComponentContainer {
    public Object tokenInfo;

    public Task<Boolean> verifyWithRecaptcha(String method, Boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forException(new IllegalStateException("Firebase Auth is not available"));
    }
}

// Stand-in for firebase-auth's recaptcha call wrapper (com.google.firebase:firebase-auth, not served) under its shrunk
// name (F3.d_2): H(token) runs the wrapped call with the recaptcha token. dataprocessing.PlatformUtils (the app's copy
// of the wrapper) implements it; app.dispatch2.DispatchHandler kind 15 (a Task continuation) calls it.
package F3;

import com.google.android.gms.tasks.Task;

public interface d_2 {
    Task H(String token);
}

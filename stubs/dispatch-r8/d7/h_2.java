// Stand-in for firebase-auth's token refresher (not served) under its shrunk name (d7.h_2), built from the FirebaseApp
// by app.dispatch2.DispatchHandler (kind 16). There is no Firebase Auth server here, so it never refreshes.
package d7;

import com.google.firebase.FirebaseApp;

public final class h_2 {
    public final FirebaseApp a;

    public h_2(FirebaseApp app) {
        this.a = app;
    }
}

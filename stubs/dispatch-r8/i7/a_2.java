// Stand-in for Crashlytics' analytics event logger (firebase-crashlytics, not served) under its shrunk name (i7.a_2):
// H(params) logs the crash event ("_ae") to the analytics connector (app.dispatch2.DispatchHandler implements it).
package i7;

import android.os.Bundle;

public interface a_2 {
    void H(Bundle params);
}

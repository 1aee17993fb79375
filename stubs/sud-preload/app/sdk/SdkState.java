// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the SDK's state: the core and the UI-thread check.
package app.sdk;

import android.os.Looper;

import app.sdk.core.SudCore;

public final class SdkState {
    public static final SudCore core = new SudCore();

    private SdkState() {
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

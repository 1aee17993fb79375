// Stand-in for the SUD mini-game SDK's app display-state tracker (not served), as app.dorvebex.DorveBexManager uses it:
// the registered listeners and the current display state (1 and 3 count as foreground; 1 here, the app is shown).
package app.appstate;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppStateManager {
    public static final String TAG = "SudMGP AppStateManager";

    public final CopyOnWriteArrayList<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    public int displayState = 1;

    /** Records a new display state and tells the listeners. */
    public void setDisplayState(int state) {
        displayState = state;
        for (AppStateListener listener : listeners) {
            listener.onAppDisplayChanged(state);
        }
    }
}

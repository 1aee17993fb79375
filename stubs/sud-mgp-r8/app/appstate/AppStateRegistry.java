// Stand-in for the SUD mini-game SDK's holder of its app display-state tracker (not served), see
// app.appstate.AppStateManager.
package app.appstate;

public final class AppStateRegistry {
    public static final AppStateManager manager = new AppStateManager();

    private AppStateRegistry() {
    }
}

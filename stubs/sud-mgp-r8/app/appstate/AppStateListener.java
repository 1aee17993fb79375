// Stand-in for the SUD mini-game SDK's app display-state listener (not served; the games cannot run here), as its
// Unity-MP bridge manager (app.dorvebex.DorveBexManager) implements it.
package app.appstate;

public interface AppStateListener {
    void onAppDisplayChanged(int appDisplayState);
}

// Stand-in for an unidentified library view that R8 shrank (sdk.callbacks.DispatchRunnable kind 18 sets its scroll
// state back to idle, 0).
package scroll;

public interface Scroller {
    void setScrollState(int state);
}

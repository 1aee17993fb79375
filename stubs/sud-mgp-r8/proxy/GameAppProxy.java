// Stand-in for the SudMGP game SDK's ProxySudFSTAPPImpl (not served): the members ClickDispatcher kind 25 (the loading
// view's retry click) calls to load the game again. No game engine runs here, so prepare/load do nothing.
package proxy;

public class GameAppProxy {
    public static final String TAG = "ProxySudFSTAPPImpl";

    public final LoadingTracker loadingTracker = new LoadingTracker();
    public Object loadParams;

    public void prepare() {
    }

    public void load(Object params) {
    }

    public static class LoadingTracker {
        public void reset() {
        }
    }
}

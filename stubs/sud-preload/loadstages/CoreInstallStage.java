// Stand-in for the SUD mini-game SDK's core-loading stage (not served; the games cannot run here), as
// core.download.GameCoreManagerBase.onInstallSuccess reads it: whether it was cancelled, the load context that gets
// the installed core's path, and the listener told of the next stage.
package loadstages;

public class CoreInstallStage {
    public static final String TAG = "SudGameLoadingStageLoadCore";

    public boolean cancelled;
    public final LoadContext loadContext = new LoadContext();
    public StageListener listener;

    public static class LoadContext {
        public String etCorePath;
    }

    public interface StageListener {
        void notifyStage(int stage);
    }
}

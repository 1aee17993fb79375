// Stand-in for the SUD mini-game SDK's loading view as a progress listener (not served; the games cannot run here):
// the progress of each loading stage, kept for reading.
package loading;

public class LoadingView implements ProgressListener {
    public int stage;
    public long current;
    public long total;

    /** A loading stage's report (sdk/callbacks/DispatchRunnable kind 9: update(3, json)); kept for reading. */
    public void update(int stage, org.json.JSONObject info) {
        this.stage = stage;
        this.info = info;
    }

    public org.json.JSONObject info;

    public void updateProgress(int stage, long current, long total) {
        this.stage = stage;
        this.current = current;
        this.total = total;
    }
}

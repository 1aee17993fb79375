// Stand-in for the SUD mini-game SDK's load-statistics item (not served): a load stage and its cost in ms, summed by
// sdk.callbacks.DispatchRunnable kind 9 into the reload cost.
package metrics;

public class GameStatItem {
    public int stage;
    public long cost;

    public GameStatItem(int stage, long cost) {
        this.stage = stage;
        this.cost = cost;
    }
}

package stats;

import java.util.ArrayList;

import metrics.GameStatItem;
import org.json.JSONObject;

/**
 * The load statistics of one game session: the calls traced while it loads (ProxyStateManager.addCallTrace), the
 * load stages with their cost (record), and the report of the load once it is finished.
 */
public final class GameStats {
    public final ArrayList callTraces = new ArrayList();
    public ArrayList<GameStatItem> items = new ArrayList<>();
    public Report report;
    private long lastTime = System.currentTimeMillis();

    /** A finished load's report: the cost of a reload (the stages from 80 on). */
    public static final class Report {
        public long reloadCost;
        public boolean success;
    }

    /** Records a load stage with the time since the previous one. */
    public void record(int stage, String name, JSONObject info) {
        long now = System.currentTimeMillis();
        items.add(new GameStatItem(stage, now - lastTime));
        lastTime = now;
    }

    /** Ends the load: its report says whether it succeeded. */
    public void finish(boolean success) {
        if (report == null) {
            report = new Report();
        }
        report.success = success;
    }
}

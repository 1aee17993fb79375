// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the package download queue (CoreDownloader.instance).
package app.chat2;

import java.util.ArrayList;

public final class TAG {
    public static final String NAME = "SudDownloadManager";
    public final ArrayList tasks = new ArrayList();

    public TimeRange findTask(long mgId) {
        for (Object task : tasks) {
            if (((TimeRange) task).mgId == mgId) {
                return (TimeRange) task;
            }
        }
        return null;
    }

    /** Starts the next waiting task (no downloads here). */
    public void scheduleNext() {
    }
}

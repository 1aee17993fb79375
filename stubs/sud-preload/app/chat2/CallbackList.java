// Stand-in for the SUD mini-game SDK's game-package download internals (not served; the games cannot run here): the
// callbacks of one download (app.chat2.DownloadTask.callbacks).
package app.chat2;

import java.util.ArrayList;

public class CallbackList {
    public final ArrayList list = new ArrayList();
}

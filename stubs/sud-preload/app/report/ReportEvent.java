// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: a report event (name, fields, game id).
package app.report;

import java.util.HashMap;

public final class ReportEvent {
    public final String name;
    public final HashMap<String, Object> fields = new HashMap<>();
    public String gameId;

    public ReportEvent(String name) {
        this.name = name;
    }

    public void put(Object value, String key) {
        fields.put(key, value);
    }
}

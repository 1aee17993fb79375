// Stand-in for the app's own API server (hosts *.example), which can't be had: the chat operations.
package stubs.apiserver;

import java.util.Locale;

/** Operations of the chat jobs (registered after the other groups: a name here answers in place of theirs). */
final class ChatMethods extends Methods {
    ChatMethods(ApiServer server, Store store, Beans beans) {
        super(server, store, beans);
    }

    @Override
    void register() {
        on("search_room", this::searchRoom);
    }

    /**
     * The search page's room tab (SearchActionCoroutine) reads one room: the open room whose number or id is the
     * keyword, else the first whose name holds it; none found answers no data (the page shows its empty state); an empty
     * keyword is refused.
     */
    private Object searchRoom(ApiRequest r) {
        String q = strOf(r, "content", "keyword");
        if (q == null || q.trim().isEmpty()) {
            throw ApiError.badRequest("missing content");
        }
        String needle = q.trim().toLowerCase(Locale.ROOT);
        Room byName = null;
        for (Room room : store.openRooms()) {
            if (room.number().equals(needle) || String.valueOf(room.id).equals(needle)) {
                return beans.roomInfo(room);
            }
            if (byName == null && room.name != null && room.name.toLowerCase(Locale.ROOT).contains(needle)) {
                byName = room;
            }
        }
        return byName == null ? null : beans.roomInfo(byName);
    }
}

// Stand-in for the app's own API server (hosts *.example), which can't be had: what the method groups share.
package stubs.apiserver;

import java.util.Map;

/** A group of server operations. */
abstract class Methods {
    final ApiServer server;
    final Store store;
    final Beans beans;

    Methods(ApiServer server, Store store, Beans beans) {
        this.server = server;
        this.store = store;
        this.beans = beans;
    }

    abstract void register();

    void on(String names, Handler h) {
        server.on(names, h);
    }

    /** The first of the keys the call carries, as an int. */
    static int intOf(ApiRequest r, int def, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.integer(k, def);
            }
        }
        return def;
    }

    static int requireIntOf(ApiRequest r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.requireInt(k);
            }
        }
        throw ApiError.badRequest("missing " + keys[0]);
    }

    static String strOf(ApiRequest r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.str(k);
            }
        }
        return null;
    }

    /** Pushes a room command to the room's IM group. */
    void pushRoom(Room room, int cmd, Map<String, Object> fields) {
        store.push.toGroup(room.groupId(), cmd, fields);
    }

    /** RoomUserCmd fields. */
    Map<String, Object> roomUserCmd(Room room, User user, User operator, String content) {
        return M.of("room_id", room.id, "user", user == null ? null : beans.user(user, null),
                "online_number", room.online.size(), "content", content,
                "operator", operator == null ? null : beans.user(operator, null));
    }
}

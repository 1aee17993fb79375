// Stand-in for the app's own API server (hosts *.example), which can't be had: what it tells the IM service.
package stubs.apiserver;

import com.tencent.imsdk.v2.TIMServerPush;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The real server drives Tencent IM through its REST API: it keeps user profiles and the rooms' and tribes' groups,
 * tells a room's members about mic, enter/leave, gift, game and vote changes as the group's REST custom data (JSON
 * with a numeric "cmd", read by app/chat/RoomCustomDataListener) and sends single users commands as custom
 * messages from "administrator" (app/chat/CustomMessageListener). Here these go to the IM replacement in
 * stubs/tencent-im (TIMServerPush); this class is the one place that calls it.
 *
 * <p>The IM replacement keeps its state per class loader: a server started inside the Robolectric sandbox reaches
 * the app's IM. Every push is also kept in {@link #sent} ("group:ID json" / "user:ID json") for tests; setting
 * {@link #enabled} false keeps them there only.
 */
public final class ImPush {
    public final List<String> sent = new ArrayList<>();
    public volatile boolean enabled = true;
    /** Where the catalogue's media addresses are answered once the server listens (as in its HTTP answers). */
    volatile String media = Catalog.CDN;

    private void record(String line) {
        synchronized (sent) {
            sent.add(line);
        }
    }

    private String json(int cmd, Map<String, Object> fields) {
        Map<String, Object> body = M.of("cmd", cmd);
        body.putAll(fields);
        body.put("cmd", cmd);
        return Json.GSON.toJson(body).replace(Catalog.CDN, media);
    }

    /** A command to the members of an IM group (a room's group id is its room id). */
    public void toGroup(String groupId, int cmd, Map<String, Object> fields) {
        String json = json(cmd, fields);
        record("group:" + groupId + " " + json);
        if (enabled) {
            call(() -> TIMServerPush.pushGroupCustomData(groupId, json.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** A command to one user, as a custom message from "administrator". */
    public void toUser(int userId, int cmd, Map<String, Object> fields) {
        String json = json(cmd, fields);
        record("user:" + userId + " " + json);
        if (enabled) {
            call(() -> TIMServerPush.sendC2CCustomMessage(TIMServerPush.ADMINISTRATOR, String.valueOf(userId),
                    json.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** A custom chat message (an app card's JSON) from one user to another, as the server sends it through IM's REST API. */
    public void message(int fromId, int toId, Map<String, Object> body) {
        String json = Json.GSON.toJson(body).replace(Catalog.CDN, media);
        record("c2c:" + fromId + ">" + toId + " " + json);
        if (enabled) {
            call(() -> TIMServerPush.sendC2CCustomMessage(String.valueOf(fromId), String.valueOf(toId), json.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** Sets IM group attributes (a tribe's groups carry "family_group" = the tribe id). */
    public void attributes(String groupId, Map<String, String> attributes) {
        if (enabled) {
            call(() -> TIMServerPush.setGroupAttributes(groupId, attributes));
        }
    }

    public void profile(User u) {
        if (enabled) {
            call(() -> TIMServerPush.setUserProfile(String.valueOf(u.id), u.nickname,
                    u.avatar == null ? null : u.avatar.replace(Catalog.CDN, media)));
        }
    }

    /** Makes a group (AVChatRoom for rooms and the square, Public for tribe groups) unless it is there. */
    public void group(String groupId, String type, String name, Integer ownerId) {
        if (enabled) {
            call(() -> {
                if (!TIMServerPush.hasGroup(groupId)) {
                    TIMServerPush.createGroup(groupId, type, name, ownerId == null ? null : String.valueOf(ownerId));
                }
            });
        }
    }

    /** role: 200 member, 300 admin, 400 owner (V2TIMGroupMemberFullInfo). */
    public void addMember(String groupId, int userId, int role) {
        if (enabled) {
            call(() -> TIMServerPush.addGroupMember(groupId, String.valueOf(userId), role));
        }
    }

    public void removeMember(String groupId, int userId) {
        if (enabled) {
            call(() -> TIMServerPush.removeGroupMember(groupId, String.valueOf(userId)));
        }
    }

    private static void call(Runnable r) {
        try {
            r.run();
        } catch (RuntimeException | LinkageError e) {
            System.err.println("[api-server] IM call failed: " + e);
        }
    }
}

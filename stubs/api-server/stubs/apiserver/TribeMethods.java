// Stand-in for the app's own API server (hosts *.example), which can't be had: tribe (family) operations.
package stubs.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tribes on /room/roomservice: create, detail, lists, members, applications, roles, leaving, groups, tasks, the
 * tribe room. Members hear of removals and role changes as IM commands (130 removed, 131 / 132 admin, 133 apply).
 */
final class TribeMethods extends Methods {
    TribeMethods(ApiServer server, Store store, Beans beans) {
        super(server, store, beans);
    }

    @Override
    void register() {
        on("create_family", this::createFamily);
        on("family_info", r -> detail(family(r), r.userOrNull()));
        on("my_family", r -> {
            User u = r.otherOrSelf();
            List<Map<String, Object>> list = new ArrayList<>();
            if (u.familyId != 0 && store.families.containsKey(u.familyId)) {
                // role and is_major are those of the user listed (a profile card reads its owner's major tribe)
                list.add(beans.tribe(store.families.get(u.familyId), u));
            }
            return list;
        });
        on("family_list", r -> {
            List<Family> all = new ArrayList<>(store.families.values());
            all.sort((a, b) -> b.score != a.score ? b.score - a.score : b.members.size() - a.members.size());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Family f : all) {
                list.add(beans.tribe(f, r.userOrNull()));
            }
            return M.page(list, r.page(), 20);
        });
        on("family_info_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : r.intList("ids")) {
                Family f = store.families.get(id);
                if (f != null) {
                    list.add(beans.tribe(f, r.userOrNull()));
                }
            }
            return list;
        });
        // the ordinary members (the chief and the elders come with the tribe's detail)
        on("family_members", r -> M.page(members(family(r), r.userOrNull(), false), r.page(), 50));
        on("update_family", this::updateFamily);
        on("join_family", this::joinFamily);
        on("approve_family", this::approveFamily);
        on("dispose_apply", this::disposeApply);
        on("application_list", r -> {
            Family f = family(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, String> e : f.applications.entrySet()) {
                User u = store.findUser(e.getKey());
                if (u != null) {
                    Map<String, Object> bean = beans.user(u, r.userOrNull());
                    bean.put("content", e.getValue());
                    bean.put("add_time", f.applyTimes.getOrDefault(e.getKey(), 0L));
                    list.add(bean);
                }
            }
            return list;
        });
        on("family_apply_count", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : r.intList("ids")) {
                Family f = store.families.get(id);
                if (f != null) {
                    list.add(M.of("family_id", f.id, "total_number", f.applications.size()));
                }
            }
            return list;
        });
        on("set_elder", this::setElder);
        on("kickout_family", this::kickOut);
        on("leave_family", this::leaveFamily);
        on("set_major", r -> {
            User u = r.user();
            Family f = family(r);
            if (f.role(u.id) == 0) {
                throw ApiError.forbidden("not a member");
            }
            if (r.integer("type", 1) == 1) {
                for (Family other : store.families.values()) {
                    other.majors.remove(u.id);
                }
                f.majors.add(u.id);
            } else {
                f.majors.remove(u.id);
            }
            return null;
        });
        on("family_task", this::tasks);
        on("create_family_group", this::createGroup);
        on("group_role", r -> {
            User u = r.user();
            String groupId = r.requireStr("group_id");
            Family f = familyOfGroup(groupId);
            return M.of("family_id", f == null ? 0 : f.id, "group_id", groupId,
                    "is_member", f == null ? groupId.equals(store.squareGroupId) : f.role(u.id) != 0, "user_id", u.id);
        });
        on("join_group", r -> {
            User u = r.user();
            String groupId = r.requireStr("group_id");
            Family f = familyOfGroup(groupId);
            if (f != null && f.role(u.id) == 0) {
                throw ApiError.forbidden("join the tribe first");
            }
            if (f != null && f.blackList.contains(u.id) || groupId.equals(store.squareGroupId) && squareBlackList.contains(u.id)) {
                throw ApiError.forbidden("muted in this group");
            }
            store.push.addMember(groupId, u.id, f != null && f.owner == u.id ? 400 : 200);
            return null;
        });
        on("occupying_list", r -> {
            Family f = familyOfGroup(r.requireStr("group_id"));
            return f == null ? new ArrayList<>() : M.page(members(f, r.userOrNull(), null), r.page(), 50);
        });
        on("square_info", r -> {
            Family f = familyOfGroup(r.requireStr("group_id"));
            Room room = f == null || f.rooms.isEmpty() ? null : store.findRoom(f.rooms.get(0));
            return room == null ? null : beans.roomInfo(room);
        });
        on("group_black", this::groupBlack);
        on("group_black_list", r -> {
            Family f = familyOfGroup(r.requireStr("group_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (f != null) {
                for (int id : f.blackList) {
                    User u = store.findUser(id);
                    if (u != null) {
                        list.add(beans.user(u, r.userOrNull()));
                    }
                }
            }
            return M.page(list, r.page(), 20);
        });
        on("create_family_room", this::createFamilyRoom);
    }

    /** The tribe named by family_id (or content_id / id). */
    private Family family(ApiRequest r) {
        return store.requireFamily(requireIntOf(r, "family_id", "content_id", "id"));
    }

    private Family familyOfGroup(String groupId) {
        for (Family f : store.families.values()) {
            if (f.groups.containsKey(groupId)) {
                return f;
            }
        }
        return null;
    }

    /** The chief and the elders (managers true), the ordinary members (false), or all (null). */
    private List<Map<String, Object>> members(Family f, User viewer, Boolean managers) {
        List<Integer> ids = new ArrayList<>(f.members.keySet());
        ids.sort((a, b) -> f.role(a) - f.role(b));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) {
            User u = store.findUser(id);
            if (u != null && (managers == null || (f.role(id) == Family.ROLE_MEMBER) != managers)) {
                Map<String, Object> bean = beans.user(u, viewer);
                bean.put("role", f.role(id));
                bean.put("family_id", f.id);
                bean.put("join_time", f.joinTimes.getOrDefault(id, 0L));
                list.add(bean);
            }
        }
        return list;
    }

    /** TribeDetailBean. */
    private Map<String, Object> detail(Family f, User viewer) {
        Map<String, Object> info = beans.tribe(f, viewer);
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (int id : f.rooms) {
            Room room = store.findRoom(id);
            if (room != null) {
                rooms.add(beans.roomInfo(room));
            }
        }
        List<Map<String, Object>> members = members(f, viewer, true);
        return M.of("family_info", info, "group_list", info.get("groups"),
                "member_list", members.subList(0, Math.min(members.size(), 20)), "room_list", rooms, "medal_info", new ArrayList<>());
    }

    private void requireManager(Family f, User u) {
        int role = f.role(u.id);
        if (role != Family.ROLE_OWNER && role != Family.ROLE_ADMIN) {
            throw ApiError.forbidden("not a tribe admin");
        }
    }

    private void addMember(Family f, User u, int role) {
        f.members.put(u.id, role);
        f.joinTimes.put(u.id, store.nowSeconds());
        f.applications.remove(u.id);
        u.familyId = f.id;
        for (String group : f.groups.keySet()) {
            store.push.addMember(group, u.id, role == Family.ROLE_OWNER ? 400 : role == Family.ROLE_ADMIN ? 300 : 200);
        }
    }

    private void removeMember(Family f, User u) {
        f.members.remove(u.id);
        f.joinTimes.remove(u.id);
        f.majors.remove(u.id);
        if (u.familyId == f.id) {
            u.familyId = 0;
        }
        for (String group : f.groups.keySet()) {
            store.push.removeMember(group, u.id);
        }
    }

    /** content = name, room_avatar = avatar, content_title = slogan, type = join mode; the caller owns it. */
    private Object createFamily(ApiRequest r) {
        User u = r.user();
        if (u.familyId != 0 && store.families.containsKey(u.familyId)) {
            throw ApiError.forbidden("already in a tribe");
        }
        String name = r.requireStr("content");
        Family f = store.newFamily(u);
        f.name = name.trim();
        String avatar = r.str("room_avatar");
        f.avatar = avatar == null ? u.avatar : avatar.startsWith("http") ? avatar : Catalog.CDN + avatar;
        f.title = r.str("content_title");
        f.type = r.integer("type", 0);
        // the app's create page: type 0 "Approval required", type 1 (its default) "No approval needed"
        f.reviewAuth = f.type == 0 ? 1 : 0;
        addMember(f, u, Family.ROLE_OWNER);
        String groupId = "family_" + f.id;
        f.groups.put(groupId, store.nowSeconds());
        store.push.group(groupId, "Public", f.name, u.id);
        store.push.attributes(groupId, Map.of("family_group", String.valueOf(f.id)));
        return beans.tribe(f, u);
    }

    /** type 1 avatar (TribeDetailFragment.fetchTribeInfo), 2 name, 3 avatar, 4 intro (the bulletin), 5 join mode (0 free, 1 approval). */
    private Object updateFamily(ApiRequest r) {
        User u = r.user();
        Family f = family(r);
        requireManager(f, u);
        String content = r.str("content", "");
        switch (r.requireInt("type")) {
            case 4:
                f.introduction = content;
                break;
            case 2:
                if (content.trim().isEmpty()) {
                    throw ApiError.badRequest("empty name");
                }
                f.name = content.trim();
                break;
            case 1:
            case 3:
                f.avatar = content.startsWith("http") ? content : Catalog.CDN + content;
                break;
            case 5:
                f.reviewAuth = "1".equals(content.trim()) ? 1 : 0;
                break;
            default:
                throw ApiError.badRequest("unknown tribe field");
        }
        return null;
    }

    /** Joins at once when the tribe needs no approval; else an application (133 to the tribe's admins). */
    private Object joinFamily(ApiRequest r) {
        User u = r.user();
        Family f = family(r);
        if (f.role(u.id) != 0) {
            throw ApiError.forbidden("already a member");
        }
        if (u.familyId != 0 && store.families.containsKey(u.familyId)) {
            throw ApiError.forbidden("already in a tribe");
        }
        if (f.blackList.contains(u.id)) {
            throw ApiError.forbidden("not allowed");
        }
        if (f.members.size() >= f.limitNumber) {
            throw ApiError.forbidden("the tribe is full");
        }
        if (f.reviewAuth == 0) {
            addMember(f, u, Family.ROLE_MEMBER);
            return null;
        }
        f.applications.put(u.id, r.str("content", ""));
        f.applyTimes.put(u.id, store.nowSeconds());
        Map<String, Object> cmd = M.of("user", beans.user(u, null), "content", r.str("content", ""), "family_id", f.id);
        for (Map.Entry<Integer, Integer> m : f.members.entrySet()) {
            if (m.getValue() == Family.ROLE_OWNER || m.getValue() == Family.ROLE_ADMIN) {
                store.push.toUser(m.getKey(), 133, cmd);
            }
        }
        return null;
    }

    private Object answer(User u, Family f, int otherId, boolean agree) {
        requireManager(f, u);
        if (!f.applications.containsKey(otherId)) {
            throw ApiError.notFound("no application");
        }
        User other = store.requireUser(otherId);
        f.applications.remove(otherId);
        if (agree) {
            if (other.familyId != 0 && store.families.containsKey(other.familyId)) {
                throw ApiError.forbidden("already in a tribe");
            }
            addMember(f, other, Family.ROLE_MEMBER);
        }
        return null;
    }

    /** other_id's application to the caller's tribe: type 1 accept, 2 reject. */
    private Object approveFamily(ApiRequest r) {
        User u = r.user();
        int other = r.requireInt("other_id");
        Family f = null;
        for (Family x : store.families.values()) {
            if (x.applications.containsKey(other) && (x.role(u.id) == Family.ROLE_OWNER || x.role(u.id) == Family.ROLE_ADMIN)) {
                f = x;
            }
        }
        if (f == null) {
            throw ApiError.notFound("no application");
        }
        return answer(u, f, other, r.integer("type", 1) == 1);
    }

    /** type 4 agree, 3 reject. */
    private Object disposeApply(ApiRequest r) {
        return answer(r.user(), family(r), r.requireInt("other_id"), r.integer("type", 4) == 4);
    }

    /** The owner makes (type 1) or unmakes (type 2) an elder (admin): 131 / 132 to that user. */
    private Object setElder(ApiRequest r) {
        User u = r.user();
        Family f = family(r);
        if (f.role(u.id) != Family.ROLE_OWNER) {
            throw ApiError.forbidden("only the chief");
        }
        User other = store.requireUser(r.requireInt("other_id"));
        if (f.role(other.id) == 0 || other.id == f.owner) {
            throw ApiError.forbidden("not a member");
        }
        boolean make = r.integer("type", 1) == 1;
        f.members.put(other.id, make ? Family.ROLE_ADMIN : Family.ROLE_MEMBER);
        store.push.toUser(other.id, make ? 131 : 132, M.of("user", beans.user(other, null), "operator", beans.user(u, null),
                "content", f.name));
        return null;
    }

    private Object kickOut(ApiRequest r) {
        User u = r.user();
        Family f = family(r);
        requireManager(f, u);
        User other = store.requireUser(r.requireInt("other_id"));
        if (f.role(other.id) == 0 || other.id == f.owner || (f.role(other.id) == Family.ROLE_ADMIN && f.owner != u.id)) {
            throw ApiError.forbidden("not allowed");
        }
        removeMember(f, other);
        store.push.toUser(other.id, 130, M.of("user", beans.user(other, null), "operator", beans.user(u, null), "content", f.name));
        return null;
    }

    /** A member leaves; when the chief leaves, the tribe is dissolved. */
    private Object leaveFamily(ApiRequest r) {
        User u = r.user();
        Family f = family(r);
        if (f.role(u.id) == 0) {
            throw ApiError.forbidden("not a member");
        }
        if (f.owner == u.id) {
            for (int id : new ArrayList<>(f.members.keySet())) {
                User m = store.findUser(id);
                if (m != null) {
                    removeMember(f, m);
                    if (m.id != u.id) {
                        store.push.toUser(m.id, 130, M.of("user", beans.user(m, null), "operator", beans.user(u, null), "content", f.name));
                    }
                }
            }
            for (int roomId : f.rooms) {
                Room room = store.findRoom(roomId);
                if (room != null) {
                    room.closed = true;
                }
            }
            store.families.remove(f.id);
        } else {
            removeMember(f, u);
        }
        return null;
    }

    /** Tribe tasks with the caller's tribe's status (task_id -> 0 open, 1 done, 2 taken). */
    private Object tasks(ApiRequest r) {
        User u = r.user();
        Family f = u.familyId == 0 ? null : store.families.get(u.familyId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : store.catalog.tasks) {
            Map<String, Object> item = new LinkedHashMap<>(t);
            item.put("status", f == null ? 0 : f.tasks.getOrDefault(M.toInt(t.get("task_id")), 0));
            list.add(item);
        }
        return list;
    }

    /** One more IM group for the tribe (the chief or an elder asks); its members join it. */
    private Object createGroup(ApiRequest r) {
        User u = r.user();
        Family f = family(r);
        requireManager(f, u);
        if (f.groups.size() >= 3) {
            throw ApiError.forbidden("no more groups");
        }
        String groupId = "family_" + f.id + "_" + (f.groups.size() + 1);
        f.groups.put(groupId, store.nowSeconds());
        store.push.group(groupId, "Public", f.name, f.owner);
        store.push.attributes(groupId, Map.of("family_group", String.valueOf(f.id)));
        for (Map.Entry<Integer, Integer> m : f.members.entrySet()) {
            store.push.addMember(groupId, m.getKey(), m.getKey() == f.owner ? 400 : m.getValue() == Family.ROLE_ADMIN ? 300 : 200);
        }
        return M.of("group_id", groupId, "family_id", f.id);
    }

    /** Users put out of the square group (group_black there); join_group refuses them. */
    private final java.util.Set<Integer> squareBlackList = new java.util.LinkedHashSet<>();

    /** type 1 mutes other_id in a tribe group for "time" seconds, 2 lifts it; in the square, type 1 puts other_id out. */
    private Object groupBlack(ApiRequest r) {
        User u = r.user();
        String groupId = r.requireStr("group_id");
        Family f = familyOfGroup(groupId);
        if (f == null && groupId.equals(store.squareGroupId)) {
            int other = r.requireInt("other_id");
            if (r.integer("type", 1) == 1) {
                squareBlackList.add(other);
                store.push.removeMember(groupId, other);
            } else {
                squareBlackList.remove(other);
            }
            return null;
        }
        if (f == null) {
            throw ApiError.notFound("no such group");
        }
        requireManager(f, u);
        int other = r.requireInt("other_id");
        if (r.integer("type", 1) == 1) {
            f.blackList.add(other);
        } else {
            f.blackList.remove(other);
        }
        return null;
    }

    /** The tribe's room: content = name, content_id = tribe, room_avatar = cover. */
    private Object createFamilyRoom(ApiRequest r) {
        User u = r.user();
        Family f = store.requireFamily(r.requireInt("content_id"));
        requireManager(f, u);
        if (!f.rooms.isEmpty() && store.findRoom(f.rooms.get(0)) != null) {
            throw ApiError.forbidden("the tribe has a room");
        }
        String name = r.str("content");
        Room room = store.newRoom(u, 3, name == null || name.trim().isEmpty() ? f.name : name.trim(), Room.seatCount(1));
        room.familyId = f.id;
        String avatar = r.str("room_avatar");
        room.avatar = avatar == null ? f.avatar : avatar.startsWith("http") ? avatar : Catalog.CDN + avatar;
        for (Map.Entry<Integer, Integer> m : f.members.entrySet()) {
            if (m.getValue() == Family.ROLE_ADMIN) {
                room.admins.add(m.getKey());
            }
        }
        f.rooms.add(room.id);
        store.push.group(room.groupId(), "AVChatRoom", room.name, u.id);
        return beans.roomInfo(room);
    }
}

// Stand-in for the app's own API server (hosts *.example), which can't be had: /room/roomservice operations on rooms.
package stubs.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Rooms: create, info (entering), join, leave, members, settings, lists, ranks, events, boxes, invites. */
final class RoomMethods extends Methods {
    RoomMethods(ApiServer server, Store store, Beans beans) {
        super(server, store, beans);
        store.push.group(store.squareGroupId, "AVChatRoom", "Square", null);
    }

    @Override
    void register() {
        on("create_room", this::createRoom);
        on("room_info", this::roomInfo);
        on("room_info_lite room_simple_info room_card", r -> beans.roomInfo(store.requireRoom(roomId(r))));
        on("join_room", r -> {
            Room room = store.requireRoom(roomId(r));
            enter(this, room, r.user(), true);
            return M.of("room_id", room.id, "room_sign", room.roomKey);
        });
        on("leave_room", r -> {
            Room room = store.requireRoom(roomId(r));
            leave(this, room, r.user());
            return null;
        });
        on("my_room", this::myRoom);
        on("user_room", r -> {
            User u = store.requireUser(requireIntOf(r, "other_id", "uid"));
            Room room = beans.ownRoom(u);
            return room == null ? null : beans.roomInfo(room);
        });
        on("recommend_room", this::recommend);
        on("update_room", this::updateRoom);
        on("room_user", this::members);
        on("room_admin_list admin_list", r -> {
            Room room = store.requireRoom(roomId(r));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : room.admins) {
                User u = store.findUser(id);
                if (u != null) {
                    list.add(beans.user(u, r.userOrNull()));
                }
            }
            return list;
        });
        on("operate_admin", this::setAdmin);
        on("kick_room kickout_room kick_user", this::kick);
        on("favorite_room like_room follow_room", this::favorite);
        on("room_link", r -> {
            Room room = store.requireRoom(roomId(r));
            return M.of("expire_date", store.nowSeconds() + 7 * 86400L, "room_id", room.id, "room_key", room.roomKey);
        });
        on("invite_history", r -> {
            Room room = store.requireRoom(roomId(r));
            List<Map<String, Object>> list = new ArrayList<>(room.inviteHistory);
            java.util.Collections.reverse(list);
            return M.page(list, r.page(), 20);
        });
        on("batch_invite", this::batchInvite);
        on("card_list", r -> store.catalog.cards);
        on("bg_list background_list room_bg_list cover_list", r -> r.integer("type", 1) == 2 ? store.catalog.covers : store.catalog.backgrounds);
        // the point configs are ascending level thresholds, comma-separated (app/gift/VipLevelConfig.parseRanges)
        on("room_config", r -> M.of("group_id", store.squareGroupId, "real_vip_point_config",
                java.util.Arrays.stream(UserMethods.VIP_POINT_STARTS).mapToObj(String::valueOf).collect(java.util.stream.Collectors.joining(",")),
                "cp_point_config", "0,0,300000,1000000,3000000,10000000,30000000,100000000"));
        on("room_rank", this::roomRank);
        on("room_trend", this::roomTrend);
        on("global_rank", this::globalRank);
        on("week_rank", r -> {
            Map<Integer, Integer> scores = new LinkedHashMap<>();
            for (Room room : store.rooms.values()) {
                contributions(room, 2).forEach((k, v) -> scores.merge(k, v, Integer::sum));
            }
            return ranks(scores, r.userOrNull(), 0);
        });
        on("room_black", this::roomBlack);
        on("room_black_list", r -> {
            Room room = store.requireRoom(roomId(r));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : room.blackList) {
                User u = store.findUser(id);
                if (u != null) {
                    list.add(beans.user(u, r.userOrNull()));
                }
            }
            return M.page(list, r.page(), 20);
        });
        on("send_cmd", this::sendCmd);
        on("banner_list", r -> store.catalog.events);
        on("activity_list event_list room_events", this::events);
        on("subscribe_activity", this::subscribe);
        on("group_message", r -> {
            String groupId = strOf(r, "group_id");
            List<Map<String, Object>> all = store.groupMessages.getOrDefault(groupId == null ? store.squareGroupId : groupId, new ArrayList<>());
            return M.of("GroupId", groupId, "RspMsgList", M.page(all, r.page(), 20));
        });
        on("face_list", r -> {
            int type = r.integer("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : store.catalog.faces) {
                if (M.toInt(f.get("type")) == type) {
                    list.add(f);
                }
            }
            return list;
        });
        on("box_details", r -> M.of("box_config", store.catalog.boxRewards, "boxNumber", r.user().keyBalance));
        on("crystal_info", r -> {
            Room room = store.requireRoom(roomId(r));
            List<Map<String, Object>> tiers = new ArrayList<>();
            int[] levels = store.catalog.crystalLevels;
            for (int i = 0; i < levels.length; i++) {
                List<Map<String, Object>> rewards = new ArrayList<>();
                for (Map<String, Object> b : store.catalog.boxRewards) {
                    Map<String, Object> item = M.of();
                    item.putAll(b);
                    item.put("isReward", room.crystalLevel > i);
                    rewards.add(item);
                }
                tiers.add(M.of("level", i + 1, "level_gold", levels[i], "crystal_reward", rewards,
                        "crystal_url", Catalog.CDN + "crystal/" + (i + 1) + ".svga"));
            }
            return M.of("room_id", room.id, "room_crystal_golds", room.crystalGolds, "crystal_level", room.crystalLevel,
                    "crystal_list", tiers);
        });
        on("report_room report", r -> {
            r.user();
            return null;
        });
        on("close_room", r -> {
            Room room = store.requireRoom(roomId(r));
            User u = r.user();
            if (room.creator != u.id) {
                throw ApiError.forbidden("not the room owner");
            }
            for (Integer id : new ArrayList<>(room.online)) {
                User m = store.findUser(id);
                if (m != null) {
                    leave(this, room, m);
                }
            }
            room.closed = true;
            return null;
        });
    }

    static int roomId(ApiRequest r) {
        return requireIntOf(r, "room_id", "roomId", "id", "content_id");
    }

    /**
     * A user enters a room: online list, recent rooms, IM group, and "enter" (105) to the room. With leaveOthers
     * the user first leaves any other room.
     */
    static void enter(Methods m, Room room, User u, boolean leaveOthers) {
        if (room.kicked.contains(u.id) || room.blackList.contains(u.id)) {
            throw ApiError.forbidden("you can't enter this room");
        }
        for (Room other : m.store.openRooms()) {
            if (leaveOthers && other != room && other.online.contains(u.id)) {
                leave(m, other, u);
            }
        }
        u.recentRooms.remove((Integer) room.id);
        u.recentRooms.add(room.id);
        if (room.online.add(u.id)) {
            room.joinTimes.put(u.id, m.store.nowSeconds());
            room.popularity++;
            m.store.push.addMember(room.groupId(), u.id, u.id == room.creator ? 400 : room.admins.contains(u.id) ? 300 : 200);
            m.pushRoom(room, 105, m.roomUserCmd(room, u, null, null));
        }
    }

    /** A user leaves a room: frees the seat ("down", 0), "leave" (107), IM group. */
    static void leave(Methods m, Room room, User u) {
        Room.Seat seat = room.seatOf(u.id);
        if (seat != null) {
            MicMethods.vacate(m, room, seat, u.id);
        }
        room.micAllowed.remove(u.id);
        room.gameSeats.remove(u.id);
        room.gameReady.remove(u.id);
        if (room.online.remove(u.id)) {
            room.joinTimes.remove(u.id);
            m.pushRoom(room, 107, m.roomUserCmd(room, u, null, null));
            m.store.push.removeMember(room.groupId(), u.id);
        }
    }

    private Object createRoom(ApiRequest r) {
        User u = r.user();
        // one public (1) and one private (2) room a user (my rooms shows one of each)
        int type = r.integer("type", 1) == 2 ? 2 : 1;
        for (Room own : store.openRooms()) {
            if (own.creator == u.id && own.type == type) {
                throw ApiError.forbidden("you already have a room of this type");
            }
        }
        String name = strOf(r, "content", "room_name");
        if (name == null || name.trim().isEmpty()) {
            throw ApiError.badRequest("missing room name");
        }
        Room room = store.newRoom(u, type, name.trim(), Room.seatCount(1));
        String avatar = strOf(r, "avatar_content", "room_avatar");
        if (avatar != null && !avatar.isEmpty()) {
            room.avatar = avatar.startsWith("http") ? avatar : Catalog.CDN + avatar;
        }
        int avatarId = r.integer("avatar_id", 0);
        if (avatarId > 0 && avatarId <= store.catalog.covers.size()) {
            room.avatarId = avatarId;
            room.avatar = (String) store.catalog.covers.get(avatarId - 1).get("url");
        }
        room.countries.addAll(r.intList("country_list"));
        store.push.group(room.groupId(), "AVChatRoom", room.name, u.id);
        return beans.roomInfo(room);
    }

    /** The detail of a room; the caller enters it (the app asks for it when it opens the room screen). */
    private Object roomInfo(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User u = r.userOrNull();
        if (u != null && !room.online.contains(u.id)) {
            enter(this, room, u, false);
        }
        return beans.roomDetail(room, u);
    }

    /** type 0: {my_list, favorite_list, recent_list} of the caller (or of other_id); type 1: favourites, paged. */
    private Object myRoom(ApiRequest r) {
        User viewer = r.user();
        int other = r.integer("other_id", 0);
        User u = other == 0 ? viewer : store.requireUser(other);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Room room : store.openRooms()) {
            if (room.creator == u.id || (room.familyId != 0 && room.familyId == u.familyId)) {
                mine.add(beans.roomInfo(room));
            }
        }
        List<Map<String, Object>> favorites = new ArrayList<>();
        for (int id : u.favoriteRooms) {
            Room room = store.findRoom(id);
            if (room != null) {
                favorites.add(beans.roomInfo(room));
            }
        }
        List<Map<String, Object>> recent = new ArrayList<>();
        for (int i = u.recentRooms.size() - 1; i >= 0 && recent.size() < 20; i--) {
            Room room = store.findRoom(u.recentRooms.get(i));
            if (room != null) {
                recent.add(beans.roomInfo(room));
            }
        }
        if (r.integer("type", 0) == 1) {
            return M.of("my_list", new ArrayList<>(), "favorite_list", M.page(favorites, r.page(), 20), "recent_list", new ArrayList<>());
        }
        return M.of("my_list", mine, "favorite_list", M.page(favorites, 1, 20), "recent_list", recent);
    }

    /** Open public rooms, fullest first. */
    private Object recommend(ApiRequest r) {
        List<Room> rooms = new ArrayList<>();
        for (Room room : store.openRooms()) {
            if (room.type != 2) {
                rooms.add(room);
            }
        }
        rooms.sort((a, b) -> a.online.size() != b.online.size() ? b.online.size() - a.online.size() : b.popularity - a.popularity);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Room room : rooms) {
            list.add(beans.roomInfo(room));
        }
        return M.page(list, r.page(), 20);
    }

    /**
     * type: 1 cover (url), 2 name, 5 background (url), 6 background (catalogue id), 7 invite card, 8 mic style,
     * 9 notice, 10 cover (catalogue id), 11 room model, 12 mic mode, 13 countries. Changes go to the room over IM.
     */
    private Object updateRoom(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User u = r.user();
        if (!room.isAdmin(u.id)) {
            throw ApiError.forbidden("not a room admin");
        }
        int type = r.requireInt("type");
        String value = strOf(r, "content", "value", "country_list");
        if (value == null && type != 13) {
            throw ApiError.badRequest("missing content");
        }
        switch (type) {
            case 1:
                room.avatar = value.startsWith("http") ? value : Catalog.CDN + value;
                room.avatarId = 0;
                pushRoom(room, 117, roomUserCmd(room, u, u, room.avatar));
                break;
            case 2:
                if (value.trim().isEmpty()) {
                    throw ApiError.badRequest("empty room name");
                }
                room.name = value.trim();
                break;
            case 5:
                room.background = value.startsWith("http") ? value : Catalog.CDN + value;
                room.backgroundId = 0;
                pushRoom(room, 112, roomUserCmd(room, u, u, room.background));
                break;
            case 6: {
                int id = Integer.parseInt(value.trim());
                if (id < 1 || id > store.catalog.backgrounds.size()) {
                    throw ApiError.notFound("no background " + id);
                }
                room.backgroundId = id;
                room.background = (String) store.catalog.backgrounds.get(id - 1).get("url");
                pushRoom(room, 112, roomUserCmd(room, u, u, room.background));
                break;
            }
            case 7:
                room.card = value;
                break;
            case 8: {
                int style = Integer.parseInt(value.trim());
                if (style < 1 || style > 3) {
                    throw ApiError.badRequest("bad mic style " + style);
                }
                int count = Room.seatCount(style);
                for (Room.Seat s : room.seats) {
                    if (s.number >= count && s.userId != 0) {
                        MicMethods.vacate(this, room, s, u.id);
                    }
                }
                room.micStyle = style;
                room.resize(count);
                pushRoom(room, 115, roomUserCmd(room, u, u, String.valueOf(style)));
                break;
            }
            case 9:
                room.notice = value;
                room.noticeTime = store.nowSeconds();
                pushRoom(room, 116, roomUserCmd(room, u, u, value));
                break;
            case 10: {
                int id = Integer.parseInt(value.trim());
                if (id < 1 || id > store.catalog.covers.size()) {
                    throw ApiError.notFound("no cover " + id);
                }
                room.avatarId = id;
                room.avatar = (String) store.catalog.covers.get(id - 1).get("url");
                pushRoom(room, 117, roomUserCmd(room, u, u, room.avatar));
                break;
            }
            case 11: {
                int model = Integer.parseInt(value.trim());
                if (model < 1 || model > 4) {
                    throw ApiError.badRequest("bad room model " + model);
                }
                room.model = model;
                if (model != 4) {
                    room.videoUrl = null;
                    room.videoStatus = 0;
                }
                Map<String, Object> cmd = roomUserCmd(room, u, u, String.valueOf(model));
                cmd.put("game_type", model);
                pushRoom(room, 119, cmd);
                break;
            }
            case 12: {
                int mode = Integer.parseInt(value.trim());
                room.micOn = mode == 2 ? 2 : 1;
                pushRoom(room, 122, roomUserCmd(room, u, u, String.valueOf(room.micOn)));
                break;
            }
            case 13:
                room.countries.clear();
                room.countries.addAll(r.intList(r.has("country_list") ? "country_list" : "content"));
                break;
            case 14: // the room's video url (ChatRoomRtcController.youtubePlayRoom): members hear it by 140
                room.videoUrl = value.isEmpty() ? null : value;
                room.videoHost = u.id;
                room.videoStatus = value.isEmpty() ? 0 : 1;
                room.videoProgress = 0;
                pushRoom(room, 140, roomUserCmd(room, u, u, value));
                break;
            default:
                throw ApiError.badRequest("unknown room field " + type);
        }
        return null;
    }

    /** {admin_list, online_list} of a room, the online list paged. */
    private Object members(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User viewer = r.userOrNull();
        List<Map<String, Object>> admins = new ArrayList<>();
        List<Map<String, Object>> online = new ArrayList<>();
        for (int id : room.online) {
            User u = store.findUser(id);
            if (u == null) {
                continue;
            }
            Map<String, Object> bean = beans.user(u, viewer);
            bean.put("join_time", room.joinTimes.getOrDefault(id, 0L));
            bean.put("role", id == room.creator ? 1 : room.admins.contains(id) ? 2 : 3);
            if (room.isAdmin(id)) {
                admins.add(bean);
            } else {
                online.add(bean);
            }
        }
        return M.of("admin_list", admins, "online_list", M.page(online, r.page(), 50));
    }

    /** type 1 makes other_id an admin, 2 (or 0) takes it back; 109 / 110 to the room. */
    private Object setAdmin(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User u = r.user();
        if (room.creator != u.id) {
            throw ApiError.forbidden("only the owner sets admins");
        }
        User other = store.requireUser(r.requireInt("other_id"));
        if (r.integer("type", 1) == 1) {
            room.admins.add(other.id);
            pushRoom(room, 109, roomUserCmd(room, other, u, null));
        } else {
            room.admins.remove(other.id);
            pushRoom(room, 110, roomUserCmd(room, other, u, null));
        }
        return null;
    }

    private Object kick(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User u = r.user();
        User other = store.requireUser(r.requireInt("other_id"));
        if (!room.isAdmin(u.id) || other.id == room.creator) {
            throw ApiError.forbidden("not allowed");
        }
        pushRoom(room, 106, roomUserCmd(room, other, u, null));
        leave(this, room, other);
        room.kicked.add(other.id);
        return null;
    }

    /** type 1 (default) marks the room favourite, 2 (or 0) unmarks it. */
    private Object favorite(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User u = r.user();
        int type = r.integer("type", u.favoriteRooms.contains(room.id) ? 2 : 1);
        if (type == 1) {
            u.favoriteRooms.add(room.id);
        } else {
            u.favoriteRooms.remove(room.id);
        }
        return M.of("is_favorite", u.favoriteRooms.contains(room.id), "favorite_number", beans.favoriteCount(room));
    }

    /** Invites friends (other_ids, or all the caller's friends) to a room: a history entry per invite. */
    private Object batchInvite(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User u = r.user();
        List<Integer> ids = r.intList("other_ids");
        int type = r.integer("type", 2);
        if (ids.isEmpty()) {
            // no one chosen: type 2 ("invite likes") goes to those who like the room, type 1 to the friends
            ids = new ArrayList<>();
            for (User other : store.users.values()) {
                if (type == 2 ? other.favoriteRooms.contains(room.id) : u.friends.contains(other.id)) {
                    ids.add(other.id);
                }
            }
        }
        String content = r.str("content");
        int cardId = r.integer("content_id", 0);
        String cardUrl = r.str("card_url");
        if (cardUrl != null && !cardUrl.startsWith("http")) {
            cardUrl = Catalog.CDN + cardUrl; // an uploaded picture's object key
        }
        Map<String, Object> entry = M.of("user_id", u.id, "nickname", u.nickname, "content", content, "type", type,
                "add_time", store.nowSeconds(), "invite_count", ids.size(), "content_id", cardId, "card_url", cardUrl);
        room.inviteHistory.add(entry);
        for (int id : ids) {
            if (store.findUser(id) != null) {
                // the invitation card (app: CustomInvitationCardMessage; card_type 1 a friend's, 2 a liked room's), from the inviter
                User creator = store.findUser(room.creator);
                store.push.message(u.id, id, M.of("businessID", "invitation_card", "room_id", room.id, "room_name", room.name,
                        "room_key", room.roomKey, "room_likes", beans.favoriteCount(room), "expire_date", 0, "card_type", type,
                        "card_background", cardUrl, "creator_avatar", creator == null ? null : creator.avatar, "letter", content,
                        "inviter_info", M.of("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "gama_number", u.number())));
            }
        }
        return null;
    }

    /** Gift golds a room received by sender: rank_type 1 today, 2 this week, else all time. */
    private Map<Integer, Integer> contributions(Room room, int rankType) {
        if (rankType != 1 && rankType != 2) {
            return room.contributions;
        }
        long today = store.today();
        Map<Integer, Integer> out = new LinkedHashMap<>();
        for (Map.Entry<Long, Map<Integer, Integer>> day : room.dailyContributions.entrySet()) {
            if (day.getKey() > today - (rankType == 1 ? 1 : 7)) {
                day.getValue().forEach((k, v) -> out.merge(k, v, Integer::sum));
            }
        }
        return out;
    }

    private Object roomRank(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User viewer = r.userOrNull();
        return ranks(contributions(room, r.integer("rank_type", 1)), viewer, room.type);
    }

    Map<String, Object> ranks(Map<Integer, Integer> scores, User viewer, int roomType) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mine = null;
        int rank = 0;
        for (Map.Entry<Integer, Integer> e : Beans.sortedByValue(scores)) {
            User u = store.findUser(e.getKey());
            if (u == null) {
                continue;
            }
            rank++;
            Map<String, Object> ru = beans.rankUser(u, e.getValue(), rank, roomType);
            list.add(ru);
            if (viewer != null && u.id == viewer.id) {
                mine = ru;
            }
        }
        if (mine == null && viewer != null) {
            mine = beans.rankUser(viewer, 0, 0, roomType);
        }
        return M.of("my_rank_data", mine, "rank_list", list);
    }

    /** Golds received per day, newest first (rank_type 1: 7 days, 2: 30 days). */
    private Object roomTrend(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        int days = r.integer("rank_type", 1) == 2 ? 30 : 7;
        long today = store.today();
        List<Map<String, Object>> list = new ArrayList<>();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (long d = today; d > today - days; d--) {
            String date = f.format(new java.util.Date(d * 86400_000L));
            list.add(M.of("start_time", date, "end_time", date, "golds", room.dailyGolds.getOrDefault(d, 0)));
        }
        return list;
    }

    /**
     * The app-wide board, type = board * 3 + period + 1 (period 0 today, 1 this week, 2 all time): board 0 the senders
     * by the gift golds they gave, 1 the receivers by their charm, 2 the room owners by the golds their rooms got.
     */
    private Object globalRank(ApiRequest r) {
        int type = r.integer("type", 1);
        int board = (type - 1) / 3;
        int rankType = (type - 1) % 3 + 1;
        Map<Integer, Integer> scores = new LinkedHashMap<>();
        if (board == 2) {
            return roomRanks(rankType, r.userOrNull());
        }
        if (board == 1) {
            for (User u : store.users.values()) {
                if (u.charmValue > 0) {
                    scores.put(u.id, (int) u.charmValue);
                }
            }
        } else {
            for (Room room : store.openRooms()) {
                for (Map.Entry<Integer, Integer> e : contributions(room, rankType).entrySet()) {
                    scores.merge(e.getKey(), e.getValue(), Integer::sum);
                }
            }
        }
        return ranks(scores, r.userOrNull(), 0);
    }

    /**
     * The Rooms board: a row per room, its golds received; user_id is the room id, nickname its name, avatar its cover and
     * room_type its type (the app opens a row's room by user_id, for room_type 1); the viewer's own room at the foot.
     */
    private Map<String, Object> roomRanks(int rankType, User viewer) {
        Map<Integer, Integer> scores = new LinkedHashMap<>();
        for (Room room : store.openRooms()) {
            for (Map.Entry<Integer, Integer> e : contributions(room, rankType).entrySet()) {
                scores.merge(room.id, e.getValue(), Integer::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mine = null;
        for (Map.Entry<Integer, Integer> e : Beans.sortedByValue(scores)) {
            Room room = store.findRoom(e.getKey());
            User owner = store.findUser(room.creator);
            if (owner == null) {
                continue;
            }
            Map<String, Object> ru = beans.rankUser(owner, e.getValue(), list.size() + 1, room.type);
            ru.put("user_id", room.id);
            ru.put("nickname", room.name);
            ru.put("avatar", room.avatar);
            list.add(ru);
            if (viewer != null && room.creator == viewer.id && mine == null) {
                mine = ru;
            }
        }
        return M.of("my_rank_data", mine, "rank_list", list);
    }

    /** type 1 bans other_id from the room ("time" seconds, kept until lifted here) and puts them out, 2 lifts it. */
    private Object roomBlack(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User u = r.user();
        User other = store.requireUser(r.requireInt("other_id"));
        if (!room.isAdmin(u.id) || other.id == room.creator) {
            throw ApiError.forbidden("not allowed");
        }
        if (r.integer("type", 1) == 1) {
            room.blackList.add(other.id);
            if (room.online.contains(other.id)) {
                pushRoom(room, 106, roomUserCmd(room, other, u, null));
                leave(this, room, other);
            }
        } else {
            room.blackList.remove(other.id);
            room.kicked.remove(other.id);
        }
        return null;
    }

    /** Passes a room command on to the room: cmd = type, the fields of content (JSON) with the sender. */
    private Object sendCmd(ApiRequest r) {
        Room room = store.requireRoom(roomId(r));
        User u = r.user();
        if (!room.online.contains(u.id)) {
            throw ApiError.forbidden("not in the room");
        }
        Map<String, Object> fields = M.of();
        String content = r.str("content");
        if (content != null && !content.isEmpty()) {
            try {
                com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(content);
                if (e.isJsonObject()) {
                    for (Map.Entry<String, com.google.gson.JsonElement> f : e.getAsJsonObject().entrySet()) {
                        fields.put(f.getKey(), f.getValue());
                    }
                } else {
                    fields.put("content", content);
                }
            } catch (RuntimeException notJson) {
                fields.put("content", content);
            }
        }
        fields.putIfAbsent("room_id", room.id);
        fields.putIfAbsent("user", beans.user(u, null));
        // the sender is the command's operator (RoomUserCmd.operator: members act on the video commands 141-145 of others)
        fields.putIfAbsent("operator", beans.user(u, null));
        pushRoom(room, r.requireInt("type"), fields);
        return null;
    }

    private Object events(ApiRequest r) {
        User u = r.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : store.catalog.events) {
            Map<String, Object> item = M.of();
            item.putAll(e);
            int id = M.toInt(e.get("id"));
            int count = 0;
            for (User x : store.users.values()) {
                if (x.subscribedEvents.contains(id)) {
                    count++;
                }
            }
            item.put("is_subscribed", u != null && u.subscribedEvents.contains(id));
            item.put("subscribed_number", count);
            list.add(item);
        }
        return list;
    }

    /** type 1 subscribes to an event (activity_id), 2 (or 0) unsubscribes. */
    private Object subscribe(ApiRequest r) {
        User u = r.user();
        int id = requireIntOf(r, "activity_id", "id");
        boolean found = false;
        for (Map<String, Object> e : store.catalog.events) {
            found |= M.toInt(e.get("id")) == id;
        }
        if (!found) {
            throw ApiError.notFound("no event " + id);
        }
        if (r.integer("type", 1) == 1) {
            u.subscribedEvents.add(id);
        } else {
            u.subscribedEvents.remove(id);
        }
        return null;
    }

}

// Stand-in for the app's own API server (hosts *.example), which can't be had: state turned into the app's beans.
package stubs.apiserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Makes the answer shapes the app parses (com.prilevio.common.net.bean.* and common.im.cmd.*), keyed by the
 * beans' field names, from the server's state.
 */
public final class Beans {
    /** The salts LoginUserBean and UserBean check level_sign / vip_sign with. */
    static final String LOGIN_USER_SALT = "YOUR_SIGN_SALT";
    static final String USER_SALT = "LEVEL_SIGN_SALT_PLACEHOLDER";

    private final Store store;

    Beans(Store store) {
        this.store = store;
    }

    static String md5(String s) {
        try {
            return Signer.hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, Object> headgear(User u) {
        Map<String, Object> p = usedProp(u, 1);
        return p == null ? null : M.of("head_svga", p.get("prop_svga"), "head_url", p.get("prop_url"));
    }

    String mountUrl(User u) {
        Map<String, Object> p = usedProp(u, 3);
        return p == null ? null : (String) p.get("prop_svga");
    }

    private Map<String, Object> usedProp(User u, int type) {
        long now = store.nowSeconds();
        for (User.OwnedProp op : u.props.values()) {
            if (op.type == type && op.used && (op.endTime == 0 || op.endTime > now)) {
                return store.catalog.prop(op.propId);
            }
        }
        return null;
    }

    List<Map<String, Object>> medals(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        long now = store.nowSeconds();
        for (User.OwnedProp op : u.props.values()) {
            if (op.type == 4 && (op.endTime == 0 || op.endTime > now)) {
                Map<String, Object> p = store.catalog.prop(op.propId);
                list.add(M.of("id", op.propId, "prop_name", p.get("prop_name"), "prop_url", p.get("prop_url"),
                        "prop_svga", p.get("prop_svga"), "expire_time", op.endTime, "details", p.get("prop_name")));
            }
        }
        return list;
    }

    List<Map<String, Object>> cpInfo(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, User.Bond> e : u.bonds.entrySet()) {
            User.Bond b = e.getValue();
            User cp = store.findUser(b.userId);
            if (cp != null) {
                list.add(M.of("type", e.getKey(), "user_id", cp.id, "id", b.applyId, "apply_id", b.applyId, "nickname", cp.nickname,
                        "avatar", cp.avatar, "sex", cp.sex, "gama_number", cp.number(), "create_time", b.time, "update_time", b.time,
                        "status", 1));
            }
        }
        return list;
    }

    int vipLevel(User u) {
        return u.isVip(store.now()) ? u.vipLevel : 0;
    }

    /** UserBean as seen by viewer (is_friend, friend_time). */
    public Map<String, Object> user(User u, User viewer) {
        Map<String, Object> country = store.catalog.country(u.countryId);
        Room room = roomOf(u);
        int vip = vipLevel(u);
        Family f = u.familyId == 0 ? null : store.families.get(u.familyId);
        return M.of("headgear", headgear(u), "avatar", u.avatar, "gama_number", u.number(), "nickname", u.nickname,
                "sex", u.sex, "user_id", u.id, "id", u.id,
                "country_url", country == null ? null : country.get("country_url"),
                "country_name", country == null ? null : country.get("country_name"),
                "expiration_time", 0L, "friend_time", viewer == null ? 0L : viewer.friendTimes.getOrDefault(u.id, 0L),
                "seat_number", room == null || room.seatOf(u.id) == null ? -1 : room.seatOf(u.id).number,
                "is_agent", u.isAgent, "is_super", store.superAdminIds.contains(u.id), "is_new_user", isNew(u),
                "is_friend", viewer != null && viewer.friends.contains(u.id),
                "level_sign", md5("" + u.activeValue + u.charmValue + u.wealthValue + USER_SALT),
                "active_value", u.activeValue, "charm_value", u.charmValue, "wealth_value", u.wealthValue,
                "vip_expire_time", u.vipExpireTime, "vip_sign", md5("" + vip + u.vipTime + u.vipExpireTime + 0L + USER_SALT),
                "vip_time", u.vipTime, "continue_time", 0L, "medal_list", medals(u), "medal_info", medals(u),
                "room_id", room == null ? 0 : room.id, "room_tag", room == null ? 0 : room.tag,
                "mount_url", mountUrl(u), "vip_join_url", null, "vip_user_center_url", null, "vip_user_center_logo", null,
                "signature", u.signature, "birth", u.birth, "cp_info", cpInfo(u), "vip_level", vip, "point", u.point,
                "active", u.activeValue, "wealth", u.wealthValue, "charm", u.charmValue,
                "role", f == null ? 0 : f.role(u.id), "family_id", u.familyId);
    }

    boolean isNew(User u) {
        return store.nowSeconds() - u.createTime < 7 * 86400L;
    }

    /** LoginUserBean of the caller (user_center). */
    public Map<String, Object> loginUser(User u) {
        Map<String, Object> country = store.catalog.country(u.countryId);
        int vip = vipLevel(u);
        return M.of("headgear", headgear(u), "avatar", u.avatar, "diamond_balance", u.diamondBalance,
                "gama_number", u.number(), "gold_balance", u.goldBalance, "id", u.id, "nickname", u.nickname, "sex", u.sex,
                "country_name", country == null ? null : country.get("country_name"),
                "country_url", country == null ? null : country.get("country_url"),
                "level_sign", md5("" + u.activeValue + u.charmValue + u.wealthValue + LOGIN_USER_SALT),
                "active_value", u.activeValue, "charm_value", u.charmValue, "wealth_value", u.wealthValue,
                "vip", (long) vip, "vip_expire_time", u.vipExpireTime,
                "vip_sign", md5("" + (long) vip + u.vipTime + u.vipExpireTime + 0L + LOGIN_USER_SALT),
                "vip_time", u.vipTime, "continue_time", 0L, "is_vip_invite", false, "expire_time", 0L,
                "agent_balance", u.agentBalance, "is_agent", u.isAgent, "is_new_user", isNew(u), "is_super", store.superAdminIds.contains(u.id),
                "medal_list", medals(u), "recharge_url", Catalog.CDN + "h5/recharge.html", "mount_url", mountUrl(u),
                "is_create", ownRoom(u) != null, "vip_join_url", null, "vip_user_center_url", null,
                "vip_user_center_logo", null, "signature", u.signature, "birth", u.birth, "key_balance", u.keyBalance,
                "cp_info", cpInfo(u), "point", u.point, "vip_level", vip, "lion_emoji_enable", vip >= 3 ? 1 : 0);
    }

    /** The room a user is in now, or null. */
    public Room roomOf(User u) {
        for (Room r : store.rooms.values()) {
            if (!r.closed && r.online.contains(u.id)) {
                return r;
            }
        }
        return null;
    }

    /** The public/private room the user created, or null. */
    public Room ownRoom(User u) {
        for (Room r : store.rooms.values()) {
            if (!r.closed && r.creator == u.id && r.type != 3) {
                return r;
            }
        }
        return null;
    }

    /** RoomInfoBean. */
    public Map<String, Object> roomInfo(Room r) {
        List<String> micAvatars = new ArrayList<>();
        for (Room.Seat s : r.seats) {
            User u = s.userId != 0 ? store.findUser(s.userId) : null;
            if (u != null) {
                micAvatars.add(u.avatar);
            }
        }
        User creator = store.findUser(r.creator);
        return M.of("room_avatar", r.avatar, "room_id", r.id, "room_mic_list", micAvatars, "room_name", r.name,
                "room_number", r.number(), "room_tag", r.tag, "room_type", r.type, "online_number", r.online.size(),
                "room_key", r.roomKey, "favorite_number", favoriteCount(r), "background", r.background,
                "room_popularity", r.popularity, "vip_level", creator == null ? 0 : vipLevel(creator));
    }

    int favoriteCount(Room r) {
        int n = 0;
        for (User u : store.users.values()) {
            if (u.favoriteRooms.contains(r.id)) {
                n++;
            }
        }
        return n;
    }

    /** RoomMicCmd of one seat; cmd (0 down, 1 up, 2 lock, 3 ban) is added when >= 0. */
    public Map<String, Object> mic(Room r, Room.Seat s, int cmd) {
        User u = s.userId == 0 ? null : store.findUser(s.userId);
        Map<String, Object> m = M.of("headgear", u == null ? null : headgear(u), "room_id", r.id,
                "seat_number", s.number, "status", s.status, "music_status", s.musicStatus, "operator", s.operator,
                "user", u == null ? null : user(u, null));
        if (cmd >= 0) {
            m.put("cmd", cmd);
        }
        return m;
    }

    /** RoomDetailBean as seen by viewer. */
    public Map<String, Object> roomDetail(Room r, User viewer) {
        List<Map<String, Object>> mics = new ArrayList<>();
        for (Room.Seat s : r.seats) {
            mics.add(mic(r, s, -1));
        }
        List<Map<String, Object>> rank = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : sortedByValue(r.contributions)) {
            User u = store.findUser(e.getKey());
            if (u != null && rank.size() < 3) {
                rank.add(user(u, viewer));
            }
        }
        int viewerId = viewer == null ? 0 : viewer.id;
        return M.of("creator", r.creator, "is_admin", r.isAdmin(viewerId), "is_creator", r.creator == viewerId,
                "is_favorite", viewer != null && viewer.favoriteRooms.contains(r.id), "miclist", mics,
                "online_number", r.online.size(), "room_avatar", r.avatar, "avatar_id", r.avatarId, "room_id", r.id,
                "room_name", r.name, "room_number", r.number(), "favorite_number", favoriteCount(r),
                "seat_number", r.seats.length, "room_rank", rank, "background", r.background,
                "background_id", r.backgroundId, "room_type", r.type, "room_tag", r.tag, "room_key", r.roomKey,
                "mic_style", r.micStyle, "room_report", r.notice, "report_time", r.noticeTime,
                "level_value", r.popularity, "vote_id", r.voteId, "room_model", r.model, "room_popularity", r.popularity,
                "mic_on", r.micOn, "room_cost", 0, "country_list", new ArrayList<>(r.countries), "family_id", r.familyId,
                "video_url", r.videoUrl, "video_status", r.videoStatus, "video_progress", r.videoProgress,
                "video_host", r.videoHost, "video_quality", null, "video_rate", null);
    }

    /** TribeInfoBean as seen by viewer. */
    public Map<String, Object> tribe(Family f, User viewer) {
        User owner = store.findUser(f.owner);
        Map<String, Object> country = owner == null ? null : store.catalog.country(owner.countryId);
        List<Map<String, Object>> groups = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, Long> g : f.groups.entrySet()) {
            groups.add(M.of("add_time", g.getValue(), "family_id", f.id, "group_id", g.getKey(), "id", i++));
        }
        int viewerId = viewer == null ? 0 : viewer.id;
        return M.of("country_url", country == null ? null : country.get("country_url"), "family_avatar", f.avatar,
                "family_id", f.id, "family_name", f.name, "family_number", f.number(), "family_score", f.score,
                "limit_number", f.limitNumber, "review_auth", f.reviewAuth, "total_number", f.members.size(),
                "create_time", f.createTime, "owner", f.owner, "today_score", f.todayScore, "limit_day", 0,
                "limit_group", 3, "limit_room", 1, "gift_gold", 0, "role", f.role(viewerId), "id", f.id,
                "family_introduction", f.introduction, "groups", groups, "is_major", f.majors.contains(viewerId) ? 1 : 0);
    }

    /** RanksBean.RankUser. */
    public Map<String, Object> rankUser(User u, int score, int rank, int roomType) {
        Map<String, Object> country = store.catalog.country(u.countryId);
        return M.of("headgear", headgear(u), "medal_info", medals(u), "active_value", u.activeValue, "avatar", u.avatar,
                "charm_value", u.charmValue, "game_number", u.number(), "nickname", u.nickname, "room_type", roomType,
                "score", score, "user_id", u.id, "wealth_value", u.wealthValue, "my_rank", rank, "is_hide", false,
                "country_url", country == null ? null : country.get("country_url"), "sex", u.sex, "vip_level", vipLevel(u));
    }

    /** Entries sorted by value, largest first. */
    public static <K> List<Map.Entry<K, Integer>> sortedByValue(Map<K, Integer> m) {
        List<Map.Entry<K, Integer>> list = new ArrayList<>(m.entrySet());
        list.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        return list;
    }
}

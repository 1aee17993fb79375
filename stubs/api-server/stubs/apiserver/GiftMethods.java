// Stand-in for the app's own API server (hosts *.example), which can't be had: /gift/giftservice operations.
package stubs.apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Gift lists, sending (balance or backpack), room gift history, backpack and gift wall. */
final class GiftMethods extends Methods {
    /** A gift worth at least this many golds in one send is told to every room (400). */
    static final int FULL_SERVER_GOLDS = 10000;
    /** Golds a diamond buys in the wallet's exchange (its tiers: 100 diamonds for 1000 golds, 500 for 5000...). */
    static final int GOLDS_PER_DIAMOND = 10;

    GiftMethods(ApiServer server, Store store, Beans beans) {
        super(server, store, beans);
    }

    @Override
    void register() {
        on("gift_list", this::giftList);
        on("send_gift", this::sendGift);
        on("backpack_list", this::backpackList);
        on("gift_history", this::giftHistory);
        on("gift_wall", this::giftWall);
        on("gift_wall_detail", this::giftWallDetail);
    }

    /** type 0 the ordinary gifts, otherwise the gifts of that gift_type. */
    private Object giftList(ApiRequest r) {
        int type = r.integer("type", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : store.catalog.gifts) {
            if (M.toInt(g.get("gift_type")) == type) {
                list.add(g);
            }
        }
        return M.page(list, r.page(), 50);
    }

    /**
     * Sends gift_number of gift_id to each of other_ids in room_id. type 2 takes them from the backpack, otherwise
     * the golds are taken from the balance. Receivers gain charm and the gift wall entry, the sender wealth, the
     * room its rank and crystal; the room hears of it (200).
     */
    private Object sendGift(ApiRequest r) {
        User u = r.user();
        Map<String, Object> gift = store.catalog.gift(r.requireInt("gift_id"));
        int number = r.requireInt("gift_number");
        if (number <= 0) {
            throw ApiError.badRequest("bad gift_number " + number);
        }
        List<User> receivers = new ArrayList<>();
        for (int id : r.intList("other_ids")) {
            receivers.add(store.requireUser(id));
        }
        if (receivers.isEmpty()) {
            throw ApiError.badRequest("no receivers");
        }
        int roomId = r.integer("room_id", 0);
        Room room = roomId == 0 ? null : store.requireRoom(roomId);
        int giftId = M.toInt(gift.get("id"));
        int golds = M.toInt(gift.get("gift_gold")) * number * receivers.size();
        if (r.integer("type", 1) == 2) {
            int have = u.backpackGifts.getOrDefault(giftId, 0);
            int need = number * receivers.size();
            if (have < need) {
                throw new ApiError(ApiError.NOT_ENOUGH_BALANCE, "not enough in the backpack");
            }
            if (have == need) {
                u.backpackGifts.remove(giftId);
            } else {
                u.backpackGifts.put(giftId, have - need);
            }
        } else {
            store.credit(u, 1, -golds, "send " + gift.get("gift_name"));
        }
        int each = M.toInt(gift.get("gift_gold")) * number;
        u.wealthValue += golds;
        u.sentGiftGolds += golds;
        u.sentGiftNumber += number * receivers.size();
        List<String> names = new ArrayList<>();
        List<String> avatars = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (User o : receivers) {
            o.charmValue += each;
            o.receivedGifts.merge(giftId, number, Integer::sum);
            o.giftSenders.computeIfAbsent(giftId, k -> new LinkedHashMap<>()).merge(u.id, number, Integer::sum);
            o.supporters.merge(u.id, each, Integer::sum);
            names.add(o.nickname);
            avatars.add(o.avatar);
            ids.add(o.id);
        }
        Map<String, Object> cmd = M.of("gift_gold", gift.get("gift_gold"), "gift_number", number,
                "gift_svga", gift.get("gift_svga"), "gift_url", gift.get("gift_url"), "gift_name", gift.get("gift_name"),
                "room_id", roomId, "user_id", u.id, "gama_number", u.number(), "user_name", u.nickname, "user_avatar", u.avatar,
                "other_names", names, "other_avatars", avatars, "other_ids", ids, "send_time", store.nowSeconds(),
                "send_type", r.integer("type", 1), "today_start", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()),
                "gift_id", giftId, "animation", golds >= 1000, "broadcast_type", golds >= FULL_SERVER_GOLDS ? 1 : 0, "is_box", gift.get("is_box"));
        if (room != null) {
            long today = store.today();
            room.contributions.merge(u.id, golds, Integer::sum);
            room.dailyGolds.merge(today, golds, Integer::sum);
            room.dailyContributions.computeIfAbsent(today, k -> new LinkedHashMap<>()).merge(u.id, golds, Integer::sum);
            room.popularity += golds;
            room.crystalGolds += golds;
            int[] levels = store.catalog.crystalLevels;
            while (room.crystalLevel < levels.length && room.crystalGolds >= levels[room.crystalLevel]) {
                room.crystalLevel++;
                store.push.toGroup(room.groupId(), 402, M.of("room_id", room.id, "room_crystal_golds", room.crystalGolds,
                        "crystal_level", room.crystalLevel, "room_name", room.name, "room_number", room.number()));
                // The tier's crystal bursts: every room hears of it (401), and each member of this one may claim a
                // prize (BoxMethods crystal_reward).
                Map<String, Object> burst = M.of("room_id", room.id, "room_name", room.name, "room_number", room.number(),
                        "room_type", room.type, "room_crystal_golds", room.crystalGolds, "crystal_level", room.crystalLevel,
                        "user_id", u.id, "user_name", u.nickname, "user_avatar", u.avatar, "gama_number", u.number(),
                        "gift_svga", server.url() + ApiServer.MEDIA + "crystal/" + room.crystalLevel + ".svga", "send_time", store.nowSeconds());
                for (Room other : store.openRooms()) {
                    store.push.toGroup(other.groupId(), 401, burst);
                }
            }
            cmd.put("room_number", room.number());
            cmd.put("room_name", room.name);
            cmd.put("room_type", room.type);
            cmd.put("room_crystal_golds", room.crystalGolds);
            cmd.put("crystal_level", room.crystalLevel);
            room.giftHistory.add(cmd);
            pushRoom(room, 200, cmd);
            GameMethods.onGift(this, room, u, receivers, giftId, each);
        }
        if (golds >= FULL_SERVER_GOLDS) {
            for (Room other : store.openRooms()) {
                store.push.toGroup(other.groupId(), 400, cmd);
            }
        }
        return M.of("gold_balance", u.goldBalance, "diamond_balance", u.diamondBalance, "golds", golds);
    }

    /**
     * On /gift/giftservice: the gifts in the backpack (GiftBean, type 1). Elsewhere (the user service's backpack
     * with a type): the caller's props of that type (BackpackBean, 1 headgear, 3 ride).
     */
    private Object backpackList(ApiRequest r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.path.startsWith("/gift") || !r.has("type")) {
            for (Map.Entry<Integer, Integer> e : u.backpackGifts.entrySet()) {
                Map<String, Object> g = M.of();
                g.putAll(store.catalog.gift(e.getKey()));
                g.put("gift_number", e.getValue());
                g.put("number", e.getValue());
                g.put("type", 1);
                list.add(g);
            }
            return list;
        }
        int type = r.integer("type", 1);
        long now = store.nowSeconds();
        for (User.OwnedProp op : u.props.values()) {
            if (op.type == type && (op.endTime == 0 || op.endTime > now)) {
                Map<String, Object> p = store.catalog.prop(op.propId);
                list.add(M.of("prop_id", op.propId, "prop_name", p.get("prop_name"), "source", "shop",
                        "prop_url", p.get("prop_url"), "prop_svga", p.get("prop_svga"), "active_url", p.get("prop_url"),
                        "prop_status", op.used ? 2 : 1, "prop_price", p.get("prop_price"), "start_time", op.startTime,
                        "end_time", op.endTime, "type", op.type, "number", op.number));
            }
        }
        return list;
    }

    /** A room's gifts, newest first (gift_id 0 = all). */
    private Object giftHistory(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        int giftId = r.integer("gift_id", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = room.giftHistory.size() - 1; i >= 0; i--) {
            Map<String, Object> g = room.giftHistory.get(i);
            if (giftId == 0 || giftId == M.toInt(g.get("gift_id"))) {
                list.add(g);
            }
        }
        return M.page(list, r.page(), 20);
    }

    /** Every ordinary gift with how many other_id received (0 = not lit), and the total. */
    private Object giftWall(ApiRequest r) {
        User u = r.otherOrSelf();
        List<Map<String, Object>> list = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> g : store.catalog.gifts) {
            int id = M.toInt(g.get("id"));
            int n = u.receivedGifts.getOrDefault(id, 0);
            total += n;
            Map<String, Object> item = M.of();
            item.putAll(g);
            item.put("gift_number", n);
            item.put("number", n);
            list.add(item);
        }
        return M.of("list", M.page(list, r.page(), 50), "total_number", total);
    }

    /** Who sent other_id the gift gift_id, most first. */
    private Object giftWallDetail(ApiRequest r) {
        User u = r.otherOrSelf();
        int giftId = r.requireInt("gift_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : Beans.sortedByValue(u.giftSenders.getOrDefault(giftId, new LinkedHashMap<>()))) {
            User s = store.findUser(e.getKey());
            if (s != null) {
                list.add(M.of("avatar", s.avatar, "gift_id", giftId, "gift_number", e.getValue(), "user_id", s.id));
            }
        }
        return M.page(list, r.page(), 20);
    }
}

// Stand-in for the app's own API server (hosts *.example), which can't be had: the room gift history, rank and gift box operations.
package stubs.apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Operations of the room gift history, rank and gift box operations (registered after the other groups: a name here answers in place of theirs). */
final class BoxMethods extends Methods {
    BoxMethods(ApiServer server, Store store, Beans beans) {
        super(server, store, beans);
    }

    @Override
    void register() {
        on("get_box", this::openBox);
        on("crystal_reward", this::claimCrystal);
    }

    /** Per room, per user: how many of the room's burst crystal tiers the user has claimed. */
    private final Map<Integer, Map<Integer, Integer>> crystalClaims = new HashMap<>();

    /**
     * A member's prize of a crystal that burst in room_id (GiftMethods: 401): one draw of the box rewards per burst
     * tier, given to the user (CrystalReward). With no burst left to claim the answer has reward_type 0 (won nothing).
     */
    private Object claimCrystal(ApiRequest r) {
        User u = r.user();
        Room room = store.requireRoom(r.requireInt("room_id"));
        Map<Integer, Integer> claims = crystalClaims.computeIfAbsent(room.id, k -> new HashMap<>());
        int claimed = claims.getOrDefault(u.id, 0);
        if (claimed >= room.crystalLevel) {
            return M.of("id", 0, "crystal_id", room.crystalLevel, "reward_type", 0, "reward_number", 0);
        }
        claims.put(u.id, claimed + 1);
        Map<String, Object> reward = draw();
        new UserMethods(server, store, beans).giveReward(u, reward, "crystal reward");
        return M.of("id", claimed + 1, "crystal_id", claimed + 1, "reward_type", reward.get("reward_type"), "reward_number", 1,
                "reward_name", reward.get("reward_name"), "reward_id", reward.get("reward_id"), "reward_url", reward.get("reward_url"));
    }

    /**
     * Opens the lucky chest with keys: type 1 one box, type 2 ten (the chest's two buttons). Each box takes a key
     * (too few keys: refused, nothing taken) and draws a reward by its probability, which the user gets. The room
     * (room_id) hears of it (403: the opener and the rewards).
     */
    private Object openBox(ApiRequest r) {
        User u = r.user();
        int type = r.integer("type", 1);
        if (type != 1 && type != 2) {
            throw ApiError.badRequest("bad type " + type);
        }
        int count = type == 2 ? 10 : 1;
        store.credit(u, 4, -count, "open box");
        UserMethods users = new UserMethods(server, store, beans);
        List<Map<String, Object>> got = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Map<String, Object> reward = draw();
            users.giveReward(u, reward, "box reward");
            Map<String, Object> item = M.of();
            item.putAll(reward);
            item.put("nickname", u.nickname);
            item.put("avatar", u.avatar);
            item.put("open_time", store.nowSeconds());
            got.add(item);
        }
        int roomId = r.integer("room_id", 0);
        Room room = roomId == 0 ? null : store.findRoom(roomId);
        if (room != null) {
            pushRoom(room, 403, M.of("BoxReward", got, "room_id", room.id, "user_id", u.id, "user_name", u.nickname,
                    "user_avatar", u.avatar, "gama_number", u.number(), "room_name", room.name, "send_time", store.nowSeconds()));
        }
        return got;
    }

    /** One reward of the catalogue's box rewards, by their probabilities. */
    private Map<String, Object> draw() {
        int total = 0;
        for (Map<String, Object> b : store.catalog.boxRewards) {
            total += M.toInt(b.get("probability"));
        }
        int pick = store.random().nextInt(Math.max(1, total));
        for (Map<String, Object> b : store.catalog.boxRewards) {
            pick -= M.toInt(b.get("probability"));
            if (pick < 0) {
                return b;
            }
        }
        return store.catalog.boxRewards.get(0);
    }
}

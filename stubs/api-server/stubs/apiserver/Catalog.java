// Stand-in for the app's own API server (hosts *.example), which can't be had: the server's configured catalogues.
package stubs.apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the server offers: gifts, props, recharge items, countries, themes, faces, games, videos, events, room
 * backgrounds and covers, box and sign-in rewards, tribe tasks. Built here once per server; tests may add to the
 * lists. Media addresses are written on the placeholder host cdn.app.example; answers hand them out on the server
 * itself, where a picture answers with a placeholder ({@link ApiServer#MEDIA}).
 */
public final class Catalog {
    public static final String CDN = "https://cdn.app.example/";

    public final List<Map<String, Object>> gifts = new ArrayList<>();
    public final List<Map<String, Object>> props = new ArrayList<>();
    public final List<Map<String, Object>> recharges = new ArrayList<>();
    public final List<Map<String, Object>> countries = new ArrayList<>();
    public final List<Map<String, Object>> themes = new ArrayList<>();
    public final List<Map<String, Object>> faces = new ArrayList<>();
    public final List<Map<String, Object>> games = new ArrayList<>();
    /** The games the app builds into its room game sheet (HomeGameFragment: Dice 101, Lucky Jet 104): H5 pages here, not
     * in the game list it fetches. */
    public final List<Map<String, Object>> builtInGames = new ArrayList<>();
    public final List<Map<String, Object>> videos = new ArrayList<>();
    public final List<Map<String, Object>> events = new ArrayList<>();
    public final List<Map<String, Object>> backgrounds = new ArrayList<>();
    public final List<Map<String, Object>> covers = new ArrayList<>();
    public final List<Map<String, Object>> cards = new ArrayList<>();
    public final List<Map<String, Object>> boxRewards = new ArrayList<>();
    public final List<Map<String, Object>> signRewards = new ArrayList<>();
    public final List<Map<String, Object>> tasks = new ArrayList<>();
    public final List<Map<String, Object>> preloads = new ArrayList<>();
    public int boxPrice = 100;
    /** Golds a room must receive (today) for each crystal tier. */
    public int[] crystalLevels = {10000, 30000, 60000};
    public int maxVipLevel = 7;

    Catalog(long nowSeconds) {
        String[] giftNames = {"Rose", "Heart", "Star", "Crown", "Car", "Castle", "Rocket", "Ring", "Cake", "Kiss",
                "Dragon", "Yacht"};
        int[] giftGolds = {1, 10, 50, 99, 199, 520, 999, 1314, 2000, 5000, 9999, 20000};
        for (int i = 0; i < giftNames.length; i++) {
            addGift(giftNames[i], giftGolds[i], 0, 0);
        }
        addGift("Lucky Clover", 10, 1, 0);
        addGift("Lucky Cat", 100, 1, 0);
        addGift("Treasure Box", boxPrice, 2, 1);
        addGift("VIP Lion", 3000, 3, 0);
        addGift("VIP Phoenix", 8000, 3, 0);

        String[] heads = {"Golden Frame", "Rose Frame", "Angel Wings", "King Crown"};
        for (int i = 0; i < heads.length; i++) {
            addProp(heads[i], 500 * (i + 1), 1, 7);
        }
        String[] rides = {"Scooter", "Sports Car", "Dragon Ride"};
        for (int i = 0; i < rides.length; i++) {
            addProp(rides[i], 2000 * (i + 1), 3, 7);
        }
        // relation props (shop type 5), by the relation they make: 1 bestie, 2 couple, 3 close friend, 4 ends one
        String[] cp = {"Promise Bear", "Love Ring", "Couple Moon", "Farewell Letter"};
        for (int i = 0; i < cp.length; i++) {
            addProp(cp[i], 1000 * (i + 1), 5, 30).put("relation", i + 1);
        }

        double[] money = {0.99, 4.99, 9.99, 19.99, 49.99, 99.99};
        for (int i = 0; i < money.length; i++) {
            int golds = (int) Math.round(money[i] * 100) * 7;
            int id = recharges.size() + 1;
            recharges.add(M.of("id", id, "recharge_id", "coins_" + id, "recharge_golds", golds, "golds", golds,
                    "money", money[i], "discount", 0, "vip_reward", i >= 3 ? 1 : 0, "reward_rate", i * 5 + "%",
                    "reward_word", null, "platform_type", 1, "vip_level", 0));
        }
        // VIP subscriptions, a month of each level, under the store product ids the VIP page orders: the full price
        // (com.juying.gama.vN) and the price for a level the user already holds (com.juying.gama.vNdiscount).
        double[][] vipMoney = {{9.99, 29.99, 99.99, 239.99}, {4.99, 14.99, 49.99, 119.99}};
        for (int k = 0; k < vipMoney.length; k++) {
            for (int level = 1; level <= vipMoney[k].length; level++) {
                int id = recharges.size() + 1;
                recharges.add(M.of("id", id, "recharge_id", "com.juying.gama.v" + level + (k == 0 ? "" : "discount"),
                        "recharge_golds", 0, "golds", 0, "money", vipMoney[k][level - 1], "discount", 0, "vip_reward", level,
                        "reward_rate", null, "reward_word", "VIP" + level, "platform_type", 1, "vip_level", level));
            }
        }

        String[] codes = Locale.getISOCountries();
        for (int i = 0; i < codes.length; i++) {
            Locale l = new Locale("", codes[i]);
            String name = l.getDisplayCountry(Locale.ENGLISH);
            char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            int group = Character.isLetter(first) ? first - 'A' + 1 : 27;
            countries.add(M.of("id", i + 1, "country_name", name, "country_code", codes[i], "country_area", i + 1,
                    "country_url", CDN + "flag/" + codes[i].toLowerCase(Locale.ROOT) + ".png", "las_country", 0,
                    "group_id", group, "group_title", String.valueOf(first)));
        }

        themes.add(theme(1, "Default", 1));
        themes.add(theme(2, "Night", 0));

        // face_list's types are the app's face groups 0 and 1 (FaceGroupLoader: big emoji, lino)
        for (int type = 0; type <= 1; type++) {
            for (int i = 1; i <= 8; i++) {
                int id = faces.size() + 1;
                faces.add(M.of("id", id, "type", type, "face_url", CDN + "face/" + type + "/" + i + ".gif",
                        "image_url", CDN + "face/" + type + "/" + i + ".png", "face_name", "face" + id));
            }
        }

        addGame("Ludo", 1468180338417074177L, 0, 2, 4);
        addGame("UMO", 1472142559912517633L, 1, 2, 6);
        addGame("Lucky Jet", 0L, 2, 1, 9);
        builtInGames.add(game(101, "Dice", 0L, 2, 1, 9));
        builtInGames.add(game(104, "Lucky Jet", 0L, 2, 1, 9));

        String[] songs = {"Morning Light", "Sea Breeze", "City Night", "Old Road", "Blue Sky"};
        for (int i = 0; i < songs.length; i++) {
            int id = i + 1;
            videos.add(M.of("id", id, "video_name", songs[i], "video_url", CDN + "video/" + id + ".mp4",
                    "video_cover", CDN + "video/" + id + ".jpg", "video_size", 3_000_000L + id * 100_000L,
                    "author", "Singer " + id, "video_source", "server", "sing_number", 0));
        }

        for (int i = 1; i <= 3; i++) {
            events.add(M.of("id", i, "banner_title", "Event " + i, "banner_content", "Join event " + i,
                    "banner_image", CDN + "event/" + i + ".jpg", "jump_type", 1, "jump_url", CDN + "event/" + i + ".html",
                    "jump_time", 0L, "language", "en", "room_id", 0, "room_type", 1,
                    "start_time", nowSeconds + i * 86400L, "end_time", nowSeconds + i * 86400L + 7200L,
                    "activity_type", i == 3 ? 2 : 1, "is_recommend", i == 1));
        }

        for (int i = 1; i <= 8; i++) {
            backgrounds.add(M.of("id", i, "url", CDN + "room/bg/" + i + ".jpg"));
            covers.add(M.of("id", i, "url", CDN + "room/cover/" + i + ".jpg"));
        }
        for (int i = 1; i <= 4; i++) {
            cards.add(M.of("id", i, "url", CDN + "room/card/" + i + ".png", "icon", CDN + "room/card/" + i + ".png"));
        }

        // Box rewards: reward_type 1 golds, 2 headgear, 3 ride; probabilities add up to 100.
        int[][] box = {{1, 50, 40}, {1, 200, 30}, {1, 1000, 15}, {2, 0, 10}, {3, 0, 5}};
        for (int i = 0; i < box.length; i++) {
            int id = i + 1;
            boxRewards.add(M.of("id", id, "reward_id", id, "reward_type", box[i][0], "reward_golds", box[i][1],
                    "probability", box[i][2], "reward_name", box[i][0] == 1 ? box[i][1] + " coins" : (box[i][0] == 2 ? "Frame" : "Ride"),
                    "reward_url", CDN + "box/reward" + id + ".png", "effective_time", box[i][0] == 1 ? 0 : 3, "vip_level", 0,
                    "box_url", CDN + "box/box.svga", "is_mark", 0, "title", "Lucky box"));
        }

        // Sign-in rewards, one a day for seven days.
        for (int day = 1; day <= 7; day++) {
            signRewards.add(M.of("id", day, "reward_type", day == 7 ? 2 : 1, "reward_golds", day * 10,
                    "reward_name", day == 7 ? "Frame" : day * 10 + " coins", "reward_url", CDN + "sign/" + day + ".png",
                    "effective_time", day == 7 ? 3 : 0, "probability", 0, "vip_level", 0, "reward_tips", "Day " + day));
        }

        String[] taskNames = {"Sign in", "Stay in a room", "Chat in the tribe group"};
        for (int i = 0; i < taskNames.length; i++) {
            tasks.add(M.of("task_id", i + 1, "task_name", taskNames[i], "task_type", String.valueOf(i + 1),
                    "task_golds", 10 * (i + 1), "task_score", 5 * (i + 1), "task_jump", String.valueOf(i + 1)));
        }

        for (Map<String, Object> g : gifts) {
            preloads.add(M.of("id", g.get("id"), "type", 1, "url", g.get("gift_svga")));
        }
        for (Map<String, Object> p : props) {
            if (M.toInt(p.get("type")) == 3) {
                preloads.add(M.of("id", p.get("id"), "type", 2, "url", p.get("prop_svga")));
            }
        }
    }

    public Map<String, Object> addGift(String name, int golds, int type, int isBox) {
        int id = gifts.size() + 1;
        Map<String, Object> g = M.of("id", id, "gift_id", id, "gift_name", name, "gift_gold", golds,
                "gift_url", CDN + "gift/" + id + ".png", "gift_svga", CDN + "gift/" + id + ".svga",
                "gift_type", type, "is_box", isBox, "gift_number", 0, "number", 0, "create_time", 0L, "expired_time", 0L);
        gifts.add(g);
        return g;
    }

    public Map<String, Object> addProp(String name, int price, int type, int days) {
        int id = props.size() + 1;
        Map<String, Object> p = M.of("id", id, "prop_name", name, "prop_price", price,
                "prop_url", CDN + "prop/" + id + ".png", "prop_svga", CDN + "prop/" + id + ".svga",
                "type", type, "expire_time", days);
        props.add(p);
        return p;
    }

    public Map<String, Object> addGame(String name, long mgId, int startType, int min, int max) {
        Map<String, Object> g = game(games.size() + 1, name, mgId, startType, min, max);
        games.add(g);
        return g;
    }

    private static Map<String, Object> game(int id, String name, long mgId, int startType, int min, int max) {
        return M.of("id", id, "game_name", name, "game_desc", name + " with friends",
                "game_url", startType == 2 ? CDN + "h5/" + id + "/index.html" : null, "game_logo", CDN + "game/" + id + ".png",
                "game_type", id, "max_number", max, "min_number", min, "hex", null, "help_url", CDN + "game/" + id + "/help.html",
                "start_type", startType, "rate", 0f, "app_id", 0L, "app_channel", null, "mg_id", mgId,
                "height_resolution", 1920, "width_resolution", 1080, "safe_height", 0, "hot", id == 1 ? 1 : 0);
    }

    private static Map<String, Object> theme(int id, String name, int isDefault) {
        String base = CDN + "theme/" + id + "/";
        return M.of("id", id, "is_default", isDefault, "base_in_light", id == 1, "name", name, "name_ar", name,
                "gama_icon_url", base + "icon.png", "tabbar_url", base + "tabbar.png", "top_nav_url", base + "top.png",
                "home_selected_icon_url", base + "home_on.png", "home_unselected_icon_url", base + "home.png",
                "discover_selected_icon_url", base + "discover_on.png", "discover_unselected_icon_url", base + "discover.png",
                "message_selected_icon_url", base + "message_on.png", "message_unselected_icon_url", base + "message.png",
                "mine_selected_icon_url", base + "mine_on.png", "mine_unselected_icon_url", base + "mine.png",
                "discover_tab_selected_color", "#121212", "discover_tab_unselected_color", "#99121212",
                "top_nav_tribe_icon_url", base + "tribe.png", "top_nav_search_icon_url", base + "search.png",
                "top_nav_create_group_icon_url", base + "group.png", "top_nav_sign_icon_url", base + "sign.png",
                "top_nav_badge_icon_color", "#FF3B30");
    }

    public Map<String, Object> gift(int id) {
        for (Map<String, Object> g : gifts) {
            if (M.toInt(g.get("id")) == id) {
                return g;
            }
        }
        throw ApiError.notFound("no gift " + id);
    }

    public Map<String, Object> prop(int id) {
        for (Map<String, Object> p : props) {
            if (M.toInt(p.get("id")) == id) {
                return p;
            }
        }
        throw ApiError.notFound("no prop " + id);
    }

    public Map<String, Object> recharge(String rechargeId) {
        for (Map<String, Object> r : recharges) {
            if (String.valueOf(r.get("recharge_id")).equals(rechargeId) || String.valueOf(r.get("id")).equals(rechargeId)) {
                return r;
            }
        }
        throw ApiError.notFound("no recharge item " + rechargeId);
    }

    public Map<String, Object> country(int id) {
        for (Map<String, Object> c : countries) {
            if (M.toInt(c.get("id")) == id) {
                return c;
            }
        }
        return null;
    }

    public Map<String, Object> game(int id) {
        List<Map<String, Object>> all = new ArrayList<>(games);
        all.addAll(builtInGames);
        for (Map<String, Object> g : all) {
            if (M.toInt(g.get("id")) == id || M.toInt(g.get("game_type")) == id) {
                return g;
            }
        }
        throw ApiError.notFound("no game " + id);
    }
}

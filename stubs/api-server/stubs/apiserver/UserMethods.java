// Stand-in for the app's own API server (hosts *.example), which can't be had: /user/userservice operations.
package stubs.apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Logins, the account, profile, friends, black list, wallet, VIP, sign-in, props, orders and settings. */
final class UserMethods extends Methods {
    UserMethods(ApiServer server, Store store, Beans beans) {
        super(server, store, beans);
    }

    @Override
    void register() {
        on("login_mobile", r -> login(r, "mobile", false));
        on("login_google", r -> login(r, "google", true));
        on("login_facebook", r -> login(r, "facebook", true));
        on("user_center", r -> beans.loginUser(r.user()));
        on("user_active", this::userActive);
        on("login_status", r -> M.of("login_status", r.user().signDays.contains(store.today())));
        on("get_reward", this::signIn);
        on("sign_prize_list", this::signPrizeList);
        on("user_info", this::userInfo);
        on("update_user", this::updateUser);
        on("search_user", this::searchUser);
        on("operate_friend", this::operateFriend);
        on("friends_list", r -> {
            List<String> ids = new ArrayList<>();
            for (int id : r.user().friends) {
                ids.add(String.valueOf(id));
            }
            return ids;
        });
        on("black_list", this::blackList);
        on("operate_black", this::operateUserBlack);
        on("download_file", r -> store.catalog.preloads);
        on("h5_config", r -> h5Config());
        on("country_list", r -> store.catalog.countries);
        on("themes", r -> M.of("themes", store.catalog.themes));
        on("vip_privilege", this::vipPrivilege);
        on("vip_levels", this::vipLevels);
        on("point_exchange", this::pointExchange);
        on("currency_exchange", this::currencyExchange);
        on("currency_list", this::currencyList);
        on("recharge_list", r -> {
            int type = r.integer("type", 1);
            boolean vip = type == 8 || type == 9;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : store.catalog.recharges) {
                if ((M.toInt(item.get("vip_level")) > 0) == vip) {
                    list.add(item);
                }
            }
            return list;
        });
        on("create_order", this::createOrder);
        on("pay_google", this::confirmOrder);
        on("order_list", this::orderList);
        on("prop_list", this::propList);
        on("buy_prop", this::buyProp);
        on("use_backpack", this::useBackpack);
        on("support_info", this::supportInfo);
        on("agent_pay", this::agentPay);
        on("agent_banner agent_banner_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : store.catalog.events) {
                list.add(M.of("id", e.get("id"), "banner_img", e.get("banner_image"), "url", e.get("jump_url")));
            }
            return list;
        });
        on("apply_cp", this::applyCp);
        on("operate_cp", this::operateCp);
        on("unbind_cp", this::unbindCp);
        on("setting_info", r -> new ArrayList<>(store.superAdminIds));
        on("super_list", r -> {
            List<String> thumbs = new ArrayList<>();
            for (User u : store.users.values()) {
                if (!u.deleted && thumbs.size() < 9) {
                    thumbs.add(u.avatar);
                }
            }
            return M.of("thumb_list", thumbs, "group_id", store.squareGroupId);
        });
        on("del_account", this::deleteAccount);
        on("logout", r -> {
            store.endSessions(r.user());
            return null;
        });
    }

    private Object login(ApiRequest r, String provider, boolean needsToken) {
        String cliUserId = r.requireStr("cli_user_id");
        if (needsToken) {
            // Only the presence of cli_token is checked here, and its value is never used. A real
            // Google or Facebook sign-in checks that token with the provider before it accepts the
            // login.
            r.requireStr("cli_token");
        }
        boolean[] created = new boolean[1];
        User u = store.loginUser(provider + ":" + cliUserId, created);
        String device = r.str("device_token");
        if (device != null) {
            u.deviceToken = device;
        }
        String token = store.newSession(u);
        store.push.profile(u);
        return M.of("isregister", created[0] ? 1 : 0, "tencent_sign", UserSig.generate(String.valueOf(u.id), store.nowSeconds()),
                "token", token, "user_id", (long) u.id);
    }

    private Object userActive(ApiRequest r) {
        User u = r.user();
        u.deviceToken = r.str("device_token", u.deviceToken);
        u.mobileProfile = r.str("mobile_profile", u.mobileProfile);
        u.voiceQuality = r.str("voice_quality", u.voiceQuality);
        u.activeValue += 1;
        return null;
    }

    /** Consecutive sign-in days ending yesterday (or today once signed). */
    private int signStreak(User u) {
        long day = store.today();
        if (!u.signDays.contains(day)) {
            day--;
        }
        int n = 0;
        while (u.signDays.contains(day)) {
            n++;
            day--;
        }
        return n;
    }

    private Object signIn(ApiRequest r) {
        User u = r.user();
        long today = store.today();
        if (u.signDays.contains(today)) {
            throw new ApiError(ApiError.FORBIDDEN, "already signed in today");
        }
        int index = signStreak(u) % store.catalog.signRewards.size();
        u.signDays.add(today);
        Map<String, Object> reward = store.catalog.signRewards.get(index);
        giveReward(u, reward, "sign in day " + (index + 1));
        List<Map<String, Object>> given = new ArrayList<>();
        given.add(reward);
        return given;
    }

    /** Gives a RewardBean/BoxGiftReward-shaped reward: type 1 golds, 2 headgear, 3 ride. */
    void giveReward(User u, Map<String, Object> reward, String why) {
        int type = M.toInt(reward.get("reward_type"));
        if (type == 1) {
            store.credit(u, 1, M.toInt(reward.get("reward_golds")), why);
        } else {
            int propType = type == 2 ? 1 : 3;
            for (Map<String, Object> p : store.catalog.props) {
                if (M.toInt(p.get("type")) == propType) {
                    grantProp(u, M.toInt(p.get("id")), Math.max(1, M.toInt(reward.get("effective_time"))));
                    break;
                }
            }
        }
    }

    void grantProp(User u, int propId, int days) {
        Map<String, Object> p = store.catalog.prop(propId);
        long now = store.nowSeconds();
        User.OwnedProp op = u.props.get(propId);
        if (op == null) {
            op = new User.OwnedProp(propId, M.toInt(p.get("type")));
            op.startTime = now;
            u.props.put(propId, op);
        }
        op.endTime = Math.max(op.endTime, now) + days * 86400L;
        op.number++;
    }

    private Object signPrizeList(ApiRequest r) {
        User u = r.user();
        int streak = signStreak(u);
        return M.of("h5_url", Catalog.CDN + "h5/sign.html", "reward_tips", "Signed in " + streak + " days in a row",
                "vip_tips", "VIP users get more", "list", store.catalog.signRewards);
    }

    private Object userInfo(ApiRequest r) {
        User viewer = r.userOrNull();
        int id = intOf(r, 0, "other_id", "user_id_other", "uid", "id");
        User u = id == 0 ? r.user() : store.requireUser(id);
        return beans.user(u, viewer);
    }

    private Object updateUser(ApiRequest r) {
        User u = r.user();
        int type = requireIntOf(r, "type");
        String value = strOf(r, "content", "value", "data");
        if (value == null) {
            throw ApiError.badRequest("missing content");
        }
        switch (type) {
            case 1:
                u.avatar = value.startsWith("http") ? value : Catalog.CDN + value;
                break;
            case 2:
                if (value.trim().isEmpty()) {
                    throw ApiError.badRequest("empty nickname");
                }
                u.nickname = value.trim();
                break;
            case 3:
                u.countryId = Integer.parseInt(value.trim());
                break;
            case 4:
                u.sex = Integer.parseInt(value.trim());
                break;
            case 6:
                u.signature = value;
                break;
            case 7:
                u.birth = Integer.parseInt(value.trim());
                break;
            default:
                throw ApiError.badRequest("unknown profile field " + type);
        }
        store.push.profile(u);
        return beans.loginUser(u);
    }

    /** The user whose id or number is the search text. */
    private Object searchUser(ApiRequest r) {
        User viewer = r.userOrNull();
        String q = strOf(r, "content", "keyword", "key");
        String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        for (User u : store.users.values()) {
            if (!u.deleted && !needle.isEmpty() && (u.number().equals(needle) || String.valueOf(u.id).equals(needle))) {
                return beans.user(u, viewer);
            }
        }
        throw ApiError.notFound("no user " + needle);
    }

    /** type 1 add friend, 2 remove friend, 3 block, 4 unblock. */
    private Object operateFriend(ApiRequest r) {
        User u = r.user();
        User other = store.requireUser(r.requireInt("other_id"));
        int type = r.integer("type", 1);
        long now = store.nowSeconds();
        switch (type) {
            case 1:
                if (other.blocked.contains(u.id)) {
                    throw ApiError.forbidden("blocked by this user");
                }
                u.friends.add(other.id);
                other.friends.add(u.id);
                u.friendTimes.put(other.id, now);
                other.friendTimes.put(u.id, now);
                store.push.toUser(other.id, 118, M.of("user", beans.user(u, other)));
                break;
            case 2:
                u.friends.remove(other.id);
                other.friends.remove(u.id);
                u.friendTimes.remove(other.id);
                other.friendTimes.remove(u.id);
                break;
            case 3:
                u.blocked.add(other.id);
                break;
            case 4:
                u.blocked.remove(other.id);
                break;
            default:
                throw ApiError.badRequest("unknown type " + type);
        }
        return null;
    }

    private Object blackList(ApiRequest r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : u.blocked) {
            User b = store.findUser(id);
            if (b != null) {
                list.add(beans.user(b, u));
            }
        }
        return M.page(list, r.page(), 20);
    }

    /** type 1 block, 2 unblock. */
    private Object operateUserBlack(ApiRequest r) {
        User u = r.user();
        int other = requireIntOf(r, "other_id", "user_id_other");
        store.requireUser(other);
        if (r.integer("type", 1) == 2) {
            u.blocked.remove(other);
        } else {
            u.blocked.add(other);
        }
        return null;
    }

    private Map<String, Object> h5Config() {
        String base = Catalog.CDN + "h5/";
        return M.of("active_url", base + "active.html", "charm_url", base + "charm.html", "room_level_url", base + "room_level.html",
                "wealth_url", base + "wealth.html", "vip_url", base + "vip.html", "family_url", base + "family.html",
                "video_help", base + "video_help.html", "crystal_url", base + "crystal.html", "box_url", base + "box.html",
                "cp_url", base + "cp.html");
    }

    private Object vipPrivilege(ApiRequest r) {
        int level = Math.max(1, Math.min(store.catalog.maxVipLevel, r.integer("type", 1)));
        List<Map<String, Object>> list = new ArrayList<>();
        int count = Math.min(21, 5 + level * 2);
        String vip = Catalog.CDN + "vip/" + level + "/";
        for (int t = 1; t <= count; t++) {
            // the colours the app reads (5 the name's, 7 the ID's: on the level's background pictures, type 3; 6 the chat
            // text's, values 1 and 3, on its bubble pictures, values 2 and 4), each one that reads on its pictures
            String colour = readable(t, vip + "3_1.png", vip + "3_2.png");
            String[] values = t == 5 || t == 7 ? new String[] {colour, colour, null, null}
                    : t == 6 ? new String[] {readable(t, vip + "6_2.png"), vip + "6_2.png", readable(t, vip + "6_4.png"), vip + "6_4.png"}
                    : new String[] {vip + t + "_1.png", vip + t + "_2.png", null, null};
            list.add(M.of("type", t, "type_value1", values[0], "type_value2", values[1], "type_value3", values[2], "type_value4", values[3],
                    "describe", "Privilege " + t + " of VIP" + level, "icon", Catalog.CDN + "vip/icon/" + t + ".png",
                    "title", "Privilege " + t, "vip_logo", Catalog.CDN + "vip/logo/" + level + ".png"));
        }
        return list;
    }

    /**
     * The colour a privilege of that type serves, to read on these pictures: the first of its candidates that reads 3:1 on
     * each, else the one that reads best. The name's (type 5) is one mid-tone, since the app shows it on white rows and the
     * seats' light plates as well as on the dark rooms and the level's backgrounds; the ID's and the chat text's white and a
     * dark one.
     */
    private static String readable(int type, String... pictures) {
        int[] candidates = type == 5 ? new int[] {0xCC2060} : new int[] {0xFFFFFF, 0x141824};
        int best = 0;
        double bestWorst = 0;
        for (int candidate : candidates) {
            double worst = 99;
            for (String picture : pictures) {
                worst = Math.min(worst, ApiServer.contrast(candidate, ApiServer.placeholderColour(ApiServer.MEDIA + picture.substring(Catalog.CDN.length()))));
            }
            if (worst >= 3) {
                return String.format("#%06X", candidate);
            }
            if (worst > bestWorst) {
                best = candidate;
                bestWorst = worst;
            }
        }
        return String.format("#%06X", best);
    }

    private Object vipLevels(ApiRequest r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, long[]> e : u.vipGrants.entrySet()) {
            long[] t = e.getValue();
            list.add(M.of("add_time", t[0], "expire_time", t[1], "update_time", t[2], "user_id", u.id, "vip_level", e.getKey()));
        }
        return list;
    }

    /** The start of each VIP level's points range (room_config's real_vip_point_config), level 0 first. */
    static final int[] VIP_POINT_STARTS = {0, 20000, 60000, 200000, 600000, 2000000, 6000000, 20000000};

    /** Price of a VIP level in points (point_exchange) for 30 days, as the app's VIP page asks it: a level above the user's
     * the start of its range, a level the user holds (a renewal) half of that. */
    static int vipPointPrice(int level, int userLevel) {
        return level <= userLevel ? VIP_POINT_STARTS[level] / 2 : VIP_POINT_STARTS[level];
    }

    void grantVip(User u, int level, int days) {
        long now = store.nowSeconds();
        long[] t = u.vipGrants.get(level);
        if (t == null) {
            t = new long[] {now, now, now};
            u.vipGrants.put(level, t);
        }
        t[1] = Math.max(t[1], now) + days * 86400L;
        t[2] = now;
        if (level >= u.vipLevel || !u.isVip(store.now())) {
            u.vipLevel = level;
            u.vipTime = u.vipTime == 0 ? now : u.vipTime;
        }
        u.vipExpireTime = Math.max(u.vipExpireTime, t[1]);
    }

    private Object pointExchange(ApiRequest r) {
        User u = r.user();
        int level = r.requireInt("vip_level");
        if (level < 1 || level > store.catalog.maxVipLevel) {
            throw ApiError.badRequest("no VIP level " + level);
        }
        store.credit(u, 3, -vipPointPrice(level, beans.vipLevel(u)), "VIP" + level + " for points");
        grantVip(u, level, 30);
        return beans.loginUser(u);
    }

    /** Diamonds to golds at the wallet's rate ({@link GiftMethods#GOLDS_PER_DIAMOND}); a short balance is refused. */
    private Object currencyExchange(ApiRequest r) {
        User u = r.user();
        int diamond = r.requireInt("diamond");
        if (diamond <= 0) {
            throw ApiError.badRequest("bad diamond " + diamond);
        }
        store.credit(u, 2, -diamond, "exchange to coins");
        store.credit(u, 1, diamond * GiftMethods.GOLDS_PER_DIAMOND, "exchange from diamonds");
        return beans.loginUser(u);
    }

    /** Wallet records; type = the currency (1 gold, 2 diamond, 3 point, 4 key), 0 = all; newest first. */
    private Object currencyList(ApiRequest r) {
        User u = r.user();
        int type = r.integer("type", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = u.records.size() - 1; i >= 0; i--) {
            User.WalletRecord w = u.records.get(i);
            if (type == 0 || w.currency == type) {
                list.add(M.of("id", w.id, "type", w.currency, "golds", w.amount, "number", w.amount, "amount", w.amount,
                        "content", w.content, "title", w.content, "add_time", w.time, "create_time", w.time, "balance", w.balance));
            }
        }
        return M.page(list, r.page(), 20);
    }

    /** An order for a recharge item; it stays unpaid until a paid purchase confirms it. */
    private Object createOrder(ApiRequest r) {
        User u = r.user();
        String rechargeId = strOf(r, "recharge_id", "product_id", "content", "id");
        if (rechargeId == null) {
            throw ApiError.badRequest("missing recharge_id");
        }
        Map<String, Object> item = store.catalog.recharge(rechargeId);
        String orderId = store.nextOrderId();
        Map<String, Object> order = M.of("order_id", orderId, "recharge_id", String.valueOf(item.get("recharge_id")),
                "golds", item.get("golds"), "money", item.get("money"), "user_id", u.id, "status", 0,
                "create_time", store.nowSeconds());
        store.orders.put(orderId, order);
        return M.of("order_id", orderId, "recharge_id", order.get("recharge_id"), "golds", order.get("golds"), "money", order.get("money"));
    }

    /** Confirms an order with a store purchase: only a purchase token declared paid (by a test) pays it. */
    private Object confirmOrder(ApiRequest r) {
        User u = r.user();
        String orderId = strOf(r, "order_id", "orderId");
        String token = strOf(r, "purchase_token", "token_google", "purchaseToken", "google_token", "pay_token");
        if (orderId == null) {
            throw ApiError.badRequest("missing order_id");
        }
        Map<String, Object> order = store.orders.get(orderId);
        if (order == null || M.toInt(order.get("user_id")) != u.id) {
            throw ApiError.notFound("no order " + orderId);
        }
        if (M.toInt(order.get("status")) == 1) {
            throw ApiError.forbidden("order already paid");
        }
        if (token == null || !store.approvedPurchases.contains(token)) {
            throw new ApiError(ApiError.PAYMENT_NEEDED, "purchase not verified");
        }
        store.approvedPurchases.remove(token);
        order.put("status", 1);
        order.put("pay_time", store.nowSeconds());
        int golds = M.toInt(order.get("golds"));
        int vipLevel = M.toInt(store.catalog.recharge(String.valueOf(order.get("recharge_id"))).get("vip_level"));
        if (vipLevel > 0) {
            grantVip(u, vipLevel, 30);
        }
        if (golds > 0) {
            store.credit(u, 1, golds, "recharge " + order.get("recharge_id"));
            u.wealthValue += golds;
        }
        return M.of("order_id", orderId, "recharge_id", order.get("recharge_id"), "golds", golds, "money", order.get("money"));
    }

    private Object orderList(ApiRequest r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : store.orders.values()) {
            if (M.toInt(o.get("user_id")) == u.id) {
                list.add(o);
            }
        }
        return M.page(list, r.page(), 20);
    }

    /** The shop: props of one type, is_buy for those the caller holds. */
    private Object propList(ApiRequest r) {
        User u = r.userOrNull();
        int type = r.integer("type", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : store.catalog.props) {
            if (M.toInt(p.get("type")) == type) {
                Map<String, Object> item = M.of();
                item.putAll(p);
                if (p.containsKey("relation")) {
                    // a relation prop: its type is the relation it makes (4 ends one)
                    item.put("type", p.get("relation"));
                }
                item.put("is_buy", u != null && u.props.containsKey(M.toInt(p.get("id"))));
                list.add(item);
            }
        }
        return M.page(list, r.page(), 20);
    }

    private Object buyProp(ApiRequest r) {
        User u = r.user();
        Map<String, Object> p = store.catalog.prop(r.requireInt("prop_id"));
        int price = M.toInt(p.get("prop_price"));
        store.credit(u, 1, -price, "buy " + p.get("prop_name"));
        grantProp(u, M.toInt(p.get("id")), Math.max(1, M.toInt(p.get("expire_time"))));
        return beans.loginUser(u);
    }

    /** Wears (or takes off, when it is worn) a prop from the backpack; type = the prop type. */
    private Object useBackpack(ApiRequest r) {
        User u = r.user();
        int propId = requireIntOf(r, "prop_id", "id");
        User.OwnedProp op = u.props.get(propId);
        if (op == null || (op.endTime != 0 && op.endTime <= store.nowSeconds())) {
            throw ApiError.notFound("prop not in backpack");
        }
        boolean wear = !op.used;
        for (User.OwnedProp other : u.props.values()) {
            if (other.type == op.type) {
                other.used = false;
            }
        }
        op.used = wear;
        return null;
    }

    private Object supportInfo(ApiRequest r) {
        User u = store.requireUser(requireIntOf(r, "other_id", "user_id_other", "id"));
        List<Map<String, Object>> list = new ArrayList<>();
        int giftGolds = 0;
        for (Map.Entry<Integer, Integer> e : Beans.sortedByValue(u.supporters)) {
            giftGolds += e.getValue();
            User s = store.findUser(e.getKey());
            if (s == null) {
                continue;
            }
            Map<String, Object> country = store.catalog.country(s.countryId);
            list.add(M.of("active_value", s.activeValue, "avatar", s.avatar, "charm_value", s.charmValue,
                    "country_url", country == null ? null : country.get("country_url"), "gama_number", s.number(),
                    "golds", e.getValue(), "headgear", beans.headgear(s), "medal_info", beans.medals(s),
                    "nickname", s.nickname, "sex", s.sex, "user_id", s.id, "wealth_value", s.wealthValue, "is_hide", false));
        }
        int received = 0;
        for (int n : u.receivedGifts.values()) {
            received += n;
        }
        return M.of("gift_golds", giftGolds, "gift_number", received, "send_number", u.sentGiftNumber, "support_list", list);
    }

    /** An agent hands golds from its agent balance to another user. */
    private Object agentPay(ApiRequest r) {
        User u = r.user();
        if (!u.isAgent) {
            throw ApiError.forbidden("not an agent");
        }
        User other = store.requireUser(r.requireInt("other_id"));
        int golds = r.requireInt("golds");
        if (golds <= 0) {
            throw ApiError.badRequest("bad golds " + golds);
        }
        if (u.agentBalance < golds) {
            throw new ApiError(ApiError.NOT_ENOUGH_BALANCE, "agent balance not enough");
        }
        u.agentBalance -= golds;
        store.credit(other, 1, golds, "top-up from agent " + u.number());
        return beans.loginUser(u);
    }

    /**
     * Asks another user for a relation (type 1 bestie, 2 couple, 3 close friend) with a relation prop bought for the
     * purpose: its price leaves the balance, and the invited user gets the application (404).
     */
    private Object applyCp(ApiRequest r) {
        User u = r.user();
        User other = store.requireUser(r.requireInt("other_id"));
        int propId = intOf(r, 0, "prop_id", "id");
        Map<String, Object> p = propId == 0 ? null : store.catalog.prop(propId);
        int type = r.integer("type", p == null ? 2 : M.toInt(p.get("relation")));
        if (p != null) {
            store.credit(u, 1, -M.toInt(p.get("prop_price")), "cp prop " + p.get("prop_name"));
        }
        int applyId = store.nextApplyId();
        long now = store.nowSeconds();
        store.cpApplies.put(applyId, M.of("id", applyId, "user_id", u.id, "other_id", other.id, "prop_id", propId,
                "type", type, "status", 0, "apply_time", now));
        store.push.toUser(other.id, 404, M.of("id", applyId, "apply_time", now, "type", type, "prop_id", propId,
                "prop_name", p == null ? null : p.get("prop_name"), "prop_url", p == null ? null : p.get("prop_url"),
                "user", beans.user(u, other)));
        return M.of("apply_time", now, "id", applyId);
    }

    /** type 2 accept (the card's OK), 1 refuse a relation application; accepting makes the relation of its type for both. */
    private Object operateCp(ApiRequest r) {
        User u = r.user();
        int applyId = requireIntOf(r, "apply_id", "id");
        Map<String, Object> apply = store.cpApplies.get(applyId);
        if (apply == null || M.toInt(apply.get("other_id")) != u.id || M.toInt(apply.get("status")) != 0) {
            throw ApiError.notFound("no open cp application " + applyId);
        }
        int type = r.integer("type", 2);
        apply.put("status", type == 2 ? 1 : 2);
        int relation = M.toInt(apply.get("type"));
        store.push.toUser(M.toInt(apply.get("user_id")), 405, M.of("id", applyId, "type", type, "relation", relation,
                "user", beans.user(u, null)));
        if (type == 2) {
            User from = store.requireUser(M.toInt(apply.get("user_id")));
            long now = store.nowSeconds();
            u.bonds.put(relation, new User.Bond(from.id, applyId, now));
            from.bonds.put(relation, new User.Bond(u.id, applyId, now));
        }
        return null;
    }

    /** Ends the relation of a type (2 when not given) with other_id. */
    private Object unbindCp(ApiRequest r) {
        User u = r.user();
        int type = r.integer("type", 2);
        User.Bond bond = u.bonds.get(type);
        int other = r.integer("other_id", bond == null ? 0 : bond.userId);
        if (bond == null || bond.userId != other) {
            throw ApiError.notFound("no relation " + type + " with " + other);
        }
        User o = store.findUser(other);
        if (o != null && o.bonds.containsKey(type) && o.bonds.get(type).userId == u.id) {
            o.bonds.remove(type);
        }
        u.bonds.remove(type);
        store.push.toUser(other, 406, M.of("type", type, "user", beans.user(u, null)));
        return null;
    }

    private Object deleteAccount(ApiRequest r) {
        User u = r.user();
        for (Room room : store.openRooms()) {
            if (room.online.contains(u.id)) {
                RoomMethods.leave(this, room, u);
            }
        }
        u.deleted = true;
        store.usersByLogin.remove(u.loginKey);
        store.endSessions(u);
        return null;
    }
}

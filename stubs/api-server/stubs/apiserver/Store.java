// Stand-in for the app's own API server (hosts *.example), which can't be had: all server state, in memory.
package stubs.apiserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Users, sessions, rooms, tribes, orders and the catalogue of one server. Calls run one at a time on it. */
public final class Store {
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> usersByLogin = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new LinkedHashMap<>();
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public final Map<Integer, Family> families = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** purchase tokens a test has declared paid (the store itself is not here). */
    public final Set<String> approvedPurchases = new LinkedHashSet<>();
    /** cp applications: apply id -> {id, user_id, other_id, prop_id, status, apply_time}. */
    public final Map<Integer, Map<String, Object>> cpApplies = new LinkedHashMap<>();
    /** votes: vote id -> RoomVoteCmd fields. */
    public final Map<Integer, Map<String, Object>> votes = new LinkedHashMap<>();
    /** IM group messages kept by the server for group_message: group id -> messages (RspMsg fields). */
    public final Map<String, List<Map<String, Object>>> groupMessages = new LinkedHashMap<>();
    /** the square (public IM group) id the app joins. */
    public String squareGroupId = "10000";
    /** The users who are super admins of the app's groups (setting_info). */
    public final List<Integer> superAdminIds = new ArrayList<>();
    public final Catalog catalog;
    public final ImPush push = new ImPush();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private int nextRoomId = 1;
    private int nextFamilyId = 1;
    private int nextOrderId = 1;
    private int nextRecordId = 1;
    private int nextApplyId = 1;
    private int nextVoteId = 1;
    private int nextMusicId = 1;
    private Integer lastSessionUser;

    Store() {
        catalog = new Catalog(nowSeconds());
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public long today() {
        return nowSeconds() / 86400;
    }

    public SecureRandom random() {
        return random;
    }

    // ---- users and sessions ----

    /** Finds or makes the account of a login; answers {user, created}. */
    public User loginUser(String loginKey, boolean[] created) {
        Integer id = usersByLogin.get(loginKey);
        if (id != null && !users.get(id).deleted) {
            created[0] = false;
            return users.get(id);
        }
        User u = new User(nextUserId++, loginKey);
        u.nickname = "User" + u.number();
        u.avatar = Catalog.CDN + "avatar/" + (u.id % 8 + 1) + ".png";
        u.createTime = nowSeconds();
        users.put(u.id, u);
        usersByLogin.put(loginKey, u.id);
        created[0] = true;
        return u;
    }

    public String newSession(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = Signer.hex(b);
        sessions.put(token, u.id);
        lastSessionUser = u.id;
        return token;
    }

    public void endSessions(User u) {
        sessions.values().removeIf(id -> id == u.id);
        if (lastSessionUser != null && lastSessionUser == u.id) {
            lastSessionUser = null;
        }
    }

    public User userByToken(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    public User lastSessionUser() {
        return lastSessionUser == null ? null : users.get(lastSessionUser);
    }

    public User findUser(int id) {
        User u = users.get(id);
        return u == null || u.deleted ? null : u;
    }

    public User requireUser(int id) {
        User u = findUser(id);
        if (u == null) {
            throw ApiError.notFound("no user " + id);
        }
        return u;
    }

    /** Changes a balance (1 gold, 2 diamond, 3 point, 4 key) and writes a wallet record; refuses to go below 0. */
    public void credit(User u, int currency, int amount, String content) {
        int balance;
        switch (currency) {
            case 1:
                balance = u.goldBalance + amount;
                break;
            case 2:
                balance = u.diamondBalance + amount;
                break;
            case 3:
                balance = u.point + amount;
                break;
            default:
                balance = u.keyBalance + amount;
                break;
        }
        if (balance < 0) {
            throw new ApiError(ApiError.NOT_ENOUGH_BALANCE, "balance not enough");
        }
        switch (currency) {
            case 1:
                u.goldBalance = balance;
                break;
            case 2:
                u.diamondBalance = balance;
                break;
            case 3:
                u.point = balance;
                break;
            default:
                u.keyBalance = balance;
                break;
        }
        u.records.add(new User.WalletRecord(nextRecordId++, currency, amount, content, nowSeconds(), balance));
    }

    // ---- rooms ----

    public Room newRoom(User creator, int type, String name, long seats) {
        Room r = new Room(nextRoomId++, creator.id, (int) seats, nowSeconds());
        r.type = type;
        r.name = name;
        r.avatar = creator.avatar;
        r.roomKey = randomKey();
        r.background = catalog.backgrounds.isEmpty() ? null : (String) catalog.backgrounds.get(0).get("url");
        r.backgroundId = 1;
        rooms.put(r.id, r);
        return r;
    }

    public Room findRoom(int id) {
        Room r = rooms.get(id);
        return r == null || r.closed ? null : r;
    }

    public Room requireRoom(int id) {
        Room r = findRoom(id);
        if (r == null) {
            throw ApiError.notFound("no room " + id);
        }
        return r;
    }

    public List<Room> openRooms() {
        List<Room> out = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (!r.closed) {
                out.add(r);
            }
        }
        return out;
    }

    public String randomKey() {
        byte[] b = new byte[6];
        random.nextBytes(b);
        return Signer.hex(b);
    }

    // ---- tribes ----

    public Family newFamily(User owner) {
        Family f = new Family(nextFamilyId++, owner.id, nowSeconds());
        families.put(f.id, f);
        return f;
    }

    public Family requireFamily(int id) {
        Family f = families.get(id);
        if (f == null) {
            throw ApiError.notFound("no tribe " + id);
        }
        return f;
    }

    // ---- counters ----

    public String nextOrderId() {
        return "ORD" + nowSeconds() + String.format("%04d", nextOrderId++);
    }

    public int nextApplyId() {
        return nextApplyId++;
    }

    public int nextVoteId() {
        return nextVoteId++;
    }

    public int nextMusicId() {
        return nextMusicId++;
    }
}

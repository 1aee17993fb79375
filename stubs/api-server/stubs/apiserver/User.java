// Stand-in for the app's own API server (hosts *.example), which can't be had: a user account held in memory.
package stubs.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One account. Fields follow the names of LoginUserBean / UserBean where they have one. */
public final class User {
    public final int id;
    /** provider + ":" + cli_user_id, the key a login finds the account by. */
    public final String loginKey;
    public String nickname;
    public String avatar;
    public int sex;
    public int birth;
    public String signature;
    public int countryId;
    public int goldBalance;
    public int diamondBalance;
    public int keyBalance;
    public int agentBalance;
    public boolean isAgent;
    public int point;
    public int activeValue;
    public long charmValue;
    public long wealthValue;
    public int vipLevel;
    public long vipTime;
    public long vipExpireTime;
    public long createTime;
    public String deviceToken;
    public String mobileProfile;
    public String voiceQuality;
    public boolean deleted;
    public int familyId;
    /** ids of friends (operate_friend), people this user follows, and this user's black list. */
    public final Set<Integer> friends = new LinkedHashSet<>();
    public final Map<Integer, Long> friendTimes = new LinkedHashMap<>();
    public final Set<Integer> blocked = new LinkedHashSet<>();
    /** props owned: prop id -> item. */
    public final Map<Integer, OwnedProp> props = new LinkedHashMap<>();
    /** gifts in the backpack: gift id -> count. */
    public final Map<Integer, Integer> backpackGifts = new LinkedHashMap<>();
    /** gifts received (gift wall): gift id -> count, and who sent them: gift id -> sender id -> count. */
    public final Map<Integer, Integer> receivedGifts = new LinkedHashMap<>();
    public final Map<Integer, Map<Integer, Integer>> giftSenders = new LinkedHashMap<>();
    /** golds given to this user by each sender (support list). */
    public final Map<Integer, Integer> supporters = new LinkedHashMap<>();
    public int sentGiftGolds;
    public int sentGiftNumber;
    /** wallet records, newest last. */
    public final List<WalletRecord> records = new ArrayList<>();
    /** rooms visited, newest last; rooms marked favourite. */
    public final List<Integer> recentRooms = new ArrayList<>();
    public final Set<Integer> favoriteRooms = new LinkedHashSet<>();
    /** event (activity) ids subscribed to. */
    public final Set<Integer> subscribedEvents = new LinkedHashSet<>();
    /** day numbers (epoch days) of sign-in rewards taken. */
    public final Set<Long> signDays = new LinkedHashSet<>();
    /** VIP levels held: level -> {add_time, expire_time, update_time} (seconds). */
    public final Map<Integer, long[]> vipGrants = new LinkedHashMap<>();
    /** relations by type (1 bestie, 2 couple, 3 close friend): the other user, the application, since when. */
    public final Map<Integer, Bond> bonds = new LinkedHashMap<>();

    User(int id, String loginKey) {
        this.id = id;
        this.loginKey = loginKey;
    }

    /** The display number (gama_number). */
    public String number() {
        return String.valueOf(100000 + id);
    }

    public boolean isVip(long now) {
        return vipLevel > 0 && vipExpireTime > now / 1000;
    }

    /** A relation with another user, made by an accepted application. */
    public static final class Bond {
        public final int userId;
        public final int applyId;
        public final long time;

        Bond(int userId, int applyId, long time) {
            this.userId = userId;
            this.applyId = applyId;
            this.time = time;
        }
    }

    /** A prop this user owns. */
    public static final class OwnedProp {
        public final int propId;
        public final int type;
        public long startTime;
        public long endTime;
        public boolean used;
        public int number;

        OwnedProp(int propId, int type) {
            this.propId = propId;
            this.type = type;
        }
    }

    /** One change of a balance. */
    public static final class WalletRecord {
        public final int id;
        /** 1 gold, 2 diamond, 3 point, 4 key. */
        public final int currency;
        public final int amount;
        public final String content;
        public final long time;
        public final int balance;

        WalletRecord(int id, int currency, int amount, String content, long time, int balance) {
            this.id = id;
            this.currency = currency;
            this.amount = amount;
            this.content = content;
            this.time = time;
            this.balance = balance;
        }
    }
}

// Stand-in for the app's own API server (hosts *.example), which can't be had: a tribe (family) held in memory.
package stubs.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One tribe. Fields follow the names of TribeInfoBean where they have one. */
public final class Family {
    public static final int ROLE_OWNER = 1;
    public static final int ROLE_ADMIN = 2;
    public static final int ROLE_MEMBER = 3;

    public final int id;
    public final int owner;
    public String name;
    public String avatar;
    public String introduction;
    public String title;
    public int type;
    /** 0 anyone may join, 1 needs approval. */
    public int reviewAuth;
    public int limitNumber = 200;
    public int score;
    public int todayScore;
    public final long createTime;
    /** member id -> role; member id -> join time. */
    public final Map<Integer, Integer> members = new LinkedHashMap<>();
    public final Map<Integer, Long> joinTimes = new LinkedHashMap<>();
    /** pending applications: user id -> apply text. */
    public final Map<Integer, String> applications = new LinkedHashMap<>();
    /** when each pending application was made: user id -> seconds. */
    public final Map<Integer, Long> applyTimes = new LinkedHashMap<>();
    /** users marking this tribe as their major one. */
    public final Set<Integer> majors = new LinkedHashSet<>();
    public final Set<Integer> blackList = new LinkedHashSet<>();
    public final List<Integer> rooms = new ArrayList<>();
    /** IM groups of the tribe: group id -> add time. */
    public final Map<String, Long> groups = new LinkedHashMap<>();
    /** task id -> status (0 open, 1 finished, 2 reward taken). */
    public final Map<Integer, Integer> tasks = new LinkedHashMap<>();

    Family(int id, int owner, long now) {
        this.id = id;
        this.owner = owner;
        this.createTime = now;
    }

    public String number() {
        return String.valueOf(300000 + id);
    }

    public int role(int userId) {
        Integer r = members.get(userId);
        return r == null ? 0 : r;
    }
}

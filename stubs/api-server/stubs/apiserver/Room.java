// Stand-in for the app's own API server (hosts *.example), which can't be had: a voice room held in memory.
package stubs.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One voice room. Fields follow the names of RoomDetailBean where they have one. */
public final class Room {
    public static final int SEAT_EMPTY = 0;
    public static final int SEAT_ON = 1;
    public static final int SEAT_LOCKED = 2;
    public static final int SEAT_BANNED = 3;

    public final int id;
    public final int creator;
    public String name;
    public String avatar;
    public int avatarId;
    public String notice;
    public long noticeTime;
    /** 1 public, 2 private, 3 family (tribe). */
    public int type;
    public int tag = 1;
    /** 1 five a row, 2 four a row, 3 1+4+4. */
    public int micStyle = 1;
    /** 1 default, 2 KTV, 3 match game, 4 video. */
    public int model = 1;
    /** 1 free mic, 2 approval. */
    public int micOn = 1;
    public String background;
    public int backgroundId;
    public String roomKey;
    public String card;
    public int familyId;
    public final List<Integer> countries = new ArrayList<>();
    public final Set<Integer> admins = new LinkedHashSet<>();
    public final Set<Integer> online = new LinkedHashSet<>();
    public final Map<Integer, Long> joinTimes = new LinkedHashMap<>();
    public final Set<Integer> kicked = new LinkedHashSet<>();
    public final Set<Integer> blackList = new LinkedHashSet<>();
    public Seat[] seats;
    /** golds received in this room by sender (room rank) and per day (room trend: epoch day -> golds). */
    public final Map<Integer, Integer> contributions = new LinkedHashMap<>();
    public final Map<Long, Integer> dailyGolds = new LinkedHashMap<>();
    public final Map<Long, Map<Integer, Integer>> dailyContributions = new LinkedHashMap<>();
    public final List<Map<String, Object>> giftHistory = new ArrayList<>();
    public final List<Map<String, Object>> inviteHistory = new ArrayList<>();
    public int popularity;
    public int crystalGolds;
    public int crystalLevel;
    public String videoUrl;
    public int videoStatus;
    public int videoProgress;
    public int videoHost;
    public int voteId;
    /** the game in this room (RoomGameCmd fields), null when none. */
    public Map<String, Object> game;
    /** users an admin invited to or let on the mic (approval mode). */
    public final Set<Integer> micAllowed = new LinkedHashSet<>();
    public final Map<Integer, Boolean> gameReady = new LinkedHashMap<>();
    public final Map<Integer, Integer> gameSeats = new LinkedHashMap<>();
    /** the KTV queue, in play order. */
    public final List<Map<String, Object>> music = new ArrayList<>();
    public final long createTime;
    public boolean closed;

    Room(int id, int creator, int seatCount, long now) {
        this.id = id;
        this.creator = creator;
        this.seats = new Seat[seatCount];
        for (int i = 0; i < seatCount; i++) {
            seats[i] = new Seat(i);
        }
        this.createTime = now;
    }

    public String number() {
        return String.valueOf(200000 + id);
    }

    /** The group id of the room's IM group. */
    public String groupId() {
        return String.valueOf(id);
    }

    /** Seats a mic style has: 1 five a row (10), 2 four a row (8), 3 one and four and four (9). */
    public static int seatCount(int micStyle) {
        return micStyle == 2 ? 8 : micStyle == 3 ? 9 : 10;
    }

    /** Changes the number of seats, keeping those that stay. */
    public void resize(int count) {
        Seat[] next = new Seat[count];
        for (int i = 0; i < count; i++) {
            next[i] = i < seats.length ? seats[i] : new Seat(i);
        }
        seats = next;
    }

    public Seat seatOf(int userId) {
        for (Seat s : seats) {
            if (userId != 0 && s.userId == userId) {
                return s;
            }
        }
        return null;
    }

    /** The first seat no one sits on and that is not locked, or null. */
    public Seat freeSeat() {
        for (Seat s : seats) {
            if (s.userId == 0 && !s.locked) {
                return s;
            }
        }
        return null;
    }

    public Seat seat(int number) {
        if (number < 0 || number >= seats.length) {
            throw ApiError.badRequest("no seat " + number);
        }
        return seats[number];
    }

    public boolean isAdmin(int userId) {
        return userId == creator || admins.contains(userId);
    }

    /** One mic seat. */
    public static final class Seat {
        public final int number;
        /** RoomMicCmd.status: 2 locked, 3 mic banned, 1 someone on it, 0 empty. Set by {@link #update()}. */
        public int status = SEAT_EMPTY;
        public int userId;
        public boolean locked;
        public boolean banned;
        public int musicStatus;
        public int operator;

        Seat(int number) {
            this.number = number;
        }

        public void update() {
            status = locked ? SEAT_LOCKED : banned ? SEAT_BANNED : userId != 0 ? SEAT_ON : SEAT_EMPTY;
            if (userId == 0) {
                musicStatus = 0;
            }
        }
    }
}

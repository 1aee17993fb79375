// Stand-in for the app's own API server (hosts *.example), which can't be had: /game/gameservice operations.
package stubs.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Room games (open, join, ready, kick, start, config, leave, close; RoomGameCmd 300 to the room; a match room still
 * waiting invites the square group, 305), game codes and lists, the KTV queue (RoomKtvCmd 303), videos, and gift votes
 * (RoomVoteCmd 301).
 */
final class GameMethods extends Methods {
    GameMethods(ApiServer server, Store store, Beans beans) {
        super(server, store, beans);
    }

    @Override
    void register() {
        on("game_list", r -> store.catalog.games);
        on("game_match", r -> {
            List<Integer> ktv = new ArrayList<>();
            for (Room room : store.openRooms()) {
                if (room.model == 2) {
                    ktv.add(room.id);
                }
            }
            return M.of("game_banner", store.catalog.events, "game_list", store.catalog.games, "karaoke_room", ktv,
                    "music_user", new ArrayList<>());
        });
        on("game_code", r -> {
            User u = r.user();
            return M.of("code", Signer.sign("{\"code\":" + u.id + "," + store.now() + "}"), "expire_date", store.now() + 2 * 3600_000L);
        });
        on("open_game create_game select_game", this::openGame);
        on("game_info", r -> {
            Room room = store.requireRoom(RoomMethods.roomId(r));
            return room.game == null ? null : gameCmd(room);
        });
        on("match_game", this::matchGame);
        on("join_game", this::joinGame);
        on("ready_game", this::readyGame);
        on("kickout_game", this::kickGame);
        on("start_game", this::startGame);
        on("game_config", this::gameConfig);
        on("leave_game", this::leaveGame);
        on("close_game", this::closeGame);
        on("music_list", this::musicList);
        on("add_music", this::addMusic);
        on("remove_music", this::removeMusic);
        on("sort_music", this::sortMusic);
        on("start_music", this::startMusic);
        on("video_url", r -> M.page(store.catalog.videos, r.page(), 20));
        on("search_video", this::searchVideo);
        on("add_video", this::addVideo);
        on("create_vote", this::createVote);
        on("vote_info", r -> vote(store.votes.get(r.requireInt("vote_id"))));
        on("close_vote", r -> {
            Map<String, Object> v = store.votes.get(r.requireInt("vote_id"));
            if (v == null) {
                throw ApiError.notFound("no vote");
            }
            Room room = store.requireRoom(M.toInt(v.get("room_id")));
            if (!room.isAdmin(r.user().id) && M.toInt(((Map<?, ?>) v.get("creator_info")).get("user_id")) != r.user().id) {
                throw ApiError.forbidden("not a room admin");
            }
            endVote(room, v);
            return v;
        });
        on("vote_history", r -> {
            Room room = store.requireRoom(RoomMethods.roomId(r));
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>(store.votes.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> v = vote(all.get(i));
                if (M.toInt(v.get("room_id")) == room.id && M.toInt(v.get("status")) == 3) {
                    list.add(v);
                }
            }
            return M.page(list, r.page(), 20);
        });
        on("agent_record", this::agentRecords);
    }

    /**
     * An agent's records of one type: 1 the coins it handed to users (agent_pay), newest first; 2 its own agent-balance
     * top-ups, which this server does not sell (none).
     */
    private Object agentRecords(ApiRequest r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.integer("type", 1) != 1) {
            return list;
        }
        for (User other : store.users.values()) {
            for (User.WalletRecord w : other.records) {
                if (("top-up from agent " + u.number()).equals(w.content)) {
                    list.add(M.of("id", w.id, "avatar", other.avatar, "golds", w.amount, "money", 0.0, "nickname", other.nickname,
                            "other_id", other.id, "other_number", other.number(), "pay_time", w.time, "type", 1));
                }
            }
        }
        list.sort((a, b) -> Integer.compare(M.toInt(b.get("id")), M.toInt(a.get("id"))));
        return M.page(list, r.page(), 20);
    }

    // ---- room games ----

    /** The RoomGameCmd of a room's game: its fields and the players with their seats and readiness. */
    Map<String, Object> gameCmd(Room room) {
        Map<String, Object> cmd = M.of();
        cmd.putAll(room.game);
        List<Map<String, Object>> players = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : room.gameSeats.entrySet()) {
            User u = store.findUser(e.getKey());
            if (u != null) {
                Map<String, Object> bean = beans.user(u, null);
                bean.put("seat_number", e.getValue());
                bean.put("is_ready", room.gameReady.getOrDefault(u.id, false));
                bean.put("status", room.gameReady.getOrDefault(u.id, false) ? 2 : 1);
                players.add(bean);
            }
        }
        cmd.put("user", players);
        cmd.put("room_id", room.id);
        return cmd;
    }

    private void pushGame(Room room) {
        pushRoom(room, 300, gameCmd(room));
    }

    private Room gameRoom(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        if (room.game == null) {
            throw ApiError.notFound("no game in this room");
        }
        return room;
    }

    private Object openGame(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        if (!room.isAdmin(u.id)) {
            throw ApiError.forbidden("not a room admin");
        }
        Map<String, Object> g = store.catalog.game(requireIntOf(r, "game_id", "game_type", "id"));
        setGame(room, g, r.integer("mode", 0), r.integer("chess_num", 2), r.integer("item", 0), 0);
        pushGame(room);
        return gameCmd(room);
    }

    /** Puts game g in the room, waiting for players (status 1); total_time = the match's waiting seconds (0 none). */
    private void setGame(Room room, Map<String, Object> g, int mode, int chessNum, int item, int totalTime) {
        room.game = M.of("game_id", g.get("id"), "game_name", g.get("game_name"), "game_type", g.get("game_type"),
                "game_url", g.get("game_url"), "game_logo", g.get("game_logo"), "help_url", g.get("help_url"),
                "mg_id", g.get("mg_id"), "status", 1, "hex", g.get("hex"), "mode", mode,
                "chess_num", chessNum, "item", item, "start_type", g.get("start_type"),
                "total_time", totalTime, "max_number", g.get("max_number"), "min_number", g.get("min_number"));
        room.gameSeats.clear();
        room.gameReady.clear();
    }

    /** Seconds a match room waits for its players. */
    static final int MATCH_WAIT = 45;

    /**
     * A match for game_id: a match room (model 3) of that game still waiting (status 1) with a free seat, else a new
     * match room of the caller with the game in it. Answers the MatchUserBean {game_id, room_id, total_time}.
     */
    private Object matchGame(ApiRequest r) {
        User u = r.user();
        Map<String, Object> g = store.catalog.game(r.requireInt("game_id"));
        int gameId = M.toInt(g.get("id"));
        int max = M.toInt(g.get("max_number"));
        for (Room room : store.openRooms()) {
            if (room.model == 3 && room.game != null && M.toInt(room.game.get("game_id")) == gameId
                    && M.toInt(room.game.get("status")) == 1 && (max <= 0 || room.gameSeats.size() < max || room.gameSeats.containsKey(u.id))) {
                return M.of("game_id", gameId, "room_id", room.id, "total_time", MATCH_WAIT);
            }
        }
        Room room = store.newRoom(u, 1, (String) g.get("game_name"), Room.seatCount(1));
        room.model = 3;
        setGame(room, g, 0, 2, 0, MATCH_WAIT);
        store.push.group(room.groupId(), "AVChatRoom", room.name, u.id);
        return M.of("game_id", gameId, "room_id", room.id, "total_time", MATCH_WAIT);
    }

    private Object joinGame(ApiRequest r) {
        Room room = gameRoom(r);
        User u = r.user();
        if (!room.online.contains(u.id)) {
            throw ApiError.forbidden("not in the room");
        }
        // seats count from 1 (the app puts seat n at index n - 1); none given (0): the first free one
        int seat = r.integer("seat_number", 0);
        int max = M.toInt(room.game.get("max_number"));
        if (seat <= 0) {
            for (seat = 1; room.gameSeats.containsValue(seat); seat++) {
                // first free seat
            }
        }
        if (max > 0 && (seat > max || (room.gameSeats.size() >= max && !room.gameSeats.containsKey(u.id)))) {
            throw ApiError.forbidden("the game is full");
        }
        for (Map.Entry<Integer, Integer> e : room.gameSeats.entrySet()) {
            if (e.getValue() == seat && e.getKey() != u.id) {
                throw ApiError.forbidden("seat is taken");
            }
        }
        room.gameSeats.put(u.id, seat);
        room.gameReady.putIfAbsent(u.id, false);
        // a match room starts by itself once its seats are full (the match panel shows the game starting)
        if (room.model == 3 && max > 0 && room.gameSeats.size() >= max) {
            room.game.put("status", 2);
        }
        pushGame(room);
        if (room.model == 3 && M.toInt(room.game.get("status")) == 1) {
            // users on the main screen are invited to the match still waiting (RoomGameCmd 305 to the square group)
            store.push.toGroup(store.squareGroupId, 305, gameCmd(room));
        }
        return null;
    }

    private Object readyGame(ApiRequest r) {
        Room room = gameRoom(r);
        User u = r.user();
        if (!room.gameSeats.containsKey(u.id)) {
            throw ApiError.forbidden("not in the game");
        }
        room.gameReady.put(u.id, r.integer("type", 1) == 1);
        pushGame(room);
        return null;
    }

    private Object kickGame(ApiRequest r) {
        Room room = gameRoom(r);
        User u = r.user();
        if (!room.isAdmin(u.id)) {
            throw ApiError.forbidden("not a room admin");
        }
        int other = r.requireInt("other_id");
        room.gameSeats.remove(other);
        room.gameReady.remove(other);
        pushGame(room);
        return null;
    }

    private Object startGame(ApiRequest r) {
        Room room = gameRoom(r);
        User u = r.user();
        if (!room.isAdmin(u.id) && !room.gameSeats.containsKey(u.id)) {
            throw ApiError.forbidden("not in the game");
        }
        int min = Math.max(1, M.toInt(room.game.get("min_number")));
        int ready = 0;
        for (boolean b : room.gameReady.values()) {
            ready += b ? 1 : 0;
        }
        if (ready < min) {
            throw ApiError.forbidden("need " + min + " ready players");
        }
        room.game.put("status", 2);
        if (r.has("game_language")) {
            room.game.put("game_language", r.str("game_language"));
        }
        pushGame(room);
        return null;
    }

    private Object gameConfig(ApiRequest r) {
        Room room = gameRoom(r);
        if (!room.isAdmin(r.user().id)) {
            throw ApiError.forbidden("not a room admin");
        }
        room.game.put("mode", r.integer("mode", M.toInt(room.game.get("mode"))));
        room.game.put("chess_num", r.integer("chess_num", M.toInt(room.game.get("chess_num"))));
        room.game.put("item", r.integer("item", M.toInt(room.game.get("item"))));
        pushGame(room);
        return null;
    }

    private Object leaveGame(ApiRequest r) {
        Room room = gameRoom(r);
        User u = r.user();
        room.gameSeats.remove(u.id);
        room.gameReady.remove(u.id);
        if (M.toInt(room.game.get("status")) == 2 && room.gameSeats.isEmpty()) {
            room.game.put("status", 3);
        }
        pushGame(room);
        return null;
    }

    private Object closeGame(ApiRequest r) {
        Room room = gameRoom(r);
        if (!room.isAdmin(r.user().id)) {
            throw ApiError.forbidden("not a room admin");
        }
        room.game.put("status", 4);
        pushGame(room);
        room.game = null;
        room.gameSeats.clear();
        room.gameReady.clear();
        room.model = 1;
        return null;
    }

    // ---- KTV ----

    private void pushKtv(Room room, int id, int status) {
        pushRoom(room, 303, M.of("id", id, "room_id", room.id, "status", status));
    }

    private Object musicList(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : room.music) {
            Map<String, Object> item = M.of();
            item.putAll(m);
            User singer = store.findUser(M.toInt(m.get("user_id")));
            item.put("user", singer == null ? null : beans.user(singer, null));
            list.add(item);
        }
        return list;
    }

    /** Queues a song sung by other_id (default the caller); item = the video id. */
    private Object addMusic(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        int singer = r.integer("other_id", u.id);
        store.requireUser(singer == 0 ? u.id : singer);
        int id = store.nextMusicId();
        int videoId = r.integer("item", 0);
        String videoUrl = null;
        for (Map<String, Object> v : store.catalog.videos) {
            if (M.toInt(v.get("id")) == videoId) {
                videoUrl = (String) v.get("video_url");
                v.put("sing_number", M.toInt(v.get("sing_number")) + 1);
            }
        }
        room.music.add(M.of("id", id, "file_name", r.str("file_name"), "music_name", r.str("content"), "author", r.str("author"),
                "room_id", room.id, "total_time", r.integer("total_time", 0), "continue_time", 0, "user_id", singer == 0 ? u.id : singer,
                "status", 0, "video_id", videoId, "video_url", videoUrl));
        pushKtv(room, id, 1);
        return null;
    }

    private Map<String, Object> music(Room room, int id) {
        for (Map<String, Object> m : room.music) {
            if (M.toInt(m.get("id")) == id) {
                return m;
            }
        }
        throw ApiError.notFound("no song " + id);
    }

    private Object removeMusic(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        Map<String, Object> m = music(room, requireIntOf(r, "game_id", "id"));
        User u = r.user();
        if (M.toInt(m.get("user_id")) != u.id && !room.isAdmin(u.id)) {
            throw ApiError.forbidden("not your song");
        }
        room.music.remove(m);
        pushKtv(room, M.toInt(m.get("id")), 2);
        return null;
    }

    /** Puts the queue in the order of ids (songs not named keep their place after them). */
    private Object sortMusic(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        if (!room.isAdmin(r.user().id)) {
            throw ApiError.forbidden("not a room admin");
        }
        List<Map<String, Object>> sorted = new ArrayList<>();
        for (int id : r.intList("ids")) {
            for (Map<String, Object> m : room.music) {
                if (M.toInt(m.get("id")) == id && !sorted.contains(m)) {
                    sorted.add(m);
                }
            }
        }
        for (Map<String, Object> m : room.music) {
            if (!sorted.contains(m)) {
                sorted.add(m);
            }
        }
        room.music.clear();
        room.music.addAll(sorted);
        pushKtv(room, 0, 4);
        return null;
    }

    /** Plays a song (game_id): it moves to the head of the queue with status 1. */
    private Object startMusic(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        Map<String, Object> m = music(room, requireIntOf(r, "game_id", "id"));
        for (Map<String, Object> other : room.music) {
            other.put("status", 0);
        }
        room.music.remove(m);
        room.music.add(0, m);
        m.put("status", 1);
        pushKtv(room, M.toInt(m.get("id")), 3);
        return null;
    }

    private Object searchVideo(ApiRequest r) {
        String q = strOf(r, "content", "keyword");
        List<Map<String, Object>> list = new ArrayList<>();
        if (q == null) {
            return list;
        }
        String needle = q.trim().toLowerCase(Locale.ROOT);
        for (Map<String, Object> v : store.catalog.videos) {
            String name = String.valueOf(v.get("video_name")).toLowerCase(Locale.ROOT);
            String author = String.valueOf(v.get("author")).toLowerCase(Locale.ROOT);
            if (name.contains(needle) || author.contains(needle)) {
                list.add(v);
            }
        }
        return list;
    }

    /** Adds a video by its address (content). */
    private Object addVideo(ApiRequest r) {
        User u = r.user();
        String url = r.requireStr("content");
        int id = store.catalog.videos.size() + 1;
        Map<String, Object> v = M.of("id", id, "video_name", r.str("file_name", url), "video_url", url,
                "video_cover", null, "video_size", 0L, "author", u.nickname, "video_source", "user", "sing_number", 0);
        store.catalog.videos.add(v);
        return v;
    }

    // ---- votes ----

    /** A gift vote among other_ids: gift_id counts, total_time seconds; the room hears 301 with status 1. */
    private Object createVote(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        if (!room.isAdmin(u.id)) {
            throw ApiError.forbidden("not a room admin");
        }
        if (room.voteId != 0) {
            Map<String, Object> open = store.votes.get(room.voteId);
            if (open != null && M.toInt(vote(open).get("status")) != 3) {
                throw ApiError.forbidden("a vote is on");
            }
        }
        Map<String, Object> gift = store.catalog.gift(r.requireInt("gift_id"));
        List<Map<String, Object>> candidates = new ArrayList<>();
        for (int id : r.intList("other_ids")) {
            User c = store.requireUser(id);
            candidates.add(M.of("avatar", c.avatar, "gama_number", c.number(), "nickname", c.nickname, "user_id", c.id,
                    "vote_score", 0, "my_vote_score", 0));
        }
        if (candidates.size() < 2) {
            throw ApiError.badRequest("a vote needs two users");
        }
        int id = store.nextVoteId();
        long now = store.nowSeconds();
        int total = Math.max(1, r.integer("total_time", 300));
        Map<String, Object> v = M.of("vote_id", id, "room_id", room.id, "status", 1, "is_auto", false,
                "creator_info", M.of("avatar", u.avatar, "gama_number", u.number(), "nickname", u.nickname, "user_id", u.id,
                        "vote_score", 0, "my_vote_score", 0),
                "gift_info", M.of("gift_name", gift.get("gift_name"), "gift_url", gift.get("gift_url"), "gift_gold", gift.get("gift_gold"),
                        "id", gift.get("id")),
                "user", candidates, "winner", 0, "start_time", now, "end_time", now + total, "count_down", total,
                "vote_limit", r.integer("gift_number", 1));
        store.votes.put(id, v);
        room.voteId = id;
        pushRoom(room, 301, v);
        return v;
    }

    /** A vote as it stands now (a vote past its end closes). */
    Map<String, Object> vote(Map<String, Object> v) {
        if (v == null) {
            throw ApiError.notFound("no vote");
        }
        long now = store.nowSeconds();
        if (M.toInt(v.get("status")) != 3) {
            long end = ((Number) v.get("end_time")).longValue();
            v.put("count_down", (int) Math.max(0, end - now));
            if (now >= end) {
                Room room = store.findRoom(M.toInt(v.get("room_id")));
                if (room != null) {
                    endVote(room, v);
                } else {
                    v.put("status", 3);
                }
            }
        }
        return v;
    }

    void endVote(Room room, Map<String, Object> v) {
        int best = -1;
        int winner = 0;
        for (Object o : (List<?>) v.get("user")) {
            Map<?, ?> c = (Map<?, ?>) o;
            int score = M.toInt(c.get("vote_score"));
            if (score > best) {
                best = score;
                winner = M.toInt(c.get("user_id"));
            }
        }
        v.put("status", 3);
        v.put("winner", winner);
        v.put("count_down", 0);
        if (room.voteId == M.toInt(v.get("vote_id"))) {
            room.voteId = 0;
        }
        pushRoom(room, 301, v);
    }

    /** Sending the vote's gift to a candidate adds its golds to the candidate's score (301, status 2, with the time left). */
    static void onGift(Methods m, Room room, User sender, List<User> receivers, int giftId, int golds) {
        if (room.voteId == 0) {
            return;
        }
        Map<String, Object> v = m.store.votes.get(room.voteId);
        if (v == null || M.toInt(v.get("status")) == 3 || M.toInt(((Map<?, ?>) v.get("gift_info")).get("id")) != giftId) {
            return;
        }
        boolean changed = false;
        for (Object o : (List<?>) v.get("user")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> c = (Map<String, Object>) o;
            for (User rcv : receivers) {
                if (M.toInt(c.get("user_id")) == rcv.id) {
                    c.put("vote_score", M.toInt(c.get("vote_score")) + golds);
                    changed = true;
                }
            }
        }
        if (changed) {
            v.put("status", 2);
            v.put("count_down", (int) Math.max(0, ((Number) v.get("end_time")).longValue() - m.store.nowSeconds()));
            m.pushRoom(room, 301, v);
        }
    }
}

// Stand-in for the app's own API server (hosts *.example), which can't be had: /mic/micservice operations.
package stubs.apiserver;

import java.util.Map;

/**
 * Mic seats: up, down, invite, apply/agree/reject (approval mode), lock, ban, music on a seat. Each change goes
 * to the room over IM as RoomMicCmd: cmd 0 down, 1 up, 2 lock, 3 ban, 113/114 music on/off.
 */
final class MicMethods extends Methods {
    MicMethods(ApiServer server, Store store, Beans beans) {
        super(server, store, beans);
    }

    @Override
    void register() {
        on("up_mic take_mic on_mic", this::upMic);
        on("down_mic", this::downMic);
        on("invite_mic", this::inviteMic);
        on("apply_mic", this::applyMic);
        on("agree_mic approve_mic", r -> answerApply(r, true));
        on("reject_mic refuse_mic", r -> answerApply(r, false));
        on("lock_mic", r -> seatFlag(r, true));
        on("ban_mic mute_mic", r -> seatFlag(r, false));
        on("open_music mic_music", r -> music(r, 1));
        on("close_music", r -> music(r, 0));
        on("mic_list seat_list", r -> {
            Room room = store.requireRoom(RoomMethods.roomId(r));
            java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
            for (Room.Seat s : room.seats) {
                User u = s.userId == 0 ? null : store.findUser(s.userId);
                if (u != null) {
                    Map<String, Object> bean = beans.user(u, r.userOrNull());
                    bean.put("seat_number", s.number);
                    list.add(bean);
                }
            }
            return list;
        });
        on("seat_user_list", this::seatUsers);
    }

    /** The room's listeners an admin may put on a seat: online and on no seat, a page (page_index) of 20. */
    private Object seatUsers(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (int id : room.online) {
            User u = store.findUser(id);
            if (u != null && room.seatOf(id) == null) {
                list.add(beans.user(u, r.userOrNull()));
            }
        }
        return M.page(list, r.page(), 20);
    }

    /** Takes a user off a seat and tells the room ("down", 0). */
    static void vacate(Methods m, Room room, Room.Seat seat, int operator) {
        User was = m.store.findUser(seat.userId);
        seat.userId = 0;
        seat.operator = operator;
        seat.update();
        Map<String, Object> cmd = m.beans.mic(room, seat, -1);
        if (was != null) {
            cmd.put("user", m.beans.user(was, null));
            cmd.put("headgear", m.beans.headgear(was));
        }
        m.pushRoom(room, 0, cmd);
    }

    /** Puts a user on a seat (seat_number, or the first free one when it is missing or < 0). */
    private Room.Seat seat(Room room, User u, int number, int operator) {
        if (!room.online.contains(u.id)) {
            throw ApiError.forbidden("not in the room");
        }
        Room.Seat seat = number < 0 ? room.freeSeat() : room.seat(number);
        if (seat == null) {
            throw ApiError.forbidden("no free seat");
        }
        if (seat.locked) {
            throw ApiError.forbidden("seat is locked");
        }
        if (seat.userId != 0 && seat.userId != u.id) {
            throw ApiError.forbidden("seat is taken");
        }
        Room.Seat old = room.seatOf(u.id);
        if (old != null && old != seat) {
            vacate(this, room, old, operator);
        }
        seat.userId = u.id;
        seat.operator = operator;
        seat.update();
        pushRoom(room, 1, beans.mic(room, seat, -1));
        return seat;
    }

    private Object upMic(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        if (room.micOn == 2 && !room.isAdmin(u.id) && !room.micAllowed.contains(u.id)) {
            throw ApiError.forbidden("apply for the mic first");
        }
        return beans.mic(room, seat(room, u, r.integer("seat_number", -1), u.id), -1);
    }

    /** Leaves one's own seat; an admin naming other_id (or a seat someone else is on) takes that user off. */
    private Object downMic(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        int other = r.integer("other_id", 0);
        Room.Seat seat;
        if (other != 0) {
            seat = room.seatOf(other);
        } else if (r.has("seat_number") && r.integer("seat_number", -1) >= 0) {
            seat = room.seat(r.integer("seat_number", -1));
        } else {
            seat = room.seatOf(u.id);
        }
        if (seat == null || seat.userId == 0) {
            throw ApiError.notFound("no one on that seat");
        }
        if (seat.userId != u.id && !room.isAdmin(u.id)) {
            throw ApiError.forbidden("not a room admin");
        }
        vacate(this, room, seat, u.id);
        return null;
    }

    /** An admin invites other_id to a seat: a 108 command to that user, who then may take the mic. */
    private Object inviteMic(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        if (!room.isAdmin(u.id)) {
            throw ApiError.forbidden("not a room admin");
        }
        User other = store.requireUser(r.requireInt("other_id"));
        room.micAllowed.add(other.id);
        Map<String, Object> cmd = roomUserCmd(room, other, u, null);
        cmd.put("seat_number", r.integer("seat_number", -1));
        store.push.toUser(other.id, 108, cmd);
        return null;
    }

    /** Approval mode: asks the admins (a 100 command each) to let the caller on a seat. */
    private Object applyMic(ApiRequest r) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        if (!room.online.contains(u.id)) {
            throw ApiError.forbidden("not in the room");
        }
        Map<String, Object> cmd = roomUserCmd(room, u, u, null);
        cmd.put("seat_number", r.integer("seat_number", -1));
        store.push.toUser(room.creator, 100, cmd);
        for (int admin : room.admins) {
            store.push.toUser(admin, 100, cmd);
        }
        return null;
    }

    /** An admin agrees (104, and the user goes on the seat) or refuses (101) an application of other_id. */
    private Object answerApply(ApiRequest r, boolean agree) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        if (!room.isAdmin(u.id)) {
            throw ApiError.forbidden("not a room admin");
        }
        User other = store.requireUser(r.requireInt("other_id"));
        Map<String, Object> cmd = roomUserCmd(room, other, u, null);
        cmd.put("seat_number", r.integer("seat_number", -1));
        if (agree) {
            room.micAllowed.add(other.id);
            seat(room, other, r.integer("seat_number", -1), u.id);
            store.push.toUser(other.id, 104, cmd);
        } else {
            store.push.toUser(other.id, 101, cmd);
        }
        return null;
    }

    /**
     * Locks (lock) or bans (!lock) a seat: type 1 (default) on, 2 or 0 off. Locking an occupied seat takes its
     * user off first.
     */
    private Object seatFlag(ApiRequest r, boolean lock) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        if (!room.isAdmin(u.id)) {
            throw ApiError.forbidden("not a room admin");
        }
        Room.Seat seat = room.seat(r.requireInt("seat_number"));
        boolean on = r.integer("type", 1) == 1;
        if (lock && on && seat.userId != 0) {
            vacate(this, room, seat, u.id);
        }
        if (lock) {
            seat.locked = on;
        } else {
            seat.banned = on;
        }
        seat.operator = u.id;
        seat.update();
        pushRoom(room, lock ? 2 : 3, beans.mic(room, seat, -1));
        return null;
    }

    /** The user on a seat starts (1) or stops (0) playing music: 113 / 114 to the room. */
    private Object music(ApiRequest r, int status) {
        Room room = store.requireRoom(RoomMethods.roomId(r));
        User u = r.user();
        Room.Seat seat = room.seatOf(u.id);
        if (seat == null) {
            throw ApiError.forbidden("not on a seat");
        }
        seat.musicStatus = status;
        pushRoom(room, status == 1 ? 113 : 114, beans.mic(room, seat, -1));
        return null;
    }
}

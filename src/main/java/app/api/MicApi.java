/*
 * Builds seat ("mic") requests for a room. The maps are made with Kotlin's hashMapOf instead of
 * MapBuilder, but otherwise work like the other API classes: fields under "Api_data", sent through
 * a UserApi service to "/mic/micservice". downMic, upMic, lockMic and banMic all use the same
 * service method, changePassword. They differ only in the method field and in whether a type is
 * added.
 */
package app.api;

import app.api2.UserApi;

import retrofit2.Call;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MicApi extends BaseApi {
    /**
     * Shared instance; the class keeps no other state.
     */
    public static final MicApi instance = new MicApi();

    /**
     * Seat number and room id are the values handed to putInts with their keys; upMic sends these
     * same two fields.
     */
    public final Call downMic(int seatNumber, int roomId) {
        HashMap params = MapsKt.hashMapOf(new Pair("method", "down_mic"));
        text.StringFormat.putInts(seatNumber, params, "seat_number", roomId, "room_id");
        HashMap data = BaseApi.wrapApiData(params);
        UserApi service = (UserApi) createApi();
        return service.changePassword(data, "/mic/micservice");
    }

    /**
     * The other user, room and seat, nested under "Api_data" like downMic.
     */
    public final Call inviteMic(int roomId, int otherId, int seatNumber) {
        HashMap params = MapsKt.hashMapOf(new Pair("method", "invite_mic"));
        text.StringFormat.putInts(otherId, params, "other_id", roomId, "room_id");
        params.put("seat_number", Integer.valueOf(seatNumber));
        HashMap ser = BaseApi.wrapApiData(params);
        UserApi service = (UserApi) createApi();
        // The invite goes through updateProfile, not changePassword like the other seat actions.
        return service.updateProfile(ser, "/mic/micservice");
    }

    /**
     * Users who can be put on the seat, a page at a time.
     */
    public final Call getSeatUserList(int roomId, int pageIndex, int seatNumber) {
        HashMap params = MapsKt.hashMapOf(new Pair("method", "seat_user_list"));
        text.StringFormat.putInts(roomId, params, "room_id", pageIndex, "page_index");
        params.put("seat_number", Integer.valueOf(seatNumber));
        HashMap data = BaseApi.wrapApiData(params);
        UserApi service = (UserApi) createApi();
        // Page index and seat number go beside the room id, and the reply comes back through
        // listFollowers.
        return service.listFollowers(data, "/mic/micservice");
    }

    /**
     * Takes the seat, nested under "Api_data" like downMic.
     */
    public final Call upMic(int seatNumber, int roomId) {
        HashMap params = MapsKt.hashMapOf(new Pair("method", "up_mic"));
        text.StringFormat.putInts(seatNumber, params, "seat_number", roomId, "room_id");
        HashMap data = BaseApi.wrapApiData(params);
        UserApi service = (UserApi) createApi();
        return service.changePassword(data, "/mic/micservice");
    }

    /**
     * Locks (type 1) or unlocks (type 2) the seat.
     */
    public final Call lockMic(int seatNumber, int roomId, int type) {
        HashMap params = MapsKt.hashMapOf(new Pair("method", "lock_mic"));
        text.StringFormat.putInts(seatNumber, params, "seat_number", roomId, "room_id");
        // type is sent as given; values other than 1 and 2 are not rejected here.
        params.put("type", Integer.valueOf(type));
        HashMap data = BaseApi.wrapApiData(params);
        UserApi service = (UserApi) createApi();
        return service.changePassword(data, "/mic/micservice");
    }

    /**
     * Mutes (type 1) or unmutes (type 2) the seat.
     */
    public final Call banMic(int seatNumber, int roomId, int type) {
        HashMap params = MapsKt.hashMapOf(new Pair("method", "ban_mic"));
        text.StringFormat.putInts(seatNumber, params, "seat_number", roomId, "room_id");
        // As in lockMic, type is boxed and sent with no range check.
        params.put("type", Integer.valueOf(type));
        HashMap data = BaseApi.wrapApiData(params);
        UserApi service = (UserApi) createApi();
        return service.changePassword(data, "/mic/micservice");
    }

    /**
     * UserApi is the interface every method here casts createApi's result to.
     */
    @Override
    public final Class getServiceClass() {
        return UserApi.class;
    }
}

package app.api;

import androidx.lifecycle.W_2;

import app.api2.UserApi;

import http.HttpCall;

import java.util.HashMap;

/**
 * Calls to the mic endpoint, using the UserApi service.
 */
public final class MicApi extends BaseApi {
    public static final MicApi instance = new MicApi();

    /**
     * Seat and room are nested under "Api_data".
     */
    public final HttpCall downMic(int seatNumber, int roomId) {
        HashMap params = W_2.r("method", "down_mic");
        format.StringFormat.putInts(seatNumber, params, "seat_number", roomId, "room_id");
        HashMap data = BaseApi.wrapApiData(params);
        UserApi service = (UserApi) createApi();
        return service.changePassword(data, "/mic/micservice");
    }

    /**
     * Unlike downMic, the other user, room and seat are sent flat.
     */
    public final HttpCall inviteMic(int roomId, int otherId, int seatNumber) {
        HashMap params = W_2.r("method", "invite_mic");
        format.StringFormat.putInts(otherId, params, "other_id", roomId, "room_id");
        HashMap ser = W_2.q(seatNumber, params, "seat_number", params);
        UserApi service = (UserApi) createApi();
        return service.updateProfile(ser, "/mic/micservice");
    }

    @Override
    public final Class getServiceClass() {
        return UserApi.class;
    }
}

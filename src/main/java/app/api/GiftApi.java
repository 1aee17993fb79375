package app.api;

import androidx.lifecycle.W_2;

import http.HttpCall;

import java.util.ArrayList;
import java.util.HashMap;

import maps.MapBuilder;

/**
 * Calls to the gift endpoint; "method" selects the operation.
 */
public final class GiftApi extends BaseApi {
    public static final GiftApi instance = new GiftApi();

    /**
     * Static, so it goes through the shared instance. "type" is always 1, and the other ids are
     * sent as a list.
     */
    public static HttpCall sendGift(int giftNumber, int roomId, int giftId, ArrayList otherIds) {
        HashMap params = W_2.r("method", "send_gift");
        format.StringFormat.putInts(giftNumber, params, "gift_number", roomId, "room_id");
        format.StringFormat.putInts(giftId, params, "gift_id", 1, "type");
        params.put("other_ids", otherIds);
        HashMap data = BaseApi.wrapApiData(params);
        app.api2.GiftApi service = (app.api2.GiftApi) instance.createApi();
        return service.claimGift(data, "/gift/giftservice");
    }

    @Override
    public final Class getServiceClass() {
        return app.api2.GiftApi.class;
    }

    /**
     * Needs no fields beyond the method name.
     */
    public final HttpCall getBackpackList() {
        HashMap params = MapBuilder.of("method", "backpack_list");
        app.api2.GiftApi service = (app.api2.GiftApi) createApi();
        return service.listGifts(params, "/gift/giftservice");
    }

    /**
     * "gift_id" is always 0 here; the room and page decide which history comes back.
     */
    public final HttpCall getGiftHistory(int roomId, int pageIndex) {
        HashMap params = W_2.r("method", "gift_history");
        format.StringFormat.putInts(0, params, "gift_id", roomId, "room_id");
        HashMap ser = W_2.q(pageIndex, params, "page_index", params);
        app.api2.GiftApi service = (app.api2.GiftApi) createApi();
        return service.listRoomGifts(ser, "/gift/giftservice");
    }

    /**
     * Fields nested under "Api_data".
     */
    public final HttpCall getGiftList(int type, int pageIndex) {
        HashMap params = W_2.r("method", "gift_list");
        format.StringFormat.putInts(type, params, "type", pageIndex, "page_index");
        HashMap data = BaseApi.wrapApiData(params);
        app.api2.GiftApi service = (app.api2.GiftApi) createApi();
        return service.listGiftHistory(data, "/gift/giftservice");
    }

    /**
     * Paged by page_index for the user given by other_id, nested under "Api_data".
     */
    public final HttpCall getGiftWall(int pageIndex, int otherId) {
        HashMap params = W_2.r("method", "gift_wall");
        format.StringFormat.putInts(pageIndex, params, "page_index", otherId, "other_id");
        HashMap data = BaseApi.wrapApiData(params);
        app.api2.GiftApi service = (app.api2.GiftApi) createApi();
        return service.fetchGiftWall(data, "/gift/giftservice");
    }
}

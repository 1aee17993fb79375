/*
 * Builds gift-service requests the same way as the other API classes: a method name and fields
 * wrapped under "Api_data" and sent through the app.api2.GiftApi service to "/gift/giftservice".
 * That interface has the same simple name as this class, which is why it is written fully
 * qualified.
 */
package app.api;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;

import maps.MapBuilder;

public final class GiftApi extends BaseApi {
    public static final GiftApi instance = new GiftApi();

    /**
     * Unlike the other methods this one is static, so it reaches createApi through instance. type
     * is fixed at 1, and other_ids is the list exactly as passed in.
     */
    public static Call sendGift(int giftNumber, int roomId, int giftId, ArrayList otherIds) {
        HashMap params = MapBuilder.of("method", "send_gift");
        text.StringFormat.putInts(giftNumber, params, "gift_number", roomId, "room_id");
        text.StringFormat.putInts(giftId, params, "gift_id", 1, "type");
        params.put("other_ids", otherIds);
        HashMap data = BaseApi.wrapApiData(params);
        app.api2.GiftApi service = (app.api2.GiftApi) instance.createApi();
        return service.claimGift(data, "/gift/giftservice");
    }

    /**
     * Names the same interface that every method here casts createApi's result to.
     */
    @Override
    public final Class getServiceClass() {
        return app.api2.GiftApi.class;
    }

    /**
     * This is the only method that declares its full response type: a list of GiftBean inside an
     * ApiResponse.
     */
    public final Call<com.prilevio.common.net.bean.ApiResponse<ArrayList<com.prilevio.common.net.bean.GiftBean>>> getBackpackList() {
        HashMap params = MapBuilder.of("method", "backpack_list");
        params = BaseApi.wrapApiData(params);
        app.api2.GiftApi service = (app.api2.GiftApi) createApi();
        return service.listGifts(params, "/gift/giftservice");
    }

    public final Call getGiftHistory(int roomId, int pageIndex) {
        HashMap params = MapBuilder.of("method", "gift_history");
        // gift_id is always sent as 0, alongside room_id and page_index.
        text.StringFormat.putInts(0, params, "gift_id", roomId, "room_id");
        params.put("page_index", Integer.valueOf(pageIndex));
        HashMap ser = BaseApi.wrapApiData(params);
        app.api2.GiftApi service = (app.api2.GiftApi) createApi();
        return service.listRoomGifts(ser, "/gift/giftservice");
    }

    public final Call getGiftList(int type, int pageIndex) {
        HashMap params = MapBuilder.of("method", "gift_list");
        text.StringFormat.putInts(type, params, "type", pageIndex, "page_index");
        HashMap data = BaseApi.wrapApiData(params);
        app.api2.GiftApi service = (app.api2.GiftApi) createApi();
        return service.listGiftHistory(data, "/gift/giftservice");
    }

    public final Call getGiftWall(int pageIndex, int otherId) {
        HashMap params = MapBuilder.of("method", "gift_wall");
        text.StringFormat.putInts(pageIndex, params, "page_index", otherId, "other_id");
        HashMap data = BaseApi.wrapApiData(params);
        app.api2.GiftApi service = (app.api2.GiftApi) createApi();
        return service.fetchGiftWall(data, "/gift/giftservice");
    }
}

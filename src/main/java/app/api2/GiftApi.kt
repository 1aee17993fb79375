/*
 * Declares the Retrofit calls for gifts: listing gifts and gift history, sending and claiming, the
 * gift wall, gift senders and room gifts. Every method form-posts the params map to the full URL
 * the caller passes. It returns an unstarted Call whose ApiResponse wraps the typed payload.
 */
package app.api2

import com.prilevio.common.im.cmd.RoomGiftCmd
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.GiftSenderBean
import com.prilevio.common.net.bean.GiftWallBean

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Without this, Kotlin would expose Map<String, Any> to Java as Map<String, ? extends Object>.
 * Retrofit refuses wildcard parameter types when it parses a method, so every call here would
 * fail.
 */
@JvmSuppressWildcards
interface GiftApi
{
    //获取礼物列表
    @FormUrlEncoded
    @POST
    fun listGifts(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<GiftBean>>>

    //礼物历史记录列表
    @FormUrlEncoded
    @POST
    fun listGiftHistory(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<GiftBean>>>

    //发送礼物
    @FormUrlEncoded
    @POST
    fun sendGift(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取礼物墙
    @FormUrlEncoded
    @POST
    fun fetchGiftWall(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<GiftWallBean>>

    //获取礼物发送者
    @FormUrlEncoded
    @POST
    fun listGiftSenders(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<GiftSenderBean>>>

    //领取礼物
    @FormUrlEncoded
    @POST
    fun claimGift(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取房间礼物
    @FormUrlEncoded
    @POST
    fun listRoomGifts(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<RoomGiftCmd>>>

}

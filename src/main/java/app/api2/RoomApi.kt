/*
 * Declares the Retrofit calls behind chat rooms and tribes. They cover room detail, info and
 * config; membership changes such as join, leave, kick and mute; and settings such as name,
 * notice, cover and lock. Rewards, boxes, crystals, lottery, ranks, tasks, events and group
 * messages are here too. Each method form-posts the params map to the URL passed in and returns a
 * Call that sends nothing until executed or enqueued. Several methods share a payload type:
 * fetchRoomInfo, fetchRoomInfoByCode and fetchRoomInfoLite all decode RoomInfoBean. Likewise,
 * listRoomBackgrounds and listRoomThemes both decode RoomBgBean lists.
 */
package app.api2

import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.BoxDetailBean
import com.prilevio.common.net.bean.BoxGiftReward
import com.prilevio.common.net.bean.CrystalInfoBean
import com.prilevio.common.net.bean.CrystalReward
import com.prilevio.common.net.bean.EventBean
import com.prilevio.common.net.bean.FaceBean
import com.prilevio.common.net.bean.GroupMessageBean
import com.prilevio.common.net.bean.GroupRoleBean
import com.prilevio.common.net.bean.InviteHistoryBean
import com.prilevio.common.net.bean.JoinRoomBean
import com.prilevio.common.net.bean.MyRoomBean
import com.prilevio.common.net.bean.RanksBean
import com.prilevio.common.net.bean.RoomBgBean
import com.prilevio.common.net.bean.RoomConfig
import com.prilevio.common.net.bean.RoomDetailBean
import com.prilevio.common.net.bean.RoomInfoBean
import com.prilevio.common.net.bean.RoomMemberBean
import com.prilevio.common.net.bean.RoomTrendBean
import com.prilevio.common.net.bean.ShareRoomBean
import com.prilevio.common.net.bean.TaskInfoBean
import com.prilevio.common.net.bean.TribeApplyCountBean
import com.prilevio.common.net.bean.TribeBean
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.TribeInfoBean
import com.prilevio.common.net.bean.UserBean

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Keeps Map<String, Any> as Map<String, Object> in the JVM signatures; otherwise Kotlin's default
 * wildcard on Any would make Retrofit reject a method. Retrofit parses and caches a method's
 * request setup on first use, so such an error surfaces on that first call unless the builder
 * validates eagerly. Same-typed methods differ only in the URL callers pass. Examples are
 * listRoomUsers, listOnlineUsers, listRoomAdmins and listRoomSeats (all ArrayList<UserBean>), and
 * fetchRoomRanks and fetchWeeklyRanks (both RanksBean). Swapping one for another therefore
 * compiles and runs without any error.
 */
@JvmSuppressWildcards
interface RoomApi
{
    //获取我的聊天室
    @FormUrlEncoded
    @POST
    fun fetchMyRooms(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<MyRoomBean>>

    //关闭房间
    @FormUrlEncoded
    @POST
    fun closeRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取聊天室详情
    @FormUrlEncoded
    @POST
    fun fetchRoomDetail(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomDetailBean>>

    //退出聊天室
    @FormUrlEncoded
    @POST
    fun exitRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取聊天室成员
    @FormUrlEncoded
    @POST
    fun fetchRoomMember(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomMemberBean>>

    //踢出聊天室成员
    @FormUrlEncoded
    @POST
    fun kickRoomMember(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //禁言聊天室成员
    @FormUrlEncoded
    @POST
    fun muteRoomMember(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取邀请历史
    @FormUrlEncoded
    @POST
    fun listInviteHistory(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<InviteHistoryBean>>>

    //获取聊天室配置
    @FormUrlEncoded
    @POST
    fun fetchRoomConfig(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomConfig>>

    //获取房间用户列表
    @FormUrlEncoded
    @POST
    fun listRoomUsers(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<UserBean>>>

    //获取部落列表
    @FormUrlEncoded
    @POST
    fun listTribes(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<TribeInfoBean>>>

    //获取单个部落信息
    @FormUrlEncoded
    @POST
    fun fetchTribe(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<TribeInfoBean>>

    //获取部落申请次数
    @FormUrlEncoded
    @POST
    fun listTribeApplyCounts(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<TribeApplyCountBean>>>

    // 获取部落详细信息
    @FormUrlEncoded
    @POST
    fun fetchTribeSummary(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse< TribeBean>>

    // 获取分享房间
    @FormUrlEncoded
    @POST
    fun fetchShareRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ShareRoomBean>>

    // 获取房间动态列表
    @FormUrlEncoded
    @POST
    fun listRoomTrends(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<RoomTrendBean>>>

    // 获取宝箱奖励
    @FormUrlEncoded
    @POST
    fun listBoxRewards(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<BoxGiftReward>>>

    // 领取房间奖励
    @FormUrlEncoded
    @POST
    fun takeRoomReward(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    // 房间抽奖
    @FormUrlEncoded
    @POST
    fun drawLottery(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    // 获取房间背景
    @FormUrlEncoded
    @POST
    fun listRoomBackgrounds(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<RoomBgBean>>>

    //领取水晶奖励
    @FormUrlEncoded
    @POST
    fun claimCrystalReward(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<CrystalReward>>

    //获取宝箱详情
    @FormUrlEncoded
    @POST
    fun fetchBoxDetail(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<BoxDetailBean>>

    //获取房间信息
    @FormUrlEncoded
    @POST
    fun fetchRoomInfo(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomInfoBean>>

    //设置房间名称
    @FormUrlEncoded
    @POST
    fun setRoomName(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //设置房间公告
    @FormUrlEncoded
    @POST
    fun setRoomNotice(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //设置房间封面
    @FormUrlEncoded
    @POST
    fun setRoomCover(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取在线用户
    @FormUrlEncoded
    @POST
    fun listOnlineUsers(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<UserBean>>>

    //获取房间信息通过code
    @FormUrlEncoded
    @POST
    fun fetchRoomInfoByCode(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomInfoBean>>

    //锁定房间
    @FormUrlEncoded
    @POST
    fun lockRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //解锁房间
    @FormUrlEncoded
    @POST
    fun unlockRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取房间排名
    @FormUrlEncoded
    @POST
    fun fetchRoomRanks(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RanksBean>>

    //获取房间任务
    @FormUrlEncoded
    @POST
    fun listRoomTasks(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<TaskInfoBean>>>

    //获取房间事件
    @FormUrlEncoded
    @POST
    fun listRoomEvents(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<EventBean>>>

    //点赞房间
    @FormUrlEncoded
    @POST
    fun likeRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取房间管理员
    @FormUrlEncoded
    @POST
    fun listRoomAdmins(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<UserBean>>>

    //获取群组角色
    @FormUrlEncoded
    @POST
    fun fetchGroupRole(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<GroupRoleBean>>

    //获取群组消息
    @FormUrlEncoded
    @POST
    fun fetchGroupMessage(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<GroupMessageBean>>

    //发送群组消息
    @FormUrlEncoded
    @POST
    fun sendGroupMessage(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取房间信息精简版
    @FormUrlEncoded
    @POST
    fun fetchRoomInfoLite(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomInfoBean>>

    //获取部落详细信息
    @FormUrlEncoded
    @POST
    fun fetchTribeDetail(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<TribeDetailBean>>

    //获取房间表情
    @FormUrlEncoded
    @POST
    fun listFaces(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<FaceBean>>>

    //获取周排名
    @FormUrlEncoded
    @POST
    fun fetchWeeklyRanks(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RanksBean>>

    //加入房间
    @FormUrlEncoded
    @POST
    fun joinRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<JoinRoomBean>>

    //离开房间
    @FormUrlEncoded
    @POST
    fun leaveRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //发送房间邀请
    @FormUrlEncoded
    @POST
    fun inviteToRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //申请加入房间
    @FormUrlEncoded
    @POST
    fun applyToRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取房间主题
    @FormUrlEncoded
    @POST
    fun listRoomThemes(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<RoomBgBean>>>

    //获取水晶信息
    @FormUrlEncoded
    @POST
    fun fetchCrystalInfo(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<CrystalInfoBean>>

    //获取推荐房间
    @FormUrlEncoded
    @POST
    fun listRecommendedRooms(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<RoomInfoBean>>>

    //置顶房间
    @FormUrlEncoded
    @POST
    fun pinRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    //获取部落房间
    @FormUrlEncoded
    @POST
    fun listTribeRooms(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<TribeInfoBean>>>

    //获取房间座位
    @FormUrlEncoded
    @POST
    fun listRoomSeats(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<UserBean>>>

    //举报房间
    @FormUrlEncoded
    @POST
    fun reportRoom(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** A room service call whose method the caller puts in Api_data (RoomSettingsUpdate's country list). */
    @FormUrlEncoded
    @POST
    fun request(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>
}

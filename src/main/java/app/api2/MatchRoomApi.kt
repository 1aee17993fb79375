/*
 * Declares the Retrofit calls for match rooms: the match user, room votes and room games, and the
 * match lifecycle from join through ready, start, stop, quit and reset. It also covers KTV songs,
 * videos and replays, and the room game panel actions. Every method has the same shape: form
 * fields from the params map are posted to a URL the caller gives. So the URL alone picks the
 * server endpoint, and the method only fixes how the reply's data is typed. Nothing is sent until
 * the returned Call is executed or enqueued.
 */
package app.api2

import com.prilevio.common.im.cmd.RoomGameCmd
import com.prilevio.common.im.cmd.RoomVoteCmd
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.CodeBean
import com.prilevio.common.net.bean.GameBean
import com.prilevio.common.net.bean.GameMatchBean
import com.prilevio.common.net.bean.KtvMusicBean
import com.prilevio.common.net.bean.MatchUserBean
import com.prilevio.common.net.bean.VideoBean

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Keeps the params map as Map<String, Object> in the JVM signatures. With the wildcard Kotlin adds
 * by default for the open type Any, Retrofit would reject each method when parsing it.
 */
@JvmSuppressWildcards
interface MatchRoomApi
{
    // @POST carries no relative path, so Retrofit requires the @Url argument. A relative url is
    // resolved against the Retrofit instance's base URL, while an absolute one replaces it.
    @POST
    @FormUrlEncoded
    fun fetchMatchUser(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<MatchUserBean>>

    /** 获取房间投票 */
    @POST
    @FormUrlEncoded
    fun fetchRoomVote(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomVoteCmd>>

    /** 获取房间游戏 */
    @POST
    @FormUrlEncoded
    fun fetchRoomGame(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomGameCmd>>

    /** 提交房间投票 */
    @POST
    @FormUrlEncoded
    fun submitRoomVote(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomVoteCmd>>

    /** 列出房间投票 */
    @POST
    @FormUrlEncoded
    fun listRoomVotes(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<RoomVoteCmd>>>

    /** 取消房间投票 */
    @POST
    @FormUrlEncoded
    fun cancelRoomVote(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomVoteCmd>>

    /** 加入比赛 */
    @POST
    @FormUrlEncoded
    fun joinMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 获取游戏码 */
    @POST
    @FormUrlEncoded
    fun fetchMatchCode(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<CodeBean>>

    /** 开始比赛 */
    @POST
    @FormUrlEncoded
    fun startMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 停止比赛 */
    @POST
    @FormUrlEncoded
    fun stopMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 列出比赛视频 */
    @POST
    @FormUrlEncoded
    fun listMatchVideos(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<VideoBean>>>

    /** 接受比赛 */
    @POST
    @FormUrlEncoded
    fun acceptMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 拒绝比赛 */
    @POST
    @FormUrlEncoded
    fun rejectMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 确认比赛 */
    @POST
    @FormUrlEncoded
    fun confirmMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 获取游戏比赛 */
    @POST
    @FormUrlEncoded
    fun fetchGameMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<GameMatchBean>>

    /** 退出比赛 */
    @POST
    @FormUrlEncoded
    fun quitMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 准备比赛 */
    @POST
    @FormUrlEncoded
    fun readyMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 重置比赛 */
    @POST
    @FormUrlEncoded
    fun resetMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 列出KTV音乐 */
    @POST
    @FormUrlEncoded
    fun listKtvMusic(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<KtvMusicBean>>>

    /** 选择比赛歌曲 */
    @POST
    @FormUrlEncoded
    fun pickMatchSong(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 投票比赛歌曲 */
    @POST
    @FormUrlEncoded
    fun voteMatchSong(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 列出比赛回放 */
    @POST
    @FormUrlEncoded
    fun listMatchReplays(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<VideoBean>>>

    /** 更新比赛 */
    @POST
    @FormUrlEncoded
    fun updateMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>


    // The payload is declared as java.util.ArrayList rather than Kotlin's read-only List. Callers
    // therefore get a mutable list they can sort or extend in place.
    @POST
    @FormUrlEncoded
    fun listGames(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<GameBean>>>

    // Like the other ApiResponse<Any> calls, the data is untyped. Whatever shape the converter
    // produces for it comes back as Any, and the caller must cast to read any field.
    @POST
    @FormUrlEncoded
    fun checkMatch(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    // The room game panels' calls (GameApi's service, cast as GameService): "close_game",
    // "kickout_game", "ready_game", "join_game", and a generic call whose method the params name.
    @POST
    @FormUrlEncoded
    fun closeGame(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    // This has the same signature as closeGame. The server action is decided only by the url and
    // params the caller sends, not by anything in this declaration.
    @POST
    @FormUrlEncoded
    fun kickOutGame(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    // A Call runs only once. To retry a failed ready request, the caller must clone the Call or
    // invoke readyGame again.
    @POST
    @FormUrlEncoded
    fun readyGame(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    // Each map value becomes a form field through Retrofit's string conversion. A null value,
    // possible only from a Java caller, makes Retrofit throw before any request is sent.
    @POST
    @FormUrlEncoded
    fun joinGame(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** The KTV video search (search_video, SearchActionCoroutine 6): the videos found. */
    @POST
    @FormUrlEncoded
    fun call(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<VideoBean>>>

    /** 关闭房间投票 (method close_vote: CloseVoteClickListener; the reply only closes the dialog) */
    @POST
    @FormUrlEncoded
    fun request(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** The game service calls of the KTV game (KtvGameActions: the sung song's result; start_music) and the room game's settings (GameButtonClickAction). */
    @POST
    @FormUrlEncoded
    fun submitGameService(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    // This has the same signature and reply type as submitGameService. Given the same URL and
    // params, the two send an identical request.
    @POST
    @FormUrlEncoded
    fun requestGameService(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    // This is the most generic call in the interface: an untyped reply and a caller-chosen URL and
    // fields. Any endpoint whose data is not read as a typed bean can go through it.
    @POST
    @FormUrlEncoded
    fun post(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

}

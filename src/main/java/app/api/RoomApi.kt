package app.api

import com.prilevio.common.net.bean.RanksBean
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.CrystalInfoBean
import com.prilevio.common.net.bean.GroupRoleBean
import com.prilevio.common.net.bean.InviteHistoryBean
import com.prilevio.common.net.bean.MyRoomBean
import com.prilevio.common.net.bean.RoomBgBean
import com.prilevio.common.net.bean.RoomDetailBean
import com.prilevio.common.net.bean.RoomInfoBean
import com.prilevio.common.net.bean.RoomMemberBean
import com.prilevio.common.net.bean.ShareRoomBean
import com.prilevio.common.net.bean.TribeApplyCountBean
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.TribeInfoBean
import com.prilevio.common.net.bean.UserBean
import retrofit2.Call
import java.util.ArrayList

/**
 * Calls to the room endpoint (rooms, tribes and their groups); "method" selects the operation,
 * whatever the service method is called. Every call nests its fields under "Api_data".
 */
object RoomApi : BaseApi() {
    override fun getServiceClass(): Class<*> = app.api2.RoomService::class.java

    /** Backgrounds of one kind the room can use. */
    fun bgList(type: Int): Call<ApiResponse<ArrayList<RoomBgBean>>> {
        val params = hashMapOf<String, Any?>("method" to "bg_list", "type" to type)
        val service = createApi() as app.api2.RoomApi
        return service.listRoomBackgrounds(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The room's full detail, as the room screen shows it. */
    fun getRoomInfo(roomId: Int): Call<ApiResponse<RoomDetailBean>> {
        val params = hashMapOf<String, Any?>("method" to "room_info", "room_id" to roomId)
        val service = createApi() as app.api2.RoomApi
        return service.fetchRoomDetail(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The room owned by the user given by other_id. */
    fun roomInfo(userId: Int): Call<ApiResponse<RoomInfoBean>> {
        val params = hashMapOf<String, Any?>("method" to "user_room", "other_id" to userId)
        val service = createApi() as app.api2.RoomApi
        return service.fetchRoomInfo(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** "type" picks the setting (2 name, 6 background, 7 invite card, 8 mic style, 9 notice...), "content" its new value. */
    fun updateRoom(roomId: Int, type: Int, content: String?): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "update_room", "room_id" to roomId, "type" to type, "content" to content)
        val service = createApi() as app.api2.RoomApi
        return service.setRoomName(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** page_index is left out when page is null. */
    fun getMyRoom(type: Int, page: Int?): Call<ApiResponse<MyRoomBean>> {
        val params = hashMapOf<String, Any?>("method" to "my_room", "type" to type)
        if (page != null) {
            params["page_index"] = page
        }
        val service = createApi() as app.api2.RoomApi
        return service.fetchMyRooms(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    fun recommendRoom(page: Int): Call<ApiResponse<ArrayList<RoomInfoBean>>> {
        val params = hashMapOf<String, Any?>("method" to "recommend_room", "page_index" to page)
        val service = createApi() as app.api2.RoomApi
        return service.listRecommendedRooms(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Leaves the room. */
    fun leaveRoom(roomId: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "leave_room", "room_id" to roomId)
        val service = createApi() as app.api2.RoomApi
        return service.leaveRoom(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Leaves the room's game (GameApi.leaveGame does the work). */
    fun leaveGame(roomId: Int, gameId: Int, gameType: Int): Call<*> = GameApi.instance.leaveGame(roomId, gameId, gameType)

    /** The home rank sheet's board of this week, by type. */
    fun rankList(type: Int): Call<ApiResponse<RanksBean>> {
        val params = hashMapOf<String, Any?>("method" to "week_rank", "type" to type)
        val service = createApi() as app.api2.RoomApi
        return service.fetchWeeklyRanks(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The app-wide rank board (home rank headers, the ranks page, the hot tab): type = board * 3 + period + 1. */
    fun getGlobalRank(type: Int): Call<ApiResponse<RanksBean>> {
        val params = hashMapOf<String, Any?>("method" to "global_rank", "type" to type)
        val service = createApi() as app.api2.RoomApi
        return service.fetchRoomRanks(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The users in the room, a page at a time. */
    fun getRoomUser(roomId: Int, page: Int): Call<ApiResponse<RoomMemberBean>> {
        val params = hashMapOf<String, Any?>("method" to "room_user", "room_id" to roomId, "page_index" to page)
        val service = createApi() as app.api2.RoomApi
        return service.fetchRoomMember(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    fun getRoomLink(roomId: Int): Call<ApiResponse<ShareRoomBean>> {
        val params = hashMapOf<String, Any?>("method" to "room_link", "room_id" to roomId)
        val service = createApi() as app.api2.RoomApi
        return service.fetchShareRoom(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    fun getInviteHistory(roomId: Int, page: Int): Call<ApiResponse<ArrayList<InviteHistoryBean>>> {
        val params = hashMapOf<String, Any?>("method" to "invite_history", "room_id" to roomId, "page_index" to page)
        val service = createApi() as app.api2.RoomApi
        return service.listInviteHistory(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    fun getCrystalInfo(roomId: Int): Call<ApiResponse<CrystalInfoBean>> {
        val params = hashMapOf<String, Any?>("method" to "crystal_info", "room_id" to roomId)
        val service = createApi() as app.api2.RoomApi
        return service.fetchCrystalInfo(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** A room command (type) with its JSON content, such as a vote update. */
    /** Adds (type 1) or removes (type 2) the room from the user's favourites. */
    fun favoriteRoom(roomId: Int, type: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "favorite_room", "room_id" to roomId, "type" to type)
        val service = createApi() as app.api2.RoomApi
        return service.closeRoom(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    fun sendCmd(roomId: Int, type: Int, content: String?): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "send_cmd", "room_id" to roomId, "type" to type, "content" to content)
        val service = createApi() as app.api2.RoomApi
        return service.sendGroupMessage(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Makes (type 1) or unmakes (type 2) the user a room admin. */
    fun operateAdmin(roomId: Int, userId: Int, type: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "operate_admin", "room_id" to roomId, "other_id" to userId, "type" to type)
        val service = createApi() as app.api2.RoomApi
        return service.pinRoom(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Bans the user from the room for "time" seconds (type 1), or lifts the ban (type 2). */
    fun operateBlack(roomId: Int, userId: Int, time: Int, type: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "room_black", "room_id" to roomId, "other_id" to userId, "time" to time, "type" to type)
        val service = createApi() as app.api2.RoomApi
        return service.kickRoomMember(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The room's banned users, a page at a time. */
    fun getBlackList(page: Int, roomId: Int): Call<ApiResponse<ArrayList<UserBean>>> {
        val params = hashMapOf<String, Any?>("method" to "room_black_list", "page_index" to page, "room_id" to roomId)
        val service = createApi() as app.api2.RoomApi
        return service.listRoomUsers(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Mutes the user in the IM group for "time" seconds (type 1), or lifts it (type 2). */
    fun operateGroupBlack(groupId: String?, userId: Int, time: Int, type: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "group_black", "group_id" to groupId, "other_id" to userId, "time" to time, "type" to type)
        val service = createApi() as app.api2.RoomApi
        return service.muteRoomMember(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    fun getGroupBlackList(page: Int, groupId: String?): Call<ApiResponse<ArrayList<UserBean>>> {
        val params = hashMapOf<String, Any?>("method" to "group_black_list", "page_index" to page, "group_id" to groupId)
        val service = createApi() as app.api2.RoomApi
        return service.listRoomSeats(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The caller's role in the IM group. */
    fun getGroupRole(groupId: String?): Call<ApiResponse<GroupRoleBean>> {
        val params = hashMapOf<String, Any?>("method" to "group_role", "group_id" to groupId)
        val service = createApi() as app.api2.RoomApi
        return service.fetchGroupRole(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    fun joinGroup(groupId: String?): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "join_group", "group_id" to groupId)
        val service = createApi() as app.api2.RoomApi
        return service.applyToRoom(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Users holding places in the IM group, a page at a time. */
    fun occupyingList(page: Int, groupId: String?): Call<ApiResponse<ArrayList<UserBean>>> {
        val params = hashMapOf<String, Any?>("method" to "occupying_list", "page_index" to page, "group_id" to groupId)
        val service = createApi() as app.api2.RoomApi
        return service.listOnlineUsers(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The group chat square: the room behind the group. */
    fun getSquareInfo(groupId: String?): Call<ApiResponse<RoomInfoBean>> {
        val params = hashMapOf<String, Any?>("method" to "square_info", "group_id" to groupId)
        val service = createApi() as app.api2.RoomApi
        return service.fetchRoomInfoByCode(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The tribe's detail. */
    fun getFamilyInfo(familyId: Int): Call<ApiResponse<TribeDetailBean>> {
        val params = hashMapOf<String, Any?>("method" to "family_info", "family_id" to familyId)
        val service = createApi() as app.api2.RoomApi
        return service.fetchTribeDetail(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The tribes of the user given by other_id. */
    fun getMyFamily(userId: Int): Call<ApiResponse<ArrayList<TribeInfoBean>>> {
        val params = hashMapOf<String, Any?>("method" to "my_family", "other_id" to userId)
        val service = createApi() as app.api2.RoomApi
        return service.listTribes(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** All tribes, a page at a time. */
    fun getFamilyList(page: Int): Call<ApiResponse<ArrayList<TribeInfoBean>>> {
        val params = hashMapOf<String, Any?>("method" to "family_list", "page_index" to page)
        val service = createApi() as app.api2.RoomApi
        return service.listTribeRooms(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** The tribes with the given ids. */
    fun getTribeInfo(ids: ArrayList<Int>): Call<ApiResponse<ArrayList<TribeInfoBean>>> {
        val params = hashMapOf<String, Any?>("method" to "family_info_list", "ids" to ids)
        val service = createApi() as app.api2.RoomApi
        return service.listTribes(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    fun getFamilyMembers(familyId: Int, page: Int): Call<ApiResponse<ArrayList<UserBean>>> {
        val params = hashMapOf<String, Any?>("method" to "family_members", "family_id" to familyId, "page_index" to page)
        val service = createApi() as app.api2.RoomApi
        return service.listRoomAdmins(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** "type" picks the field (1 notice, 2 name, 4 intro...), "content" its new value. */
    fun updateFamily(familyId: Int, type: Int, content: String?): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "update_family", "family_id" to familyId, "type" to type, "content" to content)
        val service = createApi() as app.api2.RoomApi
        return service.setRoomNotice(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Applies to join the tribe; content is the applicant's message. */
    fun joinFamily(familyId: Int, content: String?): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "join_family", "family_id" to familyId, "content" to content)
        val service = createApi() as app.api2.RoomApi
        return service.unlockRoom(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Accepts (type 1) or rejects (type 2) the user's application. */
    fun approveFamily(userId: Int, type: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "approve_family", "other_id" to userId, "type" to type)
        val service = createApi() as app.api2.RoomApi
        return service.inviteToRoom(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Handles a member's request to the tribe (type 3 reject, 4 agree), with an optional message. */
    fun roomDisopseApply(familyId: Int, userId: Int, type: Int, content: String?): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "dispose_apply", "family_id" to familyId, "other_id" to userId, "type" to type, "content" to content)
        val service = createApi() as app.api2.RoomApi
        return service.takeRoomReward(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Makes (type 1) or unmakes (type 2) the user a tribe elder. */
    fun setElder(userId: Int, familyId: Int, type: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "set_elder", "other_id" to userId, "family_id" to familyId, "type" to type)
        val service = createApi() as app.api2.RoomApi
        return service.lockRoom(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    fun kickOutFamily(userId: Int, familyId: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "kickout_family", "other_id" to userId, "family_id" to familyId)
        val service = createApi() as app.api2.RoomApi
        return service.exitRoom(BaseApi.wrapApiData(params), "/room/roomservice")
    }

    /** Pending application counts of the given tribes. */
    fun batchApprove(ids: ArrayList<Int>): Call<ApiResponse<ArrayList<TribeApplyCountBean>>> {
        val params = hashMapOf<String, Any?>("method" to "family_apply_count", "ids" to ids)
        val service = createApi() as app.api2.RoomApi
        return service.listTribeApplyCounts(BaseApi.wrapApiData(params), "/room/roomservice")
    }
}

package app.liveroom

import app.parcel.CompanionFactory
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.RoomDetailBean

// Room members in the form some of the room code reads them by: RoomDetailBean's room-model and
// role flags as calls, the controller's creator-or-admin check as a property, and the stored
// login user as LoginUserBean.current() / currentUser().
fun RoomDetailBean.isDefaultRoomModel() = isDefaultRoomModel
fun RoomDetailBean.isKtvRoomModel() = isKtvRoomModel
fun RoomDetailBean.isGameRoomModel() = isGameRoomModel
fun RoomDetailBean.isVideoRoomModel() = isVideoRoomModel
fun RoomDetailBean.isFreeMicMode() = isFreeMicMode
fun RoomDetailBean.is_creator() = is_creator
fun RoomDetailBean.is_admin() = is_admin
val ChatRoomRtcController.isCreatorOrAdmin get() = isCreatorOrAdmin()
fun LoginUserBean.Companion.current() = CompanionFactory.getLoginUser()
fun LoginUserBean.Companion.currentUser() = CompanionFactory.getLoginUser()

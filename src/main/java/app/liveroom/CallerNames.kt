package app.liveroom

import app.parcel.CompanionFactory
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.RoomDetailBean
import com.prilevio.common.net.bean.RoomMicCmd

// Members of the beans and of the room state in the form parts of the room code read them by:
// RoomDetailBean's room-model and role flags as calls, RoomMicCmd's music flag and the
// controller's creator-or-admin check as properties, and the stored login user through
// LoginUserBean's companion.
fun RoomDetailBean.isDefaultRoomModel() = isDefaultRoomModel
fun RoomDetailBean.isKtvRoomModel() = isKtvRoomModel
fun RoomDetailBean.isGameRoomModel() = isGameRoomModel
fun RoomDetailBean.isVideoRoomModel() = isVideoRoomModel
fun RoomDetailBean.isFreeMicMode() = isFreeMicMode
fun RoomDetailBean.is_creator() = is_creator
fun RoomDetailBean.is_admin() = is_admin
val RoomMicCmd.isMusicPlaying get() = isMusicPlaying()
val ChatRoomRtcController.isCreatorOrAdmin get() = isCreatorOrAdmin()
fun LoginUserBean.Companion.current() = CompanionFactory.getLoginUser()
fun LoginUserBean.Companion.currentUser() = CompanionFactory.getLoginUser()
fun LoginUserBean.Companion.getLoginUser() = CompanionFactory.getLoginUser()

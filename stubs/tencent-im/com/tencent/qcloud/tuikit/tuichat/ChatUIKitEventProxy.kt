// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls.
// It names the tree's CustomRelationshipCardMessageBean, so it is built with the start cycle. Implemented by the app
// (app/gift/ChatCardEventHandler.kt): what the chat's cards, top bar and message menu hand to the app.
package com.tencent.qcloud.tuikit.tuichat

import android.view.View
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInvitationCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRoomCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTribeCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRelationshipCardMessageBean
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.ChatView

interface ChatUIKitEventProxy {
    fun onUserIconClick(uid: String, userName: String?)

    fun onContentUrlClick(url: String)

    /** position: 0 the other user's avatar, 1 the card, 2 the own avatar. */
    fun onRelationshipCardMessageClick(position: Int, uid: String, msg: CustomRelationshipCardMessageBean)

    fun getFullServerCommunityId(): String

    fun onChatViewShow(info: ChatInfo?)

    fun onRoomCardMessageClick(roomId: String, expireDate: Long, target: String?)

    fun updateAndCacheInvitationCardMessage(msg: CustomInvitationCardMessage, callback: CommonUIKitEventProxy.Callback<CustomInvitationCardMessage>)

    fun updateAndCacheRoomCardMessage(msg: CustomRoomCardMessage, callback: CommonUIKitEventProxy.Callback<CustomRoomCardMessage>)

    fun updateAndCacheTribeCardMessage(msg: CustomTribeCardMessage, callback: CommonUIKitEventProxy.Callback<CustomTribeCardMessage>)

    fun onInvitationCardMessageClick(roomId: String, expireDate: Long, target: String?)

    fun onTribeCardMessageClick(familyId: Int)

    fun onGameCardMessageClick(roomId: String, expireDate: Long, target: String?)

    fun onGroupTopAvatarIconClick(groupId: String)

    fun onGroupTopMoreIconClick(groupId: String)

    fun onC2CTopAvatarIconClick(uid: String, status: V2TIMUserStatus?)

    fun onC2CTopMoreIconClick(uid: String)

    fun logEvent(event: String)

    fun onSendGiftIconClick(uid: String, username: String, avatar: String?)

    /** The picked picture is handed to callback. */
    fun onPickerAlbumIconClick(callback: CommonUIKitEventProxy.Callback<Any>)

    fun onCommunityMessageLongClick(view: View, position: Int, messageBean: TUIMessageBean, chatView: ChatView)
}

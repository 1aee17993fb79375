/*
 * Receives click, display and data callbacks from the chat UI kit and turns them into app
 * navigation: profile and member sheets, room, tribe and web screens, gift and relationship
 * dialogs, and a long-press popup menu. Card messages are only handed back for display after the
 * matching room or tribe has been fetched on appScope, with the UI kit callback called on the main
 * thread. Room, invitation and game card clicks share one expiry check that turns the card's
 * seconds into milliseconds and compares them with the device clock. Most header-icon handlers
 * drop a tap when JsonUtils.isFastClick reports a repeat.
 */
package app.gift

import analytics.Analytics
import app.account.current
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import anim.player.ImagePickerHelper
import app.api.GiftApi
import app.api.RoomApi
import app.api.UserApi
import app.chat.ChatSession as AppDataCache
import app.chat.CallbackAdapter
import app.chat.GiftSendListener
import app.chat.GroupChatManager
import app.chat.appScope
import app.evnotia.CpCardDialog
import app.family.ui.GroupMemberFragment
import app.family.ui.OwnProfileFragment
import app.gift.box.GiftUserDialog
import app.tribe.detail.TribeMemberPermissionFragment
import com.prilevio.app.ui.SplashActivity
import com.prilevio.app.ui.message.C2CManageActivity
import com.prilevio.app.ui.message.CommunityManagerActivity
import com.prilevio.app.ui.message.GroupManagerActivity
import com.prilevio.app.ui.mine.RelationshipTabActivity
import com.prilevio.app.ui.room.ChatRoomActivity
import com.prilevio.app.ui.tribe.TribeDetailActivity
import com.prilevio.common.h5.WebViewActivity
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.RoomDetailBean
import app.room.executeAsync
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.TribeInfoBean
import app.level.onData
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView
import com.tencent.qcloud.tuikit.tuichat.ChatUIKitEventProxy
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInvitationCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRoomCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTribeCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRelationshipCardMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.messagepopmenu.ChatPopActivity
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.messagepopmenu.ChatPopActivity.ChatPopMenuAction
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.messagepopmenu.ChatPopDataHolder
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import events.EventMessage
import util.JsonUtils
import level.GroupInfoCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import menu.PopMenuClickListener
import util.Logger2
import util.ResourceUtils
import kotlin.coroutines.resume
import app.ui.DialogLauncher

/**
 * Implements ChatUIKitEventProxy; within this class owner is used only as an argument to the copy
 * action's PopMenuClickListener in the long-press menu.
 */
class ChatCardEventHandler(val owner: ChatUiInitializer) : ChatUIKitEventProxy {
    /**
     * Set to the member sheet that onUserIconClick most recently showed for a user whose name was
     * known.
     */
    @JvmField
    var sheet: GroupMemberFragment? = null


    /**
     * The profile dialog shown last; each new profile dialog from onUserIconClick or a status-2
     * relationship card first dismisses this one, so they don't stack.
     */
    @JvmField
    var activeDialog: OwnProfileFragment? = null


    @JvmField
    var pendingPicker: TribeMemberPermissionFragment? = null

    /**
     * Suspends until the async getRoomInfo request delivers its callback, then resumes with that
     * value, null included; callers read null as "no such room". Nothing is registered on
     * cancellation, so cancelling the caller doesn't stop the request.
     */
    suspend fun awaitConversation(id: Int): RoomDetailBean? = suspendCancellableCoroutine { continuation ->
        UserApi.executeAsync<RoomDetailBean?>(RoomApi.getRoomInfo(id)) { continuation.resume(it) }
    }

    /**
     * Returns whatever the onData callback has stored in result by the time execute returns, and
     * null if nothing has been stored by then.
     */
    suspend fun fetchTribeDetail(familyId: Int): TribeDetailBean? {
        var result: TribeDetailBean? = null
        GiftApi.instance.execute(RoomApi.getFamilyInfo(familyId), onData<TribeDetailBean> { result = it })
        return result
    }

    override fun onUserIconClick(uid: String, userName: String?) {
        // With no name, the full profile dialog opens for uid; with a name, a member sheet is
        // built from just the uid and that name. In both branches uid must be numeric, because
        // toInt throws NumberFormatException otherwise.
        if (userName.isNullOrEmpty()) {
            activeDialog?.dismiss()
            val userId = uid.toInt()
            val profileFragment = OwnProfileFragment()
            val bundle = Bundle()

            bundle.putInt("userId", userId)
            profileFragment.arguments = bundle
            // ProfileDialogListener gets this handler plus a number that differs by caller: 1
            // here, and 0 or 2 for relationship card taps.
            profileFragment.listener = ProfileDialogListener(this, 1)
            profileFragment.showSafely()
            activeDialog = profileFragment
        } else {
            // Runs on appScope; the UserBean carries only the id and nickname, with no other
            // profile fields.
            appScope.launch {
                val targetUser = UserBean(user_id = uid.toInt(), nickname = userName)
                val memberSheet = GroupMemberFragment()
                memberSheet.currentUser = targetUser
                memberSheet.showSafely()
                sheet = memberSheet
            }
        }
    }

    override fun onContentUrlClick(url: String) {
        WebViewActivity.lunchH5(url, true)
    }

    override fun onRelationshipCardMessageClick(
        position: Int,
        uid: String,
        msg: CustomRelationshipCardMessageBean
    ) {
        // Status 3 cards ignore taps, status 2 cards route by the tapped position, and every other
        // status, including a null card, falls through to the accept/reject dialog below.
        if (msg.relationshipCardMessage?.status == 3) {
            return
        }
        if (msg.relationshipCardMessage?.status == 2) {
            // Positions 0 and 2 both open the profile for uid and differ only in the listener's
            // number. Any other position opens the relationship tab screen. Because status matched
            // 2, relationshipCardMessage is non-null there, and runCatching swallows any exception
            // from getTopActivity or the launch.
            when (position) {
                0 -> {
                    activeDialog?.dismiss()
                    val userId = uid.toInt()
                    val profileFragment = OwnProfileFragment()
                    val bundle = Bundle()

                    bundle.putInt("userId", userId)
                    profileFragment.arguments = bundle
                    profileFragment.listener = ProfileDialogListener(this, 0)
                    profileFragment.showSafely()
                    activeDialog = profileFragment
                }
                2 -> {
                    activeDialog?.dismiss()
                    val userId = uid.toInt()
                    val profileFragment = OwnProfileFragment()
                    val bundle = Bundle()

                    bundle.putInt("userId", userId)
                    profileFragment.arguments = bundle
                    profileFragment.listener = ProfileDialogListener(this, 2)
                    profileFragment.showSafely()
                    activeDialog = profileFragment
                }
                else -> runCatching {
                    // Relationship types start at 1, tabs at 0
                    RelationshipTabActivity.lunch(
                        ResourceUtils.getTopActivity(),
                        msg.relationshipCardMessage!!.type - 1
                    )
                }
            }
            // Without this return a status-2 card could also reach the confirm dialog below.
            return
        }
        val relationshipCardMessage = msg.relationshipCardMessage
        // The dialog appears only for a card the current user didn't send and that hasn't been
        // handled. A null handled counts as 0, so handled = 1 shows nothing, while null or 0 shows
        // the dialog. A null card passes this check but is stopped by the null test below.
        if (relationshipCardMessage == null || !relationshipCardMessage.isSelf) {
            if ((msg.relationshipCardMessage?.handled ?: 0) <= 0) {
                val cardMessage = msg.relationshipCardMessage
                if (cardMessage != null) {
                    val dialog = CpCardDialog(
                        ResourceUtils.getTopActivity(),
                        uid,
                        cardMessage
                    )
                    // Both buttons use the same handler type with the same uid and message; only
                    // the first argument differs: 0 for confirm, 1 for reject.
                    dialog.onConfirmed = RelationshipCardHandler(0, uid, msg)
                    dialog.onRejected = RelationshipCardHandler(1, uid, msg)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Returns the community group id cached in ChatSession, the same id this class compares
     * against to tell the community chat from other groups.
     */
    override fun getFullServerCommunityId(): String {
        return AppDataCache.currentGroupId
    }

    /**
     * Group info is requested only for a group chat whose id equals the cached community id; other
     * group and one-to-one chats fetch nothing. GroupInfoCallback gets the ChatInfo and the number
     * 20.
     */
    override fun onChatViewShow(info: ChatInfo?) {
        if (info != null && TUIChatUtils.isGroupChat(info.type)) {
            if (info.id == AppDataCache.currentGroupId) {
                V2TIMManager.getGroupManager().getGroupsInfo(arrayListOf(info.id), GroupInfoCallback(info, 20))
            }
        }
    }

    /**
     * The card's expiry is given in seconds, so expireDate 1700000000 becomes 1700000000000 ms
     * before the comparison. An expired card clears SplashActivity.shareRoomBean and shows a
     * toast; a live card opens the room with target. roomId must parse as an Int.
     */
    override fun onRoomCardMessageClick(roomId: String, expireDate: Long, target: String?) {
        val expire_date = expireDate * 1000
        Logger2.log("expire_date:$expire_date")
        val date_today = System.currentTimeMillis()
        Logger2.log("nowDate:$date_today")
        // An expiry of 0 means the card never expires
        if (!(expire_date == 0L || expire_date > date_today)) {
            SplashActivity.shareRoomBean = null
            JsonUtils.showToast(
                ResourceUtils.getString(
                    2131887697,
                    null
                )
            )
        } else {
            ChatRoomActivity.lunch(
                ResourceUtils.getTopActivity(),
                target,
                roomId.toInt()
            )
        }
    }

    override fun updateAndCacheInvitationCardMessage(
        msg: CustomInvitationCardMessage,
        callback: CommonUIKitEventProxy.Callback<CustomInvitationCardMessage>,
    ) {
        // The callback receives msg only when the room lookup returned a room. It receives null
        // when the lookup returned null or msg.context was null, because the let is then skipped
        // and no lookup happens.
        var roomInfo: Any? = null
        var cachedMessage: CustomInvitationCardMessage? = null
        appScope.launch {
            roomInfo = msg.context?.let { awaitConversation(it.toInt()) }
            // The UI kit callback is called on the main thread, while the room lookup before it
            // runs on appScope.
            withContext(Dispatchers.Main) {
                if (roomInfo != null) {
                    cachedMessage = msg
                }
                callback.onSuccess(cachedMessage)
            }
        }
    }

    override fun updateAndCacheRoomCardMessage(
        msg: CustomRoomCardMessage,
        callback: CommonUIKitEventProxy.Callback<CustomRoomCardMessage>,
    ) {
        // Same flow as invitation cards, except that the room id is read from customData instead
        // of context.
        var roomInfo: Any? = null
        var cachedMessage: CustomRoomCardMessage? = null
        appScope.launch {
            roomInfo = msg.customData?.let { awaitConversation(it.toInt()) }
            withContext(Dispatchers.Main) {
                if (roomInfo != null) {
                    cachedMessage = msg
                }
                callback.onSuccess(cachedMessage)
            }
        }
    }

    /**
     * Unlike room and invitation cards, the callback always gets msg back. If the tribe lookup
     * yields nothing, family_info is set to null rather than the message being withheld.
     */
    override fun updateAndCacheTribeCardMessage(
        msg: CustomTribeCardMessage,
        callback: CommonUIKitEventProxy.Callback<CustomTribeCardMessage>,
    ) {
        var familyInfo: TribeInfoBean? = null
        appScope.launch {
            // async followed straight away by await runs the fetch in a child coroutine and waits
            // for it, so familyInfo is set before the main-thread block reads it.
            async {
                val id = msg.family_id
                familyInfo = fetchTribeDetail(id)?.family_info
            }.await()
            withContext(Dispatchers.Main) {
                msg.family_info = familyInfo
                callback.onSuccess(msg)
            }
        }
    }

    /**
     * Uses the same seconds-to-milliseconds expiry rule as room cards, where 0 means no expiry. An
     * expired invitation doesn't clear SplashActivity.shareRoomBean and shows a different toast
     * string.
     */
    override fun onInvitationCardMessageClick(
        roomId: String,
        expireDate: Long,
        target: String?,
    ) {
        val expire_date = expireDate * 1000
        Logger2.log("expire_date:$expire_date")
        val date_today = System.currentTimeMillis()
        Logger2.log("nowDate:$date_today")
        if (!(expire_date == 0L || expire_date > date_today)) {
            JsonUtils.showToast(
                ResourceUtils.getString(
                    2131887022,
                    null
                )
            )
        } else {
            ChatRoomActivity.lunch(
                ResourceUtils.getTopActivity(),
                target,
                roomId.toInt()
            )
        }
    }

    /**
     * Tribe cards carry no expiry, so a tap always opens the tribe detail screen for familyId,
     * with null as the third argument.
     */
    override fun onTribeCardMessageClick(familyId: Int) {
        TribeDetailActivity.lunch(
            ResourceUtils.getTopActivity(),
            familyId,
            null
        )
    }

    /**
     * Same as a room card click in every step, including clearing shareRoomBean, except for the
     * toast string shown on expiry.
     */
    override fun onGameCardMessageClick(roomId: String, expireDate: Long, target: String?) {
        val expire_date = expireDate * 1000
        Logger2.log("expire_date:$expire_date")
        val date_today = System.currentTimeMillis()
        Logger2.log("nowDate:$date_today")
        if (!(expire_date == 0L || expire_date > date_today)) {
            SplashActivity.shareRoomBean = null
            JsonUtils.showToast(
                ResourceUtils.getString(
                    2131887694,
                    null
                )
            )
        } else {
            ChatRoomActivity.lunch(
                ResourceUtils.getTopActivity(),
                target,
                roomId.toInt()
            )
        }
    }

    /**
     * A repeated tap reported by isFastClick returns early, so the manager screen isn't launched
     * twice.
     */
    override fun onGroupTopAvatarIconClick(groupId: String) {
        if (JsonUtils.isFastClick()) {
            return
        }
        GroupManagerActivity.lunch(ResourceUtils.getTopActivity(), groupId)
    }

    /**
     * The cached community group opens the community manager screen; every other group opens the
     * ordinary group manager.
     */
    override fun onGroupTopMoreIconClick(groupId: String) {
        if (JsonUtils.isFastClick()) {
            return
        }
        if (groupId == AppDataCache.currentGroupId) {
            CommunityManagerActivity.lunch(ResourceUtils.getTopActivity(), groupId)
        } else {
            GroupManagerActivity.lunch(ResourceUtils.getTopActivity(), groupId)
        }
    }


    override fun onC2CTopAvatarIconClick(uid: String, status: V2TIMUserStatus?) {
        if (JsonUtils.isFastClick()) {
            return
        }

        // The room id is parsed from the user's custom online status, and a null status passes
        // null to the parser. A result of 0 is treated as not live.
        val livingRoomId = GroupChatManager.requireActiveInstance().parseRoomId(
            status?.customStatus
        )
        // A user who is live in a room is opened in that room instead of the profile
        if (livingRoomId != 0) {
            ChatRoomActivity.lunch(
                ResourceUtils.getTopActivity(),
                null,
                livingRoomId
            )
        } else {
            // Unlike onUserIconClick, this profile dialog is opened through DialogLauncher and
            // isn't stored in activeDialog or dismissed beforehand.
            DialogLauncher.showWithIntArgument("userId", uid.toInt(), OwnProfileFragment())
        }
    }

    override fun onC2CTopMoreIconClick(uid: String) {
        if (JsonUtils.isFastClick()) {
            return
        }
        C2CManageActivity.lunch(ResourceUtils.getTopActivity(), uid)
    }

    override fun logEvent(event: String) {
        Analytics.logEvent(event)
    }

    /**
     * Opens the gift dialog with a one-user list whose only user is already selected, so the gift
     * goes to the chat partner. uid must be numeric.
     */
    override fun onSendGiftIconClick(uid: String, username: String, avatar: String?) {
        if (JsonUtils.isFastClick()) {
            return
        }
        val user = UserBean(avatar = avatar, nickname = username, user_id = uid.toInt())
        val dialog = GiftUserDialog()
        user.isSelected = true
        dialog.users = arrayListOf(user)
        dialog.listener = GiftSendListener(1, user, dialog)
        dialog.showSafely()
    }

    /**
     * Forwards the UI kit callback to ImagePickerHelper through a CallbackAdapter, along with an
     * EventMessage of type 26 and the fixed arguments shown.
     */
    override fun onPickerAlbumIconClick(callback: CommonUIKitEventProxy.Callback<Any>) {
        ImagePickerHelper.launch(1.0f, 1.0f, false,
            EventMessage(26),
            CallbackAdapter(3, callback), 7
        )
    }

    /**
     * The menu always offers Copy and adds Delete only for an admin. The window is then
     * snapshotted into a bitmap for the popup background, the pressed message view is hidden, and
     * ChatPopActivity is started with a shared-element transition from that view.
     */
    override fun onCommunityMessageLongClick(
        view: View,
        position: Int,
        messageBean: TUIMessageBean,
        chatView: ChatView,
    ) {
        val loginUserBean = LoginUserBean.current()
        var isAdmin = false
        val mActivityCopyFrame: ArrayList<ChatPopMenuAction> = ArrayList()
        val activityCopyFrame = ChatPopMenuAction()
        activityCopyFrame.setActionName(
            ResourceUtils.getString(
                R.string.copy_action,
                null
            )
        )


        activityCopyFrame.setActionIcon(R.drawable.chat_minimalist_pop_menu_copy)
        // The copy listener is built with the action itself, owner and the message, while the
        // delete listener below is built with 25, the ChatView and the message.
        activityCopyFrame.setActionClickListener(PopMenuClickListener(activityCopyFrame, owner, messageBean))
        mActivityCopyFrame.add(activityCopyFrame)


        val delActionFrame = ChatPopMenuAction()
        delActionFrame.setActionName(
            ResourceUtils.getString(
                R.string.delete_action,
                null
            )
        )
        delActionFrame.setTextColor(ResourceUtils.getColor(2131099977))
        delActionFrame.setActionIcon(R.drawable.chat_minimalist_pop_menu_delete)
        delActionFrame.setActionClickListener(PopMenuClickListener(25, chatView, messageBean))


        // Only users listed in the community cache may delete messages
        val loginUserId = loginUserBean?.id
        // isAdmin becomes true when any pendingGifts entry has userId() equal to the logged-in
        // user's id. With no logged-in user, loginUserId is null and only an entry whose userId()
        // is null could match.
        if (AppDataCache.getInstance().pendingGifts.firstOrNull { it.userId() == loginUserId } != null) {
            isAdmin = true
        }

        if (isAdmin) {
            mActivityCopyFrame.add(delActionFrame)
        }

        // Each ChatPopDataHolder value is set before startActivity at the end, since only the
        // message bean travels in the intent itself.
        ChatPopDataHolder.setMsgAreaBackground(view.background)

        if (messageBean is ImageMessageBean || messageBean is VideoMessageBean) {
            ChatPopDataHolder.setImageMessageView(
                view.findViewById<RoundCornerImageView>(R.id.content_image_iv)
            )
        }


        // The rect is in window coordinates. A view at (40, 300) that is 600×120 gives left 40,
        // top 300, right 640 and bottom 420.
        val rect = Rect()


        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        rect.left = viewLocation[0]
        rect.top = viewLocation[1]
        rect.right =
            rect.left + view.width
        rect.bottom =
            rect.top + view.height



        ChatPopDataHolder.setMessageViewGlobalRect(rect)
        // An INVISIBLE view isn't drawn, so the snapshot taken below has a gap where the message
        // sits. Nothing in this method makes the view visible again.
        view.visibility = View.INVISIBLE


        val decorView = ResourceUtils.getTopActivity().window.decorView
        val viewWidth = decorView.width
        val viewHeight = decorView.height


        // The bitmap covers the whole decor view at 4 bytes per pixel, so 1080×2400 takes
        // 10,368,000 bytes. createBitmap throws if the decor view has not been laid out and has
        // zero width or height.
        val bitmap =
            Bitmap.createBitmap(
                viewWidth,
                viewHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        decorView.draw(canvas)
        // DST_OVER paints white only behind pixels already drawn, so transparent areas of the
        // snapshot turn white without covering the content.
        canvas.drawColor(
            Color.WHITE,
            PorterDuff.Mode.DST_OVER
        )


        ChatPopDataHolder.setChatPopBgBitmap(bitmap)
        ChatPopDataHolder.setActionList(mActivityCopyFrame)


        val intent = Intent(
            ResourceUtils.getTopActivity(),
            ChatPopActivity::class.java
        )




        // The long-pressed view is paired with the transition name "messageAreaTransition" for the
        // scene animation into the popup.
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                ResourceUtils.getTopActivity(),
                view,
                "messageAreaTransition"
            ).toBundle()
        intent.putExtra("messageBean", messageBean)
        ResourceUtils.getTopActivity().startActivity(intent, options)
    }
}

package app.chat

import app.api.GiftApi
import app.parcel.CompanionFactory
import app.tribe.ConversationListener
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.CustomGiftMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRelationshipCardMessage
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlinx.coroutines.MainScope
import lazyinit.LazyInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import topic.bus.EventBus
import topic.bus.EventBus2
import util.JsonUtils
import util.Logger2

/**
 * The app's Tencent IM helper: sends gifts (the send_gift request, then a C2C gift card to each
 * receiver outside a room), relationship cards and other custom C2C / group messages, keeps the
 * conversation marks (greeting send/receive, hidden), the unread badge of the conversation tab, and
 * reads the room id a user's custom status names. One shared instance (getInstance()).
 */
class GroupChatManager private constructor() {

    /** The conversation listener registered by refresh() once IM login succeeded. */
    private var conversationListener: ConversationListener? = null

    /**
     * Called after each IM login: listens to conversation changes (kind 1 of ConversationListener
     * calls back fetchGroupAttributes / clearGroupUnread / refreshUnreadCount) and refreshes the
     * unread badge.
     */
    fun refresh() {
        if (conversationListener == null) {
            val listener = ConversationListener(this, 1)
            conversationListener = listener
            V2TIMManager.getConversationManager().addConversationListener(listener)
        }
        refreshUnreadCount()
    }

    /** Posts the total unread count to "UPDATE_UNREAD_COUNT" (the conversation tab badge). */
    fun refreshUnreadCount() {
        MainScope().launch {
            val count = queryGroupUnreadCount()
            EventBus.post(EventBus2.key<Int>("UPDATE_UNREAD_COUNT"), count)
        }
    }

    /** The total unread message count of all conversations (0 when the IM query fails). */
    suspend fun queryGroupUnreadCount(): Int = suspendCancellableCoroutine { continuation ->
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) {
                if (continuation.isActive) continuation.resume(count.toInt())
            }

            override fun onError(code: Int, desc: String?) {
                Logger2.error("getTotalUnreadMessageCount error code = $code, desc = $desc")
                if (continuation.isActive) continuation.resume(0)
            }
        })
    }

    /**
     * Room id named by a user's custom status ("...ROOM..." or "...GAMING..." followed by the room
     * number); 0 when the status names no room.
     */
    fun parseRoomId(customStatus: String?): Int {
        if (customStatus == null || (!customStatus.contains("ROOM") && !customStatus.contains("GAMING"))) {
            return 0
        }
        return Regex("\\d+").findAll(customStatus).lastOrNull()?.value?.toIntOrNull() ?: 0
    }

    /**
     * Sends a gift: the send_gift request for [count] of [gift] to [receiverIds] in [roomId] (0 outside
     * a room); on success GiftSendTask takes the stock (backpack gift) or the gold (paid gift), sends
     * each other receiver a gift card when [notifyReceivers], then calls [onSent] with the gift.
     */
    fun sendBackpackGift(
        roomId: Int = 0,
        gift: GiftBean,
        receiverIds: ArrayList<Int>,
        count: Int,
        notifyReceivers: Boolean = true,
        onSent: ((GiftBean) -> Unit)? = null,
        fromBackpack: Boolean = gift.type == GiftBean.TYPE_BACKPACK_GIFT
    ) {
        GiftApi.instance.executeAsync(GiftApi.sendGift(count, roomId, gift.giftId(), receiverIds)) { callbacks ->
            callbacks.onSuccess = if (fromBackpack) {
                GiftSendTask(gift, count, notifyReceivers, receiverIds, onSent, this)
            } else {
                GiftSendTask(notifyReceivers, receiverIds, onSent, gift, count, this)
            }
        }
    }

    /**
     * Sends the answer to a relationship card (accepted, refused, dissolved: its status) to [user].
     * The flag the callers pass (answered from the chat card or from a profile dialog) changes
     * nothing in what is sent.
     */
    fun sendRelationshipResult(user: UserBean, relationshipCard: CustomRelationshipCardMessage, fromDialog: Boolean) {
        sendRelationshipCard(user, relationshipCard)
    }

    private fun sendRelationshipCard(user: UserBean, relationshipCard: CustomRelationshipCardMessage) {
        val json = JsonUtils.toJson(relationshipCard)
        Logger2.info("sendRelationshipCard:$json")
        sendCustomMessage(json.toByteArray(Charsets.UTF_8), user.userId(), pushInfo(relationshipCard.name), null)
    }

    /** Instance form of the companion's markGreetingSend (Kotlin callers holding the manager). */
    @JvmName("markGreetingSendOn")
    fun markGreetingSend(conversation: ConversationInfo, mark: Boolean) = Companion.markGreetingSend(conversation, mark)

    /** Instance form of the companion's markGreetingReceive. */
    @JvmName("markGreetingReceiveOn")
    fun markGreetingReceive(conversation: ConversationInfo, mark: Boolean) = Companion.markGreetingReceive(conversation, mark)

    companion object {
        @JvmField
        val sharedLazy: Lazy<GroupChatManager> = lazy { GroupChatManager() }

        @JvmField
        val lazyInstance: Lazy<GroupChatManager> = sharedLazy

        @JvmField
        val instance: Lazy<GroupChatManager> = sharedLazy

        @JvmField
        val instanceHolder: LazyInstance<GroupChatManager> = object : LazyInstance<GroupChatManager>, Lazy<GroupChatManager> by sharedLazy {}

        @JvmStatic
        fun getInstance(): GroupChatManager = sharedLazy.value

        @JvmStatic
        fun requireActiveInstance(): GroupChatManager = sharedLazy.value

        /** Opens the chat of the community group (the room config's group id). */
        @JvmStatic
        fun openGroupChat() {
            MainScope().launch { openChat(ChatSession.currentGroupId) }
        }

        /** Java form of the default-argument call (mask bits: 0 roomId, 4 notifyReceivers, 5 onSent, 6 fromBackpack). */
        @JvmStatic
        fun sendBackpackGift(
            manager: GroupChatManager, roomId: Int, gift: GiftBean, receiverIds: ArrayList<Int>, count: Int,
            notifyReceivers: Boolean, onSent: ((GiftBean) -> Any?)?, mask: Int
        ) {
            manager.sendBackpackGift(
                if (mask and 1 != 0) 0 else roomId, gift, receiverIds, count,
                if (mask and 16 != 0) true else notifyReceivers,
                if (mask and 32 != 0) null else onSent?.let { l -> { sent: GiftBean -> l(sent); Unit } }
            )
        }

        @JvmStatic
        fun `sendBackpackGift$default`(
            manager: GroupChatManager, roomId: Int, gift: GiftBean, receiverIds: ArrayList<Int>, count: Int,
            notifyReceivers: Boolean, onSent: ((GiftBean) -> Any?)?, mask: Int
        ) = sendBackpackGift(manager, roomId, gift, receiverIds, count, notifyReceivers, onSent, mask)

        /** Tells [receiverId] about a gift sent outside a room: a C2C gift card. */
        @JvmStatic
        fun sendGiftToUser(receiverId: Int, gift: GiftBean) {
            val message = CustomGiftMessage()
            message.gift_id = gift.giftId()
            message.gift_name = gift.gift_name
            message.gift_url = gift.gift_url
            message.gift_number = gift.gift_number
            val json = JsonUtils.toJson(message)
            sendCustomMessage(json.toByteArray(Charsets.UTF_8), receiverId, pushInfo(gift.gift_name), null)
        }

        /** Sends [relationshipCard] (a CP request) to [user] as a C2C card message. */
        @JvmStatic
        fun sendRelationshipRequest(user: UserBean, relationshipCard: CustomRelationshipCardMessage) =
            getInstance().sendRelationshipCard(user, relationshipCard)

        /** A custom C2C message (UTF-8 JSON [data]) to [userId]; returns the message id. */
        @JvmStatic
        fun sendCustomMessage(data: ByteArray, userId: Int, pushInfo: V2TIMOfflinePushInfo?, callback: V2TIMSendCallback<V2TIMMessage>?): String? {
            val messageManager = V2TIMManager.getMessageManager()
            val message = messageManager.createCustomMessage(data)
            return messageManager.sendMessage(message, userId.toString(), null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, pushInfo, callback)
        }

        /** A custom group message (UTF-8 JSON [data]) to [groupId]; returns the message id. */
        @JvmStatic
        fun sendGroupCustomMessage(data: ByteArray, groupId: String, pushInfo: V2TIMOfflinePushInfo?, callback: V2TIMSendCallback<V2TIMMessage>?): String? {
            val messageManager = V2TIMManager.getMessageManager()
            val message = messageManager.createCustomMessage(data)
            return messageManager.sendMessage(message, null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, pushInfo, callback)
        }

        /** Offline push of a card: the sender's nickname as title, [desc] as text. */
        private fun pushInfo(desc: String?): V2TIMOfflinePushInfo {
            val pushInfo = V2TIMOfflinePushInfo()
            pushInfo.title = CompanionFactory.getLoginUser()?.nickname.toString()
            pushInfo.desc = desc
            pushInfo.androidOPPOChannelID = PushMessageFormatter.fcmChannelId
            return pushInfo
        }

        /** Marks (or unmarks) a non-friend conversation as one we greeted first. */
        @JvmStatic
        fun markGreetingSend(conversation: ConversationInfo, mark: Boolean) {
            V2TIMManager.getConversationManager().markConversation(
                listOf(conversation.conversationId), TUIConversationService.MARK_TYPE_GREETING_SEND_CONVERSATION, mark,
                MarkConversationCallback(conversation, mark, 1)
            )
        }

        /** Marks (or unmarks) a non-friend conversation as one that greeted us first. */
        @JvmStatic
        fun markGreetingReceive(conversation: ConversationInfo, mark: Boolean) {
            V2TIMManager.getConversationManager().markConversation(
                listOf(conversation.conversationId), TUIConversationService.MARK_TYPE_GREETING_RECEIVE_CONVERSATION, mark,
                MarkConversationCallback(conversation, mark, 0)
            )
        }

        /**
         * Hides ([hidden] true) or shows again the conversation of user or group [id] (its C2C and
         * group conversation ids are both marked). The second flag the callers pass changes nothing
         * here.
         */
        @JvmStatic
        fun markConversationHidden(id: String, hidden: Boolean, flag: Boolean, callback: V2TIMValueCallback<*>?) {
            V2TIMManager.getConversationManager().markConversation(
                listOf("c2c_$id", "group_$id"), V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE, hidden, callback
            )
        }

        /** Same as markConversationHidden (a family group conversation is hidden from the list). */
        @JvmStatic
        fun markConversation(id: String, hidden: Boolean, flag: Boolean, callback: V2TIMValueCallback<*>?) =
            markConversationHidden(id, hidden, flag, callback)

        @JvmStatic
        fun setFamilyGroup(id: String, hidden: Boolean, flag: Boolean, callback: V2TIMValueCallback<*>?) =
            markConversationHidden(id, hidden, flag, callback)

        @JvmStatic
        fun updateUserState(id: String, hidden: Boolean, flag: Boolean, callback: V2TIMValueCallback<*>?) =
            markConversationHidden(id, hidden, flag, callback)

        /**
         * Reads the group attributes of the group conversations in [list] (logged; what the
         * attributes carry is read where a tribe detail is shown, GroupAttributesFetcher).
         */
        @JvmStatic
        fun fetchGroupAttributes(manager: GroupChatManager, list: List<*>?) {
            list?.forEach { item ->
                val groupId = (item as V2TIMConversation).groupID ?: return@forEach
                V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, object : V2TIMValueCallback<Map<String, String>> {
                    override fun onSuccess(attributes: Map<String, String>?) {
                        Logger2.debug("groupAttributes $groupId:$attributes")
                    }

                    override fun onError(code: Int, desc: String?) {
                        Logger2.debug("getGroupAttributes $groupId error code = $code, desc = $desc")
                    }
                })
            }
        }

        /** Clears the unread count of the community group conversation, which the badge leaves out. */
        @JvmStatic
        fun clearGroupUnread(manager: GroupChatManager, list: List<*>?) {
            list?.forEach { item ->
                val conversation = item as V2TIMConversation
                if (conversation.groupID != null && conversation.groupID == ChatSession.currentGroupId && conversation.unreadCount > 0) {
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversation.conversationID, 0, 0, null)
                }
            }
        }

        /** Java form of the suspend queryGroupUnreadCount (the continuation gets the count). */
        @JvmStatic
        fun queryGroupUnreadCount(manager: GroupChatManager, continuation: Continuation<Int>): Any? =
            (suspend { manager.queryGroupUnreadCount() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}

package app.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.gift.adapter.GiftAdapter
import net.ellazo.ApiClient
import app.api.GiftApi
import app.api.UserApi
import app.callbacks.CallbackAdapter
import app.chat.ChatSession as AppDataCache
import app.core.AppServiceLocator
import topic.bus.EventBus
import topic.bus.EventBus2
import app.family.ui.SendCommentFragment
import app.gift.MessageListener2
import app.home.GiftItemClickListener
import app.session.ConversationCallback
import util.JsonUtils
import app.level.CopyGamaNumberAction
import app.level.NavClickListener
import app.parcel.CompanionFactory
import request.RequestLauncher
import app.ui.BindingFragment
import app.ui.binding.FriendInfoBinding
import util.Logger2
import util.ResourceUtils
import util.ViewFinder
import com.prilevio.app.App
import com.prilevio.app.widget.UserHeaderView
import com.prilevio.common.net.bean.UserBean
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import app.ui.TitleBars
import app.conversation.ProfileClickListener as FriendInfoClickListener
import app.conversation.UserInfoHandler as FriendInfoCallback
import util.ViewCoroutines

/**
 * 粉丝/非好友资料详情
 */
class FriendInfoFragment : BindingFragment<FriendInfoBinding>() {

    /**
     * Read from the "userId" argument in initView; stays 0 when no arguments are supplied, and 0
     * is then used as the chat partner id.
     */
    @JvmField
    var userId = 0

    /**
     * 标记当前是何状态 显示不同的控件
     * 1.未收到消息 显示发送验证按钮
     * 2.被回复 显示互相添加好友 & 添加黑名单
     */
    @JvmField
    var bindType = 0

    @JvmField
    var userBean: UserBean? = null

    var verifyDialog: SendCommentFragment? = null

    /**
     * Only compared against, never assigned here, so the five-minute check in initData always
     * passes and gifts load on every initData.
     */
    @JvmField
    var lastRefreshTime = 0L

    /**
     * Insertion-ordered and duplicate-free, so an id added twice keeps its first position.
     */
    @JvmField
    val messageIds = LinkedHashSet<String>()

    val giftAdapter: GiftAdapter by lazy { GiftAdapter() }

    val messageAdapter: TextMessageAdapter by lazy { TextMessageAdapter() }

    private val messageListener = MessageListener2(this, 1)

    @JvmField
    var giftPage = 1

    /**
     * A negative position appends at the end. Either way the list scrolls to the last item, clears
     * the unread count for "c2c_<userId>", and recomputes bindType, because the newly added first
     * message can change it.
     */
    fun addMessage(position: Int, message: V2TIMMessage) {
        val bean = TextMessageBean()
        bean.setCommonAttribute(message)
        bean.onProcessMessage(message)
        if (position >= 0) {
            messageAdapter.addData(position, bean)
        } else {
            messageAdapter.addData(bean)
        }
        binding.rvMsg.smoothScrollToPosition(messageAdapter.data.lastIndex)

        // 标记已读
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(
            "c2c_$userId", 0, 0, ConversationCallback(10)
        )

        // 更新ui
        updateTypeUi()
    }

    /**
     * 消息+验证信息 发送限制
     */
    fun checkNotFriendLimit(): Boolean {
        // Only messages sent by this user that reached V2TIM_MSG_STATUS_SEND_SUCC are counted.
        // Received messages, failed sends and non-text beans don't use up the quota.
        try {
            var count = 0
            messageAdapter.data.forEach {
                // Throws ClassCastException if an item is not a TUIMessageBean. The catch below
                // then returns true, which lets the send go ahead.
                val bean = it as TUIMessageBean
                if (bean.isSelf && bean is TextMessageBean) {
                    // 自己发的消息 是否发送成功 发送成功的才算数
                    if (bean.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                        count++
                    }
                }
            }
            Logger2.logInfo("not friend send message size:$count")
            // 非好友最多发送3条
            if (count >= 3) {
                // 限制
                JsonUtils.showToast(
                    ResourceUtils.getString(
                        R.string.send_not_friend_tip, null
                    )
                )
                // false blocks the send once three successful messages exist. With counts 0, 1 or
                // 2 the method returns true.
                return false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Requests page giftPage of the gift wall for userId. The result goes to FriendInfoCallback
     * case 5.
     */
    fun loadGifts() {
        val callback = UserApi.executeAsync(
            GiftApi.instance.getGiftWall(giftPage, userId),
            FriendInfoCallback(this, 5)
        )
        RequestLauncher.launch(callback, this)
    }

    fun loadHistoryMessages() {
        val option = V2TIMMessageListGetOption()
        // count is Integer.MAX_VALUE, so the whole text-only history with userId is requested in
        // one call rather than in pages.
        option.getType = 3
        option.userID = userId.toString()
        option.count = Integer.MAX_VALUE
        option.messageTypeList = arrayListOf(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT)
        V2TIMManager.getMessageManager().getHistoryMessageList(option, CallbackAdapter(this, 10))
    }

    override fun isTitleBarFlow(): Boolean {
        return true
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        binding.tvNickname.setTypeface(App.typefaceRegular)
        binding.tvTitle.setTypeface(App.typefaceBold)
        arguments?.run {
            userId = getInt("userId")
        }

        // The !! throws if no title bar is returned, so this fragment requires the default title
        // bar enabled above.
        TitleBars.of(this)!!.run {
            this.setMode(1)
            this.setBackgroundColorRes(ResourceUtils.getColor(2131101027))
            this.setRightClickListener(NavClickListener(4))
        }

        // Gifts stay hidden until loadGifts delivers data.
        binding.rvGift.isVisible = false
        binding.rvGift.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGift.adapter = giftAdapter
        binding.rvMsg.layoutManager = LinearLayoutManager(context)
        binding.rvMsg.adapter = messageAdapter

        giftAdapter.setOnItemClickListener(GiftItemClickListener(this, 29))

        binding.vGiftClick.setOnClickListener(FriendInfoClickListener(this, 0))

        binding.ivHeader.setOnClickListener(FriendInfoClickListener(this, 1))

        ViewCoroutines.onClick(binding.tvId, CopyGamaNumberAction(this, null, 4))

        binding.tvAddBlack.setOnClickListener(FriendInfoClickListener(this, 2))

        binding.btnVerify.setOnClickListener(FriendInfoClickListener(this, 3))

        binding.btnSendVerify.setOnClickListener(FriendInfoClickListener(this, 4))

        binding.tvReply.setOnClickListener(FriendInfoClickListener(this, 5))

        binding.btnSendMsg.setOnClickListener(FriendInfoClickListener(this, 6))
    }

    /**
     * 只显示发送消息按钮与提示
     */
    fun showSendMsgUi() {
        binding.tvReply.isVisible = false
        binding.btnSendMsg.isVisible = true
        binding.btnVerify.isVisible = false
        binding.btnSendVerify.isVisible = false
        binding.rvMsg.isVisible = false
        binding.lyTip.isVisible = true
        binding.tvSendTip.isVisible = false
        binding.tvAddBlack.isVisible = false
    }

    /** Shows the buttons of a friend (the send-message button and tip). */
    fun resetActionButtons() = showSendMsgUi()

    fun updateTypeUi() {

        // The first item decides the state. An empty list, or a first message sent by this user,
        // means type 1: awaiting a reply, so only the verify-send button shows. Anything else
        // means the other side wrote first, giving type 2 with add-friend and blacklist actions.
        val friend = messageAdapter.data.firstOrNull()
        val myId = CompanionFactory.currentUser()?.id
        Logger2.logDebug("bindTypeUI->My Id:$myId|item:${JsonUtils.toJson(friend)}")

        bindType = if (friend == null || (friend is TextMessageBean && friend.isSelf)) {
            1
        } else {
            2
        }
        Logger2.logDebug("bindTypeUI->type:$bindType")

        if (bindType == 1) {
            // In type 1, reply shows only when at least one message exists.
            binding.tvReply.isVisible = friend != null
            binding.btnSendMsg.isVisible = false
            binding.btnVerify.isVisible = false
            binding.btnSendVerify.isVisible = true
            binding.tvSendTip.isVisible = true
            binding.tvAddBlack.isVisible = false
        } else {
            binding.tvReply.isVisible = true
            binding.btnSendMsg.isVisible = false
            binding.btnVerify.isVisible = true
            binding.btnSendVerify.isVisible = false
            binding.tvSendTip.isVisible = false
            binding.tvAddBlack.isVisible = true
        }
    }

    override fun initData() {
        // Registered here and removed in onDestroyView. Each initData without a matching
        // onDestroyView would register the same listener again.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener)
        AppDataCache.fetchUserInfo(
            AppServiceLocator.getAppDataCache(), userId.toString(), 1,
            FriendInfoCallback(this, 4), null, this, 8
        )

        // 获取礼物 5分钟刷新一次
        if (System.currentTimeMillis() - lastRefreshTime > 1000 * 60 * 5) {
            loadGifts()
        }

        // 获取历史记录
        loadHistoryMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
    }

    override fun createBinding(inflater: LayoutInflater): FriendInfoBinding {
        // Inflated with a null parent, so the root's layout params come from the host that
        // attaches it.
        val view = inflater.inflate(2131558709, null, false)

        // 查找布局中必须存在的视图 缺失时抛出异常
        fun required(id: Int): View = ViewFinder.find(id, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        return FriendInfoBinding(
            view as RelativeLayout,
            required(2131361982) as Button,
            required(2131361983) as Button,
            required(2131361989) as Button,
            required(2131362421) as ImageView,
            required(2131362460) as ImageView,
            required(2131362474) as ShapeableImageView,
            required(2131362540) as UserHeaderView,
            required(2131362562) as ImageView,
            required(2131362563) as ShapeableImageView,
            (required(2131362672) as ImageView).also { required(2131362699) as ImageView },
            required(2131362728) as ImageView,
            required(2131362806) as LinearLayout,
            required(2131362868) as LinearLayout,
            (required(2131362915) as RelativeLayout).also {
                // Looked up only to enforce that these views exist. They are not passed to the
                // binding.
                required(2131362964) as LinearLayout
                required(2131362965) as RelativeLayout
            },
            (required(2131362994) as LinearLayout).also { required(2131363052) as LinearLayout },
            required(2131363101) as LinearLayout,
            required(2131363482) as RecyclerView,
            required(2131363490) as RecyclerView,
            required(2131363709) as TextView,
            required(2131363712) as TextView,
            required(2131363754) as TextView,
            required(2131363837) as TextView,
            required(2131363897) as TextView,
            (required(2131363942) as TextView).also { required(2131363970) as TextView },
            required(2131363971) as TextView,
            required(2131364122).also { required(2131364125) }
        )
    }

    override fun initEventBus() {
        EventBus.observe(EventBus2.getChannel("BECOME_FRIENDS"), this, FriendInfoCallback(this, 0))
    }

    fun showVerifyDialog(hint: String) {
        // Dismisses any previous dialog first, so at most one verify dialog stays tracked.
        if (verifyDialog != null) {
            verifyDialog?.dismiss()
        }
        // Copied into a local so that inside apply the name refers to this fragment's id rather
        // than to members of the dialog.
        val userId = userId
        verifyDialog = SendCommentFragment().apply {
            arguments = Bundle().apply {
                this@apply.putInt("userId", userId)
            }
            hintText = hint
            sendHandler = MessageReplyHandler(this, this@FriendInfoFragment, 0)
            cancelHandler = MessageReplyHandler(this, this@FriendInfoFragment, 1)
            this.showSafely()
        }
    }

    companion object {
        /** The static forms the Java callbacks (FriendInfoClickListener) call. */
        @JvmStatic fun checkNotFriendLimit(fragment: FriendInfoFragment) = fragment.checkNotFriendLimit()
        @JvmStatic fun showVerifyDialog(fragment: FriendInfoFragment, hint: String) = fragment.showVerifyDialog(hint)
    }

}

package app.dispatch2

import android.app.Activity
import app.parcel.CompanionFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.anim.FinishCallback
import topic.bus.EventBus
import app.core.AppServiceLocator
import app.chat.GroupChatManager
import app.chat.ResultCallback
import app.gift.ChatUiInitializer
import app.chatroom.ui2.BulletinDialog
import app.family.ui.OwnProfileFragment
import app.player.PlaybackFinishListener
import refresh.RefreshListener
import app.ui.BindingFragment
import app.ui.binding.RefreshPageBinding
import analytics.Analytics
import com.prilevio.app.R
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.MainActivity.PgyerResponse
import com.prilevio.app.ui.room.ChatRoomActivity
import com.prilevio.common.net.bean.LoginUserBean
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuiconversation.ConversationUIKitEventProxy
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import com.google.gson.JsonParser
import util.ResourceUtils
import util.JsonUtils
import util.Logger2
import util.ErrorToast
import util.ApiEnvHolder
import app.ui.DialogLauncher

/**
 * Shared callback implementation; [kind] selects which behaviour [target] belongs to.
 */
class DispatchHandler : FinishCallback, ConversationUIKitEventProxy, V2TIMValueCallback<Any?>, ResultCallback<Any?>,
    okhttp3.Callback, RefreshListener {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * target stays null here. Methods that cast target will throw until it is set.
     */
    constructor(unused: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * General form. The caller must pass a target whose type matches what the methods for this
     * kind cast it to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Logs the failure event and hides the loading UI before passing the throwable on.
     */
    override fun onError(throwable: Throwable) {
        Analytics.logEvent("Activity_Login_Fail")
        (target as LoginActivity).hideLoading()
        ErrorToast.show(throwable)
    }

    /**
     * A null target is allowed; the call is then only logged.
     */
    override fun onFinished() {
        Logger2.log("onFinished")
        val listener = target as PlaybackFinishListener?
        listener?.onFinished()
    }

    /**
     * The inflated view is attached later (attachToRoot is false) and starts with height 0, so it
     * takes no space until resized elsewhere. The provider keeps it for
     * getConversationGreetingView.
     */
    override fun createConversationGreetingView(parent: ViewGroup): View {
        val provider = target as ChatUiInitializer
        val layoutInflater = provider.application.getSystemService("layout_inflater") as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_chat_conversation_greeting, parent, false)
        provider.greetingView = view
        view.layoutParams.height = 0
        return view
    }

    /**
     * Same as the greeting view: starts collapsed and is cached on the provider for
     * getConversationTribeView.
     */
    override fun createConversationTribeView(group: ViewGroup?): View {
        val provider = target as ChatUiInitializer
        val layoutInflater = provider.application.getSystemService("layout_inflater") as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_chat_conversation_tribe, group, false)
        provider.tribeView = view
        view.layoutParams.height = 0
        return view
    }

    override fun getConversationGreetingView(): View? {
        return (target as ChatUiInitializer).greetingView
    }

    override fun getConversationTribeView(): View? {
        return (target as ChatUiInitializer).tribeView
    }

    /**
     * Only conversations of type 1 are examined. For a non-friend with no mark yet, exactly one
     * mark is set: "send" if the last message is our own, otherwise "receive". For a friend, an
     * existing "send" mark is cleared first; "receive" is cleared only when no "send" mark was
     * set. Any exception stops the whole pass and is only printed, so later conversations stay
     * unprocessed.
     */
    override fun markGreetingConversation(list: List<ConversationInfo>?) {
        val manager = GroupChatManager.getInstance()
        runCatching {
            Logger2.log("markGreetingConversation conversationList size:" + list?.size)
            if (list != null) {
                for (info in list) {
                    if (info.conversation.type == 1) {
                        val friendManager = AppServiceLocator.getDataCache()
                        val id: String = info.id
                        if (!friendManager.isFriend(id)) {
                            if (!info.isMarkGreetingSend && !info.isMarkGreetingReceive) {
                                if (info.lastMessage.isSelf) {
                                    manager.markGreetingSend(info, true)
                                    continue
                                }
                                manager.markGreetingReceive(info, true)
                            }
                            continue
                        }
                        if (info.isMarkGreetingSend) {
                            manager.markGreetingSend(info, false)
                            continue
                        }
                        if (info.isMarkGreetingReceive) {
                            manager.markGreetingReceive(info, false)
                        }
                    }
                }
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * Rapid repeat clicks are dropped by ClickGuard. Group conversations do nothing here.
     */
    override fun onConversationUserIconClick(conversation: ConversationInfo) {
        if (JsonUtils.isFastClick()) {
            return
        }
        if (!conversation.isGroup) {
            val manager = GroupChatManager.getInstance()
            val userStatus = conversation.v2TIMUserStatus
            val customStatus = userStatus?.customStatus
            // A parsed room id of 0 means the status names no room.
            val roomId = manager.parseRoomId(customStatus)
            // A nonzero room id opens that chat room on the activity returned by ResourceUtils.getTopActivity.
            if (roomId != 0) {
                val activity: Activity = ResourceUtils.getTopActivity()
                ChatRoomActivity.start(activity, null, roomId)
            } else {
                val channel = EventBus.get("NOTIFY_CONVERSATION_CHANGED")
                val id: String = conversation.id
                EventBus.post(channel, id)
                val userId: String = conversation.id
                // The conversation id is parsed as an Int, so a non-numeric id throws
                // NumberFormatException here.
                DialogLauncher.showWithIntArgument("userId", userId.toInt(), OwnProfileFragment())
            }
        }
    }

    override fun onError(code: Int, desc: String) {
        Logger2.e("$code|$desc")
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onGreetingConversationLoaded(list: List<ConversationInfo>?) {
    }

    /**
     * Only successful responses are parsed, and only the "data" field is mapped.
     */
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val activity = target as MainActivity
        runCatching {
            if (response.isSuccessful) {
                val body = response.body
                val json: String? = body?.string()
                Logger2.log(json)
                val updateInfo = JsonUtils.fromJson(JsonParser.parseString(json).asJsonObject.get("data"), PgyerResponse::class.java) as PgyerResponse?
                if (updateInfo != null && updateInfo.buildHaveNewVersion) {
                    // The dialog is launched on the main dispatcher in the activity's
                    // lifecycleScope. It is therefore cancelled if the activity is destroyed
                    // first. Parse errors are printed, not rethrown.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.showUpdateDialog(updateInfo)
                    }
                }
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * kind 20 handles a group-info result; every other kind is treated as a successful login.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            20 -> {
                val list = o as List<V2TIMGroupInfoResult>?
                if (list != null && !list.isEmpty()) {
                    val groupInfo = list[0].groupInfo
                    val chatInfo = target as ChatInfo
                    val id: String = chatInfo.id
                    val notification: String? = groupInfo.notification
                    val logKey = id + "_GroupBulletinBoard"
                    val user = CompanionFactory.getLoginUser()
                    val prefs = ApiEnvHolder.getInstance("GroupBulletinBoardDialog-" + user?.id)
                    // The "don't show again" flag is keyed by group id plus the exact notification
                    // text, in a store per logged-in user. A changed bulletin therefore shows
                    // again even if the old one was dismissed.
                    val key = id + "_" + notification
                    val notShowAgain = prefs.prefs.getBoolean(key, false)
                    Logger2.log("needShow->key:$logKey|content:$notification|notShowAgain:$notShowAgain")
                    // Null or empty bulletins are never shown.
                    if (!notShowAgain && notification != null && notification.isNotEmpty()) {
                        val groupId: String = chatInfo.id
                        val content: String = groupInfo.notification
                        val dialog = BulletinDialog()
                        val bundle = Bundle()
                        bundle.putString("content", content)
                        bundle.putString("groupId", groupId)
                        dialog.arguments = bundle
                        dialog.showSafely()
                    }
                }
            }
            else -> {
                // Both events are logged on every login success, before onLoginSuccess runs.
                Analytics.logEvent("Activity_Login_Succ_All")
                Analytics.logEvent("Activity_Login_Succ_Google")
                LoginActivity.onLoginSuccess(target as LoginActivity)
            }
        }
    }

    /**
     * Refresh and load-more both trigger the same refreshLayout.g() call.
     */
    override fun loadData() {
        ((target as BindingFragment<*>).binding as RefreshPageBinding).recyclerView.autoRefresh()
    }

    override fun loadMore() {
        ((target as BindingFragment<*>).binding as RefreshPageBinding).recyclerView.autoRefresh()
    }

}

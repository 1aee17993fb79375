package app.dispatch2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.anim.FinishCallback
import topic.bus.EventBus
import app.bus.EventChannel
import app.chat.FriendManager
import app.chat.GreetingConversationManager
import app.chat.LoginCallback
import app.common.ClickGuard
import app.conversation.ConversationViewProvider
import app.dialog.GroupBulletinBoardDialog
import app.game.UserInfoCallback
import app.player.PlaybackFinishListener
import refresh.RefreshListener
import app.ui.RefreshPageFragment
import app.ui.binding.RefreshPageBinding
import analytics.Analytics
import com.prilevio.app.R
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.`MainActivity$checkAppUpdateIfDebug$PgyerResponse` as PgyerResponse
import com.prilevio.app.ui.room.ChatRoomActivity
import com.prilevio.common.net.bean.LoginUserBean
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuiconversation.ConversationUIKitEventProxy
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.AbstractMap
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.TreeMap

/**
 * Shared callback implementation; [kind] selects which behaviour [target] belongs to.
 */
class DispatchHandler : V9.b_2, q.g_2, b3.e_2, bc.f_2, Continuation<Any?, Any?>, FinishCallback, zzv,
    ConversationUIKitEventProxy, V2TIMValueCallback<Any?>, LoginCallback, Oc.l, RefreshListener, pb.t, i7.a_2,
    V.w_2 {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * The no-arg form always uses kind 24 with a fresh h2.a_2 as target.
     */
    constructor() {
        kind = 24
        target = h2.a_2()
    }

    /**
     * target stays null here. Methods that cast target will throw until it is set.
     */
    constructor(unused: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * The Int form always uses kind 9, wrapping i in ca.e_2.
     */
    constructor(i: Int) {
        kind = 9
        target = ca.e_2(i)
    }

    constructor(source: Cd.c_2) {
        kind = 10
        // The map is copied and wrapped as unmodifiable, so later changes to source.a do not show
        // through.
        target = Collections.unmodifiableMap(HashMap(source.a))
    }

    /**
     * Order matters. app.a() runs before the refresher is built from app, and the application
     * context is registered with c_2 before the D_2 listener referencing this is added.
     */
    constructor(app: T6.f_2) {
        kind = 16
        app.a()
        val refresher = d7.h_2(app)
        target = refresher
        com.google.android.gms.common.api.internal.c_2.b(app.a.applicationContext as Application)
        com.google.android.gms.common.api.internal.c_2.f.a(com.google.android.gms.common.api.internal.D_2(this, 1))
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
     * The pb.t builder methods ignore their arguments and return this, so chained calls are
     * no-ops.
     */
    override fun A(): pb.t {
        return this
    }

    override fun B(value: sb.w_2): pb.t {
        return this
    }

    /**
     * Logs the failure event and hides the loading UI before passing the throwable on.
     */
    override fun onFail(throwable: Throwable) {
        Analytics.logEvent("Activity_Login_Fail")
        (target as LoginActivity).hideLoading()
        com.bumptech.glide.c_2.B(throwable)
    }

    override fun D(): pb.t {
        return this
    }

    override fun E(owner: pb.k_2): pb.t {
        return this
    }

    override fun F(type: fc.w_2): pb.t {
        return this
    }

    /**
     * Returns the first non-null descriptor found among cc.c_2 fragments for the class id's a.
     * Other fragment types are skipped. Returns null when none match.
     */
    override fun G(classId: Ob.b_2): bc.e_2? {
        for (fragment in t2.d_2.n(target as pb.F_2, classId.a) as ArrayList<pb.E_2>) {
            if (fragment is cc.c_2) {
                val descriptor = fragment.k.G(classId)
                if (descriptor != null) {
                    return descriptor
                }
            }
        }
        return null
    }

    override fun H(bundle: Bundle) {
        ((target as X6.a_2) as X6.b_2).a("clx", "_ae", bundle)
    }

    /**
     * Every V9 task callback follows this pattern. When task.o is set, the call is reposted onto
     * the Handler held in target. Otherwise it runs synchronously on the calling thread. Each
     * branch forwards exactly once, to task.q.
     */
    override fun I(task: V9.e_2, code: Int, map: TreeMap<*, *>?) {
        val taskId = task.c
        Objects.toString(map)
        if (task.o) {
            (target as Handler).post { task.q.I(task, code, map) }
        } else {
            task.q.I(task, code, map)
        }
    }

    override fun J(task: V9.e_2, i: Int, l1: Long) {
        val taskId = task.c
        if (task.o) {
            (target as Handler).post { task.q.J(task, i, l1) }
        } else {
            task.q.J(task, i, l1)
        }
    }

    override fun K(): pb.t {
        return this
    }

    override fun a(): pb.u_2 {
        return target as hc.c_2
    }

    override fun b(task: V9.e_2, info: Nd.d_2) {
        val taskId = task.c
        V9.f_2.i()
        if (task.o) {
            (target as Handler).post { task.q.b(task, info) }
        } else {
            task.q.b(task, info)
        }
    }

    /**
     * A null target is allowed; the call is then only logged.
     */
    override fun onFinished() {
        D2.w_2.a("onFinished")
        val listener = target as PlaybackFinishListener?
        listener?.onFinished()
    }

    /**
     * The inflated view is attached later (attachToRoot is false) and starts with height 0, so it
     * takes no space until resized elsewhere. The provider keeps it for
     * getConversationGreetingView.
     */
    override fun createConversationGreetingView(parent: ViewGroup): View {
        val provider = target as ConversationViewProvider
        val layoutInflater = provider.context.getSystemService("layout_inflater") as LayoutInflater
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
        val provider = target as ConversationViewProvider
        val layoutInflater = provider.context.getSystemService("layout_inflater") as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_chat_conversation_tribe, group, false)
        provider.tribeView = view
        view.layoutParams.height = 0
        return view
    }

    /**
     * The toolbar's own H handler gets the item first. Only if it declines is the J listener
     * asked, with feature id 0. With no B listener the item is reported unhandled.
     */
    override fun d(menu: q.i_2, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).B
        var handled = false
        if (listener != null) {
            val toolbar = listener.target as Toolbar
            val selected: Boolean
            if (toolbar.H.a(item)) {
                selected = true
            } else {
                val menuListener = toolbar.J
                selected = if (menuListener != null) menuListener.a.b.onMenuItemSelected(0, item) else false
            }
            if (selected) {
                handled = true
            }
        }
        return handled
    }

    override fun e(task: V9.e_2) {
        val taskId = task.c
        V9.f_2.i()
        if (task.o) {
            (target as Handler).post { task.q.e(task) }
        } else {
            task.q.e(task)
        }
    }

    override fun f(additionalAnnotations: qb.h_2): pb.t {
        return this
    }

    override fun g(task: V9.e_2, i: Int, map: AbstractMap<*, *>?) {
        val taskId = task.c
        Objects.toString(map)
        if (task.o) {
            (target as Handler).post { task.q.g(task, i, map) }
        } else {
            task.q.g(task, i, map)
        }
    }

    override fun getConversationGreetingView(): View? {
        return (target as ConversationViewProvider).greetingView
    }

    override fun getConversationTribeView(): View? {
        return (target as ConversationViewProvider).tribeView
    }

    override fun h(list: List<*>?): pb.t {
        return this
    }

    override fun i(menu: q.i_2) {
        val callback = (target as ActionMenuView).w
        callback?.i(menu)
    }

    override fun j(value: pb.y_2): pb.t {
        return this
    }

    override fun k(task: V9.e_2, info: Nd.d_2, cause: Int) {
        val taskId = task.c
        V9.f_2.i()
        if (task.o) {
            (target as Handler).post { task.q.k(task, info, cause) }
        } else {
            task.q.k(task, info, cause)
        }
    }

    /**
     * Memory-cache loads always get the shared b3.c_2.a. Every other source lazily creates one
     * b3.a_2, stores it in target and reuses it on later calls.
     */
    override fun l(dataSource: I2.a_2): b3.d_2 {
        val transition: b3.d_2
        if (dataSource == I2.a_2.MEMORY_CACHE) {
            transition = b3.c_2.a
        } else {
            if ((target as b3.a_2?) == null) {
                target = b3.a_2()
            }
            transition = target as b3.a_2
        }
        return transition
    }

    override fun m(kind: Int): pb.t {
        return this
    }

    /**
     * Only conversations of type 1 are examined. For a non-friend with no mark yet, exactly one
     * mark is set: "send" if the last message is our own, otherwise "receive". For a friend, an
     * existing "send" mark is cleared first; "receive" is cleared only when no "send" mark was
     * set. Any exception stops the whole pass and is only printed, so later conversations stay
     * unprocessed.
     */
    override fun markGreetingConversation(list: List<ConversationInfo>?) {
        val manager = GreetingConversationManager.instance
        runCatching {
            D2.w_2.a("markGreetingConversation conversationList size:" + list?.size)
            if (list != null) {
                for (info in list) {
                    if (info.conversation.type == 1) {
                        val friendManager = FriendManager.instance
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

    override fun n(): pb.t {
        return this
    }

    /**
     * realCause is stringified only when cause is 2. Forwarding happens for every cause.
     */
    override fun o(task: V9.e_2, cause: Int, realCause: Exception?) {
        if (cause == 2) {
            val taskId = task.c
            Objects.toString(realCause)
        }
        V9.f_2.i()
        if (task.o) {
            (target as Handler).post { task.q.o(task, cause, realCause) }
        } else {
            task.q.o(task, cause, realCause)
        }
    }

    /**
     * Insets are stored only when the app bar fits system windows; otherwise the stored value
     * becomes null. Redraw and layout are requested only when the stored value changes. The
     * incoming insets are always returned unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: V.G0_2): V.G0_2 {
        val appBar = target as AppBarLayout
        val newInsets: V.G0_2? = if (appBar.fitsSystemWindows) {
            insets
        } else {
            null
        }
        if (!Objects.equals(appBar.h, newInsets)) {
            appBar.h = newInsets
            // Drawing stays disabled unless v is set and f() is positive.
            appBar.setWillNotDraw(!(appBar.v != null && appBar.f() > 0))
            appBar.requestLayout()
        }
        return insets
    }

    /**
     * Rapid repeat clicks are dropped by ClickGuard. Group conversations do nothing here.
     */
    override fun onConversationUserIconClick(conversation: ConversationInfo) {
        if (ClickGuard.isFastClick()) {
            return
        }
        if (!conversation.isGroup) {
            val manager = GreetingConversationManager.instance
            val userStatus = conversation.v2TIMUserStatus
            val customStatus = userStatus?.customStatus
            // A parsed room id of 0 means the status names no room.
            val roomId = manager.parseRoomId(customStatus)
            // A nonzero room id opens that chat room on the activity returned by D2.j_2.D.
            if (roomId != 0) {
                val activity: Activity = D2.j_2.D()
                ChatRoomActivity.start(activity, null, roomId)
            } else {
                val channel = EventBus.get("NOTIFY_CONVERSATION_CHANGED")
                val id: String = conversation.id
                EventChannel.post(channel, id)
                val userId: String = conversation.id
                // The conversation id is parsed as an Int, so a non-numeric id throws
                // NumberFormatException here.
                androidx.lifecycle.W_2.u("userId", userId.toInt(), UserInfoCallback())
            }
        }
    }

    override fun onError(code: Int, desc: String) {
        D2.w_2.c("$code|$desc")
    }

    override fun onFailure(call: Oc.k_2, e: IOException) {
        e.printStackTrace()
    }

    override fun onGreetingConversationLoaded(list: List<ConversationInfo>?) {
    }

    /**
     * Only successful responses are parsed, and only the "data" field is mapped.
     */
    override fun onResponse(call: Oc.k_2, response: Oc.W_2) {
        val activity = target as MainActivity
        runCatching {
            if (response.g()) {
                val body = response.h
                val json: String? = body?.p()
                D2.w_2.a(json)
                val updateInfo = D2.m_2.a(o2.a_2.q(json).v("data"), PgyerResponse::class.java) as PgyerResponse?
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
                    val user = LoginUserBean.getLoginUser()
                    val prefs = D2.D_2.a("GroupBulletinBoardDialog-" + user?.id)
                    // The "don't show again" flag is keyed by group id plus the exact notification
                    // text, in a store per logged-in user. A changed bulletin therefore shows
                    // again even if the old one was dismissed.
                    val key = id + "_" + notification
                    val notShowAgain = prefs.a.getBoolean(key, false)
                    D2.w_2.a("needShow->key:$logKey|content:$notification|notShowAgain:$notShowAgain")
                    // Null or empty bulletins are never shown.
                    if (!notShowAgain && notification != null && notification.isNotEmpty()) {
                        val groupId: String = chatInfo.id
                        val content: String = groupInfo.notification
                        val dialog = GroupBulletinBoardDialog()
                        val bundle = Bundle()
                        bundle.putString("content", content)
                        bundle.putString("groupId", groupId)
                        dialog.arguments = bundle
                        dialog.showDialog()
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

    override fun p(name: Ob.f_2): pb.t {
        return this
    }

    override fun q(): pb.t {
        return this
    }

    override fun r(): pb.t {
        return this
    }

    /**
     * Refresh and load-more both trigger the same refreshLayout.g() call.
     */
    override fun onRefresh() {
        ((target as RefreshPageFragment).binding as RefreshPageBinding).refreshLayout.g()
    }

    override fun t(i: Int, i1: Int, task: V9.e_2, map: AbstractMap<*, *>?) {
        val taskId = task.c
        Objects.toString(map)
        if (task.o) {
            (target as Handler).post { task.q.t(i, i1, task, map) }
        } else {
            task.q.t(i, i1, task, map)
        }
    }

    /**
     * On failure this logs and continues with the literal token "NO_RECAPTCHA" instead of
     * rethrowing, so recaptcha.H always runs. A successful task's result is cast to String.
     */
    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        val recaptcha = target as F3.d_2
        val token: String
        if (!successful) {
            val exception = task.exception
            com.google.android.gms.common.internal.J_2.i(exception)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + exception!!.message +
                    "\n\n Failing open with a fake token."
            )
            token = "NO_RECAPTCHA"
        } else {
            token = task.result as String
        }
        return recaptcha.H(token)
    }

    override fun u(): pb.t {
        return this
    }

    /**
     * The uptime stamp is taken before forwarding and only when task.p > 0. It records the time of
     * the call, not the later Handler delivery.
     */
    override fun v(task: V9.e_2, i: Int, l1: Long) {
        if (task.p > 0) {
            val uptimeMillis = SystemClock.uptimeMillis()
            task.s.set(uptimeMillis)
        }
        if (task.o) {
            (target as Handler).post { task.q.v(task, i, l1) }
        } else {
            task.q.v(task, i, l1)
        }
    }

    override fun w(task: V9.e_2, i: Int, l1: Long) {
        val taskId = task.c
        if (task.o) {
            (target as Handler).post { task.q.w(task, i, l1) }
        } else {
            task.q.w(task, i, l1)
        }
    }

    override fun x(visibility: pb.o_2): pb.t {
        return this
    }

    override fun y(task: V9.e_2, map: TreeMap<*, *>?) {
        val taskId = task.c
        Objects.toString(map)
        if (task.o) {
            (target as Handler).post { task.q.y(task, map) }
        } else {
            task.q.y(task, map)
        }
    }

    override fun onLoadMore() {
        ((target as RefreshPageFragment).binding as RefreshPageBinding).refreshLayout.g()
    }

    /**
     * The zzs ordinal picks a logger level. Ordinals 1 and 4 branch further: isService wins over
     * isReportable. Ordinal 2 and any ordinal above 4 fall through to m.
     */
    override fun zza(level: zzs, format: String, args: List<Any?>, isService: Boolean, isReportable: Boolean) {
        val ordinal = level.ordinal
        val service: B0.i_2 = target as e6.a0_2
        val logLevel: Sc.b_2 = when (ordinal) {
            0 -> service.zzj().n
            1 -> {
                val logger = service.zzj()
                if (isService) {
                    logger.h
                } else if (!isReportable) {
                    logger.i
                } else {
                    logger.g
                }
            }
            4 -> {
                val logger = service.zzj()
                if (isService) {
                    logger.k
                } else if (!isReportable) {
                    logger.l
                } else {
                    logger.j
                }
            }
            3 -> service.zzj().o
            else -> service.zzj().m
        }
        // Only one to three arguments are forwarded. With zero or more than three arguments, only
        // the format string is logged.
        when (args.size) {
            1 -> logLevel.c(format, args[0])
            2 -> logLevel.d(format, args[0], args[1])
            3 -> logLevel.e(format, args[0], args[1], args[2])
            else -> logLevel.b(format)
        }
    }
}

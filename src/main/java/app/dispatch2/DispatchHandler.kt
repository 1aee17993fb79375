/*
 * Routes many unrelated callback interfaces through one class. The constructor used and the kind
 * code decide what target holds, and so which overrides make sense for a given instance. Download
 * callbacks pass each event on to the task's own listener, either directly or reposted on a
 * Handler kept in target. Menu, inset, Glide transition, conversation, login, group-info, HTTP,
 * refresh and logging callbacks cast target to the object they act on and delegate to it. Every
 * descriptor copy-builder setter returns the same instance, and build() hands back target. Private
 * top-level helpers at the end reach private library fields and methods by reflection and map
 * aliased app types onto the names the class uses.
 */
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
import topic.bus.EventBus as EventChannel
import app.chat.ChatSession as FriendManager
import app.chat.GroupChatManager as GreetingConversationManager
import app.chat.ResultCallback as LoginCallback
import util.JsonUtils as ClickGuard
import app.gift.ChatUiInitializer as ConversationViewProvider
import app.dialog.GroupBulletinBoardDialog
import app.family.ui.OwnProfileFragment as UserInfoCallback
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
import com.google.android.gms.internal.measurement.zzr as zzv
import com.google.android.gms.measurement.internal.zzfu
import com.google.android.gms.measurement.internal.zzet
import com.google.android.gms.measurement.internal.zzer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.google.android.gms.common.api.internal.BackgroundDetector
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.gson.JsonParser
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import android.graphics.drawable.Drawable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import util.JsonUtils
import util.Logger2
import util.ResourceUtils
import util.ApiEnvHolder
import util.ErrorToast
import app.ui.DialogLauncher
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
class DispatchHandler : DownloadListener, MenuBuilder.Callback, TransitionFactory<Drawable>, ClassDataFinder, Continuation<Any?, Any?>, FinishCallback, zzv,
    ConversationUIKitEventProxy, V2TIMValueCallback<Any?>, LoginCallback<Any?>, Callback, RefreshListener, FunctionDescriptor.CopyBuilder<FunctionDescriptor>, i7.a_2,
    OnApplyWindowInsetsListener {

    /**
     * Fixed at construction. The specialised constructors set 24, 9, 10 or 16, while the (Byte,
     * Int) and (Any?, Int) constructors take it from the caller. Only onSuccess reads it: 20
     * selects the group-bulletin path and any other value the login-success path.
     */
    @JvmField
    val kind: Int

    /**
     * The object each callback acts on. Each override that uses it casts it to the type it
     * expects, so an instance only serves the callbacks matching what was stored, and any other
     * type throws ClassCastException at the cast. Apart from the constructors, only the Glide
     * build() writes it, caching a transition lazily.
     */
    @JvmField
    var target: Any? = null

    /**
     * Uses kind 24 and stores whatever h2.a_2() returns. With kind 24, onSuccess takes its login
     * branch.
     */
    constructor() {
        kind = 24
        target = h2.a_2()
    }

    /**
     * The Byte only keeps this signature apart from the (Int) constructor. target stays null,
     * which the Glide build() relies on to create its transition on first use.
     */
    constructor(unused: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 9, with target taken from ca.e_2 applied to the given Int.
     */
    constructor(i: Int) {
        kind = 9
        target = ca.e_2(i)
    }

    /**
     * Kind 10. Copies source.a into a fresh HashMap and wraps it read-only, so later changes to
     * source.a do not show through target and holders of target cannot modify it.
     */
    constructor(source: Cd.c_2) {
        kind = 10
        target = Collections.unmodifiableMap(HashMap(source.a))
    }

    /**
     * Kind 16. Stores the object d7.h_2 builds from the app, then registers a listener on the
     * process-wide BackgroundDetector.
     */
    constructor(app: FirebaseApp) {
        kind = 16
        app.applicationContext
        val refresher = d7.h_2(app)
        target = refresher
        // initialize must run before getInstance().addListener. The cast requires the app's
        // context to be the Application itself.
        BackgroundDetector.initialize(app.applicationContext as Application)
        // The registered listener is built from this instance and the value 1.
        BackgroundDetector.getInstance().addListener(com.google.android.gms.common.api.internal.D_2(this, 1))
    }

    /**
     * General form: the caller must pair kind with a target of the type the later-invoked
     * callbacks cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Like every other setter of the copy builder here, it ignores its argument and returns this.
     * A chain such as setName(n).setModality(m).build() therefore yields target unchanged.
     */
    override fun setSignatureChange(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun setExtensionReceiverParameter(value: ReceiverParameterDescriptor?): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * Login failure path: logs the failure event, hides the loading state and shows the error.
     * target must be the LoginActivity.
     */
    override fun onError(throwable: Throwable) {
        Analytics.logEvent("Activity_Login_Fail")
        (target as LoginActivity).hideLoading()
        ErrorToast.show(throwable)
    }

    override fun setPreserveSourceElement(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun setOwner(owner: DeclarationDescriptor): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun setReturnType(type: KotlinType): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * Asks target, a PackageFragmentProvider, for every fragment of the class's package and
     * returns the first non-null class data. Fragments that are not DeserializedPackageFragment
     * are skipped, and null means no fragment knew the class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        for (fragment in PackageFragmentProviderKt.packageFragments(target as PackageFragmentProvider, classId.packageFqName) as List<PackageFragmentDescriptor>) {
            if (fragment is DeserializedPackageFragment) {
                val descriptor = fragment.classDataFinder.findClassData(classId)
                if (descriptor != null) {
                    return descriptor
                }
            }
        }
        return null
    }

    /**
     * Passes the bundle to the AnalyticsConnector in target as event "_ae" with origin "clx".
     */
    override fun H(bundle: Bundle) {
        (target as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    /**
     * Every V9 task callback follows this pattern. When task.isAutoCallbackToUIThread is set, the
     * call is reposted onto the Handler held in target. Otherwise it runs synchronously on the calling thread. Each
     * branch forwards exactly once, to task.listener.
     */
    override fun connectTrialEnd(task: DownloadTask, code: Int, map: MutableMap<String, MutableList<String>>) {
        val taskId = task.id
        Objects.toString(map)
        // The posted lambda captures task, code and map, so the listener sees them later on the
        // handler's thread, not at this call.
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.connectTrialEnd(task, code, map) }
        } else {
            task.listener.connectTrialEnd(task, code, map)
        }
    }

    override fun fetchStart(task: DownloadTask, i: Int, l1: Long) {
        val taskId = task.id
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.fetchStart(task, i, l1) }
        } else {
            task.listener.fetchStart(task, i, l1)
        }
    }

    override fun setDropOriginalInContainingParts(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * Ends a copy-builder chain. None of the setters recorded anything, so the result is target
     * cast to FunctionDescriptor, or null when target is null.
     */
    override fun build(): FunctionDescriptor? {
        return target as FunctionDescriptor?
    }

    override fun setCopyOverrides(copyOverrides: Boolean): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun setTypeParameters(parameters: List<TypeParameterDescriptor>): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun setDispatchReceiverParameter(value: ReceiverParameterDescriptor?): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun setOriginal(original: CallableMemberDescriptor?): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun setSubstitution(substitution: TypeSubstitution): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun <V> putUserData(userDataKey: CallableDescriptor.UserDataKey<V>, value: V): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * Same thread choice as connectTrialEnd. The listener gets the breakpoint info the download
     * resumes from.
     */
    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        val taskId = task.id
        OkDownload.with()
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.downloadFromBreakpoint(task, info) }
        } else {
            task.listener.downloadFromBreakpoint(task, info)
        }
    }

    /**
     * Logs, then forwards to the PlaybackFinishListener in target. A null target means nothing is
     * forwarded, whereas most other casts here reject null.
     */
    override fun onFinished() {
        Logger2.log("onFinished")
        val listener = target as PlaybackFinishListener?
        listener?.onFinished()
    }

    /**
     * Inflates the greeting layout without attaching it to parent. It keeps the view on the
     * provider so getConversationGreetingView returns the same instance, and starts it at zero
     * height so it takes no space until resized.
     */
    override fun createConversationGreetingView(parent: ViewGroup): View {
        val provider = target as ConversationViewProvider
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        val layoutInflater = provider.context.getSystemService("layout_inflater") as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_chat_conversation_greeting, parent, false)
        provider.greetingView = view
        // Inflating against a non-null parent gives the view layout params built by that parent,
        // and their height is set to 0 here.
        view.layoutParams.height = 0
        return view
    }

    /**
     * Tribe counterpart of createConversationGreetingView, stored in the provider's tribe slot and
     * also started at zero height.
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
     * The toolbar's own menu host gets the item first. Only if it declines is the toolbar's item
     * click listener asked, with feature id 0. With no item click listener on the menu view the
     * item is reported unhandled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // target must be the ActionMenuView. Its private item-click listener is read by reflection
        // and may be null.
        val listener = (target as ActionMenuView).menuItemClickListener
        var handled = false
        if (listener != null) {
            // The listener's enclosing Toolbar comes from the inner-class outer-instance field
            // this$0.
            val toolbar = listener.target as Toolbar
            val selected: Boolean
            if (toolbar.menuHostHelper.onMenuItemSelected(item)) {
                selected = true
            } else {
                val menuListener = toolbar.menuItemClickListener
                selected = if (menuListener != null) menuListener.onMenuItemClick(item) else false
            }
            if (selected) {
                handled = true
            }
        }
        return handled
    }

    /**
     * Same forwarding pattern as the other download callbacks, with no extra arguments to pass on.
     */
    override fun taskStart(task: DownloadTask) {
        val taskId = task.id
        OkDownload.with()
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.taskStart(task) }
        } else {
            task.listener.taskStart(task)
        }
    }

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun connectStart(task: DownloadTask, i: Int, map: MutableMap<String, MutableList<String>>) {
        val taskId = task.id
        Objects.toString(map)
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.connectStart(task, i, map) }
        } else {
            task.listener.connectStart(task, i, map)
        }
    }

    /**
     * Returns the view stored by createConversationGreetingView, or null before that has run.
     */
    override fun getConversationGreetingView(): View? {
        return (target as ConversationViewProvider).greetingView
    }

    override fun getConversationTribeView(): View? {
        return (target as ConversationViewProvider).tribeView
    }

    override fun setValueParameters(list: List<ValueParameterDescriptor>): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * Forwards menu mode changes to the ActionMenuView's private menu builder callback, if one is
     * set.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val callback = (target as ActionMenuView).menuBuilderCallback
        callback?.onMenuModeChange(menu)
    }

    override fun setModality(value: Modality): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * Reached when a task restarts from zero instead of resuming. info and cause go to the
     * listener unchanged, on the same thread choice.
     */
    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
        val taskId = task.id
        OkDownload.with()
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.downloadFromBeginning(task, info, cause) }
        } else {
            task.listener.downloadFromBeginning(task, info, cause)
        }
    }

    /**
     * Memory-cache hits get NoTransition, so a cached image appears at once. Every other source,
     * such as REMOTE or DATA_DISK_CACHE, gets the same cross-fade instance with a 300 ms duration
     * and cross-fading off, created on first use and kept in target. isFirstResource does not
     * affect the choice.
     */
    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        val transition: Transition<Drawable>
        if (dataSource == DataSource.MEMORY_CACHE) {
            transition = NoTransition.get()
        } else {
            // target must be null or a DrawableCrossFadeTransition here, otherwise this cast
            // throws.
            if ((target as DrawableCrossFadeTransition?) == null) {
                target = DrawableCrossFadeTransition(300, false)
            }
            transition = target as DrawableCrossFadeTransition
        }
        return transition
    }

    override fun setKind(kind: CallableMemberDescriptor.Kind): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun markGreetingConversation(list: List<ConversationInfo>?) {
        val manager = GreetingConversationManager.instance
        // An exception inside ends the loop at that item and is only printed, so later
        // conversations in the list stay unmarked.
        runCatching {
            Logger2.log("markGreetingConversation conversationList size:" + list?.size)
            if (list != null) {
                for (info in list) {
                    // Only conversations whose type is 1 are examined; all others are skipped.
                    if (info.conversation.type == 1) {
                        val friendManager = FriendManager.instance
                        val id: String = info.id
                        // A non-friend is marked only if neither flag is set yet. A last message
                        // sent by self marks greeting-send, anything else marks greeting-receive.
                        // Non-friends that are already marked are left as they are.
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
                        // A friend has its marks cleared. If greeting-send is set, only that one
                        // is cleared in this pass, even when greeting-receive is also set.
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

    override fun setHiddenToOvercomeSignatureClash(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * Every end cause is forwarded, ERROR included, together with realCause, using the same thread
     * choice as the other download callbacks.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        if (cause == EndCause.ERROR) {
            val taskId = task.id
            Objects.toString(realCause)
        }
        OkDownload.with()
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.taskEnd(task, cause, realCause) }
        } else {
            task.listener.taskEnd(task, cause, realCause)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = target as AppBarLayout
        // Only an app bar that fits system windows keeps the insets. Otherwise null is stored, so
        // a bar that stops fitting drops its earlier insets.
        val newInsets: WindowInsetsCompat? = if (appBar.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // Drawing and layout are updated only when the stored insets change, so repeated identical
        // dispatches do no layout work.
        if (!Objects.equals(appBar.lastInsets, newInsets)) {
            appBar.lastInsets = newInsets
            // Drawing stays disabled unless a status bar foreground is set and the top inset is positive.
            appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.topInset() > 0))
            appBar.requestLayout()
        }
        // The insets are returned as received, not consumed.
        return insets
    }

    override fun onConversationUserIconClick(conversation: ConversationInfo) {
        // Taps the fast-click check flags are dropped before any other work.
        if (ClickGuard.isFastClick()) {
            return
        }
        // Group conversations do nothing here.
        if (!conversation.isGroup) {
            val manager = GreetingConversationManager.instance
            val userStatus = conversation.v2TIMUserStatus
            val customStatus = userStatus?.customStatus
            // The peer's custom status text is parsed for a room id. A non-zero id opens that chat
            // room from the current top activity.
            val roomId = manager.parseRoomId(customStatus)
            if (roomId != 0) {
                val activity: Activity = ResourceUtils.getTopActivity()
                ChatRoomActivity.start(activity, null, roomId)
            } else {
                // Otherwise posts the conversation id on the NOTIFY_CONVERSATION_CHANGED channel,
                // then opens the profile dialog for that user.
                val channel = EventBus.get("NOTIFY_CONVERSATION_CHANGED")
                val id: String = conversation.id
                EventChannel.post(channel, id)
                val userId: String = conversation.id
                // conversation.id must parse as an Int. A non-numeric id throws
                // NumberFormatException here.
                DialogLauncher.showWithIntArgument("userId", userId.toInt(), UserInfoCallback())
            }
        }
    }

    /**
     * IM failure callback: it only logs, with code and description joined by '|', so code 10 and
     * "x" log "10|x".
     */
    override fun onError(code: Int, desc: String) {
        Logger2.e("$code|$desc")
    }

    /**
     * A network failure of the update check is only printed; no UI is shown.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onGreetingConversationLoaded(list: List<ConversationInfo>?) {
    }

    /**
     * The "data" member of the JSON body becomes a PgyerResponse. The update dialog is shown only
     * when it reports a new build, and it runs on the main thread in the activity's lifecycle
     * scope, so it is cancelled if the activity is destroyed first.
     */
    override fun onResponse(call: Call, response: Response) {
        val activity = target as MainActivity
        // Parse errors and other exceptions inside are printed and swallowed.
        runCatching {
            if (response.isSuccessful) {
                val body = response.body
                val json: String? = body?.string()
                Logger2.log(json)
                val updateInfo = JsonUtils.fromJson(JsonParser.parseString(json).asJsonObject.get("data"), PgyerResponse::class.java) as PgyerResponse?
                if (updateInfo != null && updateInfo.buildHaveNewVersion) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.showUpdateDialog(updateInfo)
                    }
                }
            }
        }.exceptionOrNull()?.printStackTrace()
        // The body is closed after the block, whatever its outcome.
        response.body?.close()
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            // Kind 20: target is a group's ChatInfo and o the group-info results. An empty or null
            // list does nothing, and only the first result is used.
            20 -> {
                val list = o as List<V2TIMGroupInfoResult>?
                if (list != null && !list.isEmpty()) {
                    val groupInfo = list[0].groupInfo
                    val chatInfo = target as ChatInfo
                    val id: String = chatInfo.id
                    val notification: String? = groupInfo.notification
                    val logKey = id + "_GroupBulletinBoard"
                    val user = LoginUserBean.getLoginUser()
                    // The preferences are scoped per logged-in user. With no login user the name
                    // becomes "GroupBulletinBoardDialog-null".
                    val prefs = ApiEnvHolder.getInstance("GroupBulletinBoardDialog-" + user?.id)
                    // The key joins group id and notice text, so a changed notice shows again
                    // after an earlier "don't show again". Group g1 with notice Hi reads key
                    // g1_Hi.
                    val key = id + "_" + notification
                    val notShowAgain = prefs.prefs.getBoolean(key, false)
                    Logger2.log("needShow->key:$logKey|content:$notification|notShowAgain:$notShowAgain")
                    // Shown only for a non-empty notice that has not been dismissed for this exact
                    // text.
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
                // Any other kind is a login success. o is ignored, two events are logged, then
                // LoginActivity.onLoginSuccess runs with target.
                Analytics.logEvent("Activity_Login_Succ_All")
                Analytics.logEvent("Activity_Login_Succ_Google")
                LoginActivity.onLoginSuccess(target as LoginActivity)
            }
        }
    }

    override fun setName(name: Name): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * Returns this, like the copy-builder setters.
     */
    fun r(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * Refresh and load-more both trigger the same autoRefresh() call.
     */
    override fun onRefresh() {
        ((target as RefreshPageFragment).binding as RefreshPageBinding).recyclerView.autoRefresh()
    }

    override fun connectEnd(task: DownloadTask, i: Int, i1: Int, map: MutableMap<String, MutableList<String>>) {
        val taskId = task.id
        Objects.toString(map)
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.connectEnd(task, i, i1, map) }
        } else {
            task.listener.connectEnd(task, i, i1, map)
        }
    }

    /**
     * Turns the token task into a call on target. A successful task supplies its String result,
     * and a failed one logs its exception and substitutes the fixed token NO_RECAPTCHA, so a
     * failed token task is not passed on as a failure.
     */
    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        val recaptcha = target as F3.d_2
        val token: String
        if (!successful) {
            val exception = task.exception
            // checkNotNull throws if a failed task carries no exception.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(exception)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + exception!!.message +
                    "\n\n Failing open with a fake token."
            )
            token = "NO_RECAPTCHA"
        } else {
            // On success the result must be a String; the cast does not check it.
            token = task.result as String
        }
        return recaptcha.H(token)
    }

    /**
     * Returns this, like the copy-builder setters.
     */
    fun u(): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    /**
     * The uptime stamp is taken before forwarding and only when task.minIntervalMillisCallbackProcess > 0. It records the time of
     * the call, not the later Handler delivery.
     */
    override fun fetchProgress(task: DownloadTask, i: Int, l1: Long) {
        if (task.minIntervalMillisCallbackProcess > 0) {
            val uptimeMillis = SystemClock.uptimeMillis()
            DownloadTask.TaskHideWrapper.setLastCallbackProcessTs(task, uptimeMillis)
        }
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.fetchProgress(task, i, l1) }
        } else {
            task.listener.fetchProgress(task, i, l1)
        }
    }

    override fun fetchEnd(task: DownloadTask, i: Int, l1: Long) {
        val taskId = task.id
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.fetchEnd(task, i, l1) }
        } else {
            task.listener.fetchEnd(task, i, l1)
        }
    }

    override fun setVisibility(visibility: DescriptorVisibility): FunctionDescriptor.CopyBuilder<FunctionDescriptor> {
        return this
    }

    override fun connectTrialStart(task: DownloadTask, map: MutableMap<String, MutableList<String>>) {
        val taskId = task.id
        Objects.toString(map)
        if (task.isAutoCallbackToUIThread) {
            (target as Handler).post { task.listener.connectTrialStart(task, map) }
        } else {
            task.listener.connectTrialStart(task, map)
        }
    }

    /**
     * target must be a BindingFragment whose binding is a RefreshPageBinding, otherwise a cast
     * fails.
     */
    override fun onLoadMore() {
        ((target as RefreshPageFragment).binding as RefreshPageBinding).recyclerView.autoRefresh()
    }

    /**
     * The zzs ordinal picks a logger level. Ordinals 1 and 4 branch further: isService wins over
     * isReportable. Ordinal 2 and any ordinal above 4 fall through to zzi().
     */
    override fun zza(level: Int, format: String, args: List<Any?>, isService: Boolean, isReportable: Boolean) {
        // ordinal is level minus one, so level 1 gives ordinal 0 and the zzc() logger.
        val ordinal = level.ordinal
        val service = target as zzfu
        val logLevel = when (ordinal) {
            0 -> service.zzaA().zzc()
            1 -> {
                val logger = service.zzaA()
                if (isService) {
                    logger.zzh()
                } else if (!isReportable) {
                    logger.zze()
                } else {
                    logger.zzd()
                }
            }
            4 -> {
                val logger = service.zzaA()
                if (isService) {
                    logger.zzm()
                } else if (!isReportable) {
                    logger.zzl()
                } else {
                    logger.zzk()
                }
            }
            3 -> service.zzaA().zzj()
            else -> service.zzaA().zzi()
        }
        // Chooses the logger overload by argument count. With zero or more than three args only
        // the format is logged; four args, for example, log the format alone.
        when (args.size) {
            1 -> logLevel.zzb(format, args[0])
            2 -> logLevel.zzc(format, args[0], args[1])
            3 -> logLevel.zzd(format, args[0], args[1], args[2])
            else -> logLevel.zza(format)
        }
    }
}

/** Reads a field the library keeps to itself (the shrinker had inlined the library's own code here); null when absent. */
private fun privateField(owner: Any, type: Class<*>, name: String): Any? {
    // getDeclaredField looks only at the given class, not its superclasses, so type must be the
    // class that declares the field.
    val field = runCatching { type.getDeclaredField(name) }.getOrNull() ?: return null
    field.isAccessible = true
    return field.get(owner)
}

/**
 * Unlike privateField, a missing field throws NoSuchFieldException instead of giving way silently.
 */
private fun setPrivateField(owner: Any, type: Class<*>, name: String, value: Any?) {
    val field = type.getDeclaredField(name)
    field.isAccessible = true
    field.set(owner, value)
}

/**
 * Invokes a declared method with no arguments and returns its result. A missing method throws.
 */
private fun privateMethod(owner: Any, type: Class<*>, name: String): Any? {
    val method = type.getDeclaredMethod(name)
    method.isAccessible = true
    return method.invoke(owner)
}

// The names the shrunk copy calls the app's and the libraries' members by. The library members the copied code read
// are private or package-private (ActionMenuView/Toolbar of appcompat, AppBarLayout of material): reached by reflection.
private typealias RefreshPageFragment = BindingFragment<*>
/**
 * The provider's application is the Context used above to fetch the inflater.
 */
private val ConversationViewProvider.context get() = application
/**
 * The greeting and tribe views live in the provider's chatView and conversationView properties.
 */
private var ConversationViewProvider.greetingView: View?
    get() = chatView
    set(value) { chatView = value }
private var ConversationViewProvider.tribeView: View?
    get() = conversationView
    set(value) { conversationView = value }
/**
 * For example, level 5 gives ordinal 4, which selects the second three-way branch in zza.
 */
private val Int.ordinal get() = this - 1
/**
 * Backed by AppBarLayout's private lastInsets field, so the insets listener can compare and
 * replace the stored value.
 */
private var AppBarLayout.lastInsets: WindowInsetsCompat?
    get() = privateField(this, AppBarLayout::class.java, "lastInsets") as WindowInsetsCompat?
    set(value) = setPrivateField(this, AppBarLayout::class.java, "lastInsets", value)
/**
 * Calls AppBarLayout's private getTopInset; the boxed result is cast to Int.
 */
private fun AppBarLayout.topInset() = privateMethod(this, AppBarLayout::class.java, "getTopInset") as Int
/**
 * ActionMenuView's private listener fields, each null when unset.
 */
private val ActionMenuView.menuItemClickListener get() = privateField(this, ActionMenuView::class.java, "mOnMenuItemClickListener") as ActionMenuView.OnMenuItemClickListener?
private val ActionMenuView.menuBuilderCallback get() = privateField(this, ActionMenuView::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?
private val ActionMenuView.OnMenuItemClickListener.target get() = privateField(this, javaClass, "this$0")
/** Toolbar's menu host (appcompat 1.4+; absent in the served 1.3.1, where nothing takes the item here). */
private val Toolbar.menuHostHelper get() = MenuHost(privateField(this, Toolbar::class.java, "mMenuHostHelper"))
/**
 * A null helper, a false reply and a non-Boolean reply all count as not handled.
 */
private class MenuHost(val helper: Any?) {
    // getMethod finds only public methods, and comparing with true turns any other result into
    // false.
    fun onMenuItemSelected(item: MenuItem) = helper?.javaClass?.getMethod("onMenuItemSelected", MenuItem::class.java)?.invoke(helper, item) == true
}
/**
 * Toolbar's private item-click listener, asked only after the menu host declines the item.
 */
private val Toolbar.menuItemClickListener get() = privateField(this, Toolbar::class.java, "mOnMenuItemClickListener") as Toolbar.OnMenuItemClickListener?
// GroupChatManager.instance and ChatSession.instance are the lazy holders of the shared managers.
private fun Lazy<GreetingConversationManager>.markGreetingSend(info: ConversationInfo, mark: Boolean) = value.markGreetingSend(info, mark)
/**
 * These forwarders unwrap the lazy holders. Reading value creates the manager on first access and
 * reuses it afterwards.
 */
private fun Lazy<GreetingConversationManager>.markGreetingReceive(info: ConversationInfo, mark: Boolean) = value.markGreetingReceive(info, mark)
private fun Lazy<GreetingConversationManager>.parseRoomId(customStatus: String?) = value.parseRoomId(customStatus)
/**
 * Casts the lazily held value to ChatSession before asking isFriend.
 */
private fun Lazy<*>.isFriend(id: String) = (value as FriendManager).isFriend(id)


package com.prilevio.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.tencent.imsdk.v2.TIMServerPush
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.apiserver.ApiServer
import java.io.File
import java.time.Duration

/**
 * Drives the program in Robolectric as a user would, for the start command (StartRun) and the
 * start tests: the API replacement on loopback, reached through the app's own debug setting.
 */
class StartDriver : org.junit.rules.ExternalResource() {
    val server: ApiServer

    /** What any thread threw that no code caught during this test: on a phone, each would end the app. */
    val uncaught: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Exception in thread \"${thread.name}\""); e.printStackTrace(); uncaught += e }
        // utilcode keeps the first test's application for the whole run; each test has its own
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // A fresh process: the global click debounce flag left off by an earlier test's click is on again.
        com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener::class.java.getDeclaredField("mEnabled")
            .apply { isAccessible = true }.setBoolean(null, true)
        // DebouncingUtils (JsonUtils.isFastClick) keeps its stamps against SystemClock, which Robolectric starts anew each test
        (com.blankj.utilcode.util.DebouncingUtils::class.java.getDeclaredField("KEY_MILLIS_MAP").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // SPUtils keeps its preferences objects across tests: start from an empty store, as a fresh install does.
        SPUtils.getInstance().clear(true)
        TIMServerPush.reset()
        // Glide, too, starts anew with this test's application (its caches held the earlier tests' pictures)
        com.bumptech.glide.Glide.tearDown()
        // the IM reset above drops every listener: the app's one manager registers its conversation listener again
        app.chat.GroupChatManager::class.java.getDeclaredField("conversationListener").apply { isAccessible = true }
            .set(app.chat.GroupChatManager.getInstance(), null)
        // a fresh process holds no user's tribes: an earlier test's (its my_family answer lost with its looper) would stay
        app.core.AppServiceLocator.getInstance().apply { dataLoaded = false; tribes.clear(); themeConfigs = null }
        // nor the theme list an earlier test's splash cached: a splash of this test applies the server's default theme
        com.blankj.utilcode.util.CacheDoubleUtils.getInstance().remove("ThemeConfigListData")
        server = shared
        // the server makes the square group once, when it starts; the IM reset above drops it
        server.store().let { it.push.group(it.squareGroupId, "AVChatRoom", "Square", null) }
        // the server lives for the whole run: called() sees this test's requests only
        synchronized(server.calls) { server.calls.clear() }
        // nor an earlier test's held answers
        server.holds.clear()
        SPUtils.getInstance("APIEnvManager").put("API_URL", server.url() + "/")
    }

    /** The rooms on the server before this test: the ones it makes are closed after it (lists show a page of 20 rooms). */
    private val roomsBefore = synchronized(server.store()) { server.store().rooms.keys.maxOrNull() ?: 0 }

    private val started = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Leaves the room a test left open (as the next room entered would do) and closes the screens this test started, so the
     * next test's bus posts reach only its own. The server stays up for the whole run: the app's API clients keep the host
     * they were first built with.
     */
    fun stop() {
        // the requests still under way end here, so their answers reach this test's screens, not the next test's
        settle()
        app.room.RoomFragment.roomState?.leaveRoom()
        pumpUntil(1000) { app.room.RoomFragment.roomState == null }
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // the next test starts as a fresh process, with no event bus: a subscriber whose delivery was lost with this test's
        // looper keeps its place on its bus (a bus without buffer), and every later post on that topic would wait for it
        (topic.bus.EventBus2.busses.value as MutableMap<*, *>).clear()
        synchronized(server.store()) { server.store().rooms.values.filter { it.id > roomsBefore }.forEach { it.closed = true } }
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    /** Runs the main looper until no request of the app is under way (its answers handled), as a user waits for a page. */
    fun settle(timeoutMs: Long = 3000) = pumpUntil(timeoutMs) { Thread.getAllStackTraces().keys.none { t -> t.state == Thread.State.RUNNABLE &&
        (t.name.startsWith("OkHttp") && t.name != "OkHttp TaskRunner" || t.name.startsWith("DefaultDispatcher-worker")) } }

    /**
     * As a test's rule (`@get:Rule val driver = StartDriver()`): a fresh driver for each test, stopped after it; the test
     * fails with what any thread threw uncaught meanwhile.
     */
    override fun after() {
        stop()
        uncaught.firstOrNull()?.let { throw AssertionError("uncaught on a thread: $it (${uncaught.size} in all)", it) }
    }

    companion object {
        val shared: ApiServer by lazy { ApiServer(0).start() }
    }

    /** Whether the app sent a request with that API method (the server logs "path method code"). */
    fun called(method: String): Boolean = synchronized(server.calls) { server.calls.any { it.split(" ").getOrNull(1) == method } }

    /**
     * Runs the main looper (and its clock) until the condition holds; background work (the HTTP calls) runs meanwhile.
     * The time limit is counted in real sleeps, since Robolectric's clock only moves with the looper.
     */
    fun pumpUntil(timeoutMs: Long = 20000, condition: () -> Boolean): Boolean {
        repeat((timeoutMs / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).also { started += it }.setup().get()

    /** Waits until the app starts an activity of that class, then starts it with the app's intent. */
    fun <T : Activity> follow(cls: Class<T>, timeoutMs: Long = 20000): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        pumpUntil(timeoutMs) {
            var next = app.nextStartedActivity
            while (next != null && next.component?.className != cls.name) next = app.nextStartedActivity
            intent = next
            next != null
        }
        val found = intent ?: throw AssertionError("${cls.simpleName} was not started")
        return launch(cls, found)
    }

    /** The user id typed into the debug login dialog, then its OK button. */
    fun debugLogin(login: com.prilevio.app.ui.LoginActivity, userId: String) {
        tap(login.mBinding.loginBtnTest)
        pumpUntil(2000) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as app.dialog2.EditDialog
        val binding = dialog.binding as databinding.EditDialogBinding
        binding.editText.setText(userId)
        tap(binding.okView)
    }

    /**
     * Debug login with that id, then the main screen it opens. The account is made first, so the login is an existing
     * user's (a first register opens the register page over the main screen: debugLogin alone takes that path).
     */
    fun loggedIn(login: String): com.prilevio.app.ui.MainActivity {
        account(login)
        debugLogin(launch(com.prilevio.app.ui.LoginActivity::class.java), login)
        return follow(com.prilevio.app.ui.MainActivity::class.java)
    }

    /**
     * A room of [owner] on the server, as its owner made it, with its IM group: [seated] users on its seats 1.., [online]
     * users in it (members of its IM group).
     */
    fun room(owner: String, name: String, seated: List<String> = emptyList(), online: List<String> = emptyList()): stubs.apiserver.Room {
        val store = server.store()
        synchronized(store) {
            val room = store.newRoom(account(owner), 1, name, stubs.apiserver.Room.seatCount(1).toLong())
            store.push.group(room.groupId(), "AVChatRoom", room.name, room.creator)
            seated.forEachIndexed { i, g -> room.seats[i + 1].userId = account(g).id; room.seats[i + 1].update() }
            for (g in online) {
                val guest = account(g)
                room.online.add(guest.id)
                store.push.addMember(room.groupId(), guest.id, 200)
            }
            return room
        }
    }

    /** A tap on the room's row in the home tab's recommended list, then the room screen it opens, once resumed. */
    fun enter(main: com.prilevio.app.ui.MainActivity, room: stubs.apiserver.Room): app.room.RoomFragment {
        val home = host(main).fragments[0] as app.cache.HomeFragment
        val list = home.binding.rl.recyclerView
        check(pumpUntil { home.concatAdapter.data.any { it.room_id == room.id } }) { "${room.name} is not on the home tab" }
        pumpUntil(1200) { false } // the app's global click debounce, before the row is looked up (the list may reload)
        val position = home.concatAdapter.headerLayoutCount + home.concatAdapter.data.indexOfFirst { it.room_id == room.id }
        list.scrollToPosition(position)
        pumpUntil(500) { list.findViewHolderForAdapterPosition(position) != null }
        reach(list.findViewHolderForAdapterPosition(position)!!.itemView).performClick()
        val activity = follow(com.prilevio.app.ui.room.ChatRoomActivity::class.java)
        check(pumpUntil { activity.getRoomFragment()?.isResumed == true }) { "the room screen did not open" }
        return activity.getRoomFragment()!!
    }

    /** The room's top bar exit button, then the leave sheet it opens. */
    fun leaveSheet(fragment: app.room.RoomFragment): app.chatroom.ui2.RoomControlFragment {
        tap(fragment.binding.ivExit)
        var sheet: app.chatroom.ui2.RoomControlFragment? = null
        check(pumpUntil(3000) { top(fragment.requireActivity()).also { sheet = it as? app.chatroom.ui2.RoomControlFragment } != null && sheet!!.isVisible }) { "the leave sheet did not open" }
        return sheet!!
    }

    /** A tribe of [ownerLogin] on the server, named [name], with [memberLogin] as a plain member. */
    fun tribe(ownerLogin: String, name: String, memberLogin: String = ownerLogin.replaceRange(0, 1, "7")): stubs.apiserver.Family {
        val owner = account(ownerLogin)
        val member = account(memberLogin)
        return server.store().newFamily(owner).apply {
            this.name = name
            introduction = "Bulletin of $name"
            for ((u, role) in listOf(owner to 1, member to 3)) {
                members[u.id] = role
                joinTimes[u.id] = server.store().nowSeconds()
                u.familyId = id
            }
        }
    }

    /**
     * The messages tab's way to the tribe list: the tribe icon, or the tribe banner's button that a user in no tribe sees in
     * its place (a member's icon shows once the app has his tribes); the list page it opens.
     */
    fun tribeList(main: com.prilevio.app.ui.MainActivity, login: String): app.tribe.TribeListFragment {
        val messages = (tab(main, 2) as app.conversation.ConversationFragment).binding
        val member = account(login).familyId != 0
        pumpUntil(5000) { !member || messages.ivTribe.isShown }
        tap(if (messages.ivTribe.isShown) messages.ivTribe else messages.btnTribe)
        pumpUntil(2000) { false }
        return main.supportFragmentManager.fragments.filterIsInstance<app.tribe.TribeListFragment>().single()
    }

    /** A pull on the tribe list, then a tap on the tribe's row, scrolled down to as a user would: its detail page. */
    fun tribePage(list: app.tribe.TribeListFragment, name: String): com.prilevio.app.ui.tribe.TribeDetailActivity {
        // nothing cached yet for this user: a pull loads the list
        list.binding.refreshList.autoRefresh()
        // other tribes may come first
        val rows = list.binding.refreshList.recyclerView
        fun row(): View? = all(list.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == name && it.isShown }
            ?.let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.parent is androidx.recyclerview.widget.RecyclerView } }
        check(pumpUntil(8000) { (row() != null).also { if (!it) rows.scrollBy(0, rows.height / 2) } }) { texts(list.requireView()).toString() }
        // the cached list shows first and the answers to the page's own load and the pull rebind the rows: the row once they came
        pumpUntil(1200) { false }
        check(pumpUntil(4000) { (row() != null).also { if (!it) rows.scrollBy(0, rows.height / 2) } }) { texts(list.requireView()).toString() }
        tap(row()!!, wait = false)
        return follow(com.prilevio.app.ui.tribe.TribeDetailActivity::class.java)
    }

    /** The login's tribe list (messages tab), then the tribe's row: its detail page, once loaded. */
    fun openTribe(login: String, name: String): Pair<com.prilevio.app.ui.tribe.TribeDetailActivity, app.tribe.TribeDetailFragment2> {
        val detail = tribePage(tribeList(loggedIn(login), login), name)
        check(pumpUntil(5000) { texts(detail.window.decorView).contains("Bulletin of $name") }) { "the tribe page did not load" }
        return detail to detail.supportFragmentManager.fragments.filterIsInstance<app.tribe.TribeDetailFragment2>().single()
    }

    /** From the start (the splash loads the room config, which names the square group), logged in, the home tab's square feed started. */
    fun squareHome(login: String): Triple<com.prilevio.app.ui.MainActivity, app.cache.HomeFragment, String> {
        launch(com.prilevio.app.ui.SplashActivity::class.java)
        debugLogin(follow(com.prilevio.app.ui.LoginActivity::class.java), login)
        val main = follow(com.prilevio.app.ui.MainActivity::class.java)
        val id = server.store().usersByLogin["mobile:$login"].toString()
        val home = host(main).fragments[0] as app.cache.HomeFragment
        // the feed starts once the room list has no more pages: pulled up to its end (the refresh kernel's pull-up
        // animation does not end under Robolectric, so the list's pull-up listener is called as the gesture would)
        pumpUntil(5000) { id in TIMServerPush.getGroupMembers("10000") && called("recommend_room") }
        repeat(5) {
            if (!home.imManagerLazy.value.isStarted) {
                home.binding.refreshView.refreshListener!!.loadMore()
                pumpUntil(3000) { home.imManagerLazy.value.isStarted }
            }
        }
        check(home.imManagerLazy.value.isStarted) { synchronized(server.calls) { server.calls.filter { "roomservice" in it } }.toString() }
        return Triple(main, home, id)
    }

    /** [login] in the square group with that IM role ([admins] its admins): the square line, its chat's "more", the settings page. */
    fun squareSettings(login: String, role: Int, vararg admins: stubs.apiserver.User): Pair<com.prilevio.app.ui.message.CommunityManagerActivity, app.conversation.GroupSettingsFragment> {
        val square = server.store().squareGroupId
        TIMServerPush.addGroupMember(square, account(login).id.toString(), role)
        for (a in admins) {
            TIMServerPush.setUserProfile(a.id.toString(), a.nickname, null)
            TIMServerPush.addGroupMember(square, a.id.toString(), com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)
        }
        val (_, home, _) = squareHome(login)
        // the square line is the room list's footer: scrolled to first, as a user does (a tap on a view off the screen
        // would leave the app's global click debounce shut: its re-opening is posted to the view)
        home.binding.refreshView.recyclerView.scrollToPosition(home.concatAdapter.itemCount - 1)
        check(pumpUntil(2000) { home.footerBinding.lyDanmu.isAttachedToWindow })
        tap(home.footerBinding.lyDanmu)
        val chat = follow(com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIGroupChatMinimalistActivity::class.java)
        tap(chat.getMoreButton())
        val manage = follow(com.prilevio.app.ui.message.CommunityManagerActivity::class.java)
        pumpUntil(3000) { manage.supportFragmentManager.fragments.any { it is app.conversation.GroupSettingsFragment } }
        val settings = manage.supportFragmentManager.fragments.filterIsInstance<app.conversation.GroupSettingsFragment>().single()
        pumpUntil(3000) { app.conversation.GroupSettingsFragment.groupInfo != null && settings.memberAdapter.data.isNotEmpty() }
        return manage to settings
    }

    /** [login]'s own app calling [method] on [path] (a session made for it on the server); the answer's JSON. */
    fun callAs(login: String, path: String, method: String, vararg params: Pair<String, Any>): String {
        val store = server.store()
        val user = account(login)
        val token = synchronized(store) { store.newSession(user) }
        val data = com.google.gson.Gson().toJson(mapOf("method" to method, "token" to token, "user_id" to user.id) + params)
        return server.call(path, mapOf("Api_data" to data, "Api_sign" to stubs.apiserver.Signer.sign(data)), emptyMap(), null)
    }

    /** The server's account of a debug login id; made before the login, a test can set what it holds. */
    fun account(login: String): stubs.apiserver.User = server.store().loginUser("mobile:$login", BooleanArray(1))

    /** The main screen's tab host (MainFragment, with its four tab pages). */
    fun host(main: com.prilevio.app.ui.MainActivity): app.common.startup.MainFragment =
        main.supportFragmentManager.fragments.filterIsInstance<app.common.startup.MainFragment>().single()

    /** A tap on a bottom tab (0 home, 1 discover, 2 messages, 3 mine); returns that tab's page. */
    fun tab(main: com.prilevio.app.ui.MainActivity, index: Int): androidx.fragment.app.Fragment {
        pumpUntil(2000) { false }
        tap(find<com.prilevio.app.widget.bottombar.BottomBar>(host(main).requireView()).container.getChildAt(index))
        pumpUntil(2000) { false }
        return host(main).fragments[index] as androidx.fragment.app.Fragment
    }

    /** The fragment added last to the activity (the page a tap opened over the tabs). */
    fun top(activity: androidx.fragment.app.FragmentActivity): androidx.fragment.app.Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.isAdded }

    /** The room name's tap: the room's info panel, once shown. */
    fun infoPanel(fragment: app.room.RoomFragment): app.chatroom.ui2.RoomInfoFragment {
        tap(fragment.binding.tvRoomName)
        var info: app.chatroom.ui2.RoomInfoFragment? = null
        check(pumpUntil(3000) { top(fragment.requireActivity()).also { info = it as? app.chatroom.ui2.RoomInfoFragment } != null && info!!.isVisible }) { "the info panel did not open" }
        return info!!
    }

    /** The profile card swiped up: the full card, its action rows at the foot (the panel settles as it is drawn: a picture). */
    fun fullCard(card: app.family.ui.BaseUserInfoFragment, picture: String) {
        card.binding.slidingPanel.panelState = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED
        pumpUntil(500) { false }
        picture(card.requireDialog(), picture)
    }

    /**
     * A tap, after the app's global click debounce (1 s) has passed: closer clicks are dropped. A view that a finger can't
     * reach is refused: not shown, 0 wide or 0 high, outside its window (a scrolling parent is scrolled to it first, as
     * a user would), drawing nothing a user could see, or under a clickable view drawn over it. A disabled view takes the touch and nothing happens.
     * The finger lands on the view's middle, on the topmost view there (a child of it lies over it), and the touch goes up
     * from there to the first view that takes it, as on a phone: a clickable one (clicked), a long-clickable one (nothing
     * happens), or a list that scrolls (RecyclerView, ScrollView, ViewPager...), which keeps it: refused.
     * With [wait] false the tap lands at once, before the main looper runs what other threads have posted to it.
     */
    fun tap(view: View, wait: Boolean = true) {
        if (wait) pumpUntil(1200) { false }
        val at = middle(reach(view))
        var under = view
        while (under is android.view.ViewGroup) under = (under.childCount - 1 downTo 0).map(under::getChildAt)
            .firstOrNull { c -> c.isShown && IntArray(2).also(c::getLocationInWindow).let { it[0] <= at[0] && at[0] < it[0] + c.width && it[1] <= at[1] && at[1] < it[1] + c.height } } ?: break
        val taker = generateSequence(under) { it.parent as? View }.firstOrNull { it.isClickable || it.isLongClickable || scrolls(it) } ?: return
        check(taker.isClickable || !scrolls(taker)) { "${name(view)} can't be tapped: ${name(taker)} (a list that scrolls) keeps the touch" }
        if (taker.isClickable && taker.isEnabled) taker.performClick()
    }

    private fun scrolls(view: View) = view is androidx.recyclerview.widget.RecyclerView || view is android.widget.ScrollView ||
        view is android.widget.HorizontalScrollView || view is androidx.core.widget.NestedScrollView ||
        view is androidx.viewpager.widget.ViewPager || view is android.widget.AbsListView

    private fun middle(view: View) = IntArray(2).also(view::getLocationInWindow).let { intArrayOf(it[0] + view.width / 2, it[1] + view.height / 2) }

    private fun name(view: View) =
        runCatching { view.resources.getResourceEntryName(view.id.takeIf { it != View.NO_ID }!!) }.getOrDefault(view.javaClass.simpleName)

    /** The view, once a finger can reach it (see [tap]); fails otherwise. */
    private fun reach(view: View): View {
        val name = name(view)
        check(view.isShown) { "$name can't be tapped: it is not shown" }
        check(view.width > 0 && view.height > 0) { "$name can't be tapped: it is ${view.width}x${view.height}" }
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val visible = android.graphics.Rect()
        check(view.getGlobalVisibleRect(visible) && !visible.isEmpty) { "$name can't be tapped: it is outside its window" }
        // what a finger sees there: the view, over the siblings it lies on (a clear click area over a drawn row)
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(drawn)
        (view.parent as? android.view.ViewGroup)?.let { p -> (0 until p.indexOfChild(view)).map(p::getChildAt) }.orEmpty()
            .filter { it.isShown && android.graphics.Rect(it.left, it.top, it.right, it.bottom).intersect(view.left, view.top, view.right, view.bottom) }
            .forEach { canvas.save(); canvas.translate((it.left - view.left).toFloat(), (it.top - view.top).toFloat()); it.draw(canvas); canvas.restore() }
        view.draw(canvas)
        val pixels = IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }
        check(pixels.any { it ushr 24 != 0 }) { "$name can't be tapped: it draws nothing (clear)" }
        // a clickable view drawn over its middle (a later sibling of it or of a parent) takes the finger instead
        val at = middle(view)
        generateSequence(view) { it.parent as? android.view.ViewGroup }.zipWithNext().forEach { (child, p) ->
            (p as android.view.ViewGroup).let { g -> (g.indexOfChild(child) + 1 until g.childCount).map(g::getChildAt) }
                .firstOrNull { o -> o.isShown && o.isClickable && IntArray(2).also(o::getLocationInWindow).let { it[0] <= at[0] && at[0] < it[0] + o.width && it[1] <= at[1] && at[1] < it[1] + o.height } }
                ?.let { error("$name can't be tapped: ${it.javaClass.simpleName} lies over it") }
        }
        return view
    }

    /** Whether the view, drawn alone, shows a user anything (a pixel that isn't clear): a mark or icon that draws. */
    fun draws(view: View): Boolean {
        if (!view.isShown || view.width == 0 || view.height == 0) return false
        return pixels(view).any { it ushr 24 != 0 }
    }

    /** The view drawn alone, its pixels row by row: two looks of a control differ where these do. */
    fun pixels(view: View): List<Int> {
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(drawn))
        return IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }.toList()
    }

    /**
     * How the text reads where it is shown: the contrast ratio (WCAG: 1 to 21; 3 or more reads) of its colour ([color]:
     * its own, or a span's) with the colour that lies under most of its words in its window's picture (its own background
     * and what lies under the view, the words left out).
     */
    fun contrast(text: TextView, color: Int = text.currentTextColor): Double {
        check(text.isShown && text.layout != null && text.text.isNotEmpty()) { "${text.text} is not shown" }
        val root = text.rootView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        val alpha = text.alpha
        text.alpha = 0f
        root.draw(canvas)
        text.alpha = alpha
        val at = IntArray(2).also(text::getLocationInWindow)
        text.background?.let { canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); it.draw(canvas); canvas.restore() }
        // the words' box: the lines' extent inside the paddings, within the window
        val layout = text.layout
        val left = at[0] + text.compoundPaddingLeft + (0 until layout.lineCount).minOf { layout.getLineLeft(it) }.toInt()
        val right = at[0] + text.compoundPaddingLeft + (0 until layout.lineCount).maxOf { layout.getLineRight(it) }.toInt()
        val top = at[1] + text.extendedPaddingTop
        val box = android.graphics.Rect(left, top, right, minOf(top + layout.height, at[1] + text.height))
        check(box.intersect(0, 0, picture.width, picture.height) && !box.isEmpty) { "${text.text} lies outside its window" }
        val pixels = IntArray(box.width() * box.height()).also { picture.getPixels(it, 0, box.width(), box.left, box.top, box.width(), box.height()) }
        val under = pixels.groupBy { it }.maxBy { it.value.size }.key
        check(under ushr 24 == 255) { "nothing opaque lies under ${text.text}" }
        fun over(c: Int, b: Int): Int {
            val a = (c ushr 24) / 255.0
            fun mix(shift: Int) = ((c shr shift and 255) * a + (b shr shift and 255) * (1 - a)).toInt()
            return (mix(16) shl 16) or (mix(8) shl 8) or mix(0)
        }
        return ratio(over(color, under), under)
    }

    /** The contrast ratio (WCAG) of two opaque colours: 1 alike, 21 black on white. */
    fun ratio(c1: Int, c2: Int): Double {
        fun luminance(c: Int) = listOf(16 to 0.2126, 8 to 0.7152, 0 to 0.0722).sumOf { (shift, weight) ->
            val v = (c shr shift and 255) / 255.0
            weight * if (v <= 0.03928) v / 12.92 else Math.pow((v + 0.055) / 1.055, 2.4)
        }
        val (a, b) = luminance(c1) to luminance(c2)
        return (maxOf(a, b) + 0.05) / (minOf(a, b) + 0.05)
    }

    /** The first view of that class in the tree. */
    inline fun <reified T : View> find(view: View): T = all(view).filterIsInstance<T>().first()

    /** Every view of the tree, the root first. */
    fun all(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Saves a picture of the activity's window (Robolectric's native graphics) as target/start/NAME.png. */
    fun picture(activity: Activity, name: String): File = picture(activity.window.decorView, name)

    /** The same for a dialog's own window. */
    fun picture(dialog: android.app.Dialog, name: String): File = picture(dialog.window!!.decorView, name)

    fun picture(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The texts shown in the view tree, for the printout. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

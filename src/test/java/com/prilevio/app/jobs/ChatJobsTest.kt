package com.prilevio.app.jobs

import app.common.startup.MainFragment
import app.conversation.ConversationFragment
import app.conversation.FriendInfoFragment
import app.conversation.UserSettingsFragment
import com.prilevio.app.ui.message.C2CManageActivity
import com.prilevio.app.ui.tribe.TribeDetailActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRoomCardMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTribeCardMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean
import app.cache.HomeFragment
import app.dialog3.SignInFragment
import app.conversation.ListStateFragment
import app.family.ui.SendCommentFragment
import app.conversation.SearchFragment
import com.prilevio.app.ui.message.VerifyUserActivity
import com.prilevio.app.ui.room.ChatRoomActivity
import com.prilevio.common.net.bean.RoomInfoBean
import com.prilevio.common.net.bean.UserBean
import android.view.inputmethod.EditorInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.core.AppServiceLocator
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.SplashActivity
import com.prilevio.app.widget.bottombar.BottomBar
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIGroupChatMinimalistActivity
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationListLayout
import com.tencent.imsdk.v2.TIMServerPush
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * IM, chat and social jobs: IM login, the messages tab, a chat and its cards, chat settings, friend
 * verification, search, the tribe list, server commands, the home square feed and the daily sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatJobsTest {
    @get:Rule
    val driver = StartDriver()

    /** The driver's debug login, then until the IM login (it follows the app login) has the same user. */
    private fun imLoggedIn(login: String): Pair<MainActivity, String> {
        val main = driver.loggedIn(login)
        val id = driver.server.store().usersByLogin["mobile:$login"].toString()
        driver.pumpUntil(5000) { V2TIMManager.getInstance().loginUser == id }
        return main to id
    }

    /** Logged in, on the messages tab, when user 777001 ("Alice") sends a text. */
    private fun messageFromAlice(login: String, text: String): Pair<MainActivity, String> {
        val (main, id) = imLoggedIn(login)
        driver.tab(main, 2)
        TIMServerPush.setUserProfile("777001", "Alice", null)
        TIMServerPush.sendC2CTextMessage("777001", id, text)
        driver.pumpUntil(5000) { driver.texts(main.window.decorView).any { text in it } }
        return main to id
    }

    @Test
    fun imLoginFollowsTheAppLogin() {
        val (_, id) = imLoggedIn("100201")
        assertEquals(id, V2TIMManager.getInstance().loginUser)
        // the follow-up of a successful IM login joins the square group
        assertTrue(driver.pumpUntil(3000) { id in TIMServerPush.getGroupMembers("10000") })
    }

    @Test
    fun messagesTabListsAConversationAfterAMessageComes() {
        // a friend's conversation is listed (a non-friend's goes to the greeting list, GroupChatManager marks it)
        driver.account("100202").friends.add(777001)
        val (main, _) = messageFromAlice("100202", "hello from Alice")
        val row = driver.texts(main.window.decorView).firstOrNull { "hello from Alice" in it }
        assertTrue("row: $row", row != null && row.startsWith("Alice"))
    }

    /**
     * Two non-friends and a friend write: the messages tab's greeting row (its unread dot on) opens the greetings, whose
     * received page lists the two non-friends only; a row opens that user's verification page with the message.
     */
    @Test
    fun aNonFriendsMessageIsFoundThroughTheGreetingRow() {
        val (eve, finn, gus) = listOf("777221" to "Eve G1", "777222" to "Finn G1", "777223" to "Gus G1").map { (l, n) -> driver.account(l).apply { nickname = n } }
        driver.account("100206").friends.add(gus.id)
        val (main, id) = imLoggedIn("100206")
        driver.tab(main, 2)
        for (u in listOf(eve, finn, gus)) {
            TIMServerPush.setUserProfile(u.id.toString(), u.nickname, null)
            TIMServerPush.sendC2CTextMessage(u.id.toString(), id, "hi from ${u.nickname}")
        }
        val row = com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService.get().conversationUIKitEventProxy!!.conversationGreetingView!!
        assertTrue(driver.pumpUntil(5000) { row.isShown && row.height > 0 && row.findViewById<android.view.View>(com.prilevio.app.R.id.greeting_unread).isShown })
        assertTrue(driver.texts(row).contains("Greetings"))
        driver.picture(main, "s9i33-greeting-row")
        driver.tap(row)
        assertTrue(driver.pumpUntil(3000) { driver.top(main) is app.conversation.MessageTabsFragment })
        val received = (driver.top(main) as app.conversation.MessageTabsFragment).recentFragment.value
        lateinit var rows: ConversationListLayout
        assertTrue(driver.pumpUntil(5000) { rows = driver.find(received.requireView()); driver.texts(rows).count { "hi from" in it } == 2 })
        assertTrue(driver.texts(rows).toString(), driver.texts(rows).none { "Gus G1" in it })
        driver.picture(main, "s9i33-greetings")
        driver.tap((0 until rows.childCount).map { rows.getChildAt(it) }.first { driver.texts(it).any { t -> "Eve G1" in t } })
        val verify = driver.follow(VerifyUserActivity::class.java)
        assertEquals(eve.id, verify.intent.getIntExtra("userId", 0))
        assertTrue(driver.pumpUntil(3000) { driver.texts(verify.window.decorView).any { "hi from Eve G1" in it } })
    }

    @Test
    fun openingTheConversationShowsTheMessageAndSendsAReply() {
        // Alice is a friend: her conversation opens the chat (a non-friend's opens the friend verification)
        driver.account("100203").friends.add(777001)
        val (main, id) = messageFromAlice("100203", "hello from Alice")
        val list = driver.find<ConversationListLayout>(main.window.decorView)
        driver.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val chat = driver.follow(TUIC2CChatMinimalistActivity::class.java)
        assertTrue(driver.pumpUntil(3000) { driver.texts(chat.window.decorView).any { "hello from Alice" in it } })
        chat.getChatView().inputView.inputText.setText("hi Alice")
        driver.tap(chat.getChatView().inputView.sendButton)
        assertTrue(driver.pumpUntil(3000) { "hi Alice" in TIMServerPush.getC2CTexts("777001", id) })
    }

    @Test
    fun theTribeListComesFromTheServer() {
        val store = driver.server.store()
        val owner = store.loginUser("mobile:777002", BooleanArray(1))
        store.newFamily(owner).name = "Tribe of R3"
        val (main, _) = imLoggedIn("100204")
        val tribes = driver.tribeList(main, "100204")
        // no list cached yet: the page shows its empty state; a tap on it asks the server
        driver.tap(tribes.binding.refreshList.getChildAt(1))
        assertTrue(driver.pumpUntil(5000) { driver.texts(main.window.decorView).any { "Tribe of R3" in it } })
        // a row: the avatar beside the name, not over it
        val name = driver.all(tribes.requireView()).filterIsInstance<android.widget.TextView>().first { it.text.toString() == "Tribe of R3" }
        val avatar = (name.parent.parent as android.view.View).findViewById<android.view.View>(com.prilevio.app.R.id.iv_header)
        val at = IntArray(2).also { name.getLocationInWindow(it) }[0]
        assertTrue(IntArray(2).also { avatar.getLocationInWindow(it) }[0] + avatar.width <= at)
        driver.picture(main, "s9i33-tribe-list")
    }

    @Test
    fun aServerCommandOverImReachesTheApp() {
        val (main, id) = imLoggedIn("100205")
        val push = driver.server.store().push
        // one-to-one (CustomMessageListener): user 777004 and this user became friends (cmd 118, from "administrator")
        push.toUser(id.toInt(), 118, mapOf("user" to mapOf("firstId" to 777004, "secondId" to id.toInt())))
        assertTrue(driver.pumpUntil(3000) { "777004" in AppServiceLocator.getInstance().friendUids })
        // group custom data (RoomCustomDataListener): a full-server gift notice in the square group goes on the gift banner
        driver.pumpUntil(3000) { id in TIMServerPush.getGroupMembers("10000") }
        assertEquals(null, main.giftBannerAction)
        push.toGroup("10000", 400, mapOf("gift_svga" to "https://media.example/gift/rose.svga", "room_id" to 1))
        assertTrue(driver.pumpUntil(3000) { main.giftBannerAction != null })
    }

    /** The messages tab's search page, with its rooms and users pages. */
    private fun openSearch(main: MainActivity): Triple<SearchFragment, ListStateFragment, ListStateFragment> {
        val messages = driver.tab(main, 2) as ConversationFragment
        driver.tap(messages.binding.ivSearch)
        driver.pumpUntil(3000) { driver.top(main) is SearchFragment }
        val search = driver.top(main) as SearchFragment
        val (rooms, users) = (search.lazyTabTitles.value as List<*>).map { it as ListStateFragment }
        return Triple(search, rooms, users)
    }

    /** Typed text, then the keyboard's search key: both pages ask the server. */
    private fun searchFor(search: SearchFragment, text: String) {
        search.binding.etSearch.setText(text)
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        driver.pumpUntil(5000) { driver.called("search_room") && driver.called("search_user") }
        driver.pumpUntil(1000) { false }
    }

    /** The messages tab's search: a room by its name on the rooms page, a user by his id on the users page. */
    @Test
    fun searchFindsARoomAndAUserAndTheUserOpensTheVerification() {
        val store = driver.server.store()
        val bob = store.loginUser("mobile:777211", BooleanArray(1)).apply { nickname = "Bob R5" }
        val room = store.newRoom(bob, 1, "Search room R5", 8)
        val (main, _) = imLoggedIn("100211")
        val (search, rooms, users) = openSearch(main)
        // an empty keyword: the server refuses both, the pages stay empty
        search.binding.etSearch.setText("x")
        searchFor(search, "")
        assertTrue(driver.server.calls.any { it.endsWith("search_room 400") || it.contains("search_room 4") })
        assertTrue(rooms.getListAdapter().data.isEmpty() && users.getListAdapter().data.isEmpty())
        synchronized(driver.server.calls) { driver.server.calls.clear() }
        searchFor(search, "search room")
        assertTrue(driver.pumpUntil(3000) { rooms.getListAdapter().data.singleOrNull()?.let { (it as RoomInfoBean).room_id } == room.id })
        synchronized(driver.server.calls) { driver.server.calls.clear() }
        searchFor(search, bob.id.toString())
        assertTrue(driver.pumpUntil(3000) { (users.getListAdapter().data.singleOrNull() as? UserBean)?.userId() == bob.id })
        driver.pumpUntil(1000) { false }
        assertTrue(driver.texts(users.requireView()).any { "Bob R5" in it })
        driver.picture(main, "s5p3-search")
        // Bob is not a friend: his row's chat button opens the friend verification
        val row = users.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        driver.tap(row.findViewById(com.prilevio.app.R.id.tvChat))
        val verify = driver.follow(VerifyUserActivity::class.java)
        assertEquals(bob.id, verify.intent.getIntExtra("userId", 0))
    }

    /** A non-friend's chat, as the search page's chat button opens it: the friend verification screen. */
    private fun verificationWith(login: String, other: stubs.apiserver.User): Triple<VerifyUserActivity, FriendInfoFragment, String> {
        val (main, id) = imLoggedIn(login)
        val (search, _, users) = openSearch(main)
        searchFor(search, other.id.toString())
        driver.pumpUntil(3000) { users.getListAdapter().data.isNotEmpty() }
        driver.tap(users.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.prilevio.app.R.id.tvChat))
        val verify = driver.follow(VerifyUserActivity::class.java)
        driver.pumpUntil(3000) { verify.supportFragmentManager.fragments.any { it is FriendInfoFragment && it.userBean != null } }
        driver.pumpUntil(1000) { false }
        return Triple(verify, verify.supportFragmentManager.fragments.filterIsInstance<FriendInfoFragment>().single(), id)
    }

    /** Friend verification, the asking side: verification messages to a non-friend, three at most. */
    @Test
    fun verificationMessagesToANonFriendStopAtThree() {
        val carol = driver.server.store().loginUser("mobile:777212", BooleanArray(1)).apply { nickname = "Carol R4" }
        val (verify, info, id) = verificationWith("100212", carol)
        assertTrue(driver.texts(verify.window.decorView).any { "Carol R4" in it })
        driver.picture(verify, "s5p3-verify")
        fun sendVerification(text: String) {
            driver.tap(info.binding.btnSendVerify)
            driver.pumpUntil(2000) { verify.supportFragmentManager.fragments.any { it is SendCommentFragment && it.isAdded } }
            val dialog = verify.supportFragmentManager.fragments.filterIsInstance<SendCommentFragment>().lastOrNull { it.isAdded }
                ?: return
            dialog.binding.etContent.setText(text)
            driver.tap(dialog.binding.btnSend)
            driver.pumpUntil(3000) { text in TIMServerPush.getC2CTexts(carol.id.toString(), id) }
        }
        assertTrue(info.binding.btnSendVerify.isShown)
        for (n in 1..4) sendVerification("hello Carol $n")
        assertEquals(listOf("hello Carol 1", "hello Carol 2", "hello Carol 3"), TIMServerPush.getC2CTexts(carol.id.toString(), id))
        assertTrue("${info.messageAdapter.data.size} ${driver.texts(verify.window.decorView)}", driver.texts(info.binding.rvMsg).any { "hello Carol 3" in it })
    }

    /** Friend verification to one who blocked the asker: the send fails, the text stays on his page with its failed mark. */
    @Test
    fun aVerificationToOneWhoBlockedTheAskerShowsItFailed() {
        val erin = driver.server.store().loginUser("mobile:777219", BooleanArray(1)).apply { nickname = "Erin R4" }
        val me = driver.account("100219")
        TIMServerPush.addToBlackList(erin.id.toString(), me.id.toString())
        val (verify, info, id) = verificationWith("100219", erin)
        driver.tap(info.binding.btnSendVerify)
        driver.pumpUntil(2000) { verify.supportFragmentManager.fragments.any { it is SendCommentFragment && it.isAdded } }
        val dialog = verify.supportFragmentManager.fragments.filterIsInstance<SendCommentFragment>().last { it.isAdded }
        dialog.binding.etContent.setText("hello Erin")
        driver.tap(dialog.binding.btnSend)
        assertTrue(driver.pumpUntil(3000) { driver.texts(info.binding.rvMsg).any { "hello Erin" in it } })
        driver.pumpUntil(1000) { false }
        driver.picture(verify, "s12-verify-failed")
        assertTrue(TIMServerPush.getC2CTexts(erin.id.toString(), id).isEmpty())
        val row = info.binding.rvMsg.findViewHolderForAdapterPosition(info.messageAdapter.data.lastIndex)!!.itemView
        assertTrue(driver.draws(row.findViewById(com.prilevio.app.R.id.iv_warning)))
    }

    /** Friend verification, the asked side: Dave's verification message, accepted; the server makes them friends. */
    @Test
    fun aVerificationRequestIsAcceptedAndMakesFriends() {
        val store = driver.server.store()
        val dave = store.loginUser("mobile:777213", BooleanArray(1)).apply { nickname = "Dave R4" }
        val me = driver.account("100213")
        TIMServerPush.setUserProfile(dave.id.toString(), "Dave R4", null)
        TIMServerPush.sendC2CTextMessage(dave.id.toString(), me.id.toString(), "Dave here, add me please")
        val (verify, info, _) = verificationWith("100213", dave)
        assertTrue("${info.messageAdapter.data.size} ${driver.texts(verify.window.decorView)}", driver.texts(info.binding.rvMsg).any { "add me please" in it })
        assertTrue(info.binding.btnVerify.isShown)
        driver.tap(info.binding.btnVerify)
        assertTrue(driver.pumpUntil(3000) { dave.id in me.friends && me.id in dave.friends })
        assertTrue(driver.pumpUntil(3000) { info.binding.btnSendMsg.isShown })
        assertTrue(AppServiceLocator.getInstance().isFriend(dave.id.toString()))
        driver.picture(verify, "s5p3-verify-accepted")
    }

    /** The home tab's daily sign-in dialog, which opens by itself while today is not signed. */
    private fun signInDialog(main: MainActivity): SignInFragment {
        driver.pumpUntil(8000) { main.supportFragmentManager.fragments.any { it is SignInFragment && it.isAdded } }
        return main.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().last { it.isAdded }
    }

    /** The days signed in a row, as the sign-in dialog's orange line says them. */
    private fun signedDays(sign: SignInFragment): Int = Regex("\\d+").find(sign.binding.tvTopTip1.text)!!.value.toInt()

    /** How many times the app has asked for the sign-in list. */
    private fun signLists(): Int = synchronized(driver.server.calls) { driver.server.calls.count { it.split(" ").getOrNull(1) == "sign_prize_list" } }

    /** Daily sign-in: the server's reward list, the claim, the reward given once; reopened, it shows claimed. */
    @Test
    fun dailySignInGivesTheDaysRewardOnce() {
        val me = driver.account("100214")
        val golds = me.goldBalance
        val main = driver.loggedIn("100214")
        val sign = signInDialog(main)
        val rewards = driver.server.store().catalog.signRewards
        assertEquals(rewards.size, sign.prizeListBean!!.list!!.size)
        assertTrue(driver.texts(sign.binding.lyDay2).any { it.contains("20") })
        driver.picture(sign.requireDialog(), "s5p3-sign-in")
        // the orange line counts the days signed in a row: none yet
        assertEquals(0, signedDays(sign))
        val listed = signLists()
        // the claim button's word reads on it; claimed, the button looks otherwise
        val claim = driver.contrast(sign.binding.tvSignIn)
        assertTrue("Claim $claim", claim >= 3.0)
        val on = driver.pixels(sign.binding.lySignIn)
        driver.tap(sign.binding.lySignIn)
        assertTrue(driver.pumpUntil(20000) { sign.binding.lyResult.isShown })
        assertTrue(driver.server.store().today() in me.signDays)
        assertEquals(golds + 10, me.goldBalance)
        assertTrue(sign.binding.tvResultDesc.text.toString(), sign.binding.tvResultDesc.text.startsWith("10"))
        driver.picture(sign.requireDialog(), "s9i33-sign-in-result")
        driver.tap(sign.binding.ivClose)
        driver.pumpUntil(3000) { !sign.isAdded }
        // the home tab's sign-in button opens it again: claimed, the button off
        driver.pumpUntil(3000) { driver.called("login_status") }
        driver.pumpUntil(3000) { signLists() > listed }
        driver.settle()
        val home = driver.host(main).fragments[0] as HomeFragment
        driver.tap(home.binding.ivSignIn)
        val again = signInDialog(main)
        assertTrue(again !== sign && !again.binding.lySignIn.isEnabled)
        driver.picture(again.requireDialog(), "s5p3-sign-in-claimed")
        assertTrue(driver.pumpUntil(3000) { again.binding.tvSignIn.text == "Claimed" } && driver.pixels(again.binding.lySignIn) != on)
        assertEquals(golds + 10, me.goldBalance)
        // today counts now: 1 day in a row
        assertEquals(1, signedDays(again))
    }

    /** Signed in meanwhile (another device): the claim is refused as the server says, and the button is on again. */
    @Test
    fun aSecondSignInTheSameDayIsRefused() {
        val me = driver.account("100215")
        val main = driver.loggedIn("100215")
        val sign = signInDialog(main)
        me.signDays.add(driver.server.store().today())
        val golds = me.goldBalance
        driver.tap(sign.binding.lySignIn)
        assertTrue(driver.pumpUntil(5000) { driver.server.calls.any { it.contains("get_reward") && !it.endsWith(" 200") } })
        assertTrue(driver.pumpUntil(3000) { sign.binding.lySignIn.isEnabled && sign.binding.tvSignIn.isShown })
        assertTrue(!sign.binding.lyResult.isShown)
        assertEquals(golds, me.goldBalance)
    }

    /** The home tab's square feed: messages sent to the square show on the home tab; sending one posts it there. */
    @Test
    fun theSquareFeedShowsMessagesAndPostsOne() {
        val eve = driver.server.store().loginUser("mobile:777216", BooleanArray(1))
        val (main, home, id) = driver.squareHome("100216")
        driver.pumpUntil(1000) { false }
        TIMServerPush.setUserProfile(eve.id.toString(), "Eve R6", null)
        TIMServerPush.sendGroupTextMessage(eve.id.toString(), "10000", "square hello 1")
        TIMServerPush.sendGroupTextMessage(eve.id.toString(), "10000", "square hello 2")
        val feed = home.imManagerLazy.value
        assertTrue(driver.pumpUntil(3000) { feed.messages.map { it.text() }.containsAll(listOf("square hello 1", "square hello 2")) })
        // the danmu line under the room list shows them in turn
        assertTrue(driver.pumpUntil(5000) { "square hello" in feed.binding.tvContent.text.toString() })
        driver.picture(main, "s5p3-square")
        // the square line opens the square's group chat; a message sent there goes to the feed too
        driver.tap(home.footerBinding.lyDanmu)
        val chat = driver.follow(TUIGroupChatMinimalistActivity::class.java)
        assertEquals("10000", chat.chatInfo.id)
        chat.getChatView().inputView.inputText.setText("my square line")
        driver.tap(chat.getChatView().inputView.sendButton)
        assertTrue(driver.pumpUntil(3000) { feed.messages.any { it.text() == "my square line" && it.sender() == id } })
    }

    /** The next activity of that class the app started (its intent), or null. */
    private fun started(cls: Class<*>): android.content.Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: android.content.Intent? = null
        driver.pumpUntil(3000) {
            var next = app.nextStartedActivity
            while (next != null && next.component?.className != cls.name) next = app.nextStartedActivity
            found = next
            next != null
        }
        return found
    }

    /** Logged in with friend Alice (777221), then her chat opened from the messages tab once her message came. */
    private fun chatWithFriend(login: String, alice: stubs.apiserver.User, send: (String) -> Unit): Pair<TUIC2CChatMinimalistActivity, String> {
        val me = driver.account(login)
        me.friends.add(alice.id)
        alice.friends.add(me.id)
        val (main, id) = imLoggedIn(login)
        driver.pumpUntil(3000) { AppServiceLocator.getInstance().isFriend(alice.id.toString()) }
        driver.tab(main, 2)
        // her avatar as the app has it: the server's catalogue address, answered on this server
        TIMServerPush.setUserProfile(alice.id.toString(), alice.nickname, alice.avatar.replace(stubs.apiserver.Catalog.CDN, driver.server.url() + "/media/"))
        send(id)
        driver.pumpUntil(3000) { driver.texts(main.window.decorView).any { it.startsWith(alice.nickname) } }
        val list = driver.find<ConversationListLayout>(main.window.decorView)
        driver.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        return driver.follow(TUIC2CChatMinimalistActivity::class.java) to id
    }

    /** The tap target of the card at that position of the chat (the card holder's content frame). */
    private fun cardAt(chat: TUIC2CChatMinimalistActivity, position: Int): android.view.View {
        chat.getChatView().messageList.scrollToPosition(position)
        driver.pumpUntil(500) { false }
        val row = chat.getChatView().messageList.findViewHolderForAdapterPosition(position)!!.itemView
        return driver.all(row).first { it.hasOnClickListeners() && it is android.widget.FrameLayout }
    }

    /**
     * Room, tribe, gift and game cards from a friend show in the chat (a private room's room and game cards carry its tag);
     * a tap on the room card opens the room, the tribe card the tribe.
     */
    @Test
    fun chatCardsShowAndOpenTheRoomAndTheTribe() {
        val store = driver.server.store()
        val alice = store.loginUser("mobile:777221", BooleanArray(1)).apply { nickname = "Alice R1" }
        val room = store.newRoom(alice, 2, "Card room R1", 8)
        val tribe = store.newFamily(alice).apply { name = "Card tribe R1" }
        val (chat, _) = chatWithFriend("100221", alice) { id ->
            val a = alice.id.toString()
            // a private room's card (room_type 2, its key), as the room's share sheet sends it
            TIMServerPush.sendC2CCustomMessage(a, id, """{"businessID":"share_room","room_id":${room.id},"room_name":"Card room R1","room_type":2,"room_key":"${room.roomKey}","expire_date":0}""".toByteArray())
            TIMServerPush.sendC2CCustomMessage(a, id, """{"businessID":"share_tribe","family_id":${tribe.id},"family_name":"Card tribe R1"}""".toByteArray())
            TIMServerPush.sendC2CCustomMessage(a, id, """{"businessID":"send_gift","gift_id":1,"gift_name":"Rose","gift_url":"${driver.server.url()}/media/gift/1.png","gift_number":3}""".toByteArray())
            // the same room's card as the share of its game sends it
            TIMServerPush.sendC2CCustomMessage(a, id, ("""{"businessID":"share_game","room_id":${room.id},"room_name":"Card room R1","room_type":2,"room_key":"${room.roomKey}",""" +
                """"game_id":1,"game_logo":"${driver.server.url()}/media/game/1.png","expire_date":0}""").toByteArray())
        }
        assertTrue(driver.pumpUntil(3000) { chat.getChatView().getMessages().size == 4 })
        val beans = chat.getChatView().getMessages()
        assertTrue(beans.map { it.javaClass.simpleName }.toString(), beans[0] is CustomRoomCardMessageBean && beans[1] is CustomTribeCardMessageBean &&
            beans[2] is CustomGiftMessageBean && beans[3] is com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGameCardMessageBean)
        assertTrue(driver.pumpUntil(3000) { driver.texts(chat.getChatView()).any { "Card room R1" in it } })
        driver.picture(chat, "s5p3-chat-cards")
        // the private room's tag, on its room card and its game card
        for (p in listOf(3, 0)) assertTrue("card $p", driver.draws(cardAt(chat, p).findViewById(com.prilevio.app.R.id.ivPrivateTag)))
        driver.picture(chat, "s12c-chat-private-card")
        // the gift card: the sender's avatar and the gift's picture
        chat.getChatView().messageList.scrollToPosition(2)
        val giftCard = { chat.getChatView().messageList.findViewHolderForAdapterPosition(2)?.itemView }
        val giftViews = { listOf(com.prilevio.app.R.id.ivGiftPhoto, com.prilevio.app.R.id.ivGift).mapNotNull { giftCard()?.findViewById<android.view.View>(it) } }
        // (the avatar's placeholder draws too: its picture is waited for, as the gift's)
        val avatar = "/media/" + alice.avatar.removePrefix(stubs.apiserver.Catalog.CDN)
        assertTrue(driver.pumpUntil(5000) { listOf(avatar, "/media/gift/1.png").all { m -> synchronized(driver.server.calls) { driver.server.calls.any { it == "$m media 200" } } } })
        driver.pumpUntil(500) { false }
        assertTrue(driver.pumpUntil(5000) { giftViews().size == 2 && giftViews().all { driver.draws(it) } })
        driver.picture(giftCard()!!, "s12x-chat-gift-card")
        assertTrue(driver.texts(giftCard()!!).toString(), "Sent you Rose" in driver.texts(giftCard()!!))
        driver.tap(cardAt(chat, 0))
        assertEquals(room.id, started(ChatRoomActivity::class.java)?.getIntExtra("roomId", -1) ?: -2)
        driver.tap(cardAt(chat, 1))
        assertTrue(started(TribeDetailActivity::class.java) != null)
    }

    /** 1:1 chat settings from the chat's top bar: mute, clear the history, the report notice, back to the chat. */
    @Test
    fun chatSettingsMuteAndClearTheHistory() {
        val alice = driver.server.store().loginUser("mobile:777222", BooleanArray(1)).apply { nickname = "Alice R2" }
        val (chat, id) = chatWithFriend("100222", alice) { id ->
            TIMServerPush.sendC2CTextMessage(alice.id.toString(), id, "first from Alice")
            TIMServerPush.sendC2CTextMessage(alice.id.toString(), id, "second from Alice")
        }
        driver.tap(chat.getMoreButton())
        val manage = driver.follow(C2CManageActivity::class.java)
        driver.pumpUntil(2000) { manage.supportFragmentManager.fragments.any { it is UserSettingsFragment } }
        val settings = manage.supportFragmentManager.fragments.filterIsInstance<UserSettingsFragment>().single()
        driver.picture(manage, "s5p3-chat-settings")
        assertTrue(!settings.binding.switchBlock.isChecked)
        // Alice's receive option, as the IM replacement holds it
        fun opt(): Int {
            var opt = -1
            V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(listOf(alice.id.toString()), object : com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo>> {
                override fun onSuccess(t: List<com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo>) { opt = t[0].c2CReceiveMessageOpt }
                override fun onError(code: Int, desc: String?) {}
            })
            driver.pumpUntil(1000) { opt != -1 }
            return opt
        }
        // mute: one tap on the switch; unmute: one tap on its row
        driver.tap(settings.binding.switchBlock)
        assertTrue(driver.pumpUntil(2000) { opt() == com.tencent.imsdk.v2.V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE })
        assertTrue(settings.binding.switchBlock.isChecked)
        driver.picture(manage, "s5p3-chat-settings-muted")
        driver.tap(settings.binding.lyBlock)
        assertTrue(driver.pumpUntil(2000) { opt() == com.tencent.imsdk.v2.V2TIMMessage.V2TIM_RECEIVE_MESSAGE })
        assertTrue(!settings.binding.switchBlock.isChecked)
        // clear the history
        assertEquals(2, TIMServerPush.getC2CTexts(id, alice.id.toString()).size)
        driver.tap(settings.binding.lyDelRecord)
        assertTrue(driver.pumpUntil(3000) { TIMServerPush.getC2CTexts(id, alice.id.toString()).isEmpty() })
        // report: a notice
        driver.tap(settings.binding.lyReport)
        assertTrue(driver.pumpUntil(2000) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        // back to the chat: the page closes over it
        driver.tap(settings.binding.lyCheck)
        assertTrue(driver.pumpUntil(2000) { manage.isFinishing })
    }

    /** Friends Bob and Carol, logged in, IM profiles known: the messages tab's create-group page. */
    private fun createGroupPage(login: String, vararg friends: stubs.apiserver.User): Pair<MainActivity, app.conversation.CreateGroupFragment> {
        val me = driver.account(login)
        for (f in friends) {
            me.friends.add(f.id)
            f.friends.add(me.id)
            TIMServerPush.setUserProfile(f.id.toString(), f.nickname, null)
        }
        val (main, _) = imLoggedIn(login)
        driver.pumpUntil(3000) { friends.all { AppServiceLocator.getInstance().isFriend(it.id.toString()) } }
        val messages = driver.tab(main, 2) as ConversationFragment
        driver.tap(messages.binding.ivFriend)
        driver.pumpUntil(3000) { driver.top(main) is app.conversation.CreateGroupFragment }
        val page = driver.top(main) as app.conversation.CreateGroupFragment
        driver.pumpUntil(5000) { page.adapter.data.size == friends.size }
        return main to page
    }

    /** Create a group from the messages tab: one friend picked (by the check box) leaves Confirm off; both picked (the other by the row), the group is made with them and its chat opens. */
    @Test
    fun aGroupIsCreatedWithTwoFriendsAndItsChatOpens() {
        val store = driver.server.store()
        val bob = store.loginUser("mobile:300231", BooleanArray(1)).apply { nickname = "Bob G1" }
        val carol = store.loginUser("mobile:300232", BooleanArray(1)).apply { nickname = "Carol G1" }
        val (main, page) = createGroupPage("100231", bob, carol)
        val id = driver.account("100231").id.toString()
        assertTrue(driver.texts(page.requireView()).containsAll(listOf("Bob G1", "Carol G1")))
        driver.picture(main, "s6p3-create-group")
        val confirm = app.ui.TitleBars.of(page)!!.binding.rootView as android.view.View
        assertTrue(!confirm.isEnabled)
        val rows = page.binding.recyclerView.recyclerView
        fun box(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.widget.CheckBox>(com.prilevio.app.R.id.checkbox)
        fun count() = page.binding.emptyText.text.toString()
        // the boxes once the list has drawn its changed rows
        fun ticked() = driver.pumpUntil(1000) { false }.let { listOf(box(0).isChecked, box(1).isChecked) }
        // the first row's friend picked by a tap on the row's check box: not enough for a group, Confirm stays off; a second tap un-picks
        driver.tap(box(0))
        assertEquals(setOf(page.adapter.data[0]), page.selectedUsers.toSet())
        assertTrue(count(), count().endsWith("(1)") && !confirm.isEnabled)
        assertEquals(listOf(true, false), ticked())
        driver.tap(box(0))
        assertTrue(count(), page.selectedUsers.isEmpty() && count().endsWith("(0)"))
        assertEquals(listOf(false, false), ticked())
        driver.tap(box(0))
        // the other by a tap on the row: both picked, both boxes ticked, the count in the footer, Confirm on
        driver.tap(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(page.adapter.data.toSet(), page.selectedUsers.toSet())
        assertEquals(listOf(true, true), ticked())
        assertTrue(count(), count().endsWith("(2)") && page.binding.cbAll.isChecked && confirm.isEnabled)
        driver.picture(main, "s6p3-create-group-picked")
        // select all off un-picks both, on picks both again
        driver.tap(page.binding.cbAll)
        assertTrue(count(), page.selectedUsers.isEmpty() && count().endsWith("(0)") && !confirm.isEnabled)
        driver.tap(page.binding.cbAll)
        assertEquals(2, page.selectedUsers.size)
        assertTrue(count(), count().endsWith("(2)") && confirm.isEnabled)
        driver.tap(confirm)
        val chat = driver.follow(TUIGroupChatMinimalistActivity::class.java)
        val group = chat.chatInfo.id
        assertEquals(setOf(id, bob.id.toString(), carol.id.toString()), TIMServerPush.getGroupMembers(group).toSet())
        // the group is named after the friends; its first message is the group_create card
        var info: com.tencent.imsdk.v2.V2TIMGroupInfo? = null
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(group), object : com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMGroupInfoResult>> {
            override fun onSuccess(t: List<com.tencent.imsdk.v2.V2TIMGroupInfoResult>) { info = t[0].groupInfo }
            override fun onError(code: Int, desc: String?) {}
        })
        assertTrue(driver.pumpUntil(2000) { info != null })
        // in the order of the picked set (a HashSet)
        assertEquals(setOf("Bob G1", "Carol G1"), info!!.groupName.split(", ").toSet())
        assertTrue(driver.pumpUntil(3000) { chat.getChatView().getMessages().isNotEmpty() })
        val card = String(chat.getChatView().getMessages()[0].v2TIMMessage.customElem.data)
        assertTrue(card, "group_create" in card)
        driver.picture(chat, "s6p3-group-chat")
    }

    /** The home tab's rank sheet: the week's top givers (the home's rank list, cached) on the gift board; a tap on it opens the discover tab. */
    @Test
    fun theRankSheetShowsTheTopGiversAndOpensTheRanks() {
        val store = driver.server.store()
        val bob = store.loginUser("mobile:300233", BooleanArray(1)).apply { nickname = "Bob K1" }
        val carol = store.loginUser("mobile:300234", BooleanArray(1)).apply { nickname = "Carol K1" }
        val room = store.newRoom(bob, 1, "Rank room K1", 8)
        // this week's gifts in the room: Carol gave 3,000,000, Bob 5,000,000 (the server is shared by the run's other
        // tests, whose smaller gifts may rank after them)
        room.dailyContributions[store.today()] = linkedMapOf(carol.id to 3_000_000, bob.id to 5_000_000)
        val main = driver.loggedIn("100233")
        driver.pumpUntil(8000) { main.supportFragmentManager.fragments.any { it is SignInFragment && it.isAdded } }
        main.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().forEach { it.dismiss() }
        val home = driver.host(main).fragments[0] as HomeFragment
        assertTrue(driver.pumpUntil(5000) { home.rankUsers?.take(2)?.map { it.user_id } == listOf(bob.id, carol.id) })
        driver.tap(home.headerBinding.lyRank)
        assertTrue(driver.pumpUntil(3000) { main.supportFragmentManager.fragments.any { it is app.dialog3.RankFragment && it.isAdded } })
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<app.dialog3.RankFragment>().single()
        // the gift board: the two givers first, the most first; the star and room boards have no list yet
        assertTrue(driver.pumpUntil(3000) { sheet.giftRanks.size >= 2 })
        assertEquals(listOf(bob.id, carol.id), sheet.giftRanks.take(2).map { it.user_id })
        assertTrue(sheet.starRanks.isEmpty() && sheet.roomRanks.isEmpty())
        driver.picture(sheet.requireDialog(), "s6p3-rank-sheet")
        driver.tap(sheet.binding.lyGiftRank)
        assertTrue(driver.pumpUntil(3000) { !sheet.isAdded })
        assertTrue(driver.pumpUntil(3000) { !(driver.host(main).fragments[1] as androidx.fragment.app.Fragment).isHidden })
    }

    /** The IM member info of [user] in [group], as the IM replacement holds it. */
    private fun memberInfo(group: String, user: String): com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo? {
        var info: com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo? = null
        V2TIMManager.getGroupManager().getGroupMembersInfo(group, listOf(user), object : com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo>> {
            override fun onSuccess(t: List<com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo>) { info = t.firstOrNull() }
            override fun onError(code: Int, desc: String?) {}
        })
        driver.pumpUntil(1000) { info != null }
        return info
    }

    /** The square's settings as its admin: mute it, write the notice (setGroupInfo) and it stays muted, unmute it, leave it (a first cancel keeps the user in). */
    @Test
    fun theSquareSettingsMuteWriteTheNoticeAndLeave() {
        val bob = driver.account("103102").apply { nickname = "Bob Q1" }
        val (manage, settings) = driver.squareSettings("103101", com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, bob)
        val me = driver.account("103101").id.toString()
        val square = driver.server.store().squareGroupId
        // an admin sees the mute list, block list and notice rows; the grid shows the admins
        assertEquals(android.view.View.VISIBLE, settings.binding.lyGroupNotice.visibility)
        assertEquals(setOf(me, bob.id.toString()), settings.memberAdapter.data.map { (it as UserBean).userId().toString() }.toSet())
        driver.picture(manage, "s7p3-square-settings")
        // mute: a tap on the switch sends option 2; the switch follows the answer
        assertTrue(!settings.binding.switchButton.isChecked)
        driver.pumpUntil(1200) { false }
        driver.tap(settings.binding.switchButton)
        assertTrue(driver.pumpUntil(3000) { settings.binding.switchButton.isChecked })
        assertEquals(2, groupInfo(square)?.recvOpt)
        // the notice: its dialog, the text saved with setGroupInfo and shown on the page; still muted after it, one tap unmutes
        driver.pumpUntil(1200) { false }
        noticeThenUnmute(manage, settings.binding.lyGroupNotice, settings.binding.tvNotification, square, settings.binding.switchButton, settings.binding.lyCheck, "Square rules Q1", "s39-square-muted-notice")
        // leave: cancelled once (still a member), then confirmed (out of the group, the page closes)
        fun leaveDialog(): databinding.CountdownDialogBinding {
            driver.pumpUntil(1200) { false }
            driver.tap(settings.binding.btnLeave)
            assertTrue(driver.pumpUntil(3000) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
            return (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog).binding as databinding.CountdownDialogBinding
        }
        val ask = leaveDialog()
        driver.tap(if (ask.btnCancel.hasOnClickListeners()) ask.btnCancel else ask.btnCancelTwo)
        driver.pumpUntil(500) { false }
        assertTrue(me in TIMServerPush.getGroupMembers(square))
        val sure = leaveDialog()
        driver.tap(if (sure.btnOk.hasOnClickListeners()) sure.btnOk else sure.btnOkTwo)
        assertTrue(driver.pumpUntil(3000) { me !in TIMServerPush.getGroupMembers(square) })
        assertTrue(driver.pumpUntil(2000) { manage.isFinishing })
    }

    /**
     * The square's admin grid as its owner and super admin: the owner first, the admins, the add and remove tiles; an
     * admin's card mutes them for 48 h; the add tile's picker (the admins already ticked) makes a member an admin; an
     * admin's card kicks them out of the square.
     */
    @Test
    fun theSquareAdminGridOpensTheMemberCardAndTheAdminPicker() {
        val bob = driver.account("103112").apply { nickname = "Bob Q2" }
        val carol = driver.account("103113").apply { nickname = "Carol Q2" }
        val dave = driver.account("103114").apply { nickname = "Dave Q2" }
        val square = driver.server.store().squareGroupId
        TIMServerPush.setUserProfile(dave.id.toString(), dave.nickname, null)
        TIMServerPush.addGroupMember(square, dave.id.toString(), com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER)
        val me = driver.account("103111")
        synchronized(driver.server.store()) { driver.server.store().superAdminIds.add(me.id) }
        val (manage, settings) = driver.squareSettings("103111", com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER, bob, carol)
        assertTrue(driver.pumpUntil(3000) { settings.memberAdapter.data.size == 5 })
        assertEquals(listOf(me.id, bob.id, carol.id, -1, -2), settings.memberAdapter.data.map { it as UserBean; if (it.id < 0) it.id else it.userId() })
        driver.picture(manage, "s7p3-square-admins")
        // Bob's card: the owner may mute him; 48 hours
        val grid = settings.binding.recyclerView
        driver.tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(driver.pumpUntil(3000) { manage.supportFragmentManager.fragments.any { it is app.family.ui.GroupMemberFragment && it.isAdded } })
        val card = manage.supportFragmentManager.fragments.filterIsInstance<app.family.ui.GroupMemberFragment>().single()
        assertTrue(driver.pumpUntil(3000) { card.binding3.lyMuteSpeak.visibility == android.view.View.VISIBLE })
        assertEquals(android.view.View.VISIBLE, card.binding3.lyKickOut.visibility)
        driver.fullCard(card, "s7p3-square-member-card")
        driver.tap(card.binding3.lyMuteSpeak)
        assertTrue(driver.pumpUntil(3000) { (memberInfo(square, bob.id.toString())?.muteUntil ?: 0L) > System.currentTimeMillis() / 1000 + 47 * 3600 })
        card.dismiss()
        // the add tile: every member listed, the admins already ticked; Save stays off until one more is picked
        driver.pumpUntil(1200) { false }
        driver.tap(grid.findViewHolderForAdapterPosition(3)!!.itemView)
        assertTrue(driver.pumpUntil(3000) { driver.top(manage) is app.conversation.GroupMemberSelectFragment })
        val picker = driver.top(manage) as app.conversation.GroupMemberSelectFragment
        assertTrue(driver.pumpUntil(3000) { picker.adapter.data.size == 4 })
        assertEquals(setOf(bob.id, carol.id), picker.adapter.data.map { it as UserBean }.filter { it.isSelected }.map { it.userId() }.toSet())
        val save = app.ui.TitleBars.of(picker)!!.binding.rootView as android.view.View
        assertTrue(!save.isEnabled)
        driver.picture(manage, "s7p3-admin-picker")
        // an admin's row carries the admin tag
        assertTrue(driver.draws(picker.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(picker.adapter.data.indexOfFirst { (it as UserBean).userId() == bob.id })!!.itemView.findViewById(com.prilevio.app.R.id.iv_admin_tag)))
        val rows = picker.binding.recyclerView.recyclerView
        driver.tap((0 until rows.childCount).map { rows.getChildAt(it) }.first { "Dave Q2" in driver.texts(it) })
        assertTrue(save.isEnabled)
        driver.tap(save)
        assertTrue(driver.pumpUntil(3000) { memberInfo(square, dave.id.toString())?.role == com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN })
        assertEquals(com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, memberInfo(square, bob.id.toString())?.role)
        // back on the grid, Carol's card: kick, confirmed (group_black), puts her out of the square's IM group
        manage.onBackPressed()
        assertTrue(driver.pumpUntil(3000) { driver.top(manage) is app.conversation.GroupSettingsFragment })
        // the grid reloads with Dave among the admins: the rows are looked up once it has
        driver.pumpUntil(3000) { settings.memberAdapter.data.any { (it as UserBean).userId() == dave.id } }
        driver.pumpUntil(500) { false }
        val at = settings.memberAdapter.data.indexOfFirst { (it as UserBean).userId() == carol.id }
        driver.tap(grid.findViewHolderForAdapterPosition(at)!!.itemView)
        assertTrue(driver.pumpUntil(3000) { manage.supportFragmentManager.fragments.any { it is app.family.ui.GroupMemberFragment && it.isAdded && it.userId == carol.id } })
        val carolCard = manage.supportFragmentManager.fragments.filterIsInstance<app.family.ui.GroupMemberFragment>().last { it.userId == carol.id }
        assertTrue(driver.pumpUntil(3000) { carolCard.binding3.lyKickOut.visibility == android.view.View.VISIBLE })
        driver.fullCard(carolCard, "s9i33-square-member-card")
        driver.tap(carolCard.binding3.lyKickOut)
        assertTrue(driver.pumpUntil(3000) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
        val ask = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog).binding as databinding.CountdownDialogBinding
        driver.tap(if (ask.btnOk.hasOnClickListeners()) ask.btnOk else ask.btnOkTwo)
        assertTrue(driver.pumpUntil(3000) { carol.id.toString() !in TIMServerPush.getGroupMembers(square) })
    }

    /** The square's remove tile: its picker lists the admins, searched by name (the clear button empties the search); the one ticked is an admin no more. */
    @Test
    fun theSquareOwnerRemovesAnAdminFoundBySearch() {
        val bob = driver.account("103132").apply { nickname = "Bob Q4" }
        val carol = driver.account("103133").apply { nickname = "Carol Q4" }
        val square = driver.server.store().squareGroupId
        synchronized(driver.server.store()) { driver.server.store().superAdminIds.add(driver.account("103131").id) }
        val (manage, settings) = driver.squareSettings("103131", com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER, bob, carol)
        assertTrue(driver.pumpUntil(3000) { settings.memberAdapter.data.any { (it as UserBean).id == -2 } })
        val grid = settings.binding.recyclerView
        driver.tap(grid.findViewHolderForAdapterPosition(settings.memberAdapter.data.indexOfFirst { (it as UserBean).id == -2 })!!.itemView)
        assertTrue(driver.pumpUntil(3000) { driver.top(manage) is app.conversation.GroupMemberSelectFragment })
        val picker = driver.top(manage) as app.conversation.GroupMemberSelectFragment
        assertTrue(driver.pumpUntil(3000) { picker.adapter.data.size == 2 })
        // the keyboard's search key before anything is typed: both still listed
        picker.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        driver.pumpUntil(500) { false }
        assertEquals(2, picker.adapter.data.size)
        driver.tap(picker.binding.etSearch); picker.binding.etSearch.setText("carol")
        assertEquals(listOf(carol.id), picker.adapter.data.map { (it as UserBean).userId() })
        assertTrue(driver.draws(picker.binding.ivClear))
        driver.pumpUntil(300) { false }
        driver.picture(manage, "s12-remove-admin-search")
        driver.tap(picker.binding.ivClear)
        assertEquals(2, picker.adapter.data.size)
        driver.tap(picker.binding.etSearch); picker.binding.etSearch.setText("bob")
        val rows = picker.binding.recyclerView.recyclerView
        driver.pumpUntil(500) { rows.childCount == 1 }
        driver.tap(rows.getChildAt(0))
        driver.tap(app.ui.TitleBars.of(picker)!!.binding.rootView as android.view.View)
        assertTrue(driver.pumpUntil(3000) { memberInfo(square, bob.id.toString())?.role == com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER })
        assertEquals(com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, memberInfo(square, carol.id.toString())?.role)
    }

    /** A plain member of the square sees its admins but not the admin rows (mute list, block list, notice) nor the add and remove tiles. */
    @Test
    fun theSquareSettingsShowAPlainMemberNoAdminRows() {
        val bob = driver.account("103122").apply { nickname = "Bob Q3" }
        val (_, settings) = driver.squareSettings("103121", com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER, bob)
        assertEquals(listOf(bob.id), settings.memberAdapter.data.map { (it as UserBean).userId() })
        for (row in listOf(settings.binding.lyMuteList, settings.binding.lyBlockList, settings.binding.lyGroupNotice)) {
            assertEquals(android.view.View.GONE, row.visibility)
        }
    }

    /**
     * A tribe made on the server by [chief] with [member] joined (the tribe's IM group made with it), then [login]'s
     * tribe page, its [row]th group's chat and, from the chat's top bar, that group's page (and the tribe page under it).
     * A [notice] is the first group's notice, written before the page opens.
     */
    private fun tribeGroupPage(chief: String, member: String, name: String, login: String, row: Int = 0, make: Boolean = false, notice: String? = null):
            Triple<com.prilevio.app.ui.message.GroupManagerActivity, app.conversation.TribeDetailFragment, app.tribe.TribeDetailFragment2> {
        val bob = driver.account(member).apply { nickname = "Bob $name" }
        // as the create page sends its default, "No approval needed" (type 1)
        driver.callAs(chief, "/room/roomservice", "create_family", "content" to name, "type" to 1)
        val family = driver.server.store().families.values.single { it.name == name }.apply { introduction = "Bulletin of $name" }
        driver.callAs(member, "/room/roomservice", "join_family", "family_id" to family.id)
        if (notice != null) TIMServerPush.setGroupInfo(family.groups.keys.first(), null, notice, null)
        TIMServerPush.setUserProfile(bob.id.toString(), bob.nickname, null)
        val (detail, page) = driver.openTribe(login, name)
        val groups = page.getBinding4().rvGroups
        if (make) {
            // the chief's "+" by the groups: a second group of the tribe, confirmed
            driver.tap(page.getBinding4().ivGroupCreate)
            assertTrue(driver.pumpUntil(3000) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
            val ask = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog).binding as databinding.CountdownDialogBinding
            driver.tap(if (ask.btnOk.hasOnClickListeners()) ask.btnOk else ask.btnOkTwo)
            assertTrue(driver.pumpUntil(5000) { family.groups.size == 2 && groups.adapter?.itemCount == 2 })
        }
        driver.pumpUntil(3000) { groups.findViewHolderForAdapterPosition(row) != null }
        driver.tap(groups.findViewHolderForAdapterPosition(row)!!.itemView)
        val chat = driver.follow(TUIGroupChatMinimalistActivity::class.java)
        assertEquals(family.groups.keys.elementAt(row), chat.chatInfo.id)
        driver.tap(chat.getMoreButton())
        val manage = driver.follow(com.prilevio.app.ui.message.GroupManagerActivity::class.java)
        driver.pumpUntil(3000) { manage.supportFragmentManager.fragments.any { it is app.conversation.TribeDetailFragment } }
        val groupPage = manage.supportFragmentManager.fragments.filterIsInstance<app.conversation.TribeDetailFragment>().single()
        assertTrue(driver.pumpUntil(5000) { groupPage.memberAdapter.data.any { (it as UserBean).userId() == bob.id } })
        return Triple(manage, groupPage, page)
    }

    /** The IM info of [group], as the IM replacement holds it. */
    /** The notice row's dialog saves [text] (on the page, in the IM group); the muted [switch] stays on, and one tap on [muteRow] unmutes. */
    private fun noticeThenUnmute(manage: androidx.fragment.app.FragmentActivity, noticeRow: android.view.View, shown: android.widget.TextView, group: String,
                                 switch: com.yzion.widgetlib.SwitchButton, muteRow: android.view.View, text: String, picture: String) {
        driver.tap(noticeRow)
        assertTrue(driver.pumpUntil(3000) { manage.supportFragmentManager.fragments.any { it is app.family.ui.GroupNotificationDialog && it.isAdded } })
        val notice = manage.supportFragmentManager.fragments.filterIsInstance<app.family.ui.GroupNotificationDialog>().single().binding as app.ui.binding.GroupNotificationBinding
        notice.etContent.setText(text)
        driver.tap(notice.btnOk)
        assertTrue(driver.pumpUntil(3000) { shown.text.toString() == text })
        assertEquals(text, groupInfo(group)?.notification)
        assertTrue(switch.isChecked)
        driver.picture(manage, picture)
        driver.pumpUntil(1200) { false }
        driver.tap(muteRow)
        assertTrue(driver.pumpUntil(3000) { !switch.isChecked })
        assertEquals(0, groupInfo(group)?.recvOpt)
    }

    private fun groupInfo(group: String): com.tencent.imsdk.v2.V2TIMGroupInfo? {
        var info: com.tencent.imsdk.v2.V2TIMGroupInfo? = null
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(group), object : com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMGroupInfoResult>> {
            override fun onSuccess(t: List<com.tencent.imsdk.v2.V2TIMGroupInfoResult>) { info = t[0].groupInfo }
            override fun onError(code: Int, desc: String?) {}
        })
        driver.pumpUntil(1000) { info != null }
        return info
    }

    /**
     * The chief makes a second group from the tribe page (create_family_group) and opens its page from the group's chat:
     * the members with the add and remove tiles; an empty name is not sent; the group renamed and its notice written
     * (setGroupInfo), shown on the page; muted (receive option 2) before, still muted after, and one tap unmutes.
     */
    @Test
    fun theChiefMakesATribeGroupRenamesItWritesItsNoticeAndMutesIt() {
        val (manage, page, tribe) = tribeGroupPage("103801", "103802", "Tribe H1", "103801", row = 1, make = true)
        val me = driver.account("103801").id
        val group = app.conversation.TribeDetailFragment.groupId!!
        assertEquals(listOf(me, driver.account("103802").id, -1, -2), page.memberAdapter.data.map { it as UserBean; if (it.id < 0) it.id else it.userId() })
        assertEquals("Tribe H1", page.binding.tvGroupName.text.toString())
        driver.picture(manage, "s8h21-tribe-group")
        // the owner's tile carries the admin tag
        assertTrue(driver.draws(page.binding.membersRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.prilevio.app.R.id.iv_admin_tag)))
        // Bob's tile: his card in this group
        driver.tap(page.binding.membersRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(driver.pumpUntil(3000) { manage.supportFragmentManager.fragments.any { it is app.family.ui.GroupMemberFragment && it.isAdded } })
        val card = manage.supportFragmentManager.fragments.filterIsInstance<app.family.ui.GroupMemberFragment>().single()
        assertEquals(driver.account("103802").id to group, card.userId to card.groupId)
        card.dismiss()
        // mute: a tap on the switch
        assertTrue(!page.binding.muteItem.isChecked)
        driver.tap(page.binding.muteItem)
        assertTrue(driver.pumpUntil(3000) { page.binding.muteItem.isChecked })
        assertEquals(2, groupInfo(group)?.recvOpt)
        // the tribe page under it, reloaded as when the user comes back to it (a pull): the muted group's row shows the no-disturb mark
        tribe.binding.refreshRecycler.autoRefresh()
        val mark = { tribe.getBinding4().rvGroups.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<android.view.View>(com.prilevio.app.R.id.iv_no_disturb) }
        assertTrue(driver.pumpUntil(5000) { mark()?.isShown == true })
        driver.picture(tribe.getBinding4().rvGroups, "s12c-tribe-group-muted")
        assertTrue(driver.draws(mark()!!))
        driver.pumpUntil(1200) { false }
        fun nameDialog(): app.ui.binding.GroupNameBinding {
            driver.tap(page.binding.lyGroupName)
            assertTrue(driver.pumpUntil(3000) { manage.supportFragmentManager.fragments.any { it is app.family.ui.GroupNameDialog && it.isAdded } })
            return manage.supportFragmentManager.fragments.filterIsInstance<app.family.ui.GroupNameDialog>().last().binding as app.ui.binding.GroupNameBinding
        }
        // an empty name: nothing sent, the dialog stays
        val empty = nameDialog()
        empty.etContent.setText("")
        driver.tap(empty.btnOk)
        driver.pumpUntil(500) { false }
        assertEquals("Tribe H1", groupInfo(group)?.groupName)
        assertTrue(manage.supportFragmentManager.fragments.any { it is app.family.ui.GroupNameDialog && it.isAdded })
        empty.etContent.setText("Group H1")
        driver.tap(empty.btnOk)
        assertTrue(driver.pumpUntil(3000) { page.binding.tvGroupName.text.toString() == "Group H1" })
        assertEquals("Group H1", groupInfo(group)?.groupName)
        // the notice; still muted after the rename and the notice, one tap unmutes
        noticeThenUnmute(manage, page.binding.lyNotification, page.binding.tvNotification, group, page.binding.muteItem, page.binding.lyMute, "Tribe rules H1", "s39-tribe-group-muted-notice")
        // the page's tribe: from the group's "family_group" attribute, its detail loaded
        assertEquals(driver.server.store().families.values.single { it.name == "Tribe H1" }.id, page.gid)
        assertEquals("Tribe H1", page.tribeDetail?.family_info?.family_name)
    }

    /** A tribe member's group page: no add or remove tiles, the name not editable, the notice shown read-only; leaving, confirmed, takes them out of the IM group and closes the page. */
    @Test
    fun aTribeMemberLeavesTheTribeGroupFromItsPage() {
        val (manage, page) = tribeGroupPage("103811", "103812", "Tribe H2", "103812", notice = "Tribe rules H2")
        val me = driver.account("103812").id.toString()
        val group = app.conversation.TribeDetailFragment.groupId!!
        assertEquals(listOf(driver.account("103811").id, me.toInt()), page.memberAdapter.data.map { (it as UserBean).userId() })
        driver.tap(page.binding.lyGroupName)
        driver.pumpUntil(500) { false }
        assertTrue(manage.supportFragmentManager.fragments.none { it is app.family.ui.GroupNameDialog })
        // the notice row: the chief's notice in its read-only viewer
        driver.pumpUntil(1200) { false }
        driver.tap(page.binding.lyNotification)
        assertTrue(driver.pumpUntil(3000) { manage.supportFragmentManager.fragments.any { it is app.family.ui.GroupNoticeDialogFragment && it.isAdded } })
        val viewer = manage.supportFragmentManager.fragments.filterIsInstance<app.family.ui.GroupNoticeDialogFragment>().single()
        assertEquals("Tribe rules H2", (viewer.binding as app.ui.binding.CounterItemBinding).titleLabel.text.toString())
        viewer.dismiss()
        // the members row: all of them, searchable
        driver.tap(page.binding.lyMembers)
        assertTrue(driver.pumpUntil(3000) { driver.top(manage) is app.conversation.TribeMembersFragment })
        val all = driver.top(manage) as app.conversation.TribeMembersFragment
        assertEquals(listOf(driver.account("103811").id, me.toInt()), all.memberAdapter.data.map { it.userId() })
        driver.tap(all.binding.etSearch); all.binding.etSearch.setText("bob"); assertEquals(listOf(me.toInt()), all.memberAdapter.data.map { it.userId() })
        driver.picture(manage, "s8h21-tribe-group-members")
        driver.tap(all.binding.ivClear); assertEquals("", all.binding.etSearch.text.toString())
        manage.onBackPressed()
        assertTrue(driver.pumpUntil(3000) { driver.top(manage) === page })
        driver.tap(page.binding.btnLeave)
        assertTrue(driver.pumpUntil(3000) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
        val sure = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog).binding as databinding.CountdownDialogBinding
        driver.tap(if (sure.btnOk.hasOnClickListeners()) sure.btnOk else sure.btnOkTwo)
        assertTrue(driver.pumpUntil(3000) { me !in TIMServerPush.getGroupMembers(group) })
        assertTrue(driver.pumpUntil(2000) { manage.isFinishing })
    }

    /**
     * The chief's tiles. Add: the picker lists the members, then his friends not in the group (Carol); Done stays off
     * until one is ticked; Carol invited into the group's IM members and the grid. Remove: the members but the owner;
     * Bob taken out.
     */
    @Test
    fun theChiefAddsAFriendAndRemovesAMemberWithTheTiles() {
        val chief = driver.account("103821")
        val carol = driver.account("103823").apply { nickname = "Carol H3" }
        chief.friends.add(carol.id)
        carol.friends.add(chief.id)
        TIMServerPush.setUserProfile(carol.id.toString(), carol.nickname, null)
        val (manage, page) = tribeGroupPage("103821", "103822", "Tribe H3", "103821")
        val bob = driver.account("103822").id
        val group = app.conversation.TribeDetailFragment.groupId!!
        driver.pumpUntil(3000) { AppServiceLocator.getInstance().isFriend(carol.id.toString()) }
        /** The tile at [at] opens the picker; it lists [listed]; Done off; [tick]'s row ticked, then Done. */
        fun pick(at: Int, listed: List<Int>, tick: Int, picture: String) {
            driver.tap(page.binding.membersRecyclerView.findViewHolderForAdapterPosition(at)!!.itemView)
            assertTrue(driver.pumpUntil(3000) { driver.top(manage) is app.conversation.MemberSelectFragment })
            val picker = driver.top(manage) as app.conversation.MemberSelectFragment
            assertTrue(driver.pumpUntil(3000) { picker.getAdapter().data.isNotEmpty() })
            assertEquals(listed, picker.getAdapter().data.map { it.userId() })
            // a pull, once the first load's has closed, reloads the list: each one still listed once
            val pull = picker.binding.recyclerView.refreshLayout
            driver.pumpUntil { pull.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
            picker.binding.recyclerView.autoRefresh()
            assertTrue(driver.pumpUntil(3000) { pull.state != com.scwang.smart.refresh.layout.constant.RefreshState.None })
            driver.pumpUntil { pull.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
            assertEquals(listed, picker.getAdapter().data.map { it.userId() })
            val done = app.ui.TitleBars.of(picker)!!.binding.rootView as android.view.View
            assertTrue(!done.isEnabled)
            driver.picture(manage, picture)
            val row = picker.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(listed.indexOf(tick))!!.itemView
            driver.tap(row.findViewById(com.prilevio.app.R.id.checkbox))
            assertTrue(done.isEnabled)
            driver.tap(done)
            assertTrue(driver.pumpUntil(3000) { driver.top(manage) === page })
        }
        pick(2, listOf(chief.id, bob, carol.id), carol.id, "s8h21-add-picker")
        assertTrue(driver.pumpUntil(3000) { carol.id.toString() in TIMServerPush.getGroupMembers(group) })
        assertTrue(driver.pumpUntil(3000) { page.memberAdapter.data.any { (it as UserBean).userId() == carol.id } })
        pick(page.memberAdapter.data.size - 1, listOf(bob, carol.id), bob, "s8h21-remove-picker")
        assertTrue(driver.pumpUntil(3000) { bob.toString() !in TIMServerPush.getGroupMembers(group) })
        assertTrue(driver.pumpUntil(3000) { page.memberAdapter.data.none { (it as UserBean).userId() == bob } })
    }
}

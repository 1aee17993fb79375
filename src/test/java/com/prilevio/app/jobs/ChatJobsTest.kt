package com.prilevio.app.jobs

import app.common.startup.MainFragment
import app.conversation.ConversationFragment
import app.core.AppServiceLocator
import app.tribe.TribeListFragment
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.widget.bottombar.BottomBar
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationListLayout
import com.tencent.imsdk.v2.TIMServerPush
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Part P3 (IM and chat) and P5 (social) jobs: IM login, the messages tab, a chat, the tribe list, server commands. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
    }

    @After
    fun tearDown() = driver.stop()

    /** Debug login, the main screen; returns it and the logged-in user's id. */
    private fun loggedIn(login: String): Pair<MainActivity, String> {
        driver.debugLogin(driver.launch(LoginActivity::class.java), login)
        val main = driver.follow(MainActivity::class.java)
        val id = driver.server.store().usersByLogin["mobile:$login"].toString()
        driver.pumpUntil(5000) { V2TIMManager.getInstance().loginUser == id }
        return main to id
    }

    private fun host(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /** A tap on a bottom tab (0 home, 1 discover, 2 messages, 3 mine). */
    private fun tab(main: MainActivity, index: Int) {
        driver.pumpUntil(2000) { false }
        find<BottomBar>(host(main).requireView()).container.getChildAt(index).performClick()
        driver.pumpUntil(2000) { false }
    }

    private inline fun <reified T : android.view.View> find(view: android.view.View): T = all(view).filterIsInstance<T>().first()

    private fun all(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Logged in, on the messages tab, when user 777001 ("Alice") sends a text. */
    private fun messageFromAlice(login: String, text: String): Pair<MainActivity, String> {
        val (main, id) = loggedIn(login)
        tab(main, 2)
        TIMServerPush.setUserProfile("777001", "Alice", null)
        TIMServerPush.sendC2CTextMessage("777001", id, text)
        driver.pumpUntil(5000) { driver.texts(main.window.decorView).any { text in it } }
        return main to id
    }

    @Test
    fun imLoginFollowsTheAppLogin() {
        val (_, id) = loggedIn("100201")
        assertEquals(id, V2TIMManager.getInstance().loginUser)
        // the follow-up of a successful IM login joins the square group
        assertTrue(driver.pumpUntil(3000) { id in TIMServerPush.getGroupMembers("10000") })
    }

    @Test
    fun messagesTabListsAConversationAfterAMessageComes() {
        val (main, _) = messageFromAlice("100202", "hello from Alice")
        val row = driver.texts(main.window.decorView).firstOrNull { "hello from Alice" in it }
        assertTrue("row: $row", row != null && row.startsWith("Alice"))
    }

    @Test
    fun openingTheConversationShowsTheMessageAndSendsAReply() {
        val (main, id) = messageFromAlice("100203", "hello from Alice")
        val list = find<ConversationListLayout>(main.window.decorView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = driver.follow(TUIC2CChatMinimalistActivity::class.java)
        assertTrue(driver.pumpUntil(3000) { driver.texts(chat.window.decorView).any { "hello from Alice" in it } })
        chat.getChatView().inputView.inputText.setText("hi Alice")
        chat.getChatView().inputView.sendButton.performClick()
        assertTrue(driver.pumpUntil(3000) { "hi Alice" in TIMServerPush.getC2CTexts("777001", id) })
    }

    @Test
    fun theTribeListComesFromTheServer() {
        val store = driver.server.store()
        val owner = store.loginUser("mobile:777002", BooleanArray(1))
        store.newFamily(owner).name = "Tribe of R3"
        val (main, _) = loggedIn("100204")
        tab(main, 2)
        val messages = host(main).fragments[2] as ConversationFragment
        messages.binding.ivTribe.performClick()
        val tribes = driver.pumpUntil(3000) { false }.let { main.supportFragmentManager.fragments.filterIsInstance<TribeListFragment>().single() }
        // no list cached yet: the page shows its empty state; a tap on it asks the server
        tribes.binding.refreshList.getChildAt(1).performClick()
        assertTrue(driver.pumpUntil(5000) { driver.texts(main.window.decorView).any { "Tribe of R3" in it } })
    }

    @Test
    fun aServerCommandOverImReachesTheApp() {
        val (main, id) = loggedIn("100205")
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
}

package com.prilevio.app.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import app.dialog2.MessageDialog
import databinding.CountdownDialogBinding
import app.cache.HomeFragment
import app.common.startup.MainFragment
import app.room.RoomFragment
import com.tencent.imsdk.v2.TIMServerPush
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.room.ChatRoomActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.apiserver.Room

/** Part P2 (voice rooms) jobs: enter a room from the home tab, take a mic seat, room chat, leave, create. */
@RunWith(RobolectricTestRunner::class)
class RoomJobsTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
        // blankj's activity list (the seat controller finds the room screen there) follows this test's application
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // the server lives for the whole run: called() sees this test's requests only
        synchronized(driver.server.calls) { driver.server.calls.clear() }
    }

    /** The room a test left open is left, as the next room entered would do. */
    @After
    fun tearDown() {
        RoomFragment.roomState?.leaveRoom()
        driver.pumpUntil(1000) { RoomFragment.roomState == null }
        // this test's screens close, so the next test's bus posts (MAIN_TAB_INDEX) reach only its own
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        driver.stop()
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /** StartDriver.launch, keeping the controller for tearDown. */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).also { started += it }.setup().get()

    /** StartDriver.follow: waits until the app starts an activity of that class, then starts it with the app's intent. */
    private fun <T : Activity> follow(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        driver.pumpUntil {
            var next = app.nextStartedActivity
            while (next != null && next.component?.className != cls.name) next = app.nextStartedActivity
            intent = next
            next != null
        }
        return launch(cls, intent ?: throw AssertionError("${cls.simpleName} was not started"))
    }

    /** A tap, after the app's global click debounce (1 s) has passed. */
    private fun tap(view: View) {
        driver.pumpUntil(1100) { false }
        view.performClick()
    }

    /** Debug login, the main screen. */
    private fun loggedIn(login: String): MainActivity {
        driver.debugLogin(launch(LoginActivity::class.java), login)
        return follow(MainActivity::class.java)
    }

    /** A room of another user on the server (as its owner made it), with its IM group. */
    private fun otherRoom(owner: String, name: String): Room {
        val store = driver.server.store()
        synchronized(store) {
            val user = store.loginUser("mobile:$owner", BooleanArray(1))
            val room = store.newRoom(user, 1, name, Room.seatCount(1).toLong())
            store.push.group(room.groupId(), "AVChatRoom", room.name, user.id)
            return room
        }
    }

    /** Taps the room in the home tab's recommended list and follows into the room screen. */
    private fun enterFromHome(main: MainActivity, room: Room): RoomFragment {
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().fragments[0] as HomeFragment
        val list = home.binding.rl.recyclerView
        assertTrue(driver.pumpUntil { home.concatAdapter.data.any { it.room_id == room.id } })
        val position = home.concatAdapter.headerLayoutCount + home.concatAdapter.data.indexOfFirst { it.room_id == room.id }
        list.scrollToPosition(position)
        driver.pumpUntil(500) { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val activity = follow(ChatRoomActivity::class.java)
        driver.pumpUntil(2000) { activity.getRoomFragment() != null }
        return activity.getRoomFragment()!!
    }

    @Test
    fun enterARoomFromTheHomeTab() {
        val room = otherRoom("300001", "Tea House")
        val main = loggedIn("100301")
        val fragment = enterFromHome(main, room)
        // the room detail came from the server: the name and its seats
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Tea House" })
        driver.picture(fragment.requireActivity(), "room-entered")
        assertTrue(driver.pumpUntil { driver.called("room_info") })
        assertEquals(room.seats.size, fragment.binding.rowTop.childCount + fragment.binding.rowMid.childCount)
    }

    @Test
    fun takeAMicSeat() {
        val room = otherRoom("300002", "Mic Room")
        val fragment = enterFromHome(loggedIn("100302"), room)
        assertTrue(driver.pumpUntil { fragment.binding.rowTop.childCount > 2 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the user taps the third seat of the top row, then OK in the dialog that asks
        tap(fragment.binding.rowTop.getChildAt(2))
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog() is MessageDialog })
        val dialog = (ShadowDialog.getLatestDialog() as MessageDialog).binding as CountdownDialogBinding
        tap(if (dialog.btnOk.hasOnClickListeners()) dialog.btnOk else dialog.btnOkTwo)
        val me = driver.server.store().usersByLogin["mobile:100302"]
        assertTrue(driver.pumpUntil { room.seats.any { it.userId == me } })
        assertTrue(driver.pumpUntil { driver.called("up_mic") })
    }

    @Test
    fun sendARoomChatMessage() {
        val room = otherRoom("300003", "Chat Room")
        val fragment = enterFromHome(loggedIn("100303"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Chat Room" })
        // the input bar, a text, the send button
        tap(fragment.binding.lyBottom)
        fragment.binding.etInput.setText("hello room")
        tap(fragment.binding.ivSend)
        // the room's chat list shows it, and the room's IM group got it
        assertTrue(driver.pumpUntil(3000) { "hello room" in driver.texts(fragment.binding.fmChatMsg) })
        assertEquals(listOf("hello room"), groupTexts(room.groupId()))
    }

    /** The texts of an IM group's conversation, as the logged-in user holds it. */
    private fun groupTexts(groupId: String): List<String> {
        var texts: List<String>? = null
        val option = V2TIMMessageListGetOption().apply {
            groupID = groupId
            count = 20
            getType = V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { texts = t.mapNotNull { it.textElem?.text } }
            override fun onError(code: Int, desc: String?) { texts = emptyList() }
        })
        driver.pumpUntil(2000) { texts != null }
        return texts.orEmpty()
    }

    @Test
    fun leaveTheRoom() {
        val room = otherRoom("300004", "Exit Room")
        val fragment = enterFromHome(loggedIn("100304"), room)
        val me = driver.server.store().usersByLogin["mobile:100304"]!!
        assertTrue(driver.pumpUntil { me in room.online && me.toString() in TIMServerPush.getGroupMembers(room.groupId()) })
        // the exit button of the room's top bar
        tap(fragment.binding.ivExit)
        assertTrue(driver.pumpUntil { me !in room.online })
        assertTrue(driver.pumpUntil { driver.called("leave_room") })
        assertTrue(fragment.requireActivity().isFinishing)
        assertTrue(driver.pumpUntil(2000) { RoomFragment.roomState == null && me.toString() !in TIMServerPush.getGroupMembers(room.groupId()) })
    }
}

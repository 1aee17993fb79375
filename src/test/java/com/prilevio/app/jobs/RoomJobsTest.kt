package com.prilevio.app.jobs

import android.Manifest
import android.widget.TextView
import app.dialog2.MessageDialog
import databinding.CountdownDialogBinding
import app.cache.HomeFragment
import app.room.RoomFragment
import app.room.RoomMicFragment
import app.chatroom.ui2.RoomInfoFragment
import app.chatroom.ui2.RoomInfoDialog
import com.prilevio.common.net.bean.UserBean
import app.ui.TitleBars
import android.view.View
import app.chatroom.ui2.UserCardFragment
import com.tencent.imsdk.v2.TIMServerPush
import com.prilevio.app.StartDriver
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.apiserver.Room

/** Part P2 (voice rooms) jobs: enter a room from the home tab, take a mic seat, room chat, leave, create. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        driver.stop()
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
        val home = driver.host(main).fragments[0] as HomeFragment
        val list = home.binding.rl.recyclerView
        assertTrue(driver.pumpUntil { home.concatAdapter.data.any { it.room_id == room.id } })
        val position = home.concatAdapter.headerLayoutCount + home.concatAdapter.data.indexOfFirst { it.room_id == room.id }
        list.scrollToPosition(position)
        driver.pumpUntil(500) { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val activity = driver.follow(ChatRoomActivity::class.java)
        driver.pumpUntil(2000) { activity.getRoomFragment() != null }
        return activity.getRoomFragment()!!
    }

    @Test
    fun enterARoomFromTheHomeTab() {
        val room = otherRoom("300001", "Tea House")
        val main = driver.loggedIn("100301")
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
        val fragment = enterFromHome(driver.loggedIn("100302"), room)
        assertTrue(driver.pumpUntil { fragment.binding.rowTop.childCount > 2 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the user taps the third seat of the top row, then OK in the dialog that asks
        driver.tap(fragment.binding.rowTop.getChildAt(2))
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog() is MessageDialog })
        val dialog = (ShadowDialog.getLatestDialog() as MessageDialog).binding as CountdownDialogBinding
        driver.tap(if (dialog.btnOk.hasOnClickListeners()) dialog.btnOk else dialog.btnOkTwo)
        val me = driver.server.store().usersByLogin["mobile:100302"]
        assertTrue(driver.pumpUntil { room.seats.any { it.userId == me } })
        assertTrue(driver.pumpUntil { driver.called("up_mic") })
    }

    /** A room of the login user, with another user (online, in its IM group) on seat 1. */
    private fun ownRoom(login: String, name: String, guestLogin: String): Room {
        val store = driver.server.store()
        synchronized(store) {
            val me = driver.account(login)
            val room = store.newRoom(me, 1, name, Room.seatCount(1).toLong())
            store.push.group(room.groupId(), "AVChatRoom", room.name, me.id)
            val guest = store.loginUser("mobile:$guestLogin", BooleanArray(1))
            room.online.add(guest.id)
            store.push.addMember(room.groupId(), guest.id, 200)
            room.seats[1].userId = guest.id
            room.seats[1].update()
            return room
        }
    }

    /** The seat as the room screen holds it (its detail's mic list). */
    private fun appSeat(number: Int) = RoomFragment.roomState?.roomDetail?.miclist?.firstOrNull { it?.seat_number == number }

    /** Whether the server sent that room command (cmd) to the room's IM group, for its seat. */
    private fun pushed(room: Room, cmd: Int, seat: Int) = synchronized(driver.server.store().push.sent) {
        driver.server.store().push.sent.any { it.startsWith("group:${room.groupId()} {\"cmd\":$cmd,") && Regex("\"seat_number\":$seat[,}]").containsMatchIn(it) }
    }

    @Test
    fun leaveTheMicSeat() {
        val room = otherRoom("300005", "Seat Room")
        val me = driver.account("100305")
        synchronized(driver.server.store()) { room.seats[3].userId = me.id; room.seats[3].update() }
        val fragment = enterFromHome(driver.loggedIn("100305"), room)
        assertTrue(driver.pumpUntil { appSeat(3)?.user?.userId() == me.id })
        // the mic button of the bottom bar: the user is on a seat, so it takes them off
        driver.tap(fragment.binding.manageButton)
        assertTrue(driver.pumpUntil { room.seats[3].userId == 0 && driver.called("down_mic") })
        // the server's "down" (0) reached the room: the seat is empty again
        assertTrue(pushed(room, 0, 3))
        assertTrue(driver.pumpUntil { appSeat(3)?.isOnMic() == false })
        assertEquals(false, RoomFragment.roomState!!.isUserOnMic(me.id))
    }

    @Test
    fun banThenLockAGuestsSeat() {
        val room = ownRoom("100306", "Owner Room", "300006")
        val guest = room.seats[1].userId
        val fragment = enterFromHome(driver.loggedIn("100306"), room)
        assertTrue(driver.pumpUntil { appSeat(1)?.user?.userId() == guest && fragment.binding.rowTop.childCount > 1 })
        // the owner taps the guest's seat: the user card, with the seat actions
        driver.tap(fragment.binding.rowTop.getChildAt(1))
        var card: UserCardFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()).also { card = it as? UserCardFragment } is UserCardFragment })
        driver.pumpUntil(1000) { card!!.user != null }
        driver.picture(fragment.requireActivity(), "room-user-card")
        driver.tap(card!!.binding.tvBanMic)
        // the server bans the seat's mic and tells the room (3); the seat shows it
        assertTrue(driver.pumpUntil { room.seats[1].banned && driver.called("ban_mic") })
        assertTrue(pushed(room, 3, 1))
        assertTrue(driver.pumpUntil { appSeat(1)?.status == 3 })
        // then the lock: the guest goes off the seat (0) and it locks (2)
        driver.tap(fragment.binding.rowTop.getChildAt(1))
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()).also { card = it as? UserCardFragment } is UserCardFragment && card!!.isVisible })
        driver.pumpUntil(1000) { card!!.user != null }
        driver.tap(card!!.binding.tvLockMic)
        assertTrue(driver.pumpUntil { room.seats[1].locked && room.seats[1].userId == 0 && driver.called("lock_mic") })
        assertTrue(pushed(room, 0, 1) && pushed(room, 2, 1))
        assertTrue(driver.pumpUntil { appSeat(1)?.status == 2 })
        driver.picture(fragment.requireActivity(), "room-seat-locked")
    }

    @Test
    fun changeTheRoomSettings() {
        val room = ownRoom("100307", "Old Name", "300007")
        val fragment = enterFromHome(driver.loggedIn("100307"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Old Name" })
        // the room name opens the info panel; its "room settings" row opens the settings screen
        driver.tap(fragment.binding.tvRoomName)
        var info: RoomInfoFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()).also { info = it as? RoomInfoFragment } != null })
        driver.pumpUntil(1000) { info!!.binding.lySetRoom.isShown }
        driver.tap(info!!.binding.lySetRoom)
        var settings: RoomMicFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()).also { settings = it as? RoomMicFragment } != null })
        val screen = settings!!
        // the backgrounds of bgList arrive; the user picks the second one
        assertTrue(driver.pumpUntil { screen.getCountryAdapter()!!.data.size > 2 })
        driver.picture(fragment.requireActivity(), "room-settings")
        // an empty name leaves the save button off
        screen.binding.etName.setText("")
        assertEquals(false, (TitleBars.of(screen)!!.binding.rootView as View).isEnabled)
        screen.binding.etName.setText("New Name")
        driver.tap(screen.binding.lyMic2)
        driver.tap(screen.binding.lyMicAdmin)
        val rows = screen.binding.rvCountry
        driver.pumpUntil(1000) { rows.findViewHolderForAdapterPosition(2) != null }
        driver.tap(rows.findViewHolderForAdapterPosition(2)!!.itemView)
        driver.tap(TitleBars.of(screen)!!.binding.rootView as View)
        // the server holds the changes: name, four-a-row seats (8), approval mic, the background
        assertTrue(driver.pumpUntil { room.name == "New Name" && room.micStyle == 2 && room.micOn == 2 && room.backgroundId == 2 })
        assertEquals(8, room.seats.size)
        // and the room shows them
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "New Name" })
        assertTrue(driver.pumpUntil { RoomFragment.roomState!!.roomDetail!!.let { it.mic_style == 2 && it.miclist!!.size == 8 && it.mic_on == 2 } })
        driver.picture(fragment.requireActivity(), "room-after-settings")
    }

    @Test
    fun seeTheRoomsMemberList() {
        val room = ownRoom("300008", "Crowd Room", "300009")
        val store = driver.server.store()
        val listeners = listOf("300010", "300011").map { login ->
            synchronized(store) {
                store.loginUser("mobile:$login", BooleanArray(1)).also { u ->
                    u.nickname = "Listener $login"
                    room.online.add(u.id)
                    store.push.addMember(room.groupId(), u.id, 200)
                }
            }
        }
        val fragment = enterFromHome(driver.loggedIn("100308"), room)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null })
        // the mic heads of the top bar open the member panel: the users on no seat, the seated one counted apart
        driver.tap(fragment.binding.lyMicHeader)
        var panel: RoomInfoDialog? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()).also { panel = it as? RoomInfoDialog } != null })
        assertTrue(driver.pumpUntil { driver.called("room_user") && driver.called("seat_user_list") })
        val names = listeners.map { it.nickname }
        assertTrue(driver.pumpUntil { panel!!.headerAdapter.data.map { (it as UserBean).nickname }.containsAll(names) })
        assertTrue(panel!!.headerAdapter.data.none { (it as UserBean).userId() == room.seats[1].userId })
        assertTrue(driver.pumpUntil { driver.texts(panel!!.requireView()).containsAll(names) })
    }

    @Test
    fun sendARoomChatMessage() {
        val room = otherRoom("300003", "Chat Room")
        val fragment = enterFromHome(driver.loggedIn("100303"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Chat Room" })
        // the input bar, a text, the send button; then a second line
        driver.tap(fragment.binding.lyBottom)
        fragment.binding.etInput.setText("first line")
        driver.tap(fragment.binding.ivSend)
        fragment.binding.etInput.setText("second line")
        driver.tap(fragment.binding.ivSend)
        // the room's chat list shows both, the newest at the bottom (its layout is reversed), and the room's IM group got them
        val chat = fragment.getGameFragment()!!
        assertTrue(driver.pumpUntil(3000) { driver.texts(fragment.binding.fmChatMsg).containsAll(listOf("first line", "second line")) })
        fun top(text: String) = driver.all(chat.binding.rvMessage).filterIsInstance<TextView>().first { it.text.toString() == text }
            .let { IntArray(2).also { xy -> it.getLocationInWindow(xy) }[1] }
        assertTrue(top("second line") > top("first line"))
        driver.picture(fragment.requireActivity(), "room-chat")
        assertEquals(listOf("first line", "second line"), groupTexts(room.groupId()).sorted())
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
        val fragment = enterFromHome(driver.loggedIn("100304"), room)
        val me = driver.server.store().usersByLogin["mobile:100304"]!!
        assertTrue(driver.pumpUntil { me in room.online && me.toString() in TIMServerPush.getGroupMembers(room.groupId()) })
        // the exit button of the room's top bar
        driver.tap(fragment.binding.ivExit)
        assertTrue(driver.pumpUntil { me !in room.online })
        assertTrue(driver.pumpUntil { driver.called("leave_room") })
        assertTrue(fragment.requireActivity().isFinishing)
        assertTrue(driver.pumpUntil(2000) { RoomFragment.roomState == null && me.toString() !in TIMServerPush.getGroupMembers(room.groupId()) })
    }
}

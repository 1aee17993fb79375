package com.prilevio.app.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.Fragment
import app.home.DiscoverTabFragment
import app.home.RoomListFragment
import app.room.CountrySelectFragment
import app.room.CreateRoomFragment
import app.room.InviteFragment
import app.room.ListFragment
import com.prilevio.app.ui.room.InviteEditorFragment
import com.prilevio.common.net.bean.InviteHistoryBean
import com.prilevio.common.util.ImagePickerActivity
import com.yalantis.ucrop.UCropActivity
import java.io.File
import android.widget.TextView
import app.dialog2.MessageDialog
import databinding.CountdownDialogBinding
import app.gift.VipLevelConfig
import app.room.RoomFragment
import app.room.RoomMicFragment
import app.liveroom.ivBanMicTag
import app.liveroom.ivAdminTag
import app.liveroom.ivPhoto
import app.liveroom.ivVipLogo
import app.liveroom.tvName
import com.prilevio.app.R
import app.chatroom.ui2.RoomInfoDialog
import com.prilevio.common.net.bean.UserBean
import app.ui.TitleBars
import android.view.View
import app.chatroom.ui2.UserCardFragment
import app.chatroom.ui2.EditContentDialog
import app.chatroom.ui2.RoomDetailFragment
import app.chatroom.ui2.tvEffect2
import com.tencent.imsdk.v2.TIMServerPush
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.room.ChatRoomActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.apiserver.Room
import stubs.apiserver.M

/** Voice room jobs: enter a room from the home tab, take a mic seat, room chat, leave, create. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomJobsTest {
    @get:Rule
    val driver = StartDriver()

    @Test
    fun enterARoomFromTheHomeTab() {
        val room = driver.room("300001", "Tea House")
        val main = driver.loggedIn("100301")
        val fragment = driver.enter(main, room)
        // the room detail came from the server: the name and its seats
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Tea House" })
        driver.picture(fragment.requireActivity(), "room-entered")
        assertTrue(driver.pumpUntil { driver.called("room_info") })
        assertEquals(room.seats.size, fragment.binding.rowTop.childCount + fragment.binding.rowMid.childCount)
    }

    @Test
    fun takeAMicSeat() {
        val room = driver.room("300002", "Mic Room", listOf("300002"))
        val fragment = driver.enter(driver.loggedIn("100302"), room)
        assertTrue(driver.pumpUntil { fragment.binding.rowTop.childCount > 2 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the user taps the third seat of the top row, then OK in the dialog that asks
        driver.tap(fragment.binding.rowTop.getChildAt(2))
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog() is MessageDialog })
        val dialog = (ShadowDialog.getLatestDialog() as MessageDialog).binding as CountdownDialogBinding
        // the dialog's own panel lies under its words, whatever the room under it: its message and buttons read
        assertTrue(driver.pumpUntil { dialog.rootView.isLaidOut })
        driver.picture(ShadowDialog.getLatestDialog(), "room-seat-dialog")
        val words = listOf(dialog.titleText, dialog.tipText, dialog.btnOk, dialog.btnCancel, dialog.btnOkTwo, dialog.btnCancelTwo).filter { it.isShown }
        val contrasts = words.map { "${it.text}" to driver.contrast(it) }
        assertTrue("$contrasts", words.size == 3 && contrasts.all { it.second >= 3.0 })
        driver.tap(if (dialog.btnOk.hasOnClickListeners()) dialog.btnOk else dialog.btnOkTwo)
        val me = driver.server.store().usersByLogin["mobile:100302"]
        assertTrue(driver.pumpUntil { room.seats.any { it.userId == me } })
        assertTrue(driver.pumpUntil { driver.called("up_mic") })
        // the seat shows the user's head (the server's picture of the avatar), the owner's seat its admin mark
        val head = RoomFragment.roomState!!.micSeatViews[2]!!.ivPhoto.bind.ivPhoto
        assertTrue(driver.pumpUntil { head.drawable != null && driver.draws(head) })
        assertTrue(driver.pumpUntil { driver.draws(RoomFragment.roomState!!.micSeatViews[1]!!.ivAdminTag) })
        driver.picture(fragment.requireActivity(), "room-seat-taken")
        // the bottom bar's speaker button (the room's sound) asks first, in a dialog with a title that says what it turns
        // off: the others in the room, for this user; its title, message, "Turn off" (the room theme's gray) and Cancel read
        // on the panel
        val rtc = RoomFragment.roomState!!.rtcEngine!!
        val ownMic = rtc.isLocalAudioEnabled to rtc.isLocalAudioMuted
        driver.tap(fragment.binding.normalModeButton)
        assertTrue(driver.pumpUntil(3000) { (ShadowDialog.getLatestDialog() as? MessageDialog)?.layoutMode == 1 })
        val off = (ShadowDialog.getLatestDialog() as MessageDialog).binding as CountdownDialogBinding
        assertTrue(driver.pumpUntil { off.rootView.isLaidOut })
        driver.picture(ShadowDialog.getLatestDialog(), "room-mic-off-dialog")
        val offContrasts = listOf(off.titleText, off.tipText, off.btnOkTwo, off.btnCancelTwo).map { "${it.text}" to driver.contrast(it) }
        assertTrue("$offContrasts", offContrasts.all { it.second >= 3.0 })
        assertEquals(listOf("Turn off the room's sound?", "You won't hear the others until you turn the sound on again. They still hear you.", "Turn off"),
            listOf(off.titleText, off.tipText, off.btnOkTwo).map { "${it.text}" })
        // its OK mutes the others for this user (the bar's other speaker button shows it); the user's own mic stays as it was
        driver.tap(off.btnOkTwo)
        assertTrue(driver.pumpUntil { RoomFragment.roomState!!.globalMuted && fragment.binding.matchModeButton.isShown && !fragment.binding.normalModeButton.isShown })
        assertEquals(ownMic, rtc.isLocalAudioEnabled to rtc.isLocalAudioMuted)
        assertTrue(room.seats.any { it.userId == me })
    }

    /** The seat as the room screen holds it (its detail's mic list). */
    private fun appSeat(number: Int) = RoomFragment.roomState?.roomDetail?.miclist?.firstOrNull { it?.seat_number == number }

    /** Whether the server sent that room command (cmd) to the room's IM group, for its seat. */
    private fun pushed(room: Room, cmd: Int, seat: Int) = synchronized(driver.server.store().push.sent) {
        driver.server.store().push.sent.any { it.startsWith("group:${room.groupId()} {\"cmd\":$cmd,") && Regex("\"seat_number\":$seat[,}]").containsMatchIn(it) }
    }

    @Test
    fun leaveTheMicSeat() {
        val room = driver.room("300005", "Seat Room")
        val me = driver.account("100305")
        synchronized(driver.server.store()) { room.seats[3].userId = me.id; room.seats[3].update() }
        val fragment = driver.enter(driver.loggedIn("100305"), room)
        assertTrue(driver.pumpUntil { appSeat(3)?.user?.userId() == me.id })
        // the mic button of the seated user's bar: the user is on a seat, so it takes them off
        driver.tap(fragment.binding.topBar)
        assertTrue(driver.pumpUntil { room.seats[3].userId == 0 && driver.called("down_mic") })
        // the server's "down" (0) reached the room: the seat is empty again
        assertTrue(pushed(room, 0, 3))
        assertTrue(driver.pumpUntil { appSeat(3)?.isOnMic() == false })
        assertEquals(false, RoomFragment.roomState!!.isUserOnMic(me.id))
    }

    @Test
    fun banThenLockAGuestsSeat() {
        val room = driver.room("100306", "Owner Room", listOf("300006"), listOf("300006"))
        val guest = room.seats[1].userId
        val fragment = driver.enter(driver.loggedIn("100306"), room)
        assertTrue(driver.pumpUntil { appSeat(1)?.user?.userId() == guest && fragment.binding.rowTop.childCount > 1 })
        // the owner taps the guest's seat: the user card, with the seat actions
        driver.tap(fragment.binding.rowTop.getChildAt(1))
        var card: UserCardFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()).also { card = it as? UserCardFragment } is UserCardFragment })
        driver.pumpUntil(1000) { card!!.user != null }
        driver.picture(card!!.requireDialog(), "room-user-card")
        driver.tap(card!!.binding.tvBanMic)
        // the server bans the seat's mic and tells the room (3); the seat shows it
        assertTrue(driver.pumpUntil { room.seats[1].banned && driver.called("ban_mic") })
        assertTrue(pushed(room, 3, 1))
        assertTrue(driver.pumpUntil { appSeat(1)?.status == 3 })
        // its ban mark draws on the seat and on the guest's head in the top bar's mic list
        assertTrue(driver.pumpUntil { driver.draws(RoomFragment.roomState!!.micSeatViews[1]!!.ivBanMicTag) })
        val heads = fragment.binding.rvMiniMicHeader
        assertTrue(driver.pumpUntil { heads.childCount == 1 && driver.draws(app.databinding.ItemUserBinding.bind(heads.getChildAt(0)).ivBanMicTag) })
        driver.picture(fragment.requireActivity(), "room-seat-banned")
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
        val room = driver.room("100307", "Old Name", listOf("300007"), listOf("300007"))
        val fragment = driver.enter(driver.loggedIn("100307"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Old Name" })
        // the room name opens the info panel; its "room settings" row opens the settings screen
        val info = driver.infoPanel(fragment)
        driver.pumpUntil(1000) { info.binding.lySetRoom.isShown }
        driver.tap(info.binding.lySetRoom)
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
        val room = driver.room("300008", "Crowd Room", listOf("300009", "300012", "300013", "300014", "300015"), listOf("300009"))
        val store = driver.server.store()
        val listeners = listOf("300010" to "Ottilie Branwell", "300011" to "Octavian Hale").map { (login, name) ->
            synchronized(store) {
                store.loginUser("mobile:$login", BooleanArray(1)).also { u ->
                    u.nickname = name
                    room.online.add(u.id)
                    store.push.addMember(room.groupId(), u.id, 200)
                }
            }
        }
        // Ottilie is VIP3: the splash loads the levels' privileges, her name's colour
        listeners[0].apply { vipLevel = 3; vipExpireTime = store.nowSeconds() + 86400L }
        driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
        assertTrue(driver.pumpUntil { VipLevelConfig.getLevelPrivilegeConfig(3) != null })
        val fragment = driver.enter(driver.loggedIn("100308"), room)
        val heads = fragment.binding.rvMiniMicHeader
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null && heads.childCount > 1 })
        // the top bar's mic heads still scroll sideways; a tap on a head opens the member panel: the users on no seat, the
        // seated ones counted apart
        heads.scrollBy(heads.width, 0)
        assertTrue(heads.computeHorizontalScrollOffset() > 0)
        driver.tap(heads.getChildAt(heads.childCount - 1))
        var panel: RoomInfoDialog? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()).also { panel = it as? RoomInfoDialog } != null })
        assertTrue(driver.pumpUntil { driver.called("room_user") && driver.called("seat_user_list") })
        val names = listeners.map { it.nickname }
        assertTrue(driver.pumpUntil { panel!!.headerAdapter.data.map { (it as UserBean).nickname }.containsAll(names) })
        assertTrue(panel!!.headerAdapter.data.none { (it as UserBean).userId() == room.seats[1].userId })
        assertTrue(driver.pumpUntil { driver.texts(panel!!.requireView()).containsAll(names) })
        // each two-word name whole: the row has room for it
        val rows = driver.all(panel!!.requireView()).filterIsInstance<TextView>().filter { it.id == R.id.title_text && "${it.text}" in names }
        assertTrue(rows.size == 2 && rows.all { it.layout.getEllipsisCount(0) == 0 })
        // the VIP name in its colour reads on the white row, as the plain one does
        val vipName = rows.single { "${it.text}" == "Ottilie Branwell" }
        assertTrue(vipName.currentTextColor != rows.single { it !== vipName }.currentTextColor)
        assertTrue("${rows.map { driver.contrast(it) }}", rows.all { driver.contrast(it) >= 3.0 })
        driver.picture(panel!!.requireDialog(), "room-member-list")
    }

    @Test
    fun sendARoomChatMessage() {
        val room = driver.room("300003", "Chat Room", seated = listOf("300031", "300032"))
        // the sender is a VIP2 user, a seated one VIP5: the splash loads the levels' privileges (bubble, text and name colours)
        for ((login, level) in listOf("100303" to 2, "300031" to 5)) {
            driver.account(login).apply { vipLevel = level; vipExpireTime = driver.server.store().nowSeconds() + 86400L }
        }
        driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
        assertTrue(driver.pumpUntil { VipLevelConfig.getLevelPrivilegeConfig(2) != null })
        val fragment = driver.enter(driver.loggedIn("100303"), room)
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
        // each line shows its sender's avatar
        assertTrue(driver.pumpUntil { chat.binding.rvMessage.childCount == 2 && driver.all(chat.binding.rvMessage).filter { it.id == R.id.ivAvatar }.let { a -> a.size == 2 && a.all(driver::draws) } })
        driver.picture(fragment.requireActivity(), "room-chat")
        assertEquals(listOf("first line", "second line"), groupTexts(room.groupId()).sorted())
        // on the room's dark picture the seated users' names, the chat rows' names and texts, an empty seat's number and the room name read
        val seatNames = listOf(1, 2).map { RoomFragment.roomState!!.micSeatViews[it]!!.tvName }
        val rows = driver.all(chat.binding.rvMessage).filter { it.id == R.id.tvName || it.id == R.id.tvText }.map { it as TextView }
        // the VIP sender's lines lie on its bubble (the background of the row's lyContent)
        assertTrue(rows.filter { it.id == R.id.tvText }.all { (it.parent as View).let { b -> b.id == R.id.lyContent && b.background != null } })
        val seatNumber = driver.all(fragment.binding.rowTop).filterIsInstance<TextView>().first { it.text.toString() == "3" }
        val contrasts = (seatNames + rows + seatNumber + fragment.binding.tvRoomName).map { "${it.text}" to driver.contrast(it) }
        assertTrue("$contrasts", seatNames.all { it.text.isNotEmpty() } && rows.size == 4 && contrasts.all { it.second >= 3.0 })
    }

    @Test
    fun vipGuestsOnTheSeatsLeaveEachSeatItsFifthOfTheRow() {
        // long names on seats 1 to 4 of the top row, the guests on seats 2 and 4 VIP5 (a VIP mark before the name)
        val guests = listOf("300046" to "Leopold Fairweather", "300047" to "Cassius Aldermoor", "300048" to "Henrietta Marlowe", "300049" to "Desdemona Whitlock")
        guests.forEachIndexed { i, (login, name) ->
            driver.account(login).apply { nickname = name; if (i % 2 == 1) { vipLevel = 5; vipExpireTime = driver.server.store().nowSeconds() + 86400L } }
        }
        val room = driver.room("300045", "Seat Row", seated = guests.map { it.first })
        driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
        assertTrue(driver.pumpUntil { VipLevelConfig.getLevelPrivilegeConfig(5) != null })
        val fragment = driver.enter(driver.loggedIn("100345"), room)
        val row = fragment.binding.rowTop
        fun seat(n: Int) = RoomFragment.roomState?.micSeatViews?.get(n)
        assertTrue(driver.pumpUntil { row.childCount == 5 && (1..4).all { seat(it)?.ivPhoto?.let(driver::draws) == true } && listOf(2, 4).all { seat(it)!!.ivVipLogo.let(driver::draws) } })
        driver.settle()
        driver.picture(fragment.requireActivity(), "room-seat-row-vip")
        // each seat is a fifth of the row; each head whole within the row, each mark and name within its seat, the names cut short
        fun x(v: View) = IntArray(2).also(v::getLocationInWindow)[0]
        fun within(v: View, box: View) = x(v) >= x(box) && x(v) + v.width <= x(box) + box.width
        val widths = (0 until 5).map { row.getChildAt(it).width }
        assertTrue("$widths of ${row.width}", widths.all { it == row.width / 5 })
        for (n in 1..4) {
            val s = seat(n)!!
            assertTrue("seat $n", within(s.ivPhoto, row) && s.ivPhoto.width == row.width / 5 && within(s.tvName, s.rootView) && s.tvName.layout.getEllipsisCount(0) > 0)
            assertTrue("seat $n", n % 2 == 1 || within(s.ivVipLogo, s.rootView))
        }
    }

    @Test
    fun anAdminsClearScreenEmptiesTheRoomChat() {
        val room = driver.room("103504", "Clear Room", online = listOf("103504"))
        val fragment = driver.enter(driver.loggedIn("103503"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Clear Room" })
        driver.tap(fragment.binding.lyBottom)
        for (line in listOf("a line", "another line")) {
            fragment.binding.etInput.setText(line)
            driver.tap(fragment.binding.ivSend)
        }
        assertTrue(driver.pumpUntil(3000) { driver.texts(fragment.binding.fmChatMsg).containsAll(listOf("a line", "another line")) })
        // the owner's clear screen (IM 120 through send_cmd; this app has no entry that sends it) empties every member's chat
        driver.callAs("103504", "/room/roomservice", "send_cmd", "room_id" to room.id, "type" to 120, "content" to "")
        assertTrue(driver.pumpUntil(3000) { driver.texts(fragment.binding.fmChatMsg).none { it == "a line" || it == "another line" } })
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
        val room = driver.room("300004", "Exit Room")
        val fragment = driver.enter(driver.loggedIn("100304"), room)
        val me = driver.server.store().usersByLogin["mobile:100304"]!!
        assertTrue(driver.pumpUntil { me in room.online && me.toString() in TIMServerPush.getGroupMembers(room.groupId()) })
        // the exit button of the room's top bar opens the leave sheet; Cancel keeps the user in the room
        val sheet = driver.leaveSheet(fragment)
        driver.picture(sheet.dialog!!, "room-leave-sheet")
        driver.tap(sheet.binding.ly)
        assertTrue(driver.pumpUntil(3000) { !sheet.isAdded })
        assertTrue(me in room.online && !fragment.requireActivity().isFinishing)
        // then its leave row
        driver.tap(driver.leaveSheet(fragment).binding.lyMin)
        assertTrue(driver.pumpUntil { me !in room.online })
        assertTrue(driver.pumpUntil { driver.called("leave_room") })
        assertTrue(fragment.requireActivity().isFinishing)
        assertTrue(driver.pumpUntil(2000) { RoomFragment.roomState == null && me.toString() !in TIMServerPush.getGroupMembers(room.groupId()) })
    }

    @Test
    fun theLeaveSheetMinimisesTheRoom() {
        val room = driver.room("103502", "Sheet Room")
        val main = driver.loggedIn("103501")
        val me = driver.account("103501")
        val fragment = driver.enter(main, room)
        assertTrue(driver.pumpUntil { me.id in room.online && RoomFragment.roomState?.roomDetail != null })
        // Minimise closes the room screen; the room stays on and the floating window shows it
        driver.tap(driver.leaveSheet(fragment).binding.lyExit)
        assertTrue(fragment.requireActivity().isFinishing)
        assertTrue(driver.pumpUntil(3000) { main.minChatRoomWindow.chatRoomMinWindow?.showing == true })
        assertTrue(me.id in room.online && RoomFragment.roomState?.roomId == room.id && !driver.called("leave_room"))
    }

    /** The discover tab's "my rooms" page of a fresh login (its rooms loaded). */
    private fun myRooms(main: MainActivity): RoomListFragment {
        val tab = driver.tab(main, 1) as DiscoverTabFragment
        driver.tap(tab.binding.tvMine)
        fun pages(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + pages(it) }
        driver.pumpUntil(3000) { pages(tab).any { it is RoomListFragment } }
        val mine = pages(tab).filterIsInstance<RoomListFragment>().single()
        mine.binding.recyclerView.autoRefresh()
        driver.pumpUntil(3000) { driver.called("my_room") }
        return mine
    }

    /** The image picker the cover's camera tile opened: a picture picked (as the system's picker hands one over), cropped. */
    private fun pickACover(name: String) {
        val picker = driver.follow(ImagePickerActivity::class.java)
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.GREEN)
        val file = File(RuntimeEnvironment.getApplication().filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        driver.pumpUntil(2000) { shadowOf(picker).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(picker).nextStartedActivityForResult
        val cropScreen = driver.launch(UCropActivity::class.java, crop.intent)
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
    }

    @Test
    fun createAPublicRoomWithAPickedCoverThenAPrivateOne() {
        val me = driver.account("100320")
        val main = driver.loggedIn("100320")
        // the splash loads the country list at the start (the driver's login starts past it)
        val cache = app.core.AppServiceLocator.getInstance()
        cache.loadCountryList()
        assertTrue(driver.pumpUntil { cache.countries.size > 2 })
        val mine = myRooms(main)
        // no room yet: "create public room"
        driver.tap(mine.createRoomBinding.lyCreatePublic)
        var create: CreateRoomFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(main).also { create = it as? CreateRoomFragment } != null })
        val screen = create!!
        // the cover tiles: the camera entry, then the server's recommended covers
        assertTrue(driver.pumpUntil { screen.getCountryAdapter().data.size > 2 && driver.called("bg_list") })
        driver.picture(main, "create-room")
        // without a name (and a cover) the button stays off
        assertEquals(false, screen.binding.btnCreate.isEnabled)
        screen.binding.etName.setText("My Public Room")
        // the camera tile: a picture from the picker becomes the cover
        val tiles = screen.binding.rvBackground
        driver.pumpUntil(1000) { tiles.findViewHolderForAdapterPosition(0) != null }
        driver.tap(tiles.findViewHolderForAdapterPosition(0)!!.itemView)
        pickACover("cover.png")
        assertTrue(driver.pumpUntil(10000) { screen.roomDesc != null })
        // the countries: the selection page, all of them
        driver.tap(screen.binding.lySelCountry)
        var countries: CountrySelectFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(main).also { countries = it as? CountrySelectFragment } != null })
        driver.picture(main, "create-room-countries")
        driver.tap(countries!!.binding.lySelAll)
        driver.tap(countries!!.binding.btnOk)
        assertTrue(driver.pumpUntil(3000) { !screen.selectedCountries.isNullOrEmpty() && screen.binding.btnCreate.isEnabled })
        driver.tap(screen.binding.btnCreate)
        // the server made the room with its name, the uploaded cover and the countries; the new room opens
        val store = driver.server.store()
        assertTrue(driver.pumpUntil { driver.called("create_room") && store.openRooms().any { it.creator == me.id && it.type == 1 } })
        val room = store.openRooms().first { it.creator == me.id && it.type == 1 }
        assertEquals("My Public Room", room.name)
        assertTrue(room.avatar != null && room.avatarId == 0) // the uploaded picture, not a recommended one
        assertEquals(screen.selectedCountries!!.size, room.countries.size)
        val activity = driver.follow(ChatRoomActivity::class.java)
        assertTrue(driver.pumpUntil { activity.getRoomFragment()?.binding?.tvRoomName?.text?.toString() == "My Public Room" })
        assertEquals(room.id, RoomFragment.roomState!!.roomId)
        driver.picture(activity, "created-room")
        RoomFragment.roomState?.leaveRoom()
        driver.pumpUntil(1000) { RoomFragment.roomState == null }
        // then (another user) a private room with a recommended cover (no countries for it)
        activity.finish()
        val other = driver.account("100328")
        val mine2 = myRooms(driver.loggedIn("100328"))
        driver.tap(mine2.createRoomBinding.lyCreatePrivate)
        assertTrue(driver.pumpUntil(3000) { driver.top(mine2.requireActivity()).also { create = it as? CreateRoomFragment } != null && create !== screen })
        val second = create!!
        assertTrue(driver.pumpUntil { second.getCountryAdapter().data.size > 2 })
        second.binding.etName.setText("My Private Room")
        driver.pumpUntil(1000) { second.binding.rvBackground.findViewHolderForAdapterPosition(2) != null }
        driver.tap(second.binding.rvBackground.findViewHolderForAdapterPosition(2)!!.itemView)
        assertTrue(second.binding.btnCreate.isEnabled)
        driver.tap(second.binding.btnCreate)
        assertTrue(driver.pumpUntil { store.openRooms().any { it.creator == other.id && it.type == 2 } })
        val private = store.openRooms().first { it.creator == other.id && it.type == 2 }
        assertEquals("My Private Room", private.name)
        assertEquals(2, private.avatarId)
        assertTrue(driver.follow(ChatRoomActivity::class.java).let { a -> driver.pumpUntil { a.getRoomFragment()?.binding?.tvRoomName?.text?.toString() == "My Private Room" } })
    }

    @Test
    fun minimiseTheRoomReturnToItThenCloseIt() {
        val room = driver.room("300321", "Min Room", listOf("300331"))
        val main = driver.loggedIn("100321")
        val me = driver.account("100321")
        val fragment = driver.enter(main, room)
        assertTrue(driver.pumpUntil { me.id in room.online && RoomFragment.roomState?.roomDetail != null })
        // the back key leaves the room screen, not the room: the floating window shows over the main screen
        fragment.requireActivity().onBackPressed()
        assertTrue(fragment.requireActivity().isFinishing)
        val window = main.minChatRoomWindow
        assertTrue(driver.pumpUntil(3000) { window.chatRoomMinWindow?.showing == true })
        assertTrue(me.id in room.online && RoomFragment.roomState?.roomId == room.id)
        val pill = window.minBinding!!.root
        windowPicture(pill, "room-minimised")
        // a tap returns to the same room
        driver.tap(pill)
        val again = driver.follow(ChatRoomActivity::class.java)
        // the room screen is up (its start closes the floating window) before the back key
        assertTrue(driver.pumpUntil(3000) { again.getRoomFragment()?.isResumed == true && window.chatRoomMinWindow?.showing != true })
        assertEquals(room.id, RoomFragment.roomState!!.roomId)
        // its seats are back, the guest on the first
        val rows = again.getRoomFragment()!!.binding
        assertTrue(driver.pumpUntil { rows.rowTop.childCount + rows.rowMid.childCount == room.seats.size })
        assertTrue(driver.texts(rows.rowTop).contains(driver.account("300331").nickname))
        driver.picture(again, "room-after-minimise")
        // minimised again, its close button leaves the room
        again.onBackPressed()
        assertTrue(driver.pumpUntil(3000) { window.chatRoomMinWindow?.showing == true })
        driver.tap(window.minBinding!!.ivClose)
        assertTrue(driver.pumpUntil { driver.called("leave_room") && me.id !in room.online })
        assertTrue(driver.pumpUntil(2000) { RoomFragment.roomState == null && window.chatRoomMinWindow?.showing != true })
    }

    /** A picture of a view of its own window (a dialog's, the floating room's), drawn by hand: driver.picture draws the activity's. */
    private fun windowPicture(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start/$name.png").also { it.parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theInfoPanelsHeartAddsThenRemovesTheRoomFromFavourites() {
        val room = driver.room("103506", "Heart Room")
        val me = driver.account("103505")
        val fragment = driver.enter(driver.loggedIn("103505"), room)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null })
        // the heart of the info panel (RoomMenuClickListener 7: syncRoomMode adds, syncRoomLock removes); the panel stays open
        val panel = driver.infoPanel(fragment)
        driver.picture(panel.requireDialog(), "room-info-panel")
        driver.tap(panel.binding.ivLike)
        assertTrue(driver.pumpUntil { room.id in me.favoriteRooms && panel.binding.tvFavoriteCount.text.toString() == "Favourites 1" })
        assertTrue(fragment.binding.changeIv.isSelected && panel.isVisible)
        driver.tap(panel.binding.ivLike)
        assertTrue(driver.pumpUntil { room.id !in me.favoriteRooms && panel.binding.tvFavoriteCount.text.toString() == "Favourites 0" })
        assertEquals(false, fragment.binding.changeIv.isSelected)
    }

    @Test
    fun theOwnerWritesTheBulletinThenOpensTheCreatorCardAndTheLinkSheet() {
        val room = driver.room("100322", "Board Room", listOf("300322"), listOf("300322"))
        val fragment = driver.enter(driver.loggedIn("100322"), room)
        val activity = fragment.requireActivity()
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null })
        val info = driver.infoPanel(fragment)
        driver.picture(info.requireDialog(), "room-info-owner")
        // the bulletin's pen (the owner's only): the editor, its counter, OK
        assertTrue(info.binding.ivEditBulletin.isShown)
        driver.tap(info.binding.ivEditBulletin)
        var edit: EditContentDialog? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { edit = it as? EditContentDialog } != null })
        edit!!.binding.etContent.setText("Welcome, be kind")
        assertEquals("16/140", edit!!.binding.countText.text.toString())
        windowPicture(edit!!.requireDialog().window!!.decorView, "room-bulletin-editor")
        driver.tap(edit!!.binding.btnOk)
        // the server holds it and tells the room (116); the room's detail and the panel show it
        assertTrue(driver.pumpUntil { room.notice == "Welcome, be kind" && driver.called("update_room") })
        assertTrue(synchronized(driver.server.store().push.sent) { driver.server.store().push.sent.any { it.startsWith("group:${room.groupId()} {\"cmd\":116,") } })
        assertTrue(driver.pumpUntil { RoomFragment.roomState!!.roomDetail!!.room_report == "Welcome, be kind" })
        val again = driver.infoPanel(fragment)
        assertTrue(driver.pumpUntil { again.binding.tvContent.text.toString() == "Welcome, be kind" })
        driver.picture(activity, "room-bulletin")
        activity.supportFragmentManager.fragments.filterIsInstance<app.chatroom.ui2.BulletinDialog>().firstOrNull()?.let { windowPicture(it.requireDialog().window!!.decorView, "room-bulletin-shown") }
        // the owner row: the creator's card
        driver.tap(again.binding.layoutOwner.c)
        var card: UserCardFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { card = it as? UserCardFragment } != null })
        assertTrue(driver.pumpUntil { card!!.user?.userId() == room.creator })
        card!!.dismiss()
        // the room picture: the link sheet asks the server for the room's link
        val third = driver.infoPanel(fragment)
        driver.tap(third.binding.ivRoomPhoto)
        var sheet: RoomDetailFragment? = null
        assertTrue(driver.pumpUntil(3000) { (driver.top(activity) as? RoomDetailFragment).also { sheet = it } != null })
        assertTrue(driver.pumpUntil { driver.called("room_link") })
        // the link is in: the copy row, and the contacts tip while contacts are not allowed
        assertTrue(driver.pumpUntil { sheet!!.binding.lyCopy.isShown && sheet!!.binding.lyPermissionTip.isShown })
        driver.picture(sheet!!.requireDialog(), "room-link-sheet")
        // the tip asks for the contacts; allowed, it goes
        val app = RuntimeEnvironment.getApplication()
        driver.tap(sheet!!.binding.lyPermissionTip)
        val ask = driver.follow(com.blankj.utilcode.util.UtilsTransActivity::class.java)
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(ask).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        ask.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(0))
        assertTrue(driver.pumpUntil { !sheet!!.binding.lyPermissionTip.isShown })
        // copy: the room's link on the clipboard
        driver.tap(sheet!!.binding.lyCopy)
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip == sheet!!.roomId && "room_id=${room.id}" in clip)
    }

    @Test
    fun theOwnerInvitesTwoChosenFriendsThenSeesTheInviteHistory() {
        val store = driver.server.store()
        val me = driver.account("100324")
        val friends = listOf("300324", "300325").map { login ->
            synchronized(store) {
                store.loginUser("mobile:$login", BooleanArray(1)).also { f ->
                    f.nickname = "Friend $login"
                    f.friends.add(me.id)
                    me.friends.add(f.id)
                    store.push.profile(f) // their IM profile, as the server keeps it
                }
            }
        }
        val room = driver.room("100324", "Invite Room", listOf("300326"), listOf("300326"))
        val fragment = driver.enter(driver.loggedIn("100324"), room)
        val activity = fragment.requireActivity()
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null })
        // the info panel's invite row (owner): the invite page, then "invite friends"
        driver.tap(driver.infoPanel(fragment).binding.lyInvite)
        var invite: InviteFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { invite = it as? InviteFragment } != null })
        driver.picture(activity, "invite-page")
        driver.tap(invite!!.binding.tvInviteFriends)
        var editor: InviteEditorFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { editor = it as? InviteEditorFragment } != null })
        val screen = editor!!
        // the card comes from card_list; with a text but no friend chosen the invite stays off
        assertTrue(driver.pumpUntil { screen.imageUrl != null && driver.called("card_list") })
        screen.binding.etInfo.setText("Come to my room")
        assertEquals(false, screen.binding.btnInvite.isEnabled)
        driver.picture(activity, "invite-editor")
        // the friend picker: both friends, all of them chosen, confirmed
        driver.tap(screen.binding.tvSelect)
        var picker: app.level.UserSelectFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { picker = it as? app.level.UserSelectFragment } != null })
        assertTrue(driver.pumpUntil { picker!!.getAdapter().data.map { (it as UserBean).userId() }.containsAll(friends.map { it.id }) })
        // the two friends alone, not the user himself
        assertEquals(friends.map { it.id }.toSet(), picker!!.getAdapter().data.map { (it as UserBean).userId() }.toSet())
        driver.tap(picker!!.binding.checkBox)
        driver.tap(TitleBars.of(picker!!)!!.binding.rootView as View)
        assertTrue(driver.pumpUntil(3000) { screen.selectedUsers.orEmpty().map { (it as UserBean).userId() }.containsAll(friends.map { it.id }) })
        assertTrue(screen.binding.btnInvite.isEnabled)
        driver.tap(screen.binding.btnInvite)
        // the server sent each chosen friend the invitation card (an IM chat card from the owner) and keeps the invite in the room's history
        assertTrue(driver.pumpUntil { driver.called("batch_invite") && room.inviteHistory.size == 1 })
        assertEquals(screen.selectedUsers!!.size, room.inviteHistory[0]["invite_count"])
        assertEquals(1, room.inviteHistory[0]["type"]) // friends
        for (f in friends) {
            assertTrue(synchronized(store.push.sent) { store.push.sent.any { it.startsWith("c2c:${me.id}>${f.id} {\"businessID\":\"invitation_card\"") } })
        }
        // the history page lists it
        activity.onBackPressed()
        var page: InviteFragment? = null
        driver.tap(driver.infoPanel(fragment).binding.lyInvite)
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { page = it as? InviteFragment } != null })
        driver.tap(page!!.binding.tvHistory)
        var history: ListFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { history = it as? ListFragment } != null })
        assertTrue(driver.pumpUntil { driver.called("invite_history") && driver.texts(history!!.requireView()).contains("Friends invited (${screen.selectedUsers!!.size})") })
        driver.picture(activity, "invite-history")
    }

    @Test
    fun theOwnerInvitesAListenerToASeat() {
        val room = driver.room("100326", "Seat Invite Room", listOf("300327"), listOf("300327"))
        val store = driver.server.store()
        val listener = synchronized(store) {
            store.loginUser("mobile:300328", BooleanArray(1)).also { u ->
                u.nickname = "Abcdefghijklmnopqrstuvwxyz1234"
                room.online.add(u.id)
                store.push.addMember(room.groupId(), u.id, 200)
            }
        }
        room.micOn = 2 // seats by approval
        val fragment = driver.enter(driver.loggedIn("100326"), room)
        val activity = fragment.requireActivity()
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null })
        // first the seated guest's card (a tap on the seat): its texts and seat actions, "Off mic" among them, read; "Off mic"
        // takes the guest off the seat on the server
        val seated = room.seats[1].userId
        assertTrue(driver.pumpUntil { appSeat(1)?.user?.userId() == seated && fragment.binding.rowTop.childCount > 1 })
        driver.tap(fragment.binding.rowTop.getChildAt(1))
        var card: UserCardFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { card = it as? UserCardFragment } != null })
        assertTrue(driver.pumpUntil { card!!.user != null && card!!.binding.tvName.isLaidOut })
        driver.picture(card!!.requireDialog(), "room-user-card-off-mic")
        assertTrue(card!!.binding.tvDownMic.isShown)
        val cardTexts = driver.all(card!!.binding.root).filterIsInstance<TextView>().filter { it.isShown }.map { "${it.text}" to driver.contrast(it) }
        assertTrue("$cardTexts", cardTexts.size > 3 && cardTexts.all { it.second >= 3.0 })
        driver.tap(card!!.binding.tvDownMic)
        assertTrue(driver.pumpUntil { driver.called("down_mic") && room.seats[1].userId == 0 })
        // the member panel; the listener asks for a seat (their apply_mic reaches the owner as 100)
        driver.tap(fragment.binding.lyMicHeader)
        var panel: RoomInfoDialog? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { panel = it as? RoomInfoDialog } != null })
        // (the request redraws the panel's list from the room's users on no seat, RoomInfoDialog.updateMemberList: once
        // room_user's answer has filled it, and while the panel shows)
        assertTrue(driver.pumpUntil { RoomFragment.roomState!!.micQueueSet.any { (it as UserBean).userId() == listener.id } && panel!!.isVisible })
        val asker = driver.server.beans().user(listener, null)
        synchronized(store) { store.push.toUser(room.creator, 100, M.of("room_id", room.id, "seat_number", -1, "user", asker, "operator", asker)) }
        // the requests: the users in the room on no seat, each with the owner's "accept" (to a seat)
        assertTrue(driver.pumpUntil { panel!!.listAdapter.data.any { (it as UserBean).userId() == listener.id } })
        val position = panel!!.listAdapter.data.indexOfFirst { (it as UserBean).userId() == listener.id }
        val rows = panel!!.requestBinding.recyclerView
        driver.pumpUntil(1000) { rows.findViewHolderForAdapterPosition(position) != null }
        val row = rows.findViewHolderForAdapterPosition(position)!!.itemView
        val accept = row.findViewById<View>(com.prilevio.app.R.id.button_accept)
        assertTrue(accept.isShown)
        // the long name is cut where it meets Reject and Accept, which stay whole on one line within the row
        assertTrue(row.findViewById<TextView>(R.id.title_text).layout.getEllipsisCount(0) > 0)
        assertTrue(listOf(R.id.button_reject, R.id.button_accept).map { row.findViewById<TextView>(it) }
            .all { it.isShown && it.lineCount == 1 && it.layout.getEllipsisCount(0) == 0 &&
                android.graphics.Rect().let { r -> it.getGlobalVisibleRect(r) && r.width() == it.width } })
        driver.tap(accept)
        // invite_mic: the listener may take the first free seat, and is told so (108, with the seat)
        assertTrue(driver.pumpUntil { driver.called("invite_mic") && listener.id in room.micAllowed })
        assertTrue(synchronized(store.push.sent) { store.push.sent.any { it.startsWith("user:${listener.id} {\"cmd\":108,") && Regex("\"seat_number\":[0-9]").containsMatchIn(it) } })
    }

    @Test
    fun anInvitedUserAcceptsTheSeat() {
        val room = driver.room("300329", "Invited Room")
        room.micOn = 2 // seats by approval: the invitation is what lets the user on
        val me = driver.account("100327")
        val fragment = driver.enter(driver.loggedIn("100327"), room)
        assertTrue(driver.pumpUntil { me.id in room.online && RoomFragment.roomState?.roomDetail != null })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the owner's invitation to seat 2 reaches the user (108 from the server, as invite_mic sends it)
        val store = driver.server.store()
        synchronized(store) {
            room.micAllowed.add(me.id)
            store.push.toUser(me.id, 108, M.of("room_id", room.id, "seat_number", 2, "user", driver.server.beans().user(me, null)))
        }
        // the room asks; OK takes the seat
        assertTrue(driver.pumpUntil(5000) { ShadowDialog.getLatestDialog() is MessageDialog && ShadowDialog.getLatestDialog().isShowing })
        val dialog = (ShadowDialog.getLatestDialog() as MessageDialog).binding as CountdownDialogBinding
        driver.tap(if (dialog.btnOk.hasOnClickListeners()) dialog.btnOk else dialog.btnOkTwo)
        assertTrue(driver.pumpUntil { driver.called("up_mic") && room.seats[2].userId == me.id })
        assertTrue(driver.pumpUntil { appSeat(2)?.user?.userId() == me.id })
        driver.picture(fragment.requireActivity(), "room-invited-seat")
    }

    @Test
    fun shareTheRoomAndShowItsCard() {
        val room = driver.room("103020", "Share Room", online = listOf("103021", "103022"))
        val me = driver.account("103020")
        // two friends wrote to the user: the share sheet offers both conversations
        synchronized(driver.server.store()) {
            for (login in listOf("103021", "103022")) driver.account(login).let { f -> f.friends.add(me.id); me.friends.add(f.id) }
        }
        val main = driver.loggedIn("103020")
        for (login in listOf("103021", "103022")) {
            com.tencent.imsdk.v2.TIMServerPush.sendC2CTextMessage(driver.account(login).id.toString(), me.id.toString(), "hello from $login")
        }
        val fragment = driver.enter(main, room)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null })
        val activity = fragment.requireActivity()
        // the member panel's share button: the share sheet with the room's link and the conversations
        driver.tap(fragment.binding.lyMicHeader)
        var panel: app.chatroom.ui2.RoomInfoDialog? = null
        assertTrue(driver.pumpUntil(3000) { (driver.top(activity) as? app.chatroom.ui2.RoomInfoDialog).also { panel = it } != null })
        driver.pumpUntil(1100) { false }
        driver.tap(panel!!.binding.ivShare)
        var sheet: app.chatroom.ui2.RoomShareFragment? = null
        assertTrue(driver.pumpUntil(3000) { activity.supportFragmentManager.fragments.filterIsInstance<app.chatroom.ui2.RoomShareFragment>().firstOrNull().also { sheet = it } != null })
        assertTrue(driver.pumpUntil { driver.called("room_link") && sheet!!.shareLink != null })
        assertTrue(driver.pumpUntil(3000) { sheet!!.shareAdapter.value.data.size == 2 })
        driver.pumpUntil(500) { false }
        driver.picture(sheet!!.dialog!!, "room-share-sheet")
        // copy: the link is on the clipboard
        driver.tap(sheet!!.binding.lyCopy)
        val clip = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertEquals(sheet!!.shareLink, clip!!.getItemAt(0).text.toString())
        driver.tap(sheet!!.binding.lyCancel)
        // the panel's room card: the room's name and its online users (room_user)
        driver.pumpUntil(1100) { false }
        driver.tap(fragment.binding.lyMicHeader)
        assertTrue(driver.pumpUntil(3000) { (driver.top(activity) as? app.chatroom.ui2.RoomInfoDialog).also { panel = it } != null && panel!!.isResumed })
        driver.pumpUntil(1100) { false }
        driver.tap(panel!!.binding.lyShare)
        var card: app.chatroom.ui2.RoomCardFragment? = null
        assertTrue(driver.pumpUntil(3000) { activity.supportFragmentManager.fragments.filterIsInstance<app.chatroom.ui2.RoomCardFragment>().firstOrNull().also { card = it } != null })
        assertTrue(driver.pumpUntil { card!!.binding.tvRoomTitle.text.toString() == "Share Room" && driver.called("room_user") })
        driver.pumpUntil(500) { false }
        driver.picture(card!!.dialog!!, "room-card")
        driver.tap(card!!.binding.btnOk)
        assertTrue(driver.pumpUntil(3000) { !card!!.isAdded })
    }

    @Test
    fun aTapOnCopyBeforeTheRoomsLinkCameDoesNothing() {
        val room = driver.room("103071", "Late Link Room")
        val fragment = driver.enter(driver.loggedIn("103071"), room)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null })
        val activity = fragment.requireActivity()
        // the link comes late (a slow network): the share sheet is up before it
        driver.server.holds["roomlink"] = 5000L
        driver.tap(fragment.binding.lyMicHeader)
        var panel: RoomInfoDialog? = null
        assertTrue(driver.pumpUntil(3000) { (driver.top(activity) as? RoomInfoDialog).also { panel = it } != null })
        driver.pumpUntil(1100) { false }
        driver.tap(panel!!.binding.ivShare)
        var sheet: app.chatroom.ui2.RoomShareFragment? = null
        assertTrue(driver.pumpUntil(3000) { activity.supportFragmentManager.fragments.filterIsInstance<app.chatroom.ui2.RoomShareFragment>().firstOrNull().also { sheet = it }?.isResumed == true })
        assertEquals(null, sheet!!.shareLink)
        driver.tap(sheet!!.binding.lyCopy)
        driver.server.holds.remove("roomlink")
        // once the link came, copy puts it on the clipboard
        assertTrue(driver.pumpUntil { sheet!!.shareLink != null })
        driver.tap(sheet!!.binding.lyCopy)
        val clip = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertEquals(sheet!!.shareLink, clip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theEffectPanelsSecondTabShowsItsOwnGroup() {
        val room = driver.room("303072", "Second Tab Room")
        val me = driver.account("103072")
        synchronized(driver.server.store()) { room.seats[2].userId = me.id; room.seats[2].update() }
        val fragment = driver.enter(driver.loggedIn("103072"), room)
        val activity = fragment.requireActivity()
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.isUserOnMic(me.id) == true })
        // the sound sheet's effect switch (no effect chosen yet) opens the effect panel
        driver.tap(fragment.binding.soundButton!!)
        var sheet: app.chatroom.ui2.MicSettingsFragment? = null
        assertTrue(driver.pumpUntil(3000) { (driver.top(activity) as? app.chatroom.ui2.MicSettingsFragment).also { sheet = it } != null })
        driver.tap(sheet!!.binding.effectSwitch)
        var panel: app.chatroom.ui2.EffectPanelFragment? = null
        assertTrue(driver.pumpUntil(3000) { (driver.top(activity) as? app.chatroom.ui2.EffectPanelFragment).also { panel = it } != null })
        assertTrue(driver.pumpUntil { panel!!.getSubEffectAdapter().data.isNotEmpty() })
        // the second tab: its groups, and the effects of its own first group
        driver.tap(panel!!.binding.tvEffect2)
        val groups = app.gift.AudioEffectManager.ktvEffectGroupTwo
        assertTrue(driver.pumpUntil { panel!!.getEffectAdapter().data == groups })
        assertEquals(groups[0].effectList, panel!!.getSubEffectAdapter().data)
        assertTrue(groups[0].isSelected)
    }

    @Test
    fun theTribeChiefCreatesTheTribesRoom() {
        val tribe = driver.tribe("103050", "Tribe of H20")
        val (detail, page) = driver.openTribe("103050", "Tribe of H20")
        // the chief's tribe page offers a room (the tribe has none yet): the create page for a tribe room
        assertTrue(driver.pumpUntil { page.getBinding4().ivRoomCreate.isShown })
        driver.tap(page.getBinding4().ivRoomCreate)
        var create: CreateRoomFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(detail).also { create = it as? CreateRoomFragment } != null })
        val screen = create!!
        assertTrue(driver.pumpUntil { screen.getCountryAdapter().data.size > 2 })
        driver.picture(detail, "create-tribe-room")
        // a name alone is not enough (no cover yet); a recommended cover, and no countries for a tribe room
        screen.binding.etName.setText("H20 Tribe Room")
        assertEquals(false, screen.binding.btnCreate.isEnabled)
        driver.pumpUntil(1000) { screen.binding.rvBackground.findViewHolderForAdapterPosition(2) != null }
        driver.tap(screen.binding.rvBackground.findViewHolderForAdapterPosition(2)!!.itemView)
        assertTrue(screen.binding.btnCreate.isEnabled)
        driver.tap(screen.binding.btnCreate)
        // the server made the tribe's room (create_family_room); the tribe page's create button is off; the room opens
        val store = driver.server.store()
        assertTrue(driver.pumpUntil { driver.called("create_family_room") && tribe.rooms.isNotEmpty() })
        val room = store.findRoom(tribe.rooms[0])!!
        assertEquals("H20 Tribe Room", room.name)
        assertEquals(3, room.type)
        assertEquals(tribe.id, room.familyId)
        assertTrue(driver.pumpUntil(3000) { !page.getBinding4().ivRoomCreate.isEnabled })
        val activity = driver.follow(ChatRoomActivity::class.java)
        assertTrue(driver.pumpUntil { activity.getRoomFragment()?.binding?.tvRoomName?.text?.toString() == "H20 Tribe Room" })
    }

    @Test
    fun aLongRoomChatKeepsItsNewestLinesPastFiveHundred() {
        val room = driver.room("103508", "Long Chat")
        val fragment = driver.enter(driver.loggedIn("103507"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Long Chat" })
        driver.tap(fragment.binding.lyBottom)
        for (n in 1..501) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)) // the app's click debounce
            fragment.binding.etInput.setText("line $n")
            driver.tap(fragment.binding.ivSend, wait = false)
        }
        // at 500 lines the list keeps its newest 250, then the 501st joins them
        val chat = fragment.getGameFragment()!!
        val shown = { driver.texts(fragment.binding.fmChatMsg).filter { it.startsWith("line ") } }
        assertTrue("${shown()}, ${chat.adapter.data.size} lines", driver.pumpUntil(3000) { shown().containsAll(listOf("line 501", "line 500")) })
        assertEquals(251, chat.adapter.data.size)
    }
}

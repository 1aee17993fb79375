package com.prilevio.app.jobs

import android.Manifest
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.MessageDialog
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFaceManager
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean
import databinding.CountdownDialogBinding
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.chatroom.ui2.InviteCardFragment
import app.room.InviteFragment
import app.room.RoomFragment
import app.ui.TitleBars
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.room.InviteEditorFragment
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.TIMServerPush
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInvitationCardMessageBean
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationListLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Voice room jobs: the room's invitation card and the seat face emoji. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomInviteJobsTest {
    @get:Rule
    val driver = StartDriver()

    /**
     * The owner's invitation: the editor's preview card (off while the text is blank), then the card sent to two chosen
     * friends (batch_invite); the IM replacement delivers it to each, and the first friend's chat shows it.
     */
    @Test
    fun theOwnerPreviewsTheInvitationCardThenEachChosenFriendGetsItInTheChat() {
        val store = driver.server.store()
        val me = driver.account("103601").apply { nickname = "Host 103601" }
        val room = driver.room("103601", "Card Room 1036", listOf("103602"), listOf("103602"))
        val friends = listOf("103611", "103612").map { login ->
            synchronized(store) {
                driver.account(login).also { f ->
                    f.nickname = "Friend $login"
                    f.friends.add(me.id)
                    me.friends.add(f.id)
                    f.favoriteRooms.add(room.id) // both like the room: the card counts 2
                    store.push.profile(f)
                }
            }
        }
        val fragment = driver.enter(driver.loggedIn("103601"), room)
        val activity = fragment.requireActivity()
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null })
        // the room name opens the info panel; its invite row the invite page; "invite friends" the editor
        driver.tap(invitePage(fragment).binding.tvInviteFriends)
        var editor: InviteEditorFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { editor = it as? InviteEditorFragment } != null })
        val screen = editor!!
        assertTrue(driver.pumpUntil { screen.imageUrl != null })
        // a blank text keeps the preview off
        screen.binding.etInfo.setText("   ")
        assertFalse(screen.binding.btnPreview.isEnabled)
        screen.binding.etInfo.setText("Tea at eight, come along")
        assertTrue(screen.binding.btnPreview.isEnabled)
        driver.tap(screen.binding.btnPreview)
        var card: InviteCardFragment? = null
        assertTrue(driver.pumpUntil(3000) {
            activity.supportFragmentManager.fragments.filterIsInstance<InviteCardFragment>().firstOrNull().also { card = it }?.isResumed == true
        })
        val shown = driver.texts(card!!.binding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Tea at eight, come along", "Card Room 1036", "2 Likes")))
        driver.picture(card!!.dialog!!, "invite-card")
        driver.tap(card!!.binding.ivClose)
        assertTrue(driver.pumpUntil(3000) { activity.supportFragmentManager.fragments.none { it is InviteCardFragment } })

        // no friend chosen yet: Invite is off
        assertFalse(screen.binding.btnInvite.isEnabled)
        val off = driver.picture(screen.binding.btnInvite, "invite-editor-invite-off").readBytes()
        // both friends chosen in the picker, then the invitation sent
        driver.tap(screen.binding.tvSelect)
        var picker: app.level.UserSelectFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { picker = it as? app.level.UserSelectFragment } != null })
        assertTrue(driver.pumpUntil { picker!!.getAdapter().data.map { (it as UserBean).userId() }.containsAll(friends.map { it.id }) })
        driver.tap(picker!!.binding.checkBox)
        driver.tap(TitleBars.of(picker!!)!!.binding.rootView as View)
        assertTrue(driver.pumpUntil(3000) { screen.selectedUsers.orEmpty().map { (it as UserBean).userId() }.containsAll(friends.map { it.id }) })
        // Invite is on: its word reads on its button, which looks other than off
        assertTrue(driver.pumpUntil(3000) { screen.isResumed && screen.binding.btnInvite.isEnabled })
        driver.picture(activity, "invite-editor")
        assertTrue("${driver.contrast(screen.binding.btnInvite)}", driver.contrast(screen.binding.btnInvite) >= 3.0)
        assertFalse(off.contentEquals(driver.picture(screen.binding.btnInvite, "invite-editor-invite-on").readBytes()))
        driver.tap(screen.binding.btnInvite)
        assertTrue(driver.pumpUntil { driver.called("batch_invite") && room.inviteHistory.size == 1 })
        // the IM replacement holds the card in each friend's conversation with the owner
        for (f in friends) {
            assertTrue(driver.pumpUntil(3000) {
                TIMServerPush.getC2CCustomData(f.id.toString(), me.id.toString()).any { "\"invitation_card\"" in it && "Tea at eight, come along" in it }
            })
        }

        // the first friend, logged in: the owner's conversation on the messages tab, the card in the chat
        val main = driver.loggedIn("103611")
        assertTrue(driver.pumpUntil(5000) { V2TIMManager.getInstance().loginUser == friends[0].id.toString() })
        driver.tab(main, 2)
        assertTrue(driver.pumpUntil(5000) { driver.texts(main.window.decorView).any { it.startsWith("Host 103601") } })
        driver.tap(driver.find<ConversationListLayout>(main.window.decorView).findViewHolderForAdapterPosition(0)!!.itemView)
        val chat = driver.follow(TUIC2CChatMinimalistActivity::class.java)
        assertTrue(driver.pumpUntil(3000) { chat.getChatView().getMessages().any { it is CustomInvitationCardMessageBean } })
        assertTrue(driver.pumpUntil(3000) { driver.texts(chat.getChatView()).containsAll(listOf("Tea at eight, come along", "Card Room 1036")) })
        driver.picture(chat, "invite-card-chat")
        assertEquals(1, chat.getChatView().getMessages().count { it is CustomInvitationCardMessageBean })
        // a tap on the card (its content frame) opens the room
        val row = chat.getChatView().messageList.findViewHolderForAdapterPosition(0)!!.itemView
        driver.tap(driver.all(row).first { it.hasOnClickListeners() && it is android.widget.FrameLayout })
        val entered = driver.follow(com.prilevio.app.ui.room.ChatRoomActivity::class.java)
        assertTrue(driver.pumpUntil { entered.getRoomFragment()?.isResumed == true && friends[0].id in room.online })
    }

    /** The invite page's likes row: no one to choose, the room's likes in the title; the card goes to those who like the room. */
    @Test
    fun theLikesRowInvitesThoseWhoLikeTheRoom() {
        val store = driver.server.store()
        val me = driver.account("103631")
        val room = driver.room("103631", "Liked Room 1036")
        val likers = listOf("103632", "103633").map { driver.account(it).also { u -> synchronized(store) { u.favoriteRooms.add(room.id) } } }
        val friend = driver.account("103634").also { f -> synchronized(store) { f.friends.add(me.id); me.friends.add(f.id) } }
        val fragment = driver.enter(driver.loggedIn("103631"), room)
        val activity = fragment.requireActivity()
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.roomDetail != null })
        driver.tap(invitePage(fragment).binding.tvInviteLikes)
        var editor: InviteEditorFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { editor = it as? InviteEditorFragment } != null })
        val screen = editor!!
        assertEquals(View.GONE, screen.binding.tvSelect.visibility)
        assertTrue(driver.texts(screen.requireView()).toString(), driver.texts(screen.requireView()).any { it.startsWith("2 ") })
        assertTrue(driver.pumpUntil { screen.imageUrl != null })
        screen.binding.etInfo.setText("Thanks for the likes")
        assertTrue(screen.binding.btnInvite.isEnabled)
        driver.tap(screen.binding.btnInvite)
        assertTrue(driver.pumpUntil { room.inviteHistory.size == 1 })
        assertEquals(2, room.inviteHistory[0]["type"])
        for (u in likers) {
            assertTrue(driver.pumpUntil(3000) { TIMServerPush.getC2CCustomData(u.id.toString(), me.id.toString()).any { "\"card_type\":2" in it } })
        }
        assertTrue(TIMServerPush.getC2CCustomData(friend.id.toString(), me.id.toString()).isEmpty())
        // the invite page's history lists it as the fans' invitation
        activity.onBackPressed()
        driver.tap(invitePage(fragment).binding.tvHistory)
        var history: app.room.ListFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { history = it as? app.room.ListFragment } != null })
        assertTrue(driver.pumpUntil { driver.texts(history!!.requireView()).contains("Fans invited (2)") })
    }

    /** An invitation card whose expiry date has passed opens nothing (the card's own rule: 0 never expires). */
    @Test
    fun anExpiredInvitationCardOpensNoRoom() {
        val store = driver.server.store()
        val me = driver.account("103641")
        val host = driver.account("103642").apply { nickname = "Host 103642" }
        synchronized(store) { me.friends.add(host.id); host.friends.add(me.id) }
        val room = driver.room("103642", "Old Room 1036")
        val main = driver.loggedIn("103641")
        assertTrue(driver.pumpUntil(5000) { V2TIMManager.getInstance().loginUser == me.id.toString() })
        driver.tab(main, 2)
        TIMServerPush.setUserProfile(host.id.toString(), host.nickname, null)
        val expired = store.nowSeconds() - 3600
        TIMServerPush.sendC2CCustomMessage(host.id.toString(), me.id.toString(), ("""{"businessID":"invitation_card","room_id":${room.id},""" +
            """"room_name":"Old Room 1036","expire_date":$expired,"card_type":1,"letter":"Yesterday's party"}""").toByteArray())
        assertTrue(driver.pumpUntil(5000) { driver.texts(main.window.decorView).any { it.startsWith("Host 103642") } })
        driver.tap(driver.find<ConversationListLayout>(main.window.decorView).findViewHolderForAdapterPosition(0)!!.itemView)
        val chat = driver.follow(TUIC2CChatMinimalistActivity::class.java)
        assertTrue(driver.pumpUntil(3000) { driver.texts(chat.getChatView()).contains("Yesterday's party") })
        val row = chat.getChatView().messageList.findViewHolderForAdapterPosition(0)!!.itemView
        driver.tap(driver.all(row).first { it.hasOnClickListeners() && it is android.widget.FrameLayout })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        driver.pumpUntil(2000) { false }
        var next = app.nextStartedActivity
        while (next != null && next.component?.className != com.prilevio.app.ui.room.ChatRoomActivity::class.java.name) next = app.nextStartedActivity
        assertEquals(null, next)
        assertFalse(driver.called("join_room"))
    }

    /** The room name opens the info panel, its invite row the invite page. */
    private fun invitePage(fragment: RoomFragment): InviteFragment {
        val activity = fragment.requireActivity()
        driver.tap(driver.infoPanel(fragment).binding.lyInvite)
        var invite: InviteFragment? = null
        assertTrue(driver.pumpUntil(3000) { driver.top(activity).also { invite = it as? InviteFragment } != null })
        return invite!!
    }

    /**
     * The room's emoji panel: a picture face picked while off the seats is refused; seated, the face goes to the room's
     * IM group and plays once on the user's seat, then hides; another member's face (their app's face message) plays
     * on that member's seat the same way.
     */
    @Test
    fun aSeatedUserPicksAFaceItPlaysOnTheSeatThenHides() {
        val me = driver.account("103621")
        val guest = driver.account("103622")
        val room = driver.room("103623", "Face Room 1036", listOf("103622"), listOf("103622"))
        val fragment = driver.enter(driver.loggedIn("103621"), room)
        val activity = fragment.requireActivity()
        val state = { RoomFragment.roomState!! }
        assertTrue(driver.pumpUntil { fragment.binding.rowTop.childCount > 2 && state().micSeatViews[1] != null })
        // the chat bar, its emoji button, then the panel's second group (the picture faces of face_list)
        driver.tap(fragment.binding.lyBottom)
        driver.tap(fragment.binding.ivEmoji)
        assertTrue(driver.pumpUntil(3000) { fragment.getFaceFragment()?.view != null })
        val panel = fragment.getFaceFragment()!!
        assertTrue(driver.pumpUntil { driver.called("face_list") && CustomFaceManager.get().faceGroupEmoji1.faceMap.size == 8 })
        // the last group's tab is reached too (the tab row scrolls)
        driver.tap(driver.all(panel.requireView()).filterIsInstance<Button>().first { it.text == "3" })
        driver.tap(driver.all(panel.requireView()).filterIsInstance<Button>().first { it.text == "2" })
        val grid = driver.find<RecyclerView>(panel.requireView())
        assertTrue(driver.pumpUntil(3000) { grid.findViewHolderForAdapterPosition(0) != null })
        val face = CustomFaceManager.get().faceGroupEmoji1.getFaces()[0] as CustomFace
        // off the seats: refused, nothing goes to the room
        driver.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        driver.pumpUntil(1000) { false }
        assertTrue(state().roomEventListeners.none { it is FaceMessageBean })
        // a seat: the third of the top row, confirmed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        driver.tap(fragment.binding.rowTop.getChildAt(2))
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog() is MessageDialog })
        val dialog = (ShadowDialog.getLatestDialog() as MessageDialog).binding as CountdownDialogBinding
        driver.tap(if (dialog.btnOk.hasOnClickListeners()) dialog.btnOk else dialog.btnOkTwo)
        assertTrue(driver.pumpUntil { room.seats.any { it.userId == me.id } && state().isUserOnMic(me.id) })
        val mine = state().getSeatNumber(me.id)
        assertTrue(driver.pumpUntil { state().micSeatViews[mine] != null })
        // seated: the face goes to the room's group, plays on the seat, then hides
        driver.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(driver.pumpUntil(3000) { state().roomEventListeners.any { it is FaceMessageBean && it.faceKey == face.faceKey } })
        val seat = state().micSeatViews[mine]!!
        assertTrue(driver.pumpUntil(5000) { seat.icon3.visibility == View.VISIBLE && seat.icon3.drawable is GifDrawable })
        driver.picture(activity, "room-seat-face")
        assertTrue(driver.pumpUntil(5000) { seat.icon3.visibility == View.GONE && seat.icon3.drawable == null })
        // another member's face reaches this room: it plays on their seat (1), then hides
        TIMServerPush.sendGroupFaceMessage(guest.id.toString(), room.groupId(), 2, face.faceKey!!.toByteArray())
        val theirs = state().micSeatViews[1]!!
        assertTrue(driver.pumpUntil(5000) { theirs.icon3.visibility == View.VISIBLE && theirs.icon3.drawable is GifDrawable })
        assertTrue(driver.pumpUntil(5000) { theirs.icon3.visibility == View.GONE })
        assertEquals(View.GONE, seat.icon3.visibility)
    }
}

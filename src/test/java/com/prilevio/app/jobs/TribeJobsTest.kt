/*
 * Exercises the tribe screens under Robolectric through StartDriver and its stub server store:
 * creating a tribe, the detail page, sharing and joining, settings edits, applications, member
 * roles, leaving and the page's lists. Each test builds its tribe, accounts and applications in
 * driver.server.store() before opening a screen. It then acts by taps, text fields and the static
 * picker callback, and waits with pumpUntil on the store's family fields or on driver.called for a
 * request name. The settings helper opens the settings page from the detail page; confirm checks
 * the last MessageDialog's OK word and contrast before tapping it. Role checks go through
 * family.role: agreeing to an application expects 3, making an elder 2, and removal, rejection or
 * leaving 0.
 */
package com.prilevio.app.jobs

import app.tribe.CreateTribeFragment
import com.prilevio.app.StartDriver
import com.prilevio.common.util.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Tribe jobs: create a tribe, the tribe detail page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TribeJobsTest {
    /**
     * JUnit builds a new instance of this class for every test, so each test has its own driver
     * rule and stub server store.
     */
    @get:Rule
    val driver = StartDriver()

    @Test
    fun createATribe() {
        // a room of one's own makes a tribe creator (is_create), who sees the create button
        driver.server.store().newRoom(driver.account("100501"), 1, "Room of R5", 10)
        val main = driver.loggedIn("100501")
        val list = driver.tribeList(main, "100501")
        driver.tap(list.binding.btnCreate)
        // The fixed 2000 wait lets the create page open; single() then fails if there is not
        // exactly one CreateTribeFragment.
        driver.pumpUntil(2000) { false }
        val create = main.supportFragmentManager.fragments.filterIsInstance<CreateTribeFragment>().single()
        driver.tap(create.binding.ivPhoto)
        // the picker hands back the picked picture
        val picture = java.io.File.createTempFile("tribe", ".png").apply { writeBytes(ByteArray(16)) }
        // pickCallback is static and must be non-null after the tap on ivPhoto; calling it here
        // plays the picker's answer without starting the picker screen.
        ImagePickerActivity.pickCallback!!.invoke(com.yzion.baselib.utils.ImageFile(picture))
        create.binding.etName.setText("Tribe of R5")
        // "Approval required" picked (the page starts on "No approval needed")
        driver.tap(create.binding.lyNeedApproval)
        driver.picture(main, "s9i33-create-tribe")
        driver.tap(create.binding.btnCreate)
        // The request is seen through driver.called; the stored tribe is checked next.
        assertTrue(driver.pumpUntil(5000) { driver.called("create_family") })
        // Exactly one stored tribe may have that name, and its reviewAuth of 1 matches the
        // approval choice tapped above.
        assertEquals(1, driver.server.store().families.values.single { it.name == "Tribe of R5" }.reviewAuth)
    }

    /** The detail page's "more" button: the tribe's settings page. */
    private fun settings(detail: com.prilevio.app.ui.tribe.TribeDetailActivity, page: app.tribe.TribeDetailFragment2): app.tribe.TribeDetailFragment {
        driver.tap(page.binding.ivMore)
        // The settings page is app.tribe.TribeDetailFragment, a different class from
        // app.tribe.detail.TribeDetailFragment, which the share button opens.
        assertTrue(driver.pumpUntil(3000) { driver.top(detail) is app.tribe.TribeDetailFragment })
        return driver.top(detail) as app.tribe.TribeDetailFragment
    }

    @Test
    fun tribeDetailShowsTheTribeAndJoins() {
        val family = driver.tribe("300511", "Tribe S23")
        val (detail, page) = driver.openTribe("102311", "Tribe S23")
        // at scroll 0 the back button is seen: the window's picture changes where it lies once it is hidden
        val back = page.binding.ivBack
        // Fills x and y of the back button's top left corner in window pixels.
        val at = IntArray(2).also(back::getLocationInWindow)
        // Reads the saved window picture at the button's centre; a button at (24, 60) of size
        // 40x40 gives pixel (44, 80).
        fun centre(name: String) = android.graphics.BitmapFactory.decodeFile(driver.picture(detail, name).path).getPixel(at[0] + back.width / 2, at[1] + back.height / 2)
        back.visibility = android.view.View.INVISIBLE
        val behind = centre("tribe-detail-behind")
        back.visibility = android.view.View.VISIBLE
        // A pixel that differs with the button shown proves the button is drawn on top of what
        // lies behind it.
        assertNotEquals(behind, centre("tribe-detail"))
        val texts = driver.texts(detail.window.decorView)
        // On failure the message lists every text found in the window.
        assertTrue(texts.toString(), texts.containsAll(listOf("Tribe S23", "2/200", "No approval needed")))
        // the tasks are the members' only
        assertFalse(texts.contains("Sign in"))
        // the share sheet: its link, copied
        driver.tap(page.binding.ivShare)
        assertTrue(driver.pumpUntil(3000) { driver.top(detail) is app.tribe.detail.TribeDetailFragment })
        val share = driver.top(detail) as app.tribe.detail.TribeDetailFragment
        // The share link fills in later, so the test waits for it before the picture and the copy.
        assertTrue(driver.pumpUntil(5000) { share.shareLink != null })
        driver.picture(share.requireDialog(), "s9i33-tribe-share")
        driver.tap(share.binding.lyCopy)
        val clip = detail.getSystemService(android.content.ClipboardManager::class.java).primaryClip
        // The clipboard's first item must be exactly the link the sheet holds.
        assertEquals(share.shareLink, clip?.getItemAt(0)?.text?.toString())
        // free to join: the join button makes the user a member on the server
        driver.tap(page.binding.btnJoin)
        assertTrue(driver.pumpUntil(5000) { driver.called("join_family") })
        // The member is checked in the store's members map by account id, after the join request
        // is seen.
        assertTrue(driver.pumpUntil(3000) { family.members.containsKey(driver.account("102311").id) })
    }

    @Test
    fun theChiefRenamesTheTribeWritesTheBulletinAndMakesItMajor() {
        val family = driver.tribe("102312", "Tribe E23", "300512")
        val (detail, page) = driver.openTribe("102312", "Tribe E23")
        val set = settings(detail, page)
        assertTrue(driver.pumpUntil(2000) { driver.texts(set.requireView()).contains("Tribe E23") })
        driver.picture(detail, "tribe-settings")
        // the name: an emptied field can't be sent; a new name goes to the server
        driver.tap(set.binding.lyEditName)
        // The wait's result is not checked; if no EditTextDialog came up, the cast that follows
        // fails instead.
        val nameDialog = driver.pumpUntil(2000) { driver.top(detail) is app.tribe.detail.EditTextDialog }.let { driver.top(detail) as app.tribe.detail.EditTextDialog }
        val nameBinding = nameDialog.binding as app.ui.binding.EditDialogBinding
        nameBinding.etContent.setText("")
        // An emptied name turns OK off; the new name turns it back on.
        assertFalse(nameBinding.btnOk.isEnabled)
        nameBinding.etContent.setText("Tribe E23 renamed")
        driver.tap(nameBinding.btnOk)
        assertTrue(driver.pumpUntil(5000) { family.name == "Tribe E23 renamed" })
        // The page must show the new name too, not just the store.
        assertTrue(driver.pumpUntil(2000) { driver.texts(set.requireView()).contains("Tribe E23 renamed") })
        // the bulletin
        driver.tap(set.binding.lyEditBoard)
        // The type check makes the wait pass only for the type-0 dialog, not another
        // EditTextDialog on top.
        val boardDialog = driver.pumpUntil(2000) { (driver.top(detail) as? app.tribe.detail.EditTextDialog)?.type == 0 }.let { driver.top(detail) as app.tribe.detail.EditTextDialog }
        val boardBinding = boardDialog.binding as app.ui.binding.InputDialogBinding
        boardBinding.etContent.setText("Meet on Fridays")
        driver.tap(boardBinding.btnOk)
        assertTrue(driver.pumpUntil(5000) { family.introduction == "Meet on Fridays" })
        assertTrue(driver.pumpUntil(2000) { driver.texts(set.requireView()).contains("Meet on Fridays") })
        // the major tribe switch
        driver.tap(set.binding.switchToggle)
        // The switch adds the chief's id to the store's majors list.
        assertTrue(driver.pumpUntil(5000) { family.majors.contains(driver.account("102312").id) })
        assertTrue(driver.pumpUntil(2000) { set.binding.switchToggle.checked })
    }

    /** The OK button of the confirmation the app shows last (MessageDialog): its word reads on its red button (4.5:1). */
    private fun confirm(word: String, name: String) {
        assertTrue(driver.pumpUntil(3000) { org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.dialog2.MessageDialog })
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
        val ask = dialog.binding as databinding.CountdownDialogBinding
        // The OK button used is whichever of btnOk and btnOkTwo has a click listener, btnOk first.
        val ok = if (ask.btnOk.hasOnClickListeners()) ask.btnOk else ask.btnOkTwo
        assertEquals(word, ok.text.toString())
        driver.picture(dialog, name)
        // Contrast below 4.5 fails the test, with the word and the value in the message.
        driver.contrast(ok).let { assertTrue("$word reads at $it", it >= 4.5) }
        driver.tap(ok)
    }

    @Test
    fun theChiefAnswersApplicationsSearchesMembersAndManagesThem() {
        // reviewAuth 1 makes joining need an application.
        val family = driver.tribe("102313", "Tribe M23", "300515").apply { reviewAuth = 1 }
        driver.account("300515").nickname = "Member M23"
        val one = driver.account("300513").apply { nickname = "Applicant one M23" }
        val two = driver.account("300514").apply { nickname = "Applicant two M23" }
        // the first applicant asks from the tribe page's join button, as a user does; the day by the server's clock
        fun today() = util.JsonUtils.formatTime(driver.server.store().now(), "yyyy-MM-dd")
        // The day is taken once here and again at the check, so a test that crosses midnight on
        // the store's clock still matches one of the two.
        val days = listOf(today())
        run {
            val (applicant, tribePage) = driver.openTribe("300513", "Tribe M23")
            driver.tap(tribePage.binding.btnJoin)
            assertTrue(driver.pumpUntil(3000) { driver.top(applicant) is app.tribe.detail.TextInputDialog })
            // The applicant's input dialog exposes its fields through TribeSettingsBinding.
            val ask = (driver.top(applicant) as app.tribe.detail.TextInputDialog).binding as app.ui.binding.TribeSettingsBinding
            ask.etContent.setText("Let me in")
            driver.tap(ask.btnOk)
            assertTrue(driver.pumpUntil(5000) { family.applications[one.id] == "Let me in" })
        }
        // The second application goes straight into the store with an apply time of the store's
        // current second.
        family.applications[two.id] = "Me too"
        family.applyTimes[two.id] = driver.server.store().nowSeconds()
        val (detail, page) = driver.openTribe("102313", "Tribe M23")
        val set = settings(detail, page)
        // the members row counts the applications
        assertTrue(driver.pumpUntil(3000) { set.binding.tvApplyCount.isShown && set.binding.tvApplyCount.text.toString() == "2" })
        driver.tap(set.binding.lyMember)
        assertTrue(driver.pumpUntil(3000) { driver.top(detail) is app.tribe.TribeMemberFragment })
        val members = driver.top(detail) as app.tribe.TribeMemberFragment
        assertTrue(driver.pumpUntil(5000) { members.applyAdapter().data.size == 2 && members.memberAdapter().data.isNotEmpty() })
        driver.picture(detail, "tribe-members")
        // the application made in the app shows that day's date, and reads on its tinted row
        run {
            // The application list is found by adapter identity (===), since the page holds more
            // than one RecyclerView.
            val rv = driver.all(members.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter === members.applyAdapter() }
            val pos = members.applyAdapter().data.indexOfFirst { (it as com.prilevio.common.net.bean.UserBean).userId() == one.id }
            val date = rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<android.widget.TextView>(com.prilevio.app.R.id.tv_date)
            // The date text must start with one of the days followed by a space.
            assertTrue(date.text.toString(), (days + today()).any { date.text.startsWith("$it ") })
            driver.contrast(date).let { assertTrue("the date reads at $it", it >= 3.0) }
        }
        // a member's row: the member's name, and no answer buttons (those are the applications')
        run {
            val rv = members.binding.refreshList.recyclerView
            // Adapter positions count the header rows, so a member at data index 0 behind one
            // header sits at position 1.
            val pos = members.memberAdapter().data.indexOfFirst { (it as com.prilevio.common.net.bean.UserBean).userId() == driver.account("300515").id } + members.memberAdapter().headerLayoutCount
            rv.scrollToPosition(pos)
            // The short pump lets the scrolled-to row get bound before its view holder is read.
            driver.pumpUntil(300) { false }
            val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
            assertTrue(driver.texts(row).toString(), driver.texts(row).contains("Member M23"))
            // The member row must not show the agree button that application rows have.
            assertFalse(row.findViewById<android.view.View>(com.prilevio.app.R.id.btn_agree).isShown)
            rv.scrollToPosition(0)
            driver.pumpUntil(300) { false }
        }
        // agree to the first application, reject the second
        fun answer(user: stubs.apiserver.User, button: Int) {
            val rv = driver.all(members.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter === members.applyAdapter() }
            val pos = members.applyAdapter().data.indexOfFirst { (it as com.prilevio.common.net.bean.UserBean).userId() == user.id }
            // The row's button must be shown before it is tapped; the position is looked up from
            // the current data on each call.
            assertTrue(driver.pumpUntil(3000) { rv.findViewHolderForAdapterPosition(pos)?.itemView?.findViewById<android.view.View>(button)?.isShown == true })
            driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(button))
        }
        answer(one, com.prilevio.app.R.id.btn_agree)
        // Agreeing gives the applicant role 3 in the store.
        assertTrue(driver.pumpUntil(5000) { family.role(one.id) == 3 })
        // the list comes again without the first application before the second is answered
        assertTrue(driver.pumpUntil(5000) { members.applyAdapter().data.map { (it as com.prilevio.common.net.bean.UserBean).userId() } == listOf(two.id) })
        // After the refresh the data is [two], so answer finds it at position 0.
        answer(two, com.prilevio.app.R.id.btn_reject)
        assertTrue(driver.pumpUntil(5000) { family.applications.isEmpty() })
        // Rejecting leaves role 0, not a member.
        assertEquals(0, family.role(two.id))
        // The agreed applicant must now be in the member list, and the application list must be
        // empty.
        assertTrue(driver.pumpUntil(3000) { members.applyAdapter().data.isEmpty() && members.memberAdapter().data.any { (it as com.prilevio.common.net.bean.UserBean).userId() == one.id } })
        // the search keeps the member of that name; its clear icon empties the field
        members.binding.etSearch.setText("Member M23")
        driver.pumpUntil(1000) { false }
        // After the 1000 wait, only the member named "Member M23" is left in the member list.
        assertEquals(listOf(driver.account("300515").id), members.memberAdapter().data.map { (it as com.prilevio.common.net.bean.UserBean).userId() })
        driver.picture(detail, "s12c-tribe-member-search")
        assertTrue(driver.draws(members.binding.ivClear))
        driver.tap(members.binding.ivClear)
        assertEquals("", members.binding.etSearch.text.toString())
        driver.pumpUntil(1000) { false }
        // a member's admin card: make them an elder, then put the new member out
        fun card(user: stubs.apiserver.User): app.tribe.detail.TribeMemberPermissionFragment {
            val rv = members.binding.refreshList.recyclerView
            // Like the lookup above, the data index is offset by the header count.
            val pos = members.memberAdapter().data.indexOfFirst { (it as com.prilevio.common.net.bean.UserBean).userId() == user.id } + members.memberAdapter().headerLayoutCount
            rv.scrollToPosition(pos)
            driver.pumpUntil(300) { false }
            driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
            // The card counts only once its userId is the tapped member's.
            assertTrue(driver.pumpUntil(3000) { (driver.top(detail) as? app.tribe.detail.TribeMemberPermissionFragment)?.userId == user.id })
            return (driver.top(detail) as app.tribe.detail.TribeMemberPermissionFragment).also { driver.fullCard(it, "tribe-member-card") }
        }
        val member = driver.account("300515")
        driver.tap(card(member).binding3.lySetHost)
        // Making the member an elder gives role 2.
        assertTrue(driver.pumpUntil(5000) { family.role(member.id) == 2 })
        driver.tap(card(one).binding3.lyKickOut)
        // Removing the member asks for a confirmation, whose OK button must read "Remove".
        confirm("Remove", "tribe-kick-confirm")
        // Removing the member sets role 0 in the store.
        assertTrue(driver.pumpUntil(5000) { family.role(one.id) == 0 })
    }

    @Test
    fun aMemberLeavesTheTribeFromItsSettings() {
        val family = driver.tribe("300518", "Tribe L23", "102314")
        val (detail, page) = driver.openTribe("102314", "Tribe L23")
        val set = settings(detail, page)
        // a plain member sees no edit rows, only the leave button
        assertTrue(driver.pumpUntil(2000) { set.binding.btnDisbandTribe.isShown })
        assertFalse(set.binding.lyEditName.isShown)
        driver.tap(set.binding.btnDisbandTribe)
        // For a member, the confirmation's OK button reads "Leave and close".
        confirm("Leave and close", "tribe-leave-confirm")
        assertTrue(driver.pumpUntil(5000) { driver.called("leave_family") })
        // After leave_family is seen, the user's role in the store must be 0.
        assertEquals(0, family.role(driver.account("102314").id))
    }

    @Test
    fun theChiefSetsTheJoinModeAndTheAvatar() {
        val family = driver.tribe("103301", "Tribe J33", "103351")
        val (detail, page) = driver.openTribe("103301", "Tribe J33")
        val set = settings(detail, page)
        // The tribe starts in "No approval needed", so the switch can be seen below.
        assertTrue(driver.pumpUntil(2000) { driver.texts(set.requireView()).contains("No approval needed") })
        // the chief has no leave (disband) button: it shows to others only
        assertFalse(set.binding.btnDisbandTribe.isShown)
        // the join mode sheet: its first row asks for approval
        driver.tap(set.binding.lyJoinMode)
        assertTrue(driver.pumpUntil(3000) { org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.dialog2.ConversationPanel })
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.ConversationPanel
        driver.picture(sheet, "tribe-join-mode")
        val rows = (sheet.binding as databinding.ConversationPanelBinding).recyclerView
        // The join mode sheet has exactly two rows; row 0 sets reviewAuth to 1.
        assertEquals(2, rows.adapter!!.itemCount)
        driver.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(driver.pumpUntil(5000) { family.reviewAuth == 1 })
        assertTrue(driver.pumpUntil(2000) { driver.texts(set.requireView()).contains("Approval required") })
        // the avatar: the picker's picture, uploaded, becomes the tribe's avatar (update_family type 1)
        val before = family.avatar
        driver.tap(set.binding.lyHeader)
        val picture = java.io.File.createTempFile("tribe-avatar", ".png").apply { writeBytes(ByteArray(16)) }
        ImagePickerActivity.pickCallback!!.invoke(com.yzion.baselib.utils.ImageFile(picture))
        // The avatar must change from its old value and must not be null.
        assertTrue(driver.pumpUntil(5000) { family.avatar != before && family.avatar != null })
    }

    @Test
    fun theChiefTakesBackAnEldersRole() {
        val family = driver.tribe("103302", "Tribe C33", "103352")
        val elder = driver.account("103352").apply { nickname = "Elder C33" }
        // The elder role 2 is written into the store before the page opens, so the card shows the
        // elder actions.
        family.members[elder.id] = 2
        val (detail, page) = driver.openTribe("103302", "Tribe C33")
        driver.tap(settings(detail, page).binding.lyMember)
        assertTrue(driver.pumpUntil(3000) { driver.top(detail) is app.tribe.TribeMemberFragment })
        val members = driver.top(detail) as app.tribe.TribeMemberFragment
        assertTrue(driver.pumpUntil(5000) { members.memberAdapter().data.any { (it as com.prilevio.common.net.bean.UserBean).userId() == elder.id } })
        val rv = members.binding.refreshList.recyclerView
        // The elder's position is the data index plus the header count, with no scroll before the
        // tap.
        val pos = members.memberAdapter().data.indexOfFirst { (it as com.prilevio.common.net.bean.UserBean).userId() == elder.id } + members.memberAdapter().headerLayoutCount
        driver.pumpUntil(300) { false }
        driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
        assertTrue(driver.pumpUntil(3000) { (driver.top(detail) as? app.tribe.detail.TribeMemberPermissionFragment)?.userId == elder.id })
        val card = driver.top(detail) as app.tribe.detail.TribeMemberPermissionFragment
        driver.fullCard(card, "tribe-elder-card")
        // every text of the card reads: the supporters' gift count, the empty supporters' and gift wall's tips, the "Gift"
        // buttons and the action row's words
        val unread = driver.all(card.requireDialog().window!!.decorView).filterIsInstance<android.widget.TextView>()
            .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() to driver.contrast(it) }.filter { it.second < 3.0 }
        assertTrue(unread.toString(), unread.isEmpty())
        // an elder's card: cancel elder, no "set elder"
        assertTrue(card.binding3.lyCancelAdmin.isShown)
        assertFalse(card.binding3.lySetHost.isShown)
        driver.tap(card.binding3.lyCancelAdmin)
        // Taking back the elder role sets role 3 in the store.
        assertTrue(driver.pumpUntil(5000) { family.role(elder.id) == 3 })
    }

    @Test
    fun aSharedTribeNeedingApprovalTakesAnApplication() {
        val family = driver.tribe("103353", "Tribe A33", "103354").apply { reviewAuth = 1 }
        // The static share bean is set before login, so the main screen shows the tribe's join
        // dialog once it opens.
        com.prilevio.app.ui.SplashActivity.shareTribeBean = com.prilevio.common.net.bean.ShareTribeBean(0L, family.id)
        val main = driver.loggedIn("103303")
        // the join dialog of the shared tribe, then its detail page
        assertTrue(driver.pumpUntil(5000) { main.supportFragmentManager.fragments.any { it is app.tribe.detail.TribeInfoFragment } })
        val info = main.supportFragmentManager.fragments.filterIsInstance<app.tribe.detail.TribeInfoFragment>().single()
        assertTrue(driver.texts(info.requireView()).containsAll(listOf("Approval required", "Join")))
        driver.picture(info.requireDialog(), "s9i33-tribe-join")
        driver.tap(info.binding.btnJoin)
        // Join in the dialog opens the tribe's detail activity, where the application is made.
        val detail = driver.follow(com.prilevio.app.ui.tribe.TribeDetailActivity::class.java)
        assertTrue(driver.pumpUntil(5000) { driver.texts(detail.window.decorView).contains("Bulletin of Tribe A33") })
        val page = detail.supportFragmentManager.fragments.filterIsInstance<app.tribe.TribeDetailFragment2>().single()
        // asking to join: the message dialog; an empty message can't be sent
        driver.tap(page.binding.btnJoin)
        assertTrue(driver.pumpUntil(3000) { driver.top(detail) is app.tribe.detail.TextInputDialog })
        val ask = driver.top(detail) as app.tribe.detail.TextInputDialog
        val views = ask.binding as app.ui.binding.TribeSettingsBinding
        driver.picture(ask.requireDialog(), "tribe-apply")
        // With the message still empty, OK stays off.
        assertFalse(views.btnOk.isEnabled)
        views.etContent.setText("Let me join A33")
        driver.tap(views.btnOk)
        assertTrue(driver.pumpUntil(5000) { family.applications[driver.account("103303").id] == "Let me join A33" })
        // Sending an application stores the message but leaves the user outside the tribe with
        // role 0.
        assertEquals(0, family.role(driver.account("103303").id))
    }

    @Test
    fun theTribePageListsItsEldersRoomsGroupsAndTasks() {
        val family = driver.tribe("103359", "Tribe G33", "103306")
        val store = driver.server.store()
        // The IM group id is the prefix family_ followed by the tribe's id.
        val group = "family_${family.id}"
        // The room belongs to the tribe's owner; findUser must find that owner.
        val room = store.newRoom(store.findUser(family.owner)!!, 3, "Room of G33", 10)
        // Here the store is changed under its lock: the elder, the room link, and the IM groups
        // for the room and the tribe.
        synchronized(store) {
            val elder = driver.account("103360").apply { nickname = "Elder G33" }
            family.members[elder.id] = 2
            elder.familyId = family.id
            family.rooms.add(room.id)
            store.push.group(room.groupId(), "AVChatRoom", room.name, room.creator)
            family.groups[group] = store.nowSeconds()
            store.push.group(group, "Public", "Group of G33", family.owner)
            // Every member joins the tribe group: the owner with 400, every other member with 200.
            for (id in family.members.keys) store.push.addMember(group, id, if (id == family.owner) 400 else 200)
        }
        val (detail, page) = driver.openTribe("103306", "Tribe G33")
        // a member sees the tasks too (the lists come after the tribe's detail)
        val listed = driver.pumpUntil(5000) { driver.texts(detail.window.decorView).containsAll(listOf("Elder G33", "Room of G33", "Group of G33", "Sign in")) }
        assertTrue(driver.texts(detail.window.decorView).toString(), listed)
        // a message in the tribe's group: its row shows it
        com.tencent.imsdk.v2.TIMServerPush.sendGroupTextMessage(family.owner.toString(), group, "Hello G33")
        assertTrue(driver.pumpUntil(5000) { driver.texts(detail.window.decorView).contains("Hello G33") })
        driver.picture(detail, "tribe-lists")
        // a room row: that room, entered; a group row: that group's chat
        driver.tap(page.getBinding4().rvRooms.findViewHolderForAdapterPosition(0)!!.itemView)
        driver.follow(com.prilevio.app.ui.room.ChatRoomActivity::class.java)
        // Entering the room is checked by the user's id in the store's online set.
        assertTrue(driver.pumpUntil(5000) { room.online.contains(driver.account("103306").id) })
        driver.tap(page.getBinding4().rvGroups.findViewHolderForAdapterPosition(0)!!.itemView)
        val chat = driver.follow(com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIGroupChatMinimalistActivity::class.java)
        // The chat must open on the tribe's group id, read from the intent's CHAT_ID extra.
        assertEquals(group, chat.intent.getStringExtra(com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIBaseChatMinimalistActivity.CHAT_ID))
    }

    /** Without the web pages' addresses (no splash before the login), the tribe's level page loads no "null..." address. */
    @Test
    fun theTribeLevelPageLoadsNoAddressWithoutTheWebPagesConfig() {
        driver.tribe("103371", "Tribe L73")
        val (_, page) = driver.openTribe("103371", "Tribe L73")
        // With no splash before the login, h5Url is still null.
        assertTrue(app.core.AppServiceLocator.getInstance().h5Url == null)
        assertTrue(driver.pumpUntil(5000) { page.getBinding4().lyTribeLv.isShown })
        driver.tap(page.getBinding4().lyTribeLv)
        val level = driver.follow(com.prilevio.app.ui.mine.LevelInfoActivity::class.java)
        val web = driver.top(level) as app.level.TribeWebFragment
        assertTrue(driver.pumpUntil { web.binding.lyLv.isShown })
        // A null last address means the web view was given no address at all.
        assertEquals(null, org.robolectric.Shadows.shadowOf(web.binding.webView).lastLoadedUrl)
    }

    /** Two applications rejected before the first answer comes (a slow network): those two rows go, the third stays. */
    @Test
    fun twoApplicationsRejectedBeforeTheFirstAnswerLeaveTheThird() {
        val family = driver.tribe("103381", "Tribe R83", "103382").apply { reviewAuth = 1 }
        val applicants = listOf("103383", "103384", "103385").map { driver.account(it) }
        for (u in applicants) {
            family.applications[u.id] = "Let me in"
            family.applyTimes[u.id] = driver.server.store().nowSeconds()
        }
        val (detail, page) = driver.openTribe("103381", "Tribe R83")
        driver.tap(settings(detail, page).binding.lyMember)
        assertTrue(driver.pumpUntil(3000) { driver.top(detail) is app.tribe.TribeMemberFragment })
        val members = driver.top(detail) as app.tribe.TribeMemberFragment
        assertTrue(driver.pumpUntil(5000) { members.applyAdapter().data.size == 3 })
        fun shown() = members.applyAdapter().data.map { (it as com.prilevio.common.net.bean.UserBean).userId() }
        val rv = driver.all(members.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter === members.applyAdapter() }
        // Holds the approvefamily answers for 3000, so both rejects are tapped before the first
        // answer comes.
        driver.server.holds["approvefamily"] = 3000L
        // Rows 0 and 1 are tapped one after the other without a pump, both still in the old list.
        for (pos in 0..1) driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(com.prilevio.app.R.id.btn_reject))
        // Only the third applicant may remain in the store once the held answers come back.
        assertTrue(driver.pumpUntil(15000) { family.applications.keys == setOf(applicants[2].id) })
        // settle lets the list refreshes that follow the answers finish before the list is read.
        driver.settle()
        assertEquals(listOf(applicants[2].id), shown())
        // a search, then its clear icon: the unfiltered list again, without the answered applications
        members.binding.etSearch.setText("R83")
        driver.tap(members.binding.ivClear)
        // After the search and its clear, the list shows only the third applicant again, not the
        // rejected two.
        assertEquals(listOf(applicants[2].id), shown())
    }
}

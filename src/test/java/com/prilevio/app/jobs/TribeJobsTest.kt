package com.prilevio.app.jobs

import app.conversation.ConversationFragment
import app.tribe.CreateTribeFragment
import app.tribe.TribeListFragment
import com.prilevio.app.StartDriver
import com.prilevio.common.util.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Part P5 (home and social) jobs: create a tribe, the tribe detail page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TribeJobsTest {
    @get:Rule
    val driver = StartDriver()

    @Test
    fun createATribe() {
        val main = driver.loggedIn("100501")
        (driver.tab(main, 2) as ConversationFragment).binding.ivTribe.performClick()
        driver.pumpUntil(2000) { false }
        val list = main.supportFragmentManager.fragments.filterIsInstance<TribeListFragment>().single()
        list.binding.btnCreate.performClick()
        driver.pumpUntil(2000) { false }
        val create = main.supportFragmentManager.fragments.filterIsInstance<CreateTribeFragment>().single()
        create.binding.ivPhoto.performClick()
        // the picker hands back the picked picture
        val picture = java.io.File.createTempFile("tribe", ".png").apply { writeBytes(ByteArray(16)) }
        ImagePickerActivity.pickCallback!!.invoke(com.yzion.baselib.utils.ImageFile(picture))
        create.binding.etName.setText("Tribe of R5")
        driver.pumpUntil(1200) { false }
        create.binding.btnCreate.performClick()
        assertTrue(driver.pumpUntil(5000) { driver.called("create_family") })
        assertTrue(driver.server.store().families.values.any { it.name == "Tribe of R5" })
    }

    /** A tribe of another user, with a member: the server's store holds it as create_family leaves one. */
    private fun tribe(ownerLogin: String, name: String, memberLogin: String = ownerLogin.replaceRange(0, 1, "7")): stubs.apiserver.Family {
        val owner = driver.account(ownerLogin)
        val member = driver.account(memberLogin)
        return driver.server.store().newFamily(owner).apply {
            this.name = name
            introduction = "Bulletin of $name"
            for ((u, role) in listOf(owner to 1, member to 3)) {
                members[u.id] = role
                joinTimes[u.id] = 0L
                u.familyId = id
            }
        }
    }

    /** The login's tribe list (messages tab, tribe icon, a pull), then a tap on the tribe's row: its detail page. */
    private fun openTribe(login: String, name: String): Pair<com.prilevio.app.ui.tribe.TribeDetailActivity, app.tribe.TribeDetailFragment2> {
        val main = driver.loggedIn(login)
        (driver.tab(main, 2) as ConversationFragment).binding.ivTribe.performClick()
        driver.pumpUntil(2000) { false }
        val list = main.supportFragmentManager.fragments.filterIsInstance<TribeListFragment>().single()
        // nothing cached yet for this user: a pull loads the list
        list.binding.refreshList.autoRefresh()
        assertTrue(driver.texts(list.requireView()).toString(), driver.pumpUntil(5000) { driver.texts(list.requireView()).contains(name) })
        val row = driver.all(list.requireView()).filterIsInstance<android.widget.TextView>().first { it.text.toString() == name }
        var item: android.view.View = row
        while (item.parent !is androidx.recyclerview.widget.RecyclerView) item = item.parent as android.view.View
        driver.tap(item)
        val detail = driver.follow(com.prilevio.app.ui.tribe.TribeDetailActivity::class.java)
        assertTrue(driver.pumpUntil(5000) { driver.texts(detail.window.decorView).contains("Bulletin of $name") })
        return detail to detail.supportFragmentManager.fragments.filterIsInstance<app.tribe.TribeDetailFragment2>().single()
    }

    /** The detail page's "more" button: the tribe's settings page. */
    private fun settings(detail: com.prilevio.app.ui.tribe.TribeDetailActivity, page: app.tribe.TribeDetailFragment2): app.tribe.TribeDetailFragment {
        driver.tap(page.binding.ivMore)
        assertTrue(driver.pumpUntil(3000) { driver.top(detail) is app.tribe.TribeDetailFragment })
        return driver.top(detail) as app.tribe.TribeDetailFragment
    }

    @Test
    fun tribeDetailShowsTheTribeAndJoins() {
        val family = tribe("300511", "Tribe S23")
        val (detail, page) = openTribe("102311", "Tribe S23")
        driver.picture(detail, "tribe-detail")
        val texts = driver.texts(detail.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tribe S23", "2/200", "No approval needed")))
        // the share sheet: its link, copied
        driver.tap(page.binding.ivShare)
        assertTrue(driver.pumpUntil(3000) { driver.top(detail) is app.tribe.detail.TribeDetailFragment })
        val share = driver.top(detail) as app.tribe.detail.TribeDetailFragment
        assertTrue(driver.pumpUntil(5000) { share.shareLink != null })
        driver.tap(share.binding.lyCopy)
        val clip = detail.getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertEquals(share.shareLink, clip?.getItemAt(0)?.text?.toString())
        // free to join: the join button makes the user a member on the server
        driver.tap(page.binding.btnJoin)
        assertTrue(driver.pumpUntil(5000) { driver.called("join_family") })
        assertTrue(driver.pumpUntil(3000) { family.members.containsKey(driver.account("102311").id) })
    }

    @Test
    fun theChiefRenamesTheTribeWritesTheBulletinAndMakesItMajor() {
        val family = tribe("102312", "Tribe E23", "300512")
        val (detail, page) = openTribe("102312", "Tribe E23")
        val set = settings(detail, page)
        assertTrue(driver.pumpUntil(2000) { driver.texts(set.requireView()).contains("Tribe E23") })
        driver.picture(detail, "tribe-settings")
        // the name: an emptied field can't be sent; a new name goes to the server
        driver.tap(set.binding.lyEditName)
        val nameDialog = driver.pumpUntil(2000) { driver.top(detail) is app.tribe.detail.EditTextDialog }.let { driver.top(detail) as app.tribe.detail.EditTextDialog }
        val nameBinding = nameDialog.binding as app.ui.binding.EditDialogBinding
        nameBinding.etContent.setText("")
        assertFalse(nameBinding.btnOk.isEnabled)
        nameBinding.etContent.setText("Tribe E23 renamed")
        driver.tap(nameBinding.btnOk)
        assertTrue(driver.pumpUntil(5000) { family.name == "Tribe E23 renamed" })
        assertTrue(driver.pumpUntil(2000) { driver.texts(set.requireView()).contains("Tribe E23 renamed") })
        // the bulletin
        driver.tap(set.binding.lyEditBoard)
        val boardDialog = driver.pumpUntil(2000) { (driver.top(detail) as? app.tribe.detail.EditTextDialog)?.type == 0 }.let { driver.top(detail) as app.tribe.detail.EditTextDialog }
        val boardBinding = boardDialog.binding as app.ui.binding.InputDialogBinding
        boardBinding.etContent.setText("Meet on Fridays")
        driver.tap(boardBinding.btnOk)
        assertTrue(driver.pumpUntil(5000) { family.introduction == "Meet on Fridays" })
        assertTrue(driver.pumpUntil(2000) { driver.texts(set.requireView()).contains("Meet on Fridays") })
        // the major tribe switch
        driver.tap(set.binding.switchToggle)
        assertTrue(driver.pumpUntil(5000) { family.majors.contains(driver.account("102312").id) })
        assertTrue(driver.pumpUntil(2000) { set.binding.switchToggle.checked })
    }

    /** The OK button of the confirmation the app shows last (MessageDialog). */
    private fun confirm() {
        assertTrue(driver.pumpUntil(3000) { org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.dialog2.MessageDialog })
        val ask = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog).binding as databinding.CountdownDialogBinding
        driver.tap(if (ask.btnOk.hasOnClickListeners()) ask.btnOk else ask.btnOkTwo)
    }

    @Test
    fun theChiefAnswersApplicationsSearchesMembersAndManagesThem() {
        val family = tribe("102313", "Tribe M23", "300515").apply { reviewAuth = 1 }
        driver.account("300515").nickname = "Member M23"
        val one = driver.account("300513").apply { nickname = "Applicant one M23" }
        val two = driver.account("300514").apply { nickname = "Applicant two M23" }
        family.applications[one.id] = "Let me in"
        family.applications[two.id] = "Me too"
        val (detail, page) = openTribe("102313", "Tribe M23")
        driver.tap(settings(detail, page).binding.lyMember)
        assertTrue(driver.pumpUntil(3000) { driver.top(detail) is app.tribe.TribeMemberFragment })
        val members = driver.top(detail) as app.tribe.TribeMemberFragment
        assertTrue(driver.pumpUntil(5000) { members.applyAdapter().data.size == 2 && members.memberAdapter().data.isNotEmpty() })
        driver.picture(detail, "tribe-members")
        // agree to the first application, reject the second
        fun answer(user: stubs.apiserver.User, button: Int) {
            val rv = driver.all(members.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter === members.applyAdapter() }
            val pos = members.applyAdapter().data.indexOfFirst { (it as com.prilevio.common.net.bean.UserBean).userId() == user.id }
            driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(button))
        }
        answer(one, com.prilevio.app.R.id.btn_agree)
        assertTrue(driver.pumpUntil(5000) { family.role(one.id) == 3 })
        answer(two, com.prilevio.app.R.id.btn_reject)
        assertTrue(driver.pumpUntil(5000) { family.applications.isEmpty() })
        assertEquals(0, family.role(two.id))
        assertTrue(driver.pumpUntil(3000) { members.applyAdapter().data.isEmpty() && members.memberAdapter().data.any { (it as com.prilevio.common.net.bean.UserBean).userId() == one.id } })
        // the search keeps the member of that name
        members.binding.etSearch.setText("Member M23")
        driver.pumpUntil(1000) { false }
        assertEquals(listOf(driver.account("300515").id), members.memberAdapter().data.map { (it as com.prilevio.common.net.bean.UserBean).userId() })
        members.binding.etSearch.setText("")
        driver.pumpUntil(1000) { false }
        // a member's admin card: make them an elder, then put the new member out
        fun card(user: stubs.apiserver.User): app.tribe.detail.TribeMemberPermissionFragment {
            val rv = members.binding.refreshList.recyclerView
            val pos = members.memberAdapter().data.indexOfFirst { (it as com.prilevio.common.net.bean.UserBean).userId() == user.id } + members.memberAdapter().headerLayoutCount
            rv.scrollToPosition(pos)
            driver.pumpUntil(300) { false }
            driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
            assertTrue(driver.pumpUntil(3000) { (driver.top(detail) as? app.tribe.detail.TribeMemberPermissionFragment)?.userId == user.id })
            return driver.top(detail) as app.tribe.detail.TribeMemberPermissionFragment
        }
        val member = driver.account("300515")
        driver.tap(card(member).binding3.lySetHost)
        assertTrue(driver.pumpUntil(5000) { family.role(member.id) == 2 })
        driver.tap(card(one).binding3.lyKickOut)
        confirm()
        assertTrue(driver.pumpUntil(5000) { family.role(one.id) == 0 })
    }

    @Test
    fun aMemberLeavesTheTribeFromItsSettings() {
        val family = tribe("300518", "Tribe L23", "102314")
        val (detail, page) = openTribe("102314", "Tribe L23")
        val set = settings(detail, page)
        // a plain member sees no edit rows, only the leave button
        assertTrue(driver.pumpUntil(2000) { set.binding.btnDisbandTribe.isShown })
        assertFalse(set.binding.lyEditName.isShown)
        driver.tap(set.binding.btnDisbandTribe)
        confirm()
        assertTrue(driver.pumpUntil(5000) { driver.called("leave_family") })
        assertEquals(0, family.role(driver.account("102314").id))
    }
}

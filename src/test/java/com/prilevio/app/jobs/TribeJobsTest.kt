package com.prilevio.app.jobs

import app.conversation.ConversationFragment
import app.tribe.CreateTribeFragment
import app.tribe.TribeListFragment
import com.prilevio.app.StartDriver
import com.prilevio.common.util.ImagePickerActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Part P5 (home and social) jobs: create a tribe, the tribe detail page. */
@RunWith(RobolectricTestRunner::class)
class TribeJobsTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
    }

    @After
    fun tearDown() = driver.stop()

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
    private fun tribe(ownerLogin: String, name: String): stubs.apiserver.Family {
        val owner = driver.account(ownerLogin)
        val member = driver.account(ownerLogin.replaceRange(0, 1, "7"))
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

    @Test
    fun tribeDetailShowsTheTribeAndJoins() {
        val family = tribe("300511", "Tribe S23")
        val main = driver.loggedIn("102311")
        (driver.tab(main, 2) as ConversationFragment).binding.ivTribe.performClick()
        driver.pumpUntil(2000) { false }
        val list = main.supportFragmentManager.fragments.filterIsInstance<TribeListFragment>().single()
        // nothing cached yet for this user: a pull loads the list
        list.binding.refreshList.autoRefresh()
        assertTrue(driver.texts(list.requireView()).toString(), driver.pumpUntil(5000) { driver.texts(list.requireView()).contains("Tribe S23") })
        val row = driver.all(list.requireView()).filterIsInstance<android.widget.TextView>().first { it.text.toString() == "Tribe S23" }
        var item: android.view.View = row
        while (item.parent !is androidx.recyclerview.widget.RecyclerView) item = item.parent as android.view.View
        driver.tap(item)
        val detail = driver.follow(com.prilevio.app.ui.tribe.TribeDetailActivity::class.java)
        assertTrue(driver.pumpUntil(5000) { driver.texts(detail.window.decorView).contains("Bulletin of Tribe S23") })
        driver.picture(detail, "tribe-detail")
        val texts = driver.texts(detail.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tribe S23", "2/200", "No approval needed")))
        // free to join: the join button makes the user a member on the server
        val page = detail.supportFragmentManager.fragments.filterIsInstance<app.tribe.TribeDetailFragment2>().single()
        driver.tap(page.binding.btnJoin)
        assertTrue(driver.pumpUntil(5000) { driver.called("join_family") })
        assertTrue(driver.pumpUntil(3000) { family.members.containsKey(driver.account("102311").id) })
    }
}

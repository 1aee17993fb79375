package com.prilevio.app.jobs

import app.common.startup.MainFragment
import app.conversation.ConversationFragment
import app.tribe.CreateTribeFragment
import app.tribe.TribeListFragment
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.widget.bottombar.BottomBar
import com.prilevio.common.util.ImagePickerActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Part P5 (home and social) jobs: create a tribe. */
@RunWith(RobolectricTestRunner::class)
class TribeJobsTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = driver.stop()

    private fun loggedIn(login: String): MainActivity {
        driver.debugLogin(driver.launch(LoginActivity::class.java), login)
        return driver.follow(MainActivity::class.java)
    }

    private fun host(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /** A tap on a bottom tab (0 home, 1 discover, 2 messages, 3 mine). */
    private fun tab(main: MainActivity, index: Int) {
        driver.pumpUntil(2000) { false }
        all(host(main).requireView()).filterIsInstance<BottomBar>().first().container.getChildAt(index).performClick()
        driver.pumpUntil(2000) { false }
    }

    private fun all(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun createATribe() {
        val main = loggedIn("100501")
        tab(main, 2)
        (host(main).fragments[2] as ConversationFragment).binding.ivTribe.performClick()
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
}

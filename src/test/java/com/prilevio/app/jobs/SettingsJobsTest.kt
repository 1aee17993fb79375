package com.prilevio.app.jobs

import app.common.startup.MainFragment
import app.level.MineFragment
import app.settings.SettingFragment
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.widget.bottombar.BottomBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import app.dialog2.MessageDialog
import app.parcel.CompanionFactory
import app.settings.LanguageFragment
import app.ui.TitleBars
import com.blankj.utilcode.util.LanguageUtils
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Part P1 jobs from the settings page: open it, log out, switch the language. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        synchronized(driver.server.calls) { driver.server.calls.clear() }
    }

    @After
    fun tearDown() = driver.stop()

    /** Debug login, the fourth bottom tab, then its settings row. */
    private fun settings(userId: String): Pair<MainActivity, SettingFragment> {
        driver.debugLogin(driver.launch(LoginActivity::class.java), userId)
        val main = driver.follow(MainActivity::class.java)
        val host = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        driver.pumpUntil(3000) { false }
        find<BottomBar>(host.requireView()).container.getChildAt(3).performClick()
        driver.pumpUntil(3000) { false }
        val mine = host.fragments[3] as MineFragment
        mine.binding.container12.performClick() // tvSetting
        driver.pumpUntil(3000) { top(main) is SettingFragment }
        return main to top(main) as SettingFragment
    }

    private fun top(main: MainActivity): androidx.fragment.app.Fragment? =
        main.supportFragmentManager.fragments.lastOrNull { it.isAdded }

    private inline fun <reified T : android.view.View> find(view: android.view.View): T = all(view).filterIsInstance<T>().first()

    private fun all(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks closer than the app's global debounce interval (1 s) are dropped: wait it out first. */
    private fun tap(view: android.view.View) {
        driver.pumpUntil(1200) { false }
        view.performClick()
    }

    @Test
    fun settingsOpenFromTheMineTab() {
        val (main, settings) = settings("100031")
        assertTrue(settings.isResumed)
        assertTrue(settings.binding.tvLogout.isShown)
    }

    @Test
    fun logoutClearsTheLoginAndOpensTheLoginScreen() {
        val (_, settings) = settings("100032")
        assertNotNull(CompanionFactory.getLoginUser())
        tap(settings.binding.tvLogout)
        driver.pumpUntil(2000) { ShadowDialog.getLatestDialog() is MessageDialog }
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        val b = dialog.binding as databinding.CountdownDialogBinding
        tap(listOf(b.btnOk, b.btnOkTwo).first { it.isShown })
        driver.follow(LoginActivity::class.java)
        assertNull(CompanionFactory.getLoginUser())
        assertNull(CompanionFactory.getLoginToken())
    }

    @Test
    fun switchingTheLanguageStoresItAndRestartsTheScreen() {
        val (main, settings) = settings("100033")
        tap(settings.binding.tvLan)
        driver.pumpUntil(3000) { top(main) is LanguageFragment }
        val lang = top(main) as LanguageFragment
        tap(lang.binding.tvItemAR)
        assertTrue(lang.binding.arabicCheckBox.isChecked)
        tap(TitleBars.of(lang)!!.binding.rootView as android.view.View)
        assertTrue(driver.pumpUntil(5000) { main.isDestroyed })
        assertEquals("ar", LanguageUtils.getAppliedLanguage()?.language)
    }
}

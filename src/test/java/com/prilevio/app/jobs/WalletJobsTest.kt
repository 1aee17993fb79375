package com.prilevio.app.jobs

import app.common.startup.MainFragment
import app.level.MineFragment
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.mine.LevelInfoActivity
import com.prilevio.app.ui.mine.NobilityActivity
import com.prilevio.app.ui.wallet.MyWalletActivity
import com.prilevio.app.widget.bottombar.BottomBar
import app.gift.VipLevelConfig
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Part P4 jobs from the Mine tab: profile header, wallet, VIP, levels, edit profile. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
    }

    @After
    fun tearDown() = driver.stop()

    /** Debug login, then a tap on the fourth bottom tab. */
    private fun mineTab(userId: String): Pair<MainActivity, MineFragment> {
        driver.debugLogin(driver.launch(LoginActivity::class.java), userId)
        val main = driver.follow(MainActivity::class.java)
        val host = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        driver.pumpUntil(3000) { false }
        find<BottomBar>(host.requireView()).container.getChildAt(3).performClick()
        driver.pumpUntil(3000) { false }
        return main to host.fragments[3] as MineFragment
    }

    private inline fun <reified T : android.view.View> find(view: android.view.View): T = all(view).filterIsInstance<T>().first()

    private fun all(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The server's account of a debug login id, made before the login so the test can set what it holds. */
    private fun account(userId: String): stubs.apiserver.User =
        driver.server.store().loginUser("mobile:$userId", BooleanArray(1))

    @Test
    fun mineTabShowsTheUserFromTheServer() {
        val (main, mine) = mineTab("100011")
        val u = driver.server.store().users[driver.server.store().usersByLogin["mobile:100011"]]!!
        assertEquals(u.nickname, mine.binding.text7.text.toString())
        assertTrue(mine.binding.text6.text.toString().contains(u.number()))
    }

    @Test
    fun walletOpensFromTheMineTabWithTheServerBalance() {
        account("100012").goldBalance = 4321
        val (_, mine) = mineTab("100012")
        mine.binding.container14.performClick()
        val wallet = driver.follow(MyWalletActivity::class.java)
        driver.pumpUntil(3000) { false }
        assertTrue(driver.texts(wallet.window.decorView).any { it.replace(",", "").contains("4321") })
    }

    @Test
    fun vipPageOpensFromTheMineTabAndListsTheLevels() {
        val (_, mine) = mineTab("100013")
        mine.binding.container10.performClick()
        val vip = driver.follow(NobilityActivity::class.java)
        driver.pumpUntil(3000) { false }
        val tabs = find<TabLayout>(vip.window.decorView)
        assertEquals((1..7).map { VipLevelConfig.getVipTitle(it) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(driver.pumpUntil { driver.called("vip_levels") })
        // billing answers unpaid: no order is made and the user stays without VIP
        assertTrue(!driver.called("create_order") && !driver.called("pay_google"))
        assertEquals(0, app.parcel.CompanionFactory.getLoginUser()!!.vip_level)
        // the page's first-open notice
        assertTrue(driver.pumpUntil(2000) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
    }

    @Test
    fun levelPageOpensFromTheMineTab() {
        val (_, mine) = mineTab("100014")
        mine.binding.image1.performClick()
        val level = driver.follow(LevelInfoActivity::class.java)
        // the first page (active level) shows the user's own level, from the user details the server sent
        val ownTitle = util.ResourceUtils.getString(2131887978)
        assertTrue(driver.pumpUntil { ownTitle in driver.texts(level.window.decorView) })
        assertEquals(3, find<TabLayout>(level.window.decorView).tabCount)
    }
}

package com.prilevio.app.jobs

import app.common.startup.MainFragment
import app.game.AgentFragment
import app.level.MineFragment
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.mine.RelationshipTabActivity
import com.prilevio.app.ui.wallet.MyWalletActivity
import com.prilevio.app.widget.bottombar.BottomBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.apiserver.User

/** Part P6 jobs: backpack, CP props, agent top-up, a game from the home grid. */
@RunWith(RobolectricTestRunner::class)
class GameJobsTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        synchronized(driver.server.calls) { driver.server.calls.clear() }
    }

    @After
    fun tearDown() = driver.stop()

    /** Debug login, then the main screen and its tab host. */
    private fun main(userId: String): Pair<MainActivity, MainFragment> {
        driver.debugLogin(driver.launch(LoginActivity::class.java), userId)
        val main = driver.follow(MainActivity::class.java)
        val host = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        driver.pumpUntil(3000) { false }
        return main to host
    }

    private fun mineTab(userId: String): MineFragment {
        val (_, host) = main(userId)
        find<BottomBar>(host.requireView()).container.getChildAt(3).performClick()
        driver.pumpUntil(3000) { false }
        return host.fragments[3] as MineFragment
    }

    private inline fun <reified T : android.view.View> find(view: android.view.View): T = all(view).filterIsInstance<T>().first()

    private fun all(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun account(userId: String): User = driver.server.store().loginUser("mobile:$userId", BooleanArray(1))

    @Test
    fun relationshipPageListsTheCpPropsOfTheServer() {
        val mine = mineTab("100062")
        mine.binding.container11.performClick()
        val page = driver.follow(RelationshipTabActivity::class.java)
        assertTrue(driver.pumpUntil { driver.called("prop_list") && !page.isFinishing })
    }

    @Test
    fun agentPageOpensFromTheWalletAndShowsTheRechargeList() {
        account("100063").isAgent = true
        val mine = mineTab("100063")
        mine.binding.container14.performClick()
        val wallet = driver.follow(MyWalletActivity::class.java)
        driver.pumpUntil(3000) { false }
        val agentIcon = all(wallet.window.decorView).filterIsInstance<android.widget.ImageView>()
            .first { it.hasOnClickListeners() && it.parent is android.widget.LinearLayout && (it.parent as android.view.ViewGroup).indexOfChild(it) == 0 }
        agentIcon.performClick()
        assertTrue(driver.pumpUntil { wallet.supportFragmentManager.fragments.any { it is AgentFragment } })
        val agent = wallet.supportFragmentManager.fragments.filterIsInstance<AgentFragment>().first()
        assertTrue(driver.pumpUntil { (agent.binding.rvRecharge.adapter?.itemCount ?: 0) > 0 })
        assertTrue(driver.pumpUntil { driver.called("recharge_list") })
    }

    @Test
    fun aGameFromTheHomeGridStartsTheGameFlow() {
        val (main, _) = main("100064")
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().fragments[0] as app.cache.HomeFragment
        assertTrue(driver.pumpUntil { home.adapterLazy.value.itemCount > 0 })
        assertTrue(driver.pumpUntil { driver.called("game_match") })
        val rv = home.headerBinding.rvGame
        driver.pumpUntil(500) { false }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the match room page opens for the tapped game (game_code is not reached: see the report)
        driver.follow(com.prilevio.app.ui.room.ChatRoomActivity::class.java)
        assertEquals((home.adapterLazy.value.getItem(0) as com.prilevio.common.net.bean.GameBean).id, app.liveroom.ChatRoomRtcController.matchUser?.game_id)
    }
}

package com.prilevio.app

import app.cache.HomeFragment
import app.home.DiscoverTabFragment
import app.common.startup.MainFragment
import app.conversation.ConversationFragment
import app.level.MineFragment
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: splash, login (the debug id login against the API replacement), the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun splashOpensLoginWhenNobodyIsLoggedIn() {
        driver.launch(SplashActivity::class.java)
        val login = driver.follow(LoginActivity::class.java)
        assertTrue(login.mBinding.loginBtnTest.isShown)
    }

    @Test
    fun debugLoginOpensTheMainTabs() {
        val login = driver.launch(LoginActivity::class.java)
        driver.debugLogin(login, "100001")
        val main = driver.follow(MainActivity::class.java)
        assertEquals(driver.server.store().usersByLogin["mobile:100001"], app.parcel.CompanionFactory.getLoginUser()?.id)
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().fragments
        assertEquals(listOf(HomeFragment::class.java, DiscoverTabFragment::class.java, ConversationFragment::class.java, MineFragment::class.java),
            (0..3).map { tabs[it]?.javaClass })
        // the home tab shows the games the server lists
        assertTrue(driver.pumpUntil { "Ludo" in driver.texts(main.window.decorView) })
    }

    @Test
    fun aLoggedInUserStartsStraightOnTheMainScreen() {
        driver.debugLogin(driver.launch(LoginActivity::class.java), "100002")
        driver.follow(MainActivity::class.java)
        driver.launch(SplashActivity::class.java)
        driver.follow(MainActivity::class.java)
    }

    @Test
    fun anIdShorterThanFiveDigitsDoesNotSignIn() {
        val login = driver.launch(LoginActivity::class.java)
        driver.debugLogin(login, "1234")
        driver.pumpUntil(1000) { false }
        assertEquals(null, app.parcel.CompanionFactory.getLoginUser())
        assertTrue(!driver.called("login_mobile"))
    }
}

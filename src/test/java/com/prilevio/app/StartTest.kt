/*
 * Drives the app's start path under Robolectric against the API replacement: splash, the debug id
 * login, and the main screen with its four tabs. Each test launches an activity through the
 * driver, follows the next activity the app starts, and pumps the looper until a condition holds
 * or its time runs out. Asserts read both the views and the driver's server, namely its store of
 * accounts keyed as "mobile:<id>" and its log of calls. Each test logs in with its own id, so
 * their accounts in the store stay apart.
 */
package com.prilevio.app

import app.cache.HomeFragment
import app.home.DiscoverTabFragment
import app.common.startup.MainFragment
import app.conversation.ConversationFragment
import app.level.MineFragment
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: splash, login (the debug id login against the API replacement), the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a tap looks at what the view draws
class StartTest {
    /**
     * JUnit builds a new test instance, and so a new driver, for each test; as a rule it wraps
     * every test.
     */
    @get:Rule
    val driver = StartDriver()

    @Test
    fun splashOpensLoginWhenNobodyIsLoggedIn() {
        // No user is stored yet, so the splash must hand over to the login screen.
        driver.launch(SplashActivity::class.java)
        val login = driver.follow(LoginActivity::class.java)
        assertTrue(login.mBinding.loginBtnTest.isShown)
    }

    @Test
    fun debugLoginOpensTheMainTabs() {
        val login = driver.launch(LoginActivity::class.java)
        driver.debugLogin(login, "100001")
        val main = driver.follow(MainActivity::class.java)
        // The logged-in user's id must be the one the server stored under that login key.
        assertEquals(driver.server.store().usersByLogin["mobile:100001"], app.parcel.CompanionFactory.getLoginUser()?.id)
        // The single MainFragment holds the tabs by index, 0 to 3, which the next line checks in
        // order.
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().fragments
        assertEquals(listOf(HomeFragment::class.java, DiscoverTabFragment::class.java, ConversationFragment::class.java, MineFragment::class.java),
            (0..3).map { tabs[it]?.javaClass })
        // the home tab shows the games the server lists
        assertTrue(driver.pumpUntil { "Ludo" in driver.texts(main.window.decorView) })
    }

    @Test
    fun theHomeTabShowsTheGamePicturesTheServerHandsOut() {
        val main = driver.loggedIn("100003")
        // the game icons' addresses point at the server itself, which answers with its placeholder picture
        assertTrue(driver.pumpUntil { synchronized(driver.server.calls) { driver.server.calls.any { it.startsWith("/media/game/") && it.endsWith(" 200") } } })
        val home = (driver.host(main).fragments[0] as androidx.fragment.app.Fragment).requireView()
        // A BitmapDrawable means a decoded picture reached a visible ImageView on the home tab.
        assertTrue(driver.pumpUntil { driver.all(home).any { (it as? android.widget.ImageView)?.drawable is android.graphics.drawable.BitmapDrawable && it.isShown } })
    }

    @Test
    fun eachTabOpensItsPageAndTheMessagesTabCountsTheUnreadMessages() {
        val main = driver.loggedIn("100004")
        val bar = driver.find<com.prilevio.app.widget.bottombar.BottomBar>(driver.host(main).requireView())
        // Tab 0 comes last, so each step leaves the page it was on and the test ends back on home.
        for (index in listOf(1, 3, 0)) {
            val page = driver.tab(main, index)
            assertTrue(page.isVisible && bar.getItem(index).isSelected)
        }
        val me = driver.server.store().usersByLogin["mobile:100004"].toString()
        // The IM side logs in after the app login, using the user id as a string; messages are
        // sent only once it matches.
        driver.pumpUntil(5000) { com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser == me }
        com.tencent.imsdk.v2.TIMServerPush.setUserProfile("777004", "Eve", null)
        com.tencent.imsdk.v2.TIMServerPush.sendC2CTextMessage("777004", me, "one")
        com.tencent.imsdk.v2.TIMServerPush.sendC2CTextMessage("777004", me, "two")
        val badge = bar.getItem(2)
        // Bar item 2 is the messages tab; its badge counts both unread texts.
        assertTrue(driver.pumpUntil(5000) { badge.countView.isShown && badge.countView.text.toString() == "2" })
    }

    @Test
    fun aNewUsersProfileTipOpensEditProfile() {
        val main = driver.loggedIn("100005")
        // The tip may sit in a window of its own, so every window's views are searched, not only
        // the activity's.
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(main.windowManager)
        val ok = { windows.views.flatMap { driver.all(it) }
            .filterIsInstance<android.widget.TextView>().firstOrNull { it.isAttachedToWindow && it.text == main.getString(R.string.profile_tip_ok) } }
        assertTrue(driver.pumpUntil(5000) { ok() != null })
        driver.tap(ok()!!)
        driver.follow(com.prilevio.app.ui.mine.EditProfileActivity::class.java)
        // Once the edit page opens, the tip's OK text is no longer attached.
        assertTrue(driver.pumpUntil(2000) { ok() == null })
    }

    @Test
    fun aLoggedInUserStartsStraightOnTheMainScreen() {
        driver.debugLogin(driver.launch(LoginActivity::class.java), "100002")
        driver.follow(MainActivity::class.java)
        // With a stored login, the splash goes straight to the main screen without passing the
        // login screen.
        driver.launch(SplashActivity::class.java)
        driver.follow(MainActivity::class.java)
    }

    @Test
    fun anIdShorterThanFiveDigitsDoesNotSignIn() {
        val login = driver.launch(LoginActivity::class.java)
        driver.debugLogin(login, "1234")
        // A condition that is always false turns pumpUntil into a plain wait of 1000 ms.
        driver.pumpUntil(1000) { false }
        assertEquals(null, app.parcel.CompanionFactory.getLoginUser())
        // A four-digit id is refused before any request, so the server never logs login_mobile.
        assertTrue(!driver.called("login_mobile"))
    }
}

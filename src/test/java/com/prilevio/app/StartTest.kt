package com.prilevio.app

import com.prilevio.app.ui.LoginActivity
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
    fun debugLoginSendsTheIdToTheServer() {
        val login = driver.launch(LoginActivity::class.java)
        driver.debugLogin(login, "100001")
        assertTrue(driver.pumpUntil { driver.called("login_mobile") })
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

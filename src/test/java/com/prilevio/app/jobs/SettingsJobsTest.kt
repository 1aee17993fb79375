package com.prilevio.app.jobs

import android.widget.TextView
import app.dialog2.MessageDialog
import app.level.MineFragment
import app.parcel.CompanionFactory
import android.content.Intent
import java.io.File
import app.settings.AutoDeleteSettingsFragment
import app.settings.DeleteConfirmFragment
import app.settings.DownloadOption
import app.settings.LogListFragment
import app.settings.ThemeCache
import app.settings.ThemeFragment
import app.settings.VideoQuality
import app.settings.VideoQualityFragment
import org.robolectric.Shadows.shadowOf
import app.settings.LanguageFragment
import app.settings.MediaListFragment
import app.settings.SettingFragment
import app.ui.TitleBars
import com.blankj.utilcode.util.LanguageUtils
import com.prilevio.app.R
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs from the settings page (Mine tab -> settings row). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {
    @get:Rule
    val driver = StartDriver()

    /** Debug login, the fourth bottom tab ([atMine] looks at it), then its settings row. */
    private fun settings(login: String, fromSplash: Boolean = false, atMine: (MineFragment) -> Unit = {}): Pair<MainActivity, SettingFragment> {
        val main = if (!fromSplash) driver.loggedIn(login) else {
            // the splash loads the server's themes (and the other start data) before the login
            driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
            driver.debugLogin(driver.follow(LoginActivity::class.java), login)
            driver.follow(MainActivity::class.java)
        }
        val mine = driver.tab(main, 3) as MineFragment
        atMine(mine)
        driver.tap(mine.binding.container12) // tvSetting
        driver.pumpUntil(3000) { driver.top(main) is SettingFragment }
        return main to driver.top(main) as SettingFragment
    }

    /** The OK button of the message dialog showing now. */
    private fun confirm() {
        driver.pumpUntil(2000) { ShadowDialog.getLatestDialog() is MessageDialog }
        val b = (ShadowDialog.getLatestDialog() as MessageDialog).binding as databinding.CountdownDialogBinding
        driver.tap(listOf(b.btnOk, b.btnOkTwo).first { it.isShown })
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in its own view). */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { v -> driver.all(v).filterIsInstance<TextView>().firstOrNull()?.text?.toString() }

    @Test
    fun settingsOpenFromTheMineTab() {
        // a couple (the partner accepted the user's application): the Mine tab shows the partner with the couple mark;
        // a super admin: his tag shows beside his name
        // with a sex, a birth year (the header shows the age beside the sex mark) and a country
        synchronized(driver.server.store()) {
            driver.server.store().superAdminIds.add(driver.account("100031").id)
            driver.account("100031").apply { sex = 2; birth = 2000; countryId = 1 }
        }
        val partner = driver.account("300037")
        val applied = driver.callAs("100031", "/user/userservice", "apply_cp", "other_id" to partner.id, "type" to 2)
        val applyId = Regex("\"id\":(\\d+)").find(applied)!!.groupValues[1].toInt()
        driver.callAs("300037", "/user/userservice", "operate_cp", "apply_id" to applyId, "type" to 2)
        val (main, settings) = settings("100031") { mine ->
            assertTrue(driver.pumpUntil(3000) { mine.binding.image8.isShown }) // ivLoveLogo
            assertTrue(driver.draws(mine.binding.image8))
            assertTrue(driver.draws(mine.binding.image10)) // ivSuperAdminTag
            driver.picture(mine.binding.scrollView.getChildAt(0), "mine-couple")
            // the header's texts (name, id, age, country) read on the dark header
            val b = mine.binding
            val header = listOf(b.text7, b.text6, b.text1, b.text3) // tvName, tvId, tvAge, tvCountry
                .map { it.text.toString() to driver.contrast(it) }
            header.forEach { (t, c) -> assertTrue("$t: $c", c >= 3.0) }
        }
        assertTrue(settings.isResumed)
        assertTrue(settings.binding.tvLogout.isShown)
        driver.picture(main, "settings")
    }

    @Test
    fun logoutClearsTheLoginAndOpensTheLoginScreen() {
        val (_, settings) = settings("100032")
        assertNotNull(CompanionFactory.getLoginUser())
        driver.tap(settings.binding.tvLogout)
        confirm()
        driver.follow(LoginActivity::class.java)
        assertNull(CompanionFactory.getLoginUser())
        assertNull(CompanionFactory.getLoginToken())
    }

    @Test
    fun switchingTheLanguageStoresItAndRestartsTheScreen() {
        val (main, settings) = settings("100033")
        driver.tap(settings.binding.tvLan)
        driver.pumpUntil(3000) { driver.top(main) is LanguageFragment }
        val lang = driver.top(main) as LanguageFragment
        driver.tap(lang.binding.tvItemAR)
        assertTrue(lang.binding.arabicCheckBox.isChecked)
        assertEquals(listOf("Language", "Save"), driver.texts(TitleBars.of(lang)!!))
        main.window.decorView.jumpDrawablesToCurrentState() // the boxes as they are, not their animations' first frame
        driver.picture(main, "settings_language")
        driver.tap(TitleBars.of(lang)!!.binding.rootView as android.view.View)
        assertTrue(driver.pumpUntil(5000) { main.isDestroyed })
        assertEquals("ar", LanguageUtils.getAppliedLanguage()?.language)
        // the screen restored from its saved state holds one main screen
        val again = com.blankj.utilcode.util.ActivityUtils.getActivityList().filterIsInstance<MainActivity>().single()
        assertTrue(again !== main && driver.host(again).isAdded)
    }

    /** The block list shows the users the server holds as blocked; unblocking one removes it there and here. */
    @Test
    fun blockListShowsTheBlockedUsersAndUnblocksOne() {
        val me = driver.account("100101")
        val a = driver.account("310101")
        val b = driver.account("310102")
        me.blocked.add(a.id)
        me.blocked.add(b.id)
        val (main, settings) = settings("100101")
        driver.tap(settings.binding.tvBlock)
        driver.pumpUntil(3000) { driver.top(main) is MediaListFragment }
        val list = driver.top(main) as MediaListFragment
        assertTrue(driver.pumpUntil(5000) { list.adapter.data.size == 2 })
        assertTrue(driver.called("black_list"))
        driver.picture(main, "settings_block_list")
        val names = driver.texts(list.requireView())
        assertTrue(names.toString(), names.containsAll(listOf(a.nickname, b.nickname)))
        val rows = driver.all(list.requireView()).filter { it.id == R.id.tvRemove }
        assertEquals(2, rows.size)
        driver.tap(rows[0])
        assertTrue(driver.pumpUntil(5000) { list.adapter.data.size == 1 })
        assertEquals(setOf(b.id), me.blocked.toSet())
        assertTrue(list.isResumed)
    }

    /** Unblocking the last one leaves an empty list: the page closes back to settings. */
    @Test
    fun unblockingTheLastUserClosesTheBlockList() {
        val me = driver.account("100102")
        me.blocked.add(driver.account("310103").id)
        val (main, settings) = settings("100102")
        driver.tap(settings.binding.tvBlock)
        driver.pumpUntil(3000) { driver.top(main) is MediaListFragment }
        val list = driver.top(main) as MediaListFragment
        assertTrue(driver.pumpUntil(5000) { list.adapter.data.size == 1 })
        driver.pumpUntil(500) { false }
        driver.tap(driver.all(list.requireView()).first { it.id == R.id.tvRemove })
        assertTrue(driver.pumpUntil(5000) { driver.top(main) is SettingFragment })
        assertTrue(me.blocked.isEmpty())
    }

    /** Delete account: cancel first goes back; the delete button removes the account on the server and opens the login. */
    @Test
    fun deleteAccountRemovesItOnTheServerAndOpensTheLoginScreen() {
        val me = driver.account("100103")
        val (main, settings) = settings("100103")
        driver.tap(settings.binding.tvDelAccount)
        driver.pumpUntil(3000) { driver.top(main) is DeleteConfirmFragment }
        driver.picture(main, "settings_delete_account")
        driver.tap((driver.top(main) as DeleteConfirmFragment).binding.btnCancel)
        assertTrue(driver.pumpUntil(3000) { driver.top(main) is SettingFragment })
        assertFalse(driver.called("del_account"))
        driver.tap(settings.binding.tvDelAccount)
        driver.pumpUntil(3000) { driver.top(main) is DeleteConfirmFragment }
        driver.tap((driver.top(main) as DeleteConfirmFragment).binding.btnDel)
        driver.follow(LoginActivity::class.java)
        assertTrue(me.deleted)
        assertNull(CompanionFactory.getLoginToken())
        assertNull(driver.server.store().findUser(me.id))
    }

    /** Clear cache: the confirm dialog, then the log files go and the done toast shows. */
    @Test
    fun clearCacheDeletesTheLogFilesAndSaysSo() {
        val (main, settings) = settings("100104")
        util.Logger2.getLogFiles().forEach { it.delete() }
        driver.tap(settings.binding.tvClear)
        confirm()
        val done = main.getString(2131886607)
        assertTrue(driver.pumpUntil(8000) { toast() == done })
        assertTrue(util.Logger2.getLogFiles().isEmpty())
    }

    /** Whether the app has started an activity like that (the started ones are taken off the list). */
    private fun started(match: (Intent) -> Boolean): Boolean =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any(match)

    /** The log switch turns log collection on; the log list shows the file and the upload copies it to the store, then closes its loading dialog. */
    @Test
    fun theLogSwitchCollectsLogsThatTheListShowsAndTheUploadStores() {
        val (main, settings) = settings("100105")
        util.Logger2.config.logSwitch = false
        driver.pumpUntil(500) { false }
        driver.tap(settings.binding.switchButton)
        assertTrue(util.Logger2.config.logSwitch)
        assertTrue(driver.pumpUntil(1000) { settings.binding.switchButton.isChecked })
        assertEquals("Log collection is opened", toast())
        util.Logger2.i("settings log line one")
        util.Logger2.i("settings log line two")
        assertTrue(driver.pumpUntil(5000) { util.Logger2.getLogFiles().isNotEmpty() })
        val log = util.Logger2.getLogFiles().first()
        driver.tap(settings.binding.lyCheckLog)
        driver.pumpUntil(3000) { driver.top(main) is LogListFragment }
        val list = driver.top(main) as LogListFragment
        assertTrue(driver.texts(list.requireView()).joinToString().contains(log.name))
        main.onBackPressed()
        driver.pumpUntil(2000) { driver.top(main) is SettingFragment }
        driver.tap(settings.binding.lyUploadLog)
        val me = driver.account("100105")
        val stored = { File(System.getProperty("stubs.cos.dir")!!, "gama/log/${me.id}/${log.name}").isFile }
        assertTrue(driver.pumpUntil(5000) { stored() })
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is app.base.BasePresenterDialog && driver.pumpUntil(3000) { !loading.isShowing })
        driver.tap(settings.binding.switchButton)
        assertFalse(util.Logger2.config.logSwitch)
        assertEquals("Log collection is closed", toast())
    }

    /** Uploading with no log file says so. */
    @Test
    fun uploadingWithoutALogFileSaysSo() {
        val (_, settings) = settings("100106")
        util.Logger2.config.logSwitch = false
        util.Logger2.getLogFiles().forEach { it.delete() }
        driver.tap(settings.binding.lyUploadLog)
        assertTrue(driver.pumpUntil(2000) { toast() == "no log file" })
    }

    /**
     * The theme page lists the fixed and the server's themes; a tapped one enables save, which stores it. The main
     * screen's bar takes each theme's tab icons (loaded on workers) once it is on screen, and no thread fails meanwhile;
     * a tab tapped while they arrive is the one marked.
     */
    @Test
    fun theThemePageSavesTheChosenTheme() {
        // the pictures come late, as over a slow network: the theme's tab icons reach the bar once it is on screen
        val pictures = com.bumptech.glide.Glide.with(RuntimeEnvironment.getApplication())
        pictures.pauseRequests()
        var badges = emptyList<widget.BottomBarBadge>()
        // a tab's icon as drawn: themed (the badge's loaded pair, shown for its state) or not
        val themed = { b: widget.BottomBarBadge -> b.selectedIcon != null && b.iconView.drawable === (if (b.isSelected) b.selectedIcon else b.unselectedIcon) }
        var before = emptyList<List<Int>>()
        driver.account("100107") // an existing user: the main screen, with no register page over it
        val (main, settings) = settings("100107", fromSplash = true) { mine ->
            // the server's default theme (the splash saved it) names tab icons; the bar is on screen with its own
            val bar = driver.find<com.prilevio.app.widget.bottombar.BottomBar>(driver.host(mine.requireActivity() as MainActivity).requireView())
            badges = (0..3).map { bar.getItem(it) }
            assertTrue(bar.isShown && badges.none(themed) && badges.all { driver.draws(it.iconView) })
            val plain = badges.map { driver.pixels(it.iconView) }
            driver.picture(mine.requireActivity(), "settings_theme_icons_plain")
            // back at Home, the pictures arrive: the loaders read each tab's state on their workers and post the new
            // icons; the user's tap on Discover lands before the main looper runs those posts
            val page = { i: Int -> driver.host(mine.requireActivity() as MainActivity).fragments[i] as androidx.fragment.app.Fragment }
            driver.tap(badges[0])
            assertTrue(driver.pumpUntil(2000) { page(0).isVisible && !mine.isVisible })
            pictures.resumeRequests()
            val posted = { badges.all { it.selectedIcon != null } && // each loader past its read, and no worker still at it
                Thread.getAllStackTraces().keys.none { it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE } }
            repeat(250) { if (!posted()) Thread.sleep(20) } // the workers run meanwhile, the main looper doesn't
            driver.tap(badges[1], wait = false)
            assertTrue(driver.pumpUntil(10000) { badges.all(themed) })
            driver.picture(mine.requireActivity(), "settings_theme_icons_tap")
            // Discover's page is shown and its tab is the one marked, each tab showing its themed icon for its state
            assertTrue(page(1).isVisible && !page(0).isVisible)
            assertEquals(listOf(false, true, false, false), badges.map { it.isSelected })
            driver.tap(badges[3]) // on to Mine's settings
            assertTrue(driver.pumpUntil(2000) { mine.isVisible } && badges.all(themed))
            before = badges.map { driver.pixels(it.iconView) }
            assertTrue(badges.all { it.iconView.colorFilter == null && driver.draws(it.iconView) } && before.indices.all { before[it] != plain[it] })
            assertEquals(emptyList<Throwable>(), driver.uncaught.toList())
            driver.picture(mine.requireActivity(), "settings_theme_icons_start")
        }
        // the page lists the server's themes as the app holds them when it opens
        assertTrue(driver.pumpUntil(5000) { (app.core.AppServiceLocator.getInstance().themeConfigs?.size ?: 0) >= 2 })
        driver.tap(settings.binding.tvTheme)
        driver.pumpUntil(3000) { driver.top(main) is ThemeFragment }
        val page = driver.top(main) as ThemeFragment
        assertTrue(driver.pumpUntil(3000) { page.getAdapter().data.size >= 4 }) // Dark, Light, then the server's
        val themes = page.getAdapter().data.map { it as com.prilevio.common.net.bean.ThemeConfig }
        assertEquals(ThemeCache.getCurrentTheme(), themes.single { it.isSelected }) // the one in use
        val save = TitleBars.of(page)!!.binding.rootView as android.view.View
        assertFalse(save.isEnabled)
        assertEquals(listOf("Theme", "Save"), driver.texts(TitleBars.of(page)!!)) // the title, and the word of its save
        val rows = (page.binding.recyclerView as androidx.recyclerview.widget.RecyclerView)
        val index = (2 until themes.size).first { !themes[it].isSelected }
        driver.pumpUntil(500) { rows.childCount > index }
        driver.tap(rows.getChildAt(index))
        val chosen = themes[index]
        assertTrue(chosen.isSelected)
        assertTrue(save.isEnabled)
        driver.tap(save)
        assertEquals(chosen.id, ThemeCache.getCurrentTheme().id)
        driver.picture(main, "settings_theme")
        // back on the main screen, the bar shows the chosen theme's icons, which look unlike the first theme's
        main.onBackPressed()
        main.onBackPressed()
        assertTrue(driver.pumpUntil(10000) { driver.top(main) !is ThemeFragment && driver.top(main) !is SettingFragment &&
            badges.all { themed(it) && driver.pixels(it.iconView) != before[badges.indexOf(it)] } })
        driver.picture(main, "settings_theme_icons_chosen")
    }

    /** Voice tips (the quality page): a row checks its box, and the title bar's button stores it. */
    @Test
    fun theQualityPageStoresTheChosenQuality() {
        val (main, settings) = settings("100108")
        driver.tap(settings.binding.tvVoice)
        driver.pumpUntil(3000) { driver.top(main) is VideoQualityFragment }
        val page = driver.top(main) as VideoQualityFragment
        assertTrue(page.binding.cbAuto.isChecked)
        driver.tap(page.binding.tvItemHigh)
        assertTrue(page.binding.cbHigh.isChecked)
        assertEquals(listOf("Voice tips", "Save"), driver.texts(TitleBars.of(page)!!))
        assertFalse(page.binding.cbAuto.isChecked)
        driver.tap(TitleBars.of(page)!!.binding.rootView as android.view.View)
        assertEquals(VideoQuality.HIGH, app.env.ViewFinder.getVideoQuality())
        main.window.decorView.jumpDrawablesToCurrentState()
        driver.picture(main, "settings_quality")
    }

    /** KTV setup: auto download's second option is stored; switching auto download off dims its rows. */
    @Test
    fun theKtvSetupStoresTheDownloadOptionAndSwitch() {
        val (main, settings) = settings("100109")
        driver.tap(settings.binding.tvKtvSet)
        driver.pumpUntil(3000) { driver.top(main) is AutoDeleteSettingsFragment }
        val page = driver.top(main) as AutoDeleteSettingsFragment
        val b = page.binding
        // what the page stored (utilcode's store of the default preferences)
        val stored = com.blankj.utilcode.util.SPUtils.getInstance("spUtils")
        if (!b.downloadSwitch.isChecked) driver.tap(b.downloadSwitch)
        assertTrue(driver.pumpUntil(1000) { b.downloadSwitch.isChecked })
        assertTrue(stored.getBoolean("autoDownloadVideoOpen"))
        assertTrue(b.lyAutoDown2.isEnabled)
        driver.tap(b.lyAutoDown2)
        assertTrue(b.downloadRadio2.isChecked)
        assertFalse(b.downloadRadio1.isChecked)
        assertEquals(DownloadOption.ALL_VIDEOS.name, stored.getString("autoDownloadVideo"))
        driver.tap(b.downloadSwitch)
        assertTrue(driver.pumpUntil(1000) { !b.downloadSwitch.isChecked })
        assertFalse(stored.getBoolean("autoDownloadVideoOpen"))
        assertFalse(b.lyAutoDown1.isEnabled)
        main.window.decorView.jumpDrawablesToCurrentState()
        driver.picture(main, "settings_ktv")
    }

    /** Rate us opens this app's store page (the web one without the Play Store app, the market one with it); contact us opens the service chat. */
    @Test
    fun rateUsOpensTheStorePageAndContactUsTheServiceChat() {
        val (main, settings) = settings("100190")
        started { false }
        driver.tap(settings.binding.tvRateUs)
        assertTrue(started { it.action == Intent.ACTION_VIEW && it.data.toString() == "https://play.google.com/store/apps/details?id=com.prilevio.app" })
        shadowOf(main.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.android.vending" })
        driver.tap(settings.binding.tvRateUs)
        assertTrue(started { it.action == Intent.ACTION_VIEW && it.data.toString() == "market://details?id=com.prilevio.app" })
        driver.picture(main, "settings_rateus")
        driver.tap(settings.binding.tvContactUs)
        val chat = mutableListOf<String>()
        driver.pumpUntil(3000) { started { i -> chat += i.component?.className.orEmpty(); true } }
        assertTrue(chat.toString(), chat.any { it.contains("Chat") })
    }
}

package com.prilevio.app.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.chatroom.ui2.RoomCardFragment
import app.dialog2.MessageDialog
import app.level.EditProfileFragment
import app.tribe.detail.TribeInfoFragment
import com.blankj.utilcode.util.SPUtils
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.SplashActivity
import com.prilevio.common.net.bean.ShareRoomBean
import com.prilevio.common.net.bean.ShareTribeBean
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.level.MineFragment
import app.webview.WebDialogFragment
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.LoginActivity
import com.prilevio.common.h5.WebViewActivity
import com.prilevio.common.util.ImagePickerActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs of the start and the shared screens: other logins, the API switch, pushes and links, the picker, the web page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobsTest {
    @get:Rule
    val driver = StartDriver()

    /** The server's id of the country of that name. */
    private fun countryId(name: String): Int = driver.server.store().catalog.countries.first { it["country_name"] == name }["id"] as Int

    /**
     * The splash, login, Mine tab -> edit profile (the user in France, of that stored gender, whose word reads on its
     * pick) -> the avatar: the picker it opens (a 1:1 crop).
     */
    private fun avatarPicker(login: String, sex: Int): Pair<EditProfileFragment, ImagePickerActivity> {
        driver.account(login).apply { this.sex = sex; countryId = countryId("France") }
        // from the program's start: the splash loads the country list
        driver.launch(SplashActivity::class.java)
        driver.debugLogin(driver.follow(LoginActivity::class.java), login)
        val main = driver.follow(MainActivity::class.java)
        val mine = driver.tab(main, 3) as MineFragment
        driver.tap(mine.binding.container7) // tvEdit
        driver.pumpUntil(3000) { driver.top(main) is EditProfileFragment }
        val edit = driver.top(main) as EditProfileFragment
        val (row, word) = edit.binding.let { if (sex == 1) it.lyMale to it.tvMale else it.lyFemale to it.tvFemale }
        assertTrue(driver.pumpUntil(3000) { row.isSelected && edit.binding.tvCountry.text.toString() == "France" })
        driver.picture(main, "edit_profile_sex$sex")
        assertTrue(driver.contrast(word) >= 3.0)
        driver.tap(edit.binding.ivPhoto)
        return edit to driver.follow(ImagePickerActivity::class.java)
    }

    /** The form's country row, then that country's row in the list it opens. */
    private fun pickCountry(edit: EditProfileFragment, name: String) {
        driver.tap(edit.binding.lyCountry)
        assertTrue(driver.pumpUntil(2000) { ShadowDialog.getLatestDialog() is app.ui.ProgressDialog })
        val dialog = ShadowDialog.getLatestDialog() as app.ui.ProgressDialog
        val list = driver.find<androidx.recyclerview.widget.RecyclerView>(dialog.window!!.decorView)
        val position = dialog.adapter.data.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        assertTrue(driver.pumpUntil(1000) { list.findViewHolderForAdapterPosition(position) != null })
        driver.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        assertTrue(driver.pumpUntil(1000) { !dialog.isShowing && edit.binding.tvCountry.text.toString() == name })
    }

    /** A 400x200 picture in the app's files, as the system's picker would hand one over. */
    private fun picture(name: String): Uri {
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.BLUE)
        val file = File(RuntimeEnvironment.getApplication().filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun theImagePickerCropsThePickedPictureAndHandsTheFileToEditProfile() {
        val (edit, picker) = avatarPicker("100110", 1)
        val pick = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture("avatar.png")))
        driver.pumpUntil(2000) { shadowOf(picker).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
        val cropScreen = driver.launch(UCropActivity::class.java, crop.intent)
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).resultCode)
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        assertTrue(driver.pumpUntil(10000) { edit.photo != null })
        val file = File(edit.photo!!)
        assertTrue(file.exists())
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(file.path, it) }
        assertEquals(size.outWidth, size.outHeight) // the asked 1:1 ratio
        assertTrue(picker.isFinishing)
        // then a country: the title bar's save uploads the picture and sends the country; the server keeps both, and hands
        // another user the avatar's address, which answers the picture's bytes
        pickCountry(edit, "Chile")
        val me = driver.account("100110")
        val main = edit.requireActivity() as MainActivity
        driver.tap(app.ui.TitleBars.of(edit)!!.binding.rootView as android.view.View)
        assertTrue(driver.pumpUntil(10000) { me.avatar.startsWith("https://cdn.app.example/gama/") && !edit.isAdded })
        assertTrue(driver.pumpUntil(3000) { me.countryId == countryId("Chile") })
        val info = driver.callAs("310110", "/user/userservice", "user_info", "other_id" to me.id)
        val seen = org.json.JSONObject(info).getJSONObject("data").getString("avatar")
        assertEquals(me.avatar.replace("https://cdn.app.example/", driver.server.url() + "/media/"), seen)
        assertTrue(file.readBytes().contentEquals(java.net.URL(seen).readBytes()))
        // back on the Mine tab, its header shows the uploaded (blue) picture
        val mine = driver.host(main).fragments[3] as MineFragment
        val photo = driver.all(mine.binding.header2).first { it.id == com.prilevio.app.R.id.iv_photo }
        assertTrue(driver.pumpUntil(10000) {
            BitmapFactory.decodeFile(driver.picture(photo, "mine_avatar").path).let { it.getPixel(it.width / 2, it.height / 2) }
                .let { Color.blue(it) > 200 && Color.red(it) < 60 && Color.green(it) < 60 }
        })
        // and the new country
        assertTrue(driver.pumpUntil(5000) { mine.binding.text3.text.toString() == "Chile" })
    }

    @Test
    fun cancellingThePickKeepsThePhotoAndACountryPickedAloneIsSaved() {
        val (edit, picker) = avatarPicker("100111", 2)
        val pick = shadowOf(picker).peekNextStartedActivityForResult()
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertTrue(driver.pumpUntil(2000) { picker.isFinishing })
        assertNull(edit.photo)
        // a country picked alone, then the save: the server holds it (the avatar unchanged) and the Mine tab shows it
        val me = driver.account("100111")
        val avatar = me.avatar
        val main = edit.requireActivity() as MainActivity
        pickCountry(edit, "Chile")
        driver.tap(app.ui.TitleBars.of(edit)!!.binding.rootView as android.view.View)
        assertTrue(driver.pumpUntil(5000) { me.countryId == countryId("Chile") && !edit.isAdded })
        assertEquals(avatar, me.avatar)
        val mine = driver.host(main).fragments[3] as MineFragment
        assertTrue(driver.pumpUntil(5000) { mine.binding.text3.text.toString() == "Chile" })
        driver.picture(main, "mine_country")
    }

    /** The login screen's terms link opens the web page screen on that address. */
    @Test
    fun theTermsLinkOpensTheWebPageScreenOnItsAddress() {
        val login = driver.launch(LoginActivity::class.java)
        driver.tap(login.mBinding.tvAgreement)
        val web = driver.follow(WebViewActivity::class.java)
        assertEquals("https://files.example/activity/html/terms.html", web.url)
        driver.pumpUntil(2000) { web.supportFragmentManager.fragments.any { it is WebDialogFragment && it.isResumed } }
        val page = web.supportFragmentManager.fragments.filterIsInstance<WebDialogFragment>().single()
        // the page adds the app's language to the address
        assertEquals(web.url + "?language=en", shadowOf(page.binding.webView).lastLoadedUrl)
        driver.picture(web, "web_page")
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in its own view). */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { v -> driver.all(v).filterIsInstance<TextView>().firstOrNull()?.text?.toString() }

    /** Whether the app has started an activity of that class (the started ones are taken off the list). */
    private fun started(cls: Class<*>): Boolean =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == cls.name }

    /** The OK button of the message dialog showing now. */
    private fun confirm() {
        driver.pumpUntil(2000) { ShadowDialog.getLatestDialog() is MessageDialog }
        val b = (ShadowDialog.getLatestDialog() as MessageDialog).binding as databinding.CountdownDialogBinding
        driver.tap(listOf(b.btnOk, b.btnOkTwo).first { it.isShown })
    }

    /** Facebook: without the terms ticked it says so and does nothing; with them, the stand-in's error shows. */
    @Test
    fun facebookLoginNeedsTheTermsThenEndsInTheSignInError() {
        val login = driver.launch(LoginActivity::class.java)
        login.mBinding.cbAgreement.isChecked = false
        driver.tap(login.mBinding.loginBtnFacebook)
        driver.pumpUntil(1000) { false }
        assertTrue(toast(), toast()!!.isNotEmpty())
        val notice = toast()
        login.mBinding.cbAgreement.isChecked = true
        driver.tap(login.mBinding.loginBtnFacebook)
        assertTrue(driver.pumpUntil(3000) { toast() != notice })
        assertTrue(toast(), toast()!!.contains("Facebook"))
        driver.pumpUntil(1000) { false }
        assertFalse(driver.called("login_facebook"))
        assertFalse(started(MainActivity::class.java))
        driver.picture(login, "login")
    }

    /** Google: the sign-in screen is asked for; its failed answer ends the attempt without a login. */
    @Test
    fun googleLoginAsksForTheSignInAndEndsOnItsError() {
        val login = driver.launch(LoginActivity::class.java)
        login.mBinding.cbAgreement.isChecked = true
        driver.tap(login.mBinding.loginBtnGoogle)
        val signIn = shadowOf(login).nextStartedActivityForResult
        assertTrue(signIn.intent.component?.className.orEmpty().contains("SignIn"))
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        driver.pumpUntil(2000) { false }
        assertFalse(driver.called("login_google"))
        assertFalse(started(MainActivity::class.java))
    }

    /** The debug API switch on the login screen stores the other address and type, then restarts at the login. */
    @Test
    fun theApiSwitchStoresTheReleaseAddressAndRestarts() {
        val login = driver.launch(LoginActivity::class.java)
        assertTrue(login.mBinding.lyDebugApi.isSelected)
        driver.tap(login.mBinding.lyReleaseApi)
        confirm()
        val prefs = SPUtils.getInstance("APIEnvManager")
        assertEquals("https://api.service.example", prefs.getString("API_URL"))
        assertEquals(0, prefs.getInt("API_TYPE", 1))
        driver.follow(LoginActivity::class.java)
        prefs.put("API_URL", driver.server.url() + "/")
        prefs.put("API_TYPE", 1)
    }

    /** A tapped chat push (its extras on the splash) opens the main screen on the messages tab. */
    @Test
    fun aTappedPushOpensTheMainScreenOnTheMessagesTab() {
        val sender = driver.account("310120")
        driver.loggedIn("100120")
        val ext = """{"entity":{"action":1,"chatType":1,"sender":"${sender.id}","nickname":"${sender.nickname}","content":"hi"}}"""
        driver.launch(SplashActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("ext", ext))
        val main = driver.follow(MainActivity::class.java)
        assertEquals(2, main.intent.getIntExtra("indexTab", -1))
        assertTrue(main.intent.hasExtra("offlineMessageBean"))
        driver.pumpUntil(2000) { false }
        assertTrue(driver.host(main).childFragmentManager.fragments.filter { !it.isHidden }.any { it.javaClass.simpleName == "ConversationFragment" })
    }

    /** A push of another kind (no sender) opens the main screen on its first tab. */
    @Test
    fun aPushWithoutASenderOpensTheFirstTab() {
        driver.loggedIn("100121")
        driver.launch(SplashActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("ext", """{"entity":{"action":2}}"""))
        val main = driver.follow(MainActivity::class.java)
        assertEquals(0, main.intent.getIntExtra("indexTab", -1))
    }

    /** A shared room link, set as the link stand-in's callback would, shows the room's card on the main screen. */
    @Test
    fun aSharedRoomLinkShowsTheRoomCardOnTheMainScreen() {
        val store = driver.server.store()
        val room = store.newRoom(driver.account("310121"), 1, "Shared room P1", 8)
        SplashActivity.shareRoomBean = ShareRoomBean(0L, room.id, room.roomKey)
        val main = driver.loggedIn("100122")
        assertTrue(driver.pumpUntil(5000) { main.supportFragmentManager.fragments.any { it is RoomCardFragment } })
        assertTrue(driver.called("room_info"))
        assertNull(SplashActivity.shareRoomBean)
        driver.picture(main, "share_room_card")
    }

    /** An expired room link shows its toast and opens nothing. */
    @Test
    fun anExpiredRoomLinkShowsItsToast() {
        val room = driver.server.store().newRoom(driver.account("310122"), 1, "Old share P1", 8)
        SplashActivity.shareRoomBean = ShareRoomBean(System.currentTimeMillis() - 60_000, room.id, room.roomKey)
        val main = driver.loggedIn("100123")
        val expired = main.getString(com.prilevio.app.R.string.share_pinvalid)
        assertTrue(driver.pumpUntil(3000) { toast() == expired })
        assertNull(SplashActivity.shareRoomBean)
        assertFalse(driver.called("room_info"))
    }

    /** A shared tribe link shows the tribe's join dialog on the main screen. */
    @Test
    fun aSharedTribeLinkShowsTheTribesJoinDialog() {
        val tribe = driver.server.store().newFamily(driver.account("310123"))
        tribe.name = "Shared tribe P1"
        SplashActivity.shareTribeBean = ShareTribeBean(0L, tribe.id)
        val main = driver.loggedIn("100124")
        assertTrue(driver.pumpUntil(5000) { main.supportFragmentManager.fragments.any { it is TribeInfoFragment } })
        assertTrue(driver.called("family_info"))
        assertNull(SplashActivity.shareTribeBean)
        val dialog = main.supportFragmentManager.fragments.first { it is TribeInfoFragment }
        assertTrue(driver.texts(dialog.requireView()).toString(), driver.texts(dialog.requireView()).contains("Shared tribe P1"))
        driver.picture(main, "share_tribe_dialog")
    }

    /** A web page's confirm question: OK answers yes, Cancel and back answer no; back also ends an alert. */
    @Test
    fun aWebPagesConfirmQuestionGetsNoFromCancelAndBack() {
        val login = driver.launch(LoginActivity::class.java)
        driver.tap(login.mBinding.tvAgreement)
        val web = driver.follow(WebViewActivity::class.java)
        assertTrue(driver.pumpUntil(2000) { web.supportFragmentManager.fragments.any { it is WebDialogFragment && it.isResumed } })
        val view = web.supportFragmentManager.fragments.filterIsInstance<WebDialogFragment>().single().binding.webView
        // the page asks as the WebView would (its script does not run here), and the user answers on the dialog shown
        fun ask(confirm: Boolean = true, answer: (MessageDialog) -> Unit): String {
            var confirmed = false
            val result = android.webkit.JsResult { confirmed = true }
            val client = shadowOf(view).webChromeClient!!
            if (confirm) client.onJsConfirm(view, web.url, "Leave the page?", result) else client.onJsAlert(view, web.url, "Saved", result)
            val dialog = ShadowDialog.getLatestDialog() as MessageDialog
            assertTrue(driver.pumpUntil(2000) { dialog.isShowing })
            answer(dialog)
            driver.pumpUntil(2000) { confirmed || shadowOf(result).wasCancelled() }
            return if (shadowOf(result).wasCancelled()) "no" else if (confirmed) "yes" else "none"
        }
        val buttons = { dialog: MessageDialog -> dialog.binding as databinding.CountdownDialogBinding }
        assertEquals(listOf("no", "no", "yes", "no"), listOf(ask { driver.tap(buttons(it).btnCancel) }, ask { it.onBackPressed() },
            ask { driver.tap(buttons(it).btnOk) }, ask(confirm = false) { it.onBackPressed() }))
    }
}

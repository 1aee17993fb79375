package com.prilevio.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.tencent.imsdk.v2.TIMServerPush
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.apiserver.ApiServer
import java.io.File
import java.time.Duration

/**
 * Drives the program in Robolectric as a user would, for the start command (StartRun) and the
 * start tests: the API replacement on loopback, reached through the app's own debug setting.
 */
class StartDriver {
    val server: ApiServer

    init {
        // utilcode keeps the first test's application for the whole run; each test has its own
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // A fresh process: the global click debounce flag left off by an earlier test's click is on again.
        com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener::class.java.getDeclaredField("mEnabled")
            .apply { isAccessible = true }.setBoolean(null, true)
        // SPUtils keeps its preferences objects across tests: start from an empty store, as a fresh install does.
        SPUtils.getInstance().clear(true)
        TIMServerPush.reset()
        server = shared
        // the server makes the square group once, when it starts; the IM reset above drops it
        server.store().let { it.push.group(it.squareGroupId, "AVChatRoom", "Square", null) }
        // the server lives for the whole run: called() sees this test's requests only
        synchronized(server.calls) { server.calls.clear() }
        SPUtils.getInstance("APIEnvManager").put("API_URL", server.url() + "/")
    }

    private val started = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Closes the screens this test started, so the next test's bus posts reach only its own. The server stays up for the
     * whole run: the app's API clients keep the host they were first built with.
     */
    fun stop() = started.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    companion object {
        val shared: ApiServer by lazy { ApiServer(0).start() }
    }

    /** Whether the app sent a request with that API method (the server logs "path method code"). */
    fun called(method: String): Boolean = synchronized(server.calls) { server.calls.any { it.split(" ").getOrNull(1) == method } }

    /**
     * Runs the main looper (and its clock) until the condition holds; background work (the HTTP calls) runs meanwhile.
     * The time limit is counted in real sleeps, since Robolectric's clock only moves with the looper.
     */
    fun pumpUntil(timeoutMs: Long = 20000, condition: () -> Boolean): Boolean {
        repeat((timeoutMs / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).also { started += it }.setup().get()

    /** Waits until the app starts an activity of that class, then starts it with the app's intent. */
    fun <T : Activity> follow(cls: Class<T>, timeoutMs: Long = 20000): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        pumpUntil(timeoutMs) {
            var next = app.nextStartedActivity
            while (next != null && next.component?.className != cls.name) next = app.nextStartedActivity
            intent = next
            next != null
        }
        val found = intent ?: throw AssertionError("${cls.simpleName} was not started")
        return launch(cls, found)
    }

    /** The user id typed into the debug login dialog, then its OK button. */
    fun debugLogin(login: com.prilevio.app.ui.LoginActivity, userId: String) {
        login.mBinding.loginBtnTest.performClick()
        pumpUntil(2000) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as app.dialog2.EditDialog
        val binding = dialog.binding as databinding.EditDialogBinding
        binding.editText.setText(userId)
        // Clicks closer than the app's global debounce interval (1 s) are dropped: wait it out first.
        pumpUntil(1200) { false }
        binding.okView.performClick()
    }

    /** Saves a picture of the activity's window (Robolectric's native graphics) as target/start/NAME.png. */
    fun picture(activity: Activity, name: String): File {
        val view: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The texts shown in the view tree, for the printout. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

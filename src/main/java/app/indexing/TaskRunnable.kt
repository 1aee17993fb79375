/*
 * Runs one of several deferred jobs chosen by an integer type code set at construction, and each
 * job uses the single text argument in its own way. Type 0 shows the text in a dialog. Type 1
 * treats it as an app id and posts an app-indexing session request to the Graph API, then records
 * whether indexing is enabled and either clears the session id or schedules the indexer. Type 2
 * hands the text to ToastUtil, type 3 downloads it into the animation player's cache, and any
 * other code passes it to AnimPlayer.update.
 */
package app.indexing

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import anim.player.MediaLoader
import anim.player.AnimPlayer
import anim.player.ObserverWrapper
import app.room.gift.ReloadAction
import appcontext.AppContextProvider
import app.dialog.DialogOptions
import app.dialog.Dialogs
import app.common.startup.MainFragment
import app.util3.AppContext
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.tencent.qcloud.tuicore.util.ToastUtil
import java.util.Locale
import org.json.JSONArray
import sdk.appevents.DeviceInfo
import sdk.codeless.CodelessSession
import sdk.crashguard.CrashGuard
import sdk.internal.AttributionLookup

class TaskRunnable(val text: String?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> showMessage(text)
            1 -> {
                val appId = text
                // The whole request is skipped while CrashGuard reports CodelessSession as
                // crashing. Any Throwable inside is passed to CrashGuard.handle, so a failure
                // before the last step leaves checkingSession as it was.
                if (!CrashGuard.isCrashing(CodelessSession::class.java)) {
                    try {
                        val params = Bundle()
                        val identifiers = AttributionLookup.get(FacebookSdk.getApplicationContext())
                        // extinfo is a positional JSON array: model, advertiser id, the literal
                        // "0", an emulator flag "1" or "0", then language_country. Blanks keep
                        // each later entry at its fixed index, so a device with no advertiser id
                        // gives ["M","","0","0","en_US"].
                        val extInfoArray = JSONArray()
                        val model = Build.MODEL
                        extInfoArray.put(model ?: "")
                        if (identifiers?.advertiserId() != null) {
                            extInfoArray.put(identifiers.advertiserId())
                        } else {
                            extInfoArray.put("")
                        }
                        extInfoArray.put("0")
                        extInfoArray.put(if (DeviceInfo.isEmulator()) "1" else "0")
                        // Reading the configuration locale may throw, so the exception is
                        // swallowed and the JVM default locale is used instead.
                        var locale: Locale? = null
                        try {
                            locale = FacebookSdk.getApplicationContext().resources.configuration.locale
                        } catch (e: Exception) {
                        }
                        val currentLocale = locale ?: Locale.getDefault()
                        extInfoArray.put(currentLocale.language + "_" + currentLocale.country)
                        val extInfo = extInfoArray.toString()
                        params.putString("device_session_id", CodelessSession.currentSessionId())
                        params.putString("extinfo", extInfo)
                        // Locale.US keeps the path formatting independent of the device locale; a
                        // null appId gives the path "null/app_indexing_session".
                        val graphPath = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val response = GraphRequest(null, graphPath, params, HttpMethod.POST, null).executeAndWait().jsonObject
                        val indexingEnabled = CodelessSession.indexingEnabled
                        // A null response and a missing or false flag both count as disabled. When
                        // disabled, the session id is cleared; otherwise the indexer is scheduled
                        // if one exists.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                        if (!indexingEnabled.get()) {
                            CodelessSession.sessionId = null
                        } else {
                            CodelessSession.indexer?.schedule()
                        }
                        CodelessSession.checkingSession = false
                    } catch (e: Throwable) {
                        CrashGuard.handle(CodelessSession::class.java, e)
                    }
                }
            }

            2 -> ToastUtil.a(text)
            3 -> {
                // The !! throws when AnimPlayer has no cache directory. The file name is derived
                // from the same text, and the two observers differ only in their int code, 0 and
                // 1.
                val rootPath = AnimPlayer.cacheDir!!
                MediaLoader.downloadFile(text, rootPath, AnimPlayer.toSafeFileName(text), ObserverWrapper(text, 0), null, null, ObserverWrapper(text, 1))
            }

            else -> AnimPlayer.update(text)
        }
    }


    /**
     * Null and empty text return without doing anything. Any exception thrown while building or
     * showing the dialog is caught by runCatching and discarded; because the lambda is inline, the
     * return inside it leaves showMessage itself.
     */
    private fun showMessage(h: String?) {
        if (h == null) return
        runCatching {
            if (h.isEmpty()) {
                return
            }
            val current = AppContext.get() as AppContextProvider
            val dialog = MainFragment()
            val inflate = LayoutInflater.from(AppContext.get()).inflate(2131558726, null)
            dialog.contentView = inflate
            val txtDialog = (inflate.findViewById<View>(android.R.id.message) as TextView?)
            val builder = DialogOptions()

            // The fragment, wrapped with the value 5, becomes the options' action, and together
            // with style 1 and the message text it forms the options passed to Dialogs.show.
            val future = ReloadAction(dialog, 5)
            builder.action = future
            builder.style = 1
            builder.message = h

            Dialogs.show(builder)
        }
    }
}

/*
 * Implements several callback and provider interfaces in one class whose kind, fixed at
 * construction, selects the branch each override runs. Crash toggling does one of three things: it
 * installs the uncaught-exception handler and uploads crash-shield files, it uploads stored error
 * reports, or it starts a sampler that schedules a poller. Registration builds a ReloadHolder or
 * defers to FirebaseSessionsRegistrar, and device-type queries report an SDK level or a form
 * factor. A static helper wraps bitmap decoding failures in ImageDecodeException.
 */
package app.diagnostics

import analysis.Setup
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import app.core.AppServiceLocator
import app.lifecycle.WebNavigator
import callbacks.InvokeCallback
import callbacks.ToggleCallback
import com.prilevio.common.net.bean.AgentBannerBean
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.youth.banner.listener.OnBannerListener
import com.google.firebase.components.ComponentContainer
import consumers.AcceptCallback
import crash.UncaughtHandler
import decoding.ImageDecodeException
import errors.CrashReport
import features.Feature
import features.FeatureToggle
import features.ReportFileFilter
import features.RequestQueue
import features.ResourceReleaser
import features.RuntimeCheck
import imaging.BitmapDecoder
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import logging.LogBuilder
import media.BitmapDecodeException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import registry.ComponentRegistrar
import registry.RegistrarMarker
import app.room.gift.ReloadAction
import registry.ReloadHolder
import safety.SafeCall
import sdk.AppContextHolder
import sdk.FeatureGate
import sdk.RequestBatch
import callback.RequestCallback
import sdk.RequestTask
import sorting.ReportComparator
import tasks.DeviceTypeProvider
import tasks.Task
import watchdog.Poller
import watchdog.Sampler
import java.util.EventListener
import app.crash.ReportFiles as KeyParamsBuilder

/**
 * Kinds 14 and 18 to 22 select registration branches, 24 and 25 select crash-toggle branches, and
 * 27 and 28 select device-type branches; any other value, such as the 10 from the Boolean
 * constructor, takes each override's else branch.
 */
class DiagnosticsDispatcher(val kind: Int) :
    InvokeCallback,
    OnBannerListener<Any>,
    AcceptCallback,
    ToggleCallback,
    DeviceTypeProvider,

    ResourceReleaser,
    ComponentRegistrar
{
    // The secondary constructors ignore source, value and flag: the first sets kind 0, the second
    // uses index as the kind and the third sets 10.
    constructor(source: DiagnosticsSource, index: Int) : this(0)

    constructor(source: DiagnosticsSource, value: Any?, index: Int) : this(index)

    constructor(source: DiagnosticsSource, flag: Boolean) : this(10)

    // Does nothing when enabled is false. Otherwise it installs the handler at most once and, only
    // when CrashShield is on, enables log building, uploads valid report files and sets
    // SafeCall.enabled.
    private fun setupCrashHandler(enabled: Boolean) {
        if (enabled) {
            // Holding UncaughtHandler.lock makes the instance check and the install one step, so
            // concurrent callers cannot both wrap the default handler.
            synchronized(UncaughtHandler.lock) {
                if (FeatureGate.isEnabled()) Setup.sendPendingReports()
                if (UncaughtHandler.instance != null) {
                    Log.w("V3.a", "Already enabled!")
                } else {
                    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                    val newHandler = UncaughtHandler(defaultHandler)
                    UncaughtHandler.instance = newHandler
                    Thread.setDefaultUncaughtExceptionHandler(newHandler)
                }
            }
            val shouldUseCrashShield =
                FeatureToggle.isEnabled(Feature.CrashShield)
            if (shouldUseCrashShield) {
                LogBuilder.enabled = true
                if (FeatureGate.isEnabled() && !RuntimeCheck.isRestricted()) {
                    val crashDir = KeyParamsBuilder.getReportDir()
                    val files = crashDir?.listFiles(ReportFileFilter(3)) ?: emptyArray()
                    val requests = files.mapNotNull { file ->
                        val report = AppServiceLocator.readReport(file)
                        // Invalid reports, and those whose payload throws JSONException, map to
                        // null and are dropped; each kept one becomes a
                        // WebNavigator.newPostRequest to applicationId plus /instruments, with the
                        // report text under crash_shield.
                        return@mapNotNull if (report.isValid()) {
                            val payload = JSONObject()
                            try {
                                payload.put("crash_shield", report.toString())
                                WebNavigator.newPostRequest(null, String.format("%s/instruments", AppContextHolder.applicationId()), payload, RequestCallback(report, 2))
                            } catch (e: JSONException) {
                                null
                            }
                        } else null
                    }
                    // With zero requests, no batch is created or run on the executor.
                    if (requests.isNotEmpty()) {
                        val batch = RequestBatch(requests)
                        RequestQueue.checkNotEmpty(batch)
                        RequestTask(batch).executeOnExecutor(AppContextHolder.executor())
                    }
                }
                // Reached whenever CrashShield is on, even if the gate or the runtime restriction
                // skipped the upload.
                SafeCall.enabled = true
            }
            FeatureToggle.isEnabled(Feature.ThreadCheck)
        }
    }

    override fun OnBannerClick(data: Any?, position: Int) {
        // Throws ClassCastException for any item other than an AgentBannerBean; a banner with a
        // null url is ignored.
        val adBanner = data as AgentBannerBean
        val url = adBanner.url ?: return
        WebNavigator.openUrl(url, true)
    }

    override fun getDeviceType(context: Context): String {
        // Kind 27 gives the target SDK, kind 28 gives the minimum SDK, which is only read on API
        // 24 and later, and other kinds give a form factor; each falls back to an empty string.
        return when (kind) {
            27 -> {
                context.getApplicationInfo()?.targetSdkVersion?.toString() ?: ""
            }
            28 -> {
                val applicationInfo = context.getApplicationInfo()
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) applicationInfo.minSdkVersion.toString() else ""
            }
            else -> {
                val sdk = Build.VERSION.SDK_INT
                // The order decides ties, so a device with both television and watch features
                // gives tv; automotive is tested only from API 23 and embedded only from API 26.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                else if (sdk >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                else if (sdk >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                else ""
            }
        }
    }

    override fun accept(data: Any?) {
        val task = data as Task
        task.execute()
    }

    override fun onCrashReportingToggled(enabled: Boolean) {
        // A false toggle does nothing in any branch.
        when (kind) {
            24 -> {
                setupCrashHandler(enabled)
            }
            25 -> {
                if (enabled) {
                    if (FeatureGate.isEnabled() && !RuntimeCheck.isRestricted()) {
                        val crashDir = KeyParamsBuilder.getReportDir()
                        val files = if (crashDir == null) emptyArray<File>() else crashDir.listFiles(ReportFileFilter(4))!!
                        // A report is kept only when its error message and timestamp are both
                        // non-null after its file is read; the kept reports are then sorted by
                        // ReportComparator(16).
                        val reports = files.mapNotNull { file ->
                            val crashReport = CrashReport()
                            crashReport.name = file.name
                            val payload = KeyParamsBuilder.readFile(crashReport.name)
                            if (payload != null) {
                                crashReport.timestamp = payload.optLong("timestamp", 0L)
                                crashReport.errorMessage = payload.optString("error_message", null)
                            }
                            crashReport.takeIf { it.errorMessage != null && it.timestamp != null }
                        }.sortedWith(ReportComparator(16))

                        val reportArray = JSONArray()
                        // Only the first 1000 sorted reports enter the array: with 1200 reports,
                        // indices 0 to 999 are sent, while RequestCallback still receives all
                        // 1200.
                        for (i in reports.indices) {
                            if (i < 1000) reportArray.put(reports[i])
                        }
                        KeyParamsBuilder.sendReports(
                            "error_reports",
                            reportArray,
                            RequestCallback(reports, 3)
                        )
                    }
                }
            }
            else -> {
                if (enabled) {
                    // The class lock plus getAndSet on started make the sampler start once; later
                    // calls, or calls while SafeCall marks Sampler as crashing, return at once.
                    synchronized(Sampler::class.java) {
                        if (SafeCall.isCrashing(Sampler::class.java)) return
                        try {
                            if (Sampler.started.getAndSet(true)) return
                            if (FeatureGate.isEnabled()) {
                                Sampler.sendReports()
                            }

                            if (!SafeCall.isCrashing(Poller::class.java)) {
                                try {
                                    // Unless Poller is marked as crashing, Poller.task is
                                    // scheduled with no initial delay and then 500 ms after each
                                    // run ends. A throwable here is recorded against Poller, and
                                    // one from the rest of the block is recorded against Sampler.
                                    Poller.executor.scheduleWithFixedDelay(
                                        Poller.task,
                                        0L,
                                        500,
                                        TimeUnit.MILLISECONDS
                                    )
                                } catch (t: Throwable) {
                                    SafeCall.handleThrowable(Poller::class.java, t)
                                }
                            }

                        } catch (t: Throwable) {
                            SafeCall.handleThrowable(Sampler::class.java, t)
                        }
                    }
                }
            }
        }

    }

    override fun invoke(data: Any?) {
        data as EventListener
    }

    override fun registerComponents(container: ComponentContainer): Any? {
        return when (kind) {
            14 -> {
                val publishers = container.setOf(RegistrarMarker::class.java)
                // The lock is taken only while no ReloadAction exists, and the second check inside
                // it keeps two threads from each storing an instance.
                val registrar = ReloadAction.instance ?: synchronized(ReloadAction::class.java) {
                    ReloadAction.instance ?: ReloadAction(0).also {
                        ReloadAction.instance = it
                    }
                }
                ReloadHolder(publishers, registrar)
            }
            18 -> FirebaseSessionsRegistrar.e(container)
            19 -> FirebaseSessionsRegistrar.f(container)
            20 -> FirebaseSessionsRegistrar.a(container)
            21 -> FirebaseSessionsRegistrar.b(container)
            22 -> FirebaseSessionsRegistrar.d(container)
            else -> FirebaseSessionsRegistrar.c(container)
        }
    }

    override fun release() {}

    companion object {
        /**
         * A BitmapDecodeException becomes an ImageDecodeException whose message gives the array
         * size and the input length. An IOException is wrapped as the cause, and other exceptions
         * pass through.
         */
        @JvmStatic
        @Throws(ImageDecodeException::class)
        fun decodeImage(
            input_length: Int,
            data: ByteArray
        ): Bitmap {
            try {
                return BitmapDecoder.decode(
                    input_length,
                    data
                )
            } catch (e: BitmapDecodeException) {
                throw ImageDecodeException(
                    "Could not decode image data with BitmapFactory. (data.length = " + data.size + ", input length = " + input_length + ")",
                    e
                )
            } catch (e: IOException) {
                throw ImageDecodeException(e)
            }
        }
    }
}

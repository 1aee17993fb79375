/*
 * Packs several unrelated callback bodies into one Runnable whose behaviour is picked by an
 * integer type. Four untyped slots (primary, secondary, callback, label) are cast by each branch
 * to the types it needs. The branches report a speech-recognition failure, handle a core download
 * and install result, run a model prediction for a clicked view, handle an FqsInfo reply with
 * retries, replace an old game package before installing a new one, schedule a transport event, or
 * load an image into an ImageView. The two secondary constructors fix the type and reorder their
 * arguments into the slots, so a slot's meaning depends on the type.
 */
package sdk.callbacks

import android.text.TextUtils
import android.widget.ImageView
import options.ImageOptions
import image.ImageLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.facebook.FacebookSdk
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import java.io.File
import java.util.Locale
import org.json.JSONObject
import sdk.crashguard.CrashGuard
import sdk.internal.AppInfo
import sdk.ml.ModelManager
import sdk.ml.ModelTask
import sdk.suggested.FeatureExtractor
import sdk.suggested.PredictionHistory
import sdk.suggested.ViewClickListener
import sud.asr.AsrRecognizeCallback
import sud.common.RetResult
import sud.config.SudConfig
import sud.core.CoreDownloadTask
import sud.core.CoreInstallResult
import sud.core.GameCoreManager
import sud.fqs.FqsInfoCallback
import sud.fqs.FqsInfoService
import sud.listener.CoreListener
import sud.loader.CoreLoadCallback
import gamepackage.GamePackageInfo
import app.network.FramePool as PackageDownloadListener
import sud.processor.GamePackageProcessor
import sud.util.FileTools
import task.runner.CriticalSectionTask
import tech.renlefen.logger.LogUtils
import tech.renlefen.mgp.logger.SudLogger
import transport.TransportSender
import transport.cct.DecoratingBackend
import transport.persistence.EventStore
import transport.runtime.EventMessage
import transport.runtime.JobInfo
import transport.scheduling.Schedulers
import vote.VoteDialogChoiceListener
import downloads.DownloadCallback

class CallbackRunnable : Runnable {
    // 0 txasr 1 downloadcore 2 mtmlAppEvent 3 getfqs 4 deleteoldpackage 5 schedule, otherwise image load
    val type: Int
    val primary: Any?
    val secondary: Any?
    val callback: Any?
    val label: Any?

    constructor(primary: Any?, secondary: Any?, callback: Any?, label: Any?, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.callback = callback
        this.label = label
    }

    /**
     * Type 2 puts listener in secondary, pathId in callback and buttonText in label, matching the
     * casts in branch 2.
     */
    constructor(viewData: JSONObject?, buttonText: String?, listener: ViewClickListener?, pathId: String?) : this(
        viewData,
        listener,
        pathId,
        buttonText,
        2
    )

    /**
     * Type 3 puts the FqsInfoCallback in the callback slot and fqsInfo in label, matching the
     * casts in branch 3.
     */
    constructor(service: FqsInfoService?, response: RetResult?, fqsInfo: String?, future: FqsInfoCallback?) : this(
        service,
        response,
        future,
        fqsInfo,
        3
    )

    override fun run() {
        when (type) {
            0 -> {
                val asrCallback = primary as AsrRecognizeCallback
                LogUtils.file("TxRealSudASRImpl", "tcc asr onFailure")
                val session = asrCallback.session as TencentAsrSession
                SudLogger.d(session.tag, "tcc asr onFailure")
                // The session is marked failed and stopped before anything else is logged, so the
                // stop happens even when all three error details are null. The client exception,
                // the server exception and the response text are each logged only when present.
                session.failed = true
                session.stopASR()
                val clientException = secondary as ClientException?
                val tag = session.tag
                if (clientException != null) {
                    LogUtils.file("TxRealSudASRImpl", "tcc asr onFailure clientException：$clientException")
                    SudLogger.d(tag, "tcc asr onFailure clientException：$clientException")
                }
                val serverException = callback as ServerException?
                if (serverException != null) {
                    LogUtils.file("TxRealSudASRImpl", "tcc asr onFailure serverException：$serverException")
                    SudLogger.d(tag, "tcc asr onFailure serverException：$serverException")
                }
                val response = label as String?
                if (response != null) {
                    LogUtils.file("TxRealSudASRImpl", "tcc asr onFailure response：$response")
                    SudLogger.d(tag, "tcc asr onFailure response：$response")
                }
            }

            1 -> {
                val task = primary as CoreDownloadTask
                val listener = label as CoreListener?
                var i = -1
                val s: String
                // Success needs both the unzip and the copy results to be present with code 0.
                // Only then is the core path from the owning GameCoreManager handed to
                // onCoreReady.
                if (secondary is CoreInstallResult) {
                    val unzipResult = secondary.unzipResult
                    if (unzipResult != null && unzipResult.code == 0) {
                        val copyResult = secondary.copyResult
                        if (copyResult != null && copyResult.code == 0) {
                            val corePath = (task.owner as GameCoreManager).corePath
                            (callback as CoreLoadCallback).onCoreReady(corePath, listener)
                            s = "onDownloadSuccess success"
                        } else {
                            val failMessage: String
                            if (copyResult == null) {
                                failMessage = "copy runtime fail"
                            } else {
                                i = copyResult.code
                                failMessage = "copy runtime fail:" + copyResult.message
                            }
                            task.notifyFailure(i, failMessage, listener)
                            s = "onDownloadSuccess copy runtime fail"
                        }
                    } else {
                        val unzip = secondary.unzipResult
                        task.notifyFailure(-10102, "unzip fail:" + (if (unzip == null) "" else unzip.message), listener)
                        s = "onDownloadSuccess unzip fail"
                    }
                } else {
                    task.notifyFailure(-1, "core info empty", listener)
                    s = "onDownloadSuccess core info empty"
                }
                // Every outcome assigns s, so each run writes one summary line to both loggers.
                LogUtils.file("RealSudGameCoreManager", s)
                SudLogger.d(GameCoreManager.logTag, s)
            }

            2 -> {
                val viewData = primary as JSONObject
                val buttonText = label as String
                val listener = secondary as ViewClickListener
                val pathId = callback as String
                // The branch is skipped entirely while CrashGuard marks ViewClickListener as
                // crashing. Ordinary exceptions during prediction are swallowed by the inner
                // catch, and only other Throwables reach CrashGuard.handle.
                if (CrashGuard.isCrashing(ViewClickListener::class.java)) return
                try {
                    try {
                        // The !! throws a NullPointerException when no app name is found. Because
                        // that is an Exception, the inner catch ignores it and no prediction is
                        // made.
                        val appName: String = AppInfo.getAppName(FacebookSdk.getApplicationContext())!!.lowercase(Locale.getDefault())
                        val denseFeatures = FeatureExtractor.getDenseFeatures(appName, viewData)
                        val textFeature = FeatureExtractor.getTextFeature(buttonText, listener.activityName, appName)
                        if (denseFeatures != null) {
                            // The model receives a batch of one, so only predictions[0] is read.
                            // The result is recorded under pathId even when it is "other", but
                            // only events other than "other" are processed further.
                            val predictions = ModelManager.predict(
                                ModelTask.MTML_APP_EVENT_PREDICTION,
                                arrayOf(denseFeatures),
                                arrayOf(textFeature)
                            )
                            if (predictions != null) {
                                val predictedEvent = predictions[0]
                                PredictionHistory.add(pathId, predictedEvent)
                                if ("other" != predictedEvent) {
                                    FeatureExtractor.processPrediction(predictedEvent, buttonText, denseFeatures)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (t: Throwable) {
                    CrashGuard.handle(ViewClickListener::class.java, t)
                }
            }

            3 -> {
                val service = primary as FqsInfoService
                val fqsInfoCallback = callback as FqsInfoCallback?
                if (fqsInfoCallback == null) return
                val fqsInfo = label as String?
                if (!TextUtils.isEmpty(fqsInfo)) {
                    service.fqsInfo = fqsInfo
                    fqsInfoCallback.onSuccess()
                    return
                }
                val result = secondary as RetResult
                // The message records the app id, the test-environment flag and the return code,
                // and the result's own message is appended when present.
                val errorMsg = StringBuilder("getFQSInfo fail appId=" + SudConfig.appId + " isTestEnv=" + SudConfig.testEnv + " ")
                    .append(" ret_code=" + result.code)
                    .append(" null == getSDKTokenUrl || getSDKTokenUrl.isEmpty(), Please contact SUD, Open production environment service")
                if (result.message != null) {
                    errorMsg.append(result.message)
                }
                // Retries happen only while maxRetries is positive and not yet reached. For
                // example, maxRetries 3 and retryCount 1 issue attempt 2 with a fresh callback
                // carrying count 2. At retryCount 3, the listener instead gets onFailure with the
                // result code and the built message.
                if (fqsInfoCallback.maxRetries > 0 && fqsInfoCallback.retryCount < fqsInfoCallback.maxRetries) {
                    val retryCount = fqsInfoCallback.retryCount + 1
                    fqsInfoCallback.service.requestFqsInfo(
                        fqsInfoCallback.appId,
                        retryCount,
                        FqsInfoCallback(
                            fqsInfoCallback.service,
                            fqsInfoCallback.context,
                            fqsInfoCallback.appId,
                            fqsInfoCallback.appKey,
                            fqsInfoCallback.testEnv,
                            fqsInfoCallback.listener,
                            fqsInfoCallback.maxRetries,
                            retryCount
                        )
                    )
                } else {
                    fqsInfoCallback.listener.onFailure(result.code, errorMsg.toString())
                }
            }

            4 -> {
                val listener = primary as PackageDownloadListener
                val file = secondary as File
                LogUtils.file("RealSudGamePackageManager", "processor onDownloadSuccess \u5b50\u7ebf\u7a0bstart:" + file.absolutePath)
                val packageInfo = callback as GamePackageInfo
                val gameId = packageInfo.gameId
                val processor = listener.target as GamePackageProcessor
                // The stored info for this game id locates the old file under its own version
                // directory. That file is deleted only when it differs from the newly downloaded
                // one, so downloading to the same path does not remove the new package.
                val oldInfo = processor.packageStore.find(gameId.toString())
                if (oldInfo != null && !TextUtils.isEmpty(oldInfo.fileName)) {
                    val oldFile = File(processor.packageDir(oldInfo.version), oldInfo.fileName)
                    if (oldFile != file) {
                        val absolutePath = oldFile.absolutePath
                        LogUtils.file(
                            "RealSudGamePackageManager",
                            "deleteOldPackage oldFile:" + absolutePath + " newFile:" + file.absolutePath
                        )
                        FileTools.delete(absolutePath)
                    }
                }
                // Installation runs after any old file has been removed, and its result goes to
                // the DownloadCallback held in label.
                val installed = processor.install(packageInfo, file)
                (label as DownloadCallback).onResult(installed)
            }

            5 -> {
                val event = secondary as EventMessage
                val status = callback as TransportSender
                val job = label as JobInfo
                val schedulers = primary as Schedulers
                val logger = Schedulers.LOGGER
                try {
                    // An unregistered backend name is reported through onSchedule with an
                    // IllegalArgumentException instead of being thrown. A registered backend is
                    // decorated with the job info, and a type-5 CriticalSectionTask runs inside
                    // the guard's critical section.
                    val backend = schedulers.backendRegistry.get(event.backendName)
                    if (backend == null) {
                        val m = "Transport backend '" + event.backendName + "' is not registered"
                        logger.warning(m)
                        status.onSchedule(IllegalArgumentException(m))
                    } else {
                        val decoratedComponent = (backend as DecoratingBackend).decorate(job)
                        (schedulers.guard as EventStore).runCriticalSection(
                            CriticalSectionTask(
                                schedulers,
                                event,
                                decoratedComponent,
                                5,
                            )
                        )
                        // onSchedule(null) signals success. Any Exception from the lookup, the
                        // decoration or the critical section is logged and passed to onSchedule
                        // instead.
                        status.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    status.onSchedule(e)
                }
            }

            else -> {
                // In the default branch, callback is the image source and label holds optional
                // ImageOptions that the loader turns into request options. The load uses the
                // view's own context and a cross-fade transition.
                val view = secondary as ImageView
                val context = view.context
                val loader = primary as ImageLoader
                loader.with(context)
                    .load(callback)
                    .apply(loader.optionsFor(label as ImageOptions?))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view)
            }
        }
    }
}

/*
 * Acts as one multi-purpose callback object: the constructor sets an integer kind and a target
 * object, and each interface method casts target to the type it needs and forwards the call to it.
 * Through this one class the code posts JSON to an HTTPS endpoint with retries and parses the
 * reply, reads cached settings JSON from a file, keeps list adapter positions in step with header
 * rows, applies window insets to a bottom sheet, and relays IM, billing, download and dialog
 * callbacks. Every method assumes target was set to the matching type by the constructor the
 * caller used; with the wrong kind or target the cast throws ClassCastException.
 */
package app.network

import adapter.QuickAdapter
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.TrafficStats
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleCoroutineScope as r_2
import async.CompletableResult
import coroutines.CoroutineLauncher
import async.ResultJob
import billing.BillingOutcome
import billing.PricingPhase
import billing.PurchasesOutcome
import billing.TextJoin
import androidx.core.util.Preconditions as Checks
import util.TimeSource
import collapsing.CollapsingTextController
import com.prilevio.common.net.bean.LoginUserBean
import kotlin.collections.MutableList as zzbw
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import util.ApiEnvHolder
import util.Logger2
import util.ResourceUtils
import convert.Converter
import app.ui.binding.FragmentRoomBinding
import databinding.ListPageBinding
import dialog.DialogItem
import dialog.OnDialogItemClickListener
import dialog.TipDialog
import app.base.BaseDialog
import downloads.DownloadCallback
import emoji.TextViewEmojiHelper
import errors.ErrorConsumer
import executors.BackgroundExecutors
import factory.IndexedFactory
import factory.IndexedItem
import fallback.DefaultSettingsTransform
import fonts.FontApplier
import friends.FriendActionFragment
import app.conversation.FriendInfoFragment
import friends.FriendProfileHolder
import friends.FriendRefreshBlock
import gamepackage.GamePackageInfo
import okhttp3.ResponseBody
import inject.InstanceProvider
import insets.GiftSupportHeaderAdapter
import insets.InsetsListener
import lists.ListPageFragment
import logging.BitmapDecoderBase
import prefs.PrefHelper
import pricing.PricingPhaseList
import processors.PackageProcessor
import referral.ReferralClient
import referral.ServerResult
import refresh.RefreshLoadListener
import remote.RemoteException
import remote.RemoteResponse
import room.GameRoomFragment
import room.RoomDialogAction
import room.RoomDialogCallback
import room.StaticDialogAction
import settings.Settings
import settings.SettingsTransform
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import storage.FileStore
import streamguard.SafeValueCollector
import streams.ValueCollector
import streams.ValueFlow
import tasks.PackageTask
import tech.renlefen.logger.LogUtils
import textedit.TabPages
import app.ktv.TextEditFragment
import textedit.TextEditPage
import textedit.TextTabsFragment
import transforms.SettingsTransformV3
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.InterruptedIOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Locale
import java.util.Optional
import java.util.concurrent.Callable
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.coroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.ErrorToast
import maps.MapBuilder

/**
 * Shared callback object; [kind] selects which behaviour the shared callback methods perform,
 * and [target] holds the object they act on.
 */
class FramePool : Continuation<Any?, Any?>, PackageProcessor, ErrorConsumer, InsetsListener, Converter,
    OnDialogItemClickListener<DialogItem>, InstanceProvider, ValueFlow, V2TIMValueCallback<Any?>,
    RefreshLoadListener, FontApplier, IndexedFactory {

    /**
     * Chooses the behaviour where one method serves several uses (accept, onSuccess); the
     * single-argument constructors fix it to 8, 9, 11, 18 or 25, and the other two constructors
     * take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Object the callbacks act on; its runtime type must match the method being called, and it
     * stays null after the kind-only constructor.
     */
    @JvmField
    var target: Any? = null

    /**
     * Starts with an empty HashSet as target, so a method reading target sees an empty collection
     * rather than null.
     */
    constructor() {
        kind = 8
        val set = HashSet<Any?>()
        target = set
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(view: TextView) {
        kind = 9
        // Fails straight away on a null view, before the emoji helper is built around it.
        Checks.checkNotNull(view, "textView cannot be null")
        target = TextViewEmojiHelper(view)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(fileStore: FileStore) {
        kind = 11
        // Points target at a fixed JSON file name inside the store's files directory;
        // readCachedSettings later reads that path and returns null if the file is absent.
        target = File(fileStore.filesDir as File, "com.crashlytics.settings.json")
    }

    constructor(adapter: QuickAdapter) {
        kind = 18
        target = adapter
    }

    constructor(phaseList: PricingPhaseList) {
        kind = 25
        // Keeps only the phase list, so getFirstPhasePrice reads element 0 of this list.
        target = phaseList.phases as zzbw<*>
    }

    override fun accept(throwable: Throwable) {
        // Both branches do the same thing, so every kind shows the throwable through ErrorToast.
        when (kind) {
            21 -> {
                ErrorToast.show(throwable)
                return
            }
            else -> {
                ErrorToast.show(throwable)
                return
            }
        }
    }

    /**
     * Sends one POST and calls itself again for each retry, so retryNumber counts attempts from 0;
     * a retry happens only while retryNumber is below the stored retry count, so a count of 3
     * gives at most 4 attempts (0, 1, 2, 3). Target must be a ReferralClient, whose context
     * supplies the stored timeouts and retry settings.
     */
    @Throws(RemoteException::class)
    fun performRequestWithRetry(retryNumber: Int, uri: String, jsonObject: JSONObject): RemoteResponse {
        val prefHelper = PrefHelper.getInstance((target as ReferralClient).context)
        // Read timeout in milliseconds; 5500 is used when nothing is stored.
        val timeout =
            (prefHelper.prefs as SharedPreferences).getInt("bnc_timeout", 5500)
        val connectTimeout =
            (prefHelper.prefs as SharedPreferences).getInt("bnc_connect_timeout", 10000)
        try {
            // The attempt number is written into the request body itself, so the server sees which
            // retry it is receiving; a JSON error here is only logged and the request still goes
            // out.
            jsonObject.put("retryNumber", retryNumber)
        } catch (e: JSONException) {
            BitmapDecoderBase.error(e.message)
        }
        var connection: HttpsURLConnection? = null
        var networkResponse: RemoteResponse
        try {
            // Tag the network traffic of this thread on API level 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TrafficStats.setThreadStatsTag(102)
            }
            val u = URL(uri)
            connection = u.openConnection() as HttpsURLConnection
            connection.setConnectTimeout(connectTimeout)
            connection.setReadTimeout(timeout)
            connection.setDoInput(true)
            connection.setDoOutput(true)
            // Any URI containing "qr-code" is posted as form data and expects an image back; every
            // other URI sends and accepts JSON.
            if (uri.contains("qr-code")) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty("Accept", "image/*")
            } else {
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept", "application/json")
            }
            connection.setRequestMethod("POST")
            val wr = OutputStreamWriter(connection.getOutputStream())
            wr.write(jsonObject.toString())
            wr.flush()
            wr.close()
            // Reading a header makes the connection send the request and read the reply headers,
            // so the request ID is known before the status code is checked.
            val requestId = connection.getHeaderField("X-Branch-Request-Id")
            val responseCode = connection.getResponseCode()
            // Only server errors (status 500 and above) are retried; 4xx replies are returned to
            // the caller as they are.
            if (responseCode >= HttpURLConnection.HTTP_INTERNAL_ERROR && retryNumber < prefHelper.getRetryCount()) {
                try {
                    Thread.sleep(prefHelper.getRetryInterval().toLong())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // The nested attempt runs inside this try, so this level's connection is
                // disconnected by the finally only after the retry returns.
                return performRequestWithRetry(retryNumber + 1, uri, jsonObject)
            }
            try {
                // A non-200 status with an error body returns that body as the data; a non-200
                // status without one falls through to the normal input stream below.
                if (responseCode != HttpURLConnection.HTTP_OK && connection.getErrorStream() != null) {
                    networkResponse = RemoteResponse(
                        readStreamToString(connection.getErrorStream()),
                        responseCode
                    )
                } else if (uri.contains("qr-code")) {
                    // The image reply is decoded, compressed back to PNG and Base64-encoded, so
                    // the response data is always text that parseBranchResponse can wrap.
                    val buffer = BitmapFactory.decodeStream(connection.getInputStream())
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    buffer.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
                    val qrCodeImage: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
                    networkResponse = RemoteResponse(qrCodeImage, responseCode)
                } else {
                    networkResponse = RemoteResponse(
                        readStreamToString(connection.getInputStream()),
                        responseCode
                    )
                }
            } catch (e: FileNotFoundException) {
                // HttpURLConnection throws FileNotFoundException from getInputStream on some error
                // statuses with no error body; the response then keeps the status code with null
                // data.
                BitmapDecoderBase.debug("A resource conflict occurred with this request $uri")
                networkResponse = RemoteResponse(null, responseCode)
            }
            networkResponse.requestId = requestId
            return networkResponse
        } catch (e: SocketTimeoutException) {
            BitmapDecoderBase.debug("Encountered exception while attempting network request: " + Log.getStackTraceString(
                e
            )
            )
            if (retryNumber < prefHelper.getRetryCount()) {
                try {
                    Thread.sleep(prefHelper.getRetryInterval().toLong())
                } catch (sleepError: InterruptedException) {
                    sleepError.printStackTrace()
                }
                networkResponse = performRequestWithRetry(retryNumber + 1, uri, jsonObject)
                return networkResponse
            } else {
                // Once retries are used up, a timeout becomes error code -111; interrupted I/O
                // gives -120 and other I/O errors give -113.
                throw RemoteException(-111, e.message)
            }
        } catch (e: InterruptedIOException) {
            BitmapDecoderBase.debug("Encountered exception while attempting network request: " + Log.getStackTraceString(
                e
            )
            )
            if (retryNumber < prefHelper.getRetryCount()) {
                try {
                    Thread.sleep(prefHelper.getRetryInterval().toLong())
                } catch (sleepError: InterruptedException) {
                    sleepError.printStackTrace()
                }
                networkResponse = performRequestWithRetry(retryNumber + 1, uri, jsonObject)
                return networkResponse
            } else {
                throw RemoteException(-120, e.message)
            }
        } catch (e: IOException) {
            BitmapDecoderBase.debug("Encountered exception while attempting network request: " + Log.getStackTraceString(
                e
            )
            )
            if (retryNumber < prefHelper.getRetryCount()) {
                try {
                    Thread.sleep(prefHelper.getRetryInterval().toLong())
                } catch (sleepError: InterruptedException) {
                    sleepError.printStackTrace()
                }
                networkResponse = performRequestWithRetry(retryNumber + 1, uri, jsonObject)
                return networkResponse
            } else {
                throw RemoteException(-113, e.message)
            }
        } catch (e: Exception) {
            BitmapDecoderBase.debug("Encountered exception while attempting network request: " + Log.getStackTraceString(
                e
            )
            )
            // Calling this on the main thread fails at once with -121 and is never retried; any
            // other unexpected exception gives -122.
            if (e is NetworkOnMainThreadException) {
                BitmapDecoderBase.debug("Branch Error: Cannot make network request on main thread: " + Log.getStackTraceString(
                    e
                )
                )
                throw RemoteException(-121, e.message)
            } else {
                throw RemoteException(-122, e.message)
            }
        } finally {
            // Runs on every path, including returns after a nested retry and thrown
            // RemoteExceptions.
            connection?.disconnect()
        }
    }

    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        // A null result from the wrapped converter becomes Optional.empty instead of null.
        return Optional.ofNullable((target as Converter).convert(body))
    }

    override fun create(size: Int): IndexedItem {
        return IndexedItem(size)
    }

    override fun apply(typeface: Typeface) {
        val controller = target as CollapsingTextController
        if (controller.applyTypeface(typeface)) {
            controller.recalculate(false)
        }
    }

    /**
     * Runs the stored suspend block with the given collector wrapped in a SafeValueCollector bound
     * to the caller's coroutine context.
     */
    override suspend fun collect(collector: ValueCollector) {
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (target as suspend ValueCollector.() -> Unit).invoke(safeCollector)
        } finally {
            // In a finally block, so release also happens when the block throws or the coroutine
            // is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    override fun get(): Any {
        // Target must be an InstanceProvider whose value is a Context; its package name is
        // returned.
        val packageName = ((target as InstanceProvider).get() as Context).packageName
        // A null package name throws NullPointerException with a message rather than returning
        // null.
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    override fun onDownloadSuccess(file: File?, size: Long, tag: Any?, callback: DownloadCallback) {
        // Only a non-null file tagged with GamePackageInfo is processed; every other case reports
        // a null result to the callback at once.
        if (file != null && tag is GamePackageInfo) {
            LogUtils.file("RealSudGamePackageManager", "processor onDownloadSuccess")
            tag.fileSize = size
            // The recorded size is stored on the tag before the package task is queued, and this
            // processor is passed to the task on a background executor.
            BackgroundExecutors.executor.execute(PackageTask(this, file, tag, callback, 4))
            return
        }
        callback.onResult(null)
    }

    /**
     * Adds metadata to the body, sends it through performRequestWithRetry and turns the reply or
     * the failure into a ServerResult. A non-null postValue is changed in place, not copied.
     */
    fun postRequest(
        postValue: JSONObject?,
        url: String,
        requestCategory: String,
        key: String
    ): ServerResult {
        val startTime = System.currentTimeMillis()
        var postWithMeta = postValue ?: JSONObject()
        var kiValidated = false
        try {
            // The sdk field is added only when the body has no user_data entry.
            if (!postWithMeta.has("user_data")) {
                postWithMeta.put("sdk", "android5.7.3")
            }
            // The string "bnc_no_value" counts as no key; then nothing is sent and the result is
            // -114 with an empty message.
            if (!key.equals("bnc_no_value")) {
                postWithMeta.put("branch_key", key)
                kiValidated = true
            }
        } catch (ignore: JSONException) {
            BitmapDecoderBase.error(ignore.message)
        }
        return if (kiValidated) {
            BitmapDecoderBase.debug("posting to $url")
            BitmapDecoderBase.debug("Post value = ${postWithMeta.toString()}")
            try {
                val response = performRequestWithRetry(0, url, postWithMeta)
                parseBranchResponse(response, requestCategory, response.requestId)
            } catch (e: RemoteException) {
                // Request failures come back as a result that carries the exception's error code
                // and message rather than being thrown.
                ServerResult(e.errorCode, e.errorMessage)
            } finally {
                // Runs whether the request succeeded or failed, recording the elapsed milliseconds
                // as text; a start at 1000 ms and an end at 1350 ms stores "350".
                if (ReferralClient.getInstance() != null) {
                    val requestTime = System.currentTimeMillis()
                    ReferralClient.getInstance().requestQueue.addExtraData(TextJoin.join(requestCategory, ""),
                        (requestTime - startTime).toInt().toString())
                }
            }
        } else {
            ServerResult(-114, "")
        }
    }

    fun onInserted(position: Int, count: Int) {
        val adapter = target as QuickAdapter
        // List positions are shifted by the number of header rows; with 2 headers, inserting at
        // position 0 notifies adapter position 2.
        adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount() + position, count)
    }

    fun onPurchasesResponse(result: BillingOutcome?, list: List<*>?) {
        val deferred = target as CompletableResult
        // Both arguments must be non-null; a null one throws at this step and the deferred result
        // is never completed.
        val outcome = PurchasesOutcome(result!!, list!!)
        (deferred as ResultJob).complete(outcome)
    }

    fun onRemoved(position: Int, count: Int) {
        val adapter = target as QuickAdapter
        adapter.`getMLoadMoreModule$com_github_CymChad_brvah`()
        // Uses the same header offset as onInserted, so a removal at data position 0 is reported
        // after the header rows.
        adapter.notifyItemRangeRemoved(adapter.getHeaderLayoutCount() + position, count)
    }

    fun showMicTipDialog() {
        val fragment = target as GameRoomFragment
        // The join-game view is hidden each time, whether or not the tip is shown afterwards.
        val view: View = (fragment.getBinding() as FragmentRoomBinding).tvJoinGame
        view.visibility = View.GONE
        val bean: LoginUserBean? = fragment.getLoginUser()
        // Per-user preference key telling whether the tip is still to be shown
        val key = MapBuilder.withPrefix(bean?.id, "GameMode_ShowUpMicDialogTip_")
        // A missing preference counts as true, so each user sees the tip until the stored flag
        // becomes false.
        if (ApiEnvHolder.get("").preferences.getBoolean(key, true)) {
            val context: Context = fragment.requireContext()
            val tipDialog = TipDialog(context)
            // Not cancellable, so the dialog closes only through its confirm or cancel action,
            // both of which are wired below.
            tipDialog.setCancelable(false)
            tipDialog.setTitleText(ResourceUtils.getString(2131886943, null))
            tipDialog.setMessageText(ResourceUtils.getString(2131887065, null))
            tipDialog.confirmListener = RoomDialogAction(fragment, 3)
            tipDialog.cancelListener = StaticDialogAction(4)
            tipDialog.dismissListener = RoomDialogCallback(fragment, 1)
            tipDialog.show()
        }
    }

    /**
     * Target must be a TimeSource, which the chosen transform uses together with the JSON to build
     * the settings.
     */
    fun parseSettingsJson(json: JSONObject): Settings {
        // getInt throws JSONException when settings_version is missing or not a number, so such
        // JSON never reaches the transform.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 gets the V3 transform; any other version, for example 2 or 4, is logged
        // and falls back to default values.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null
            )
            transform = DefaultSettingsTransform(5)
        } else {
            transform = SettingsTransformV3(5)
        }
        return transform.buildFromJson(target as TimeSource, json)
    }

    /**
     * Replaces the sheet's edge-to-edge callback with a new one built from the latest insets and
     * returns the insets unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: GiftSupportHeaderAdapter): GiftSupportHeaderAdapter {
        val dialog = target as SheetDialog
        val previous = dialog.edgeToEdgeCallback
        // The old callback is removed from the behaviour's callback list first, so repeated inset
        // passes never leave stale callbacks registered.
        if (previous != null) {
            dialog.behavior.W_3.remove(previous)
        }
        val callback = EdgeToEdgeCallback(dialog.bottomSheet, insets)
        dialog.edgeToEdgeCallback = callback
        callback.setWindow(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val current = dialog.edgeToEdgeCallback
        val list = behavior.W_3
        // The contains check stops the same callback from being added twice.
        if (!list.contains(current)) {
            list.add(current)
        }
        return insets
    }

    override fun onError(code: Int, desc: String) {
        // Logs code and description joined by a pipe; code 404 with "timeout" gives "404|timeout".
        Logger2.log(code.toString() + "|" + desc)
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            20 -> {
                val list = o as List<*>?
                val info = if (list != null) list.firstOrNull() as V2TIMUserFullInfo? else null
                (target as FriendProfileHolder).userInfo = info
                return
            }
            21 -> {
                val fragment = target as FriendActionFragment
                val scope: r_2 = fragment.lifecycleScope
                // The friend refresh is launched in the fragment's lifecycle scope, so it is tied
                // to that fragment's lifecycle.
                CoroutineLauncher.launch(3, null, FriendRefreshBlock(fragment, null), scope)
                return
            }
            else -> {
                val fragment: Fragment = target as FriendInfoFragment
                // requireActivity throws when the fragment is not attached; runCatching swallows
                // that, so nothing happens in that case.
                runCatching {
                    fragment.requireActivity().finish()
                }
                return
            }
        }
    }

    /**
     * Target must be the settings File set by the FileStore constructor. Returns null for a
     * missing file, an unreadable file or content that is not a JSON object, logging each failure.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fis: FileInputStream? = null
        return try {
            val settingsFile = target as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fis = FileInputStream(settingsFile)
            try {
                return JSONObject(StreamUtils.streamToString(fis))
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
                return null
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Also runs after the early null return, when fis was never opened and is still null.
            StreamUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
    }

    fun getFirstPhasePrice(): String {
        // Throws when the phase list is empty, since element 0 is read without a check.
        return ((target as zzbw<*>).get(0) as PricingPhase).getFormattedPrice()
    }

    override fun onRefresh() {
        ((target as ListPageFragment).getBinding() as ListPageBinding).refreshLayout.finishLoading()
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // The task argument is ignored; target must be a Callable, and any exception it throws
        // reaches the caller.
        return (target as Callable<*>).call()
    }

    override fun onItemClick(dialog: BaseDialog, data: DialogItem, position: Int) {
        val fragment = target as TextTabsFragment
        // Position 0 opens a new text edit screen, position 1 goes back to the first tab and
        // reloads it, and any other position does nothing.
        if (position != 0) {
            if (position == 1) {
                fragment.setCurrentTab(0)
                val pages: ArrayList<*> = (fragment.pages.value as TabPages).fragments
                val size = pages.size
                var page: TextEditPage? = null
                val first: Fragment?
                if (size > 0) {
                    first = pages.get(0) as Fragment
                } else {
                    first = null
                }
                if (first is TextEditPage) {
                    page = first
                }
                if (page != null) {
                    page.reload()
                }
            }
        } else {
            val editFragment = TextEditFragment()
            editFragment.setArguments(Bundle())
            fragment.rootStart(editFragment)
        }
    }

    override fun onLoadMore() {
        ((target as ListPageFragment).getBinding() as ListPageBinding).refreshLayout.finishLoading()
    }

    companion object {
        @JvmStatic
        fun readStreamToString(stream: InputStream?): String? {
            if (stream != null) {
                val reader = BufferedReader(InputStreamReader(stream))
                try {
                    val builder = StringBuilder()
                    while (true) {
                        // Lines are appended without separators, so a body "a\nb" comes back as
                        // "ab".
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                    reader.close()
                    return builder.toString()
                } catch (e: IOException) {
                    BitmapDecoderBase.error(e.message)
                }
            }
            return null
        }

        /**
         * Always keeps the HTTP status code; the payload is set only when the data parses.
         */
        @JvmStatic
        fun parseBranchResponse(response: RemoteResponse, requestCategory: String, requestId: String?): ServerResult {
            val statusCode = response.statusCode
            val result = ServerResult(statusCode, "")
            val isEmpty = TextUtils.isEmpty(requestId)
            val data = response.data
            BitmapDecoderBase.debug(
                if (!isEmpty) String.format(
                    Locale.getDefault(), "Server returned: [%s] Status: [%d]; Data: %s", requestId,
                    Integer.valueOf(statusCode), data
                ) else "returned $data"
            )
            if (data != null) {
                try {
                    // A JSON object is tried first, then a JSON array; when both fail, the payload
                    // stays unset and only a debug message is logged.
                    result.payload = JSONObject(data)
                } catch (e: JSONException) {
                    try {
                        result.payload = JSONArray(data)
                    } catch (e1: JSONException) {
                        // This checks the request category, not the URI; a category containing
                        // "qr-code" wraps the raw Base64 image text under QRCodeString and returns
                        // early.
                        val message = if (requestCategory.contains("qr-code")) {
                            // QR code responses carry the encoded image instead of JSON
                            try {
                                val qrObject = JSONObject()
                                qrObject.put("QRCodeString", data)
                                result.payload = qrObject
                                return result
                            } catch (e2: JSONException) {
                                "JSON exception: " + e2.message
                            }
                        } else {
                            "JSON exception: " + e1.message
                        }
                        BitmapDecoderBase.debug(message)
                    }
                }
            }
            return result
        }
    }
}

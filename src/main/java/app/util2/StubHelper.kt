/*
 * StubHelper is one class that implements many unrelated callback, cache, DRM, media and network
 * interfaces, and the constructor's `type` picks which container E creates. Most overrides do
 * nothing, return empty values or throw. As a result the DRM never opens a session, the disk cache
 * never holds an entry, and the extractor output rejects every track. The real work sits in a few
 * places: loadList merges BaseApi.commonParams into the form field "Api_data" and signs it again,
 * with stripBraces and excludeListedKeys as its helpers. Other methods encode GIFs to a file, set
 * media data sources, log ProfileInstaller and settings results, query a content provider and
 * cache an m_2 built by buildErrorClassification. The only shared state is the static m_2.e, which
 * is guarded by the class lock.
 */
package app.util2

import util.ApiEnvHolder as D_2

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options as i_2
import com.bumptech.glide.load.ResourceEncoder as l
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil

import com.bumptech.glide.load.engine.Resource as B_2

import androidx.media3.exoplayer.drm.ExoMediaDrm.OnEventListener as N_2

import androidx.media3.common.DrmInitData
import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.ExoMediaDrm as t
import androidx.profileinstaller.ProfileInstaller

import okhttp3.Interceptor
import okhttp3.Request as P_2
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response as W_2
import okio.Buffer

import Q1.c_2

import R2.I_2

import R3.m_2

import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as b_2

import Y7.n_2

import androidx.media3.extractor.TrackOutput as F_2
import androidx.media3.extractor.ExtractorOutput as p_2
import androidx.media3.extractor.SeekMap as z_2

import account.currentUser

import android.app.Application
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaDrmException
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log

import app.api.BaseApi

import org.apache.commons.text.StringEscapeUtils

import com.prilevio.common.net.bean.LoginUserBean
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeRequest
import com.obdarel.sdk.pri_mini.J0_2
import com.obdarel.sdk.pri_mini.s_2

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as o_2

import g0.g_2
import g0.y_2

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ArrayDeque
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import util.JsonUtils

import org.json.JSONArray
import org.json.JSONObject

import net.ellazo.ApiService as j_2
import util.Logger2

/**
 * `type` is read only by E. The secondary constructors fix it at 7 or 17.
 */
class StubHelper (val type: Int) : AudioRecognizeStateListener, ProfileInstaller.DiagnosticsCallback, t, c_2, I_2, l<GifDrawable>, b_2,
    n_2, p_2, j_2, s_2, DiskCache, Continuation<Any?, Any?> {

    /**
     * With put and delete also empty and get returning null, the disk cache behaves as one that is
     * always empty.
     */
    override fun clear() {
    }

    /**
     * The source must be an AssetFileDescriptor, or the cast throws ClassCastException. Passing
     * startOffset and length makes the retriever read only that slice of the descriptor, as needed
     * for a file packed inside a larger one.
     */
    override fun A(retriever: MediaMetadataRetriever, source: Any?) {
        val afd = source as AssetFileDescriptor
        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    override fun release() {
    }

    override fun setOnKeyStatusChangeListener(listener: t.OnKeyStatusChangeListener?) {
    }

    override fun setOnExpirationUpdateListener(listener: t.OnExpirationUpdateListener?) {
    }

    override fun acquire() {
    }

    /**
     * The DRM property and metrics reads return null, an empty string or an empty array, and the
     * setters keep nothing.
     */
    override fun getMetrics(): PersistableBundle? = null

    override fun getPropertyString(propertyName: String): String = ""

    override fun getPropertyByteArray(propertyName: String): ByteArray = ByteArray(0)

    override fun setPropertyString(propertyName: String, value: String) {
    }

    override fun setPropertyByteArray(propertyName: String, value: ByteArray) {
    }

    override fun delete(key: Key) {
    }

    override fun setOnEventListener(listener: N_2?) {
    }

    /**
     * SOURCE tells Glide that encode stores the drawable's original GIF bytes, not transformed
     * frames.
     */
    override fun getEncodeStrategy(options: i_2): EncodeStrategy = EncodeStrategy.SOURCE

    /**
     * Key, provisioning and crypto calls throw IllegalStateException. A player is expected to fail
     * earlier, in openSession.
     */
    override fun requiresSecureDecoder(sessionId: ByteArray, mime: String): Boolean {
        throw IllegalStateException()
    }

    /**
     * Only type 18 yields an ArrayDeque, and every other value yields a LinkedHashMap. For
     * example, both secondary constructors (7 and 17) produce a LinkedHashMap.
     */
    override fun E(): Any {
        return when (type) {
            18 -> ArrayDeque<Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    override fun h(): Any {
        return ArrayList<Any>()
    }

    override fun getProvisionRequest(): t.ProvisionRequest = throw IllegalStateException()

    override fun createCryptoConfig(data: ByteArray): CryptoConfig = throw IllegalStateException()

    /**
     * Forwards unchanged to DynamiteModule's static lookup. zza below forwards to getLocalVersion
     * the same way.
     */
    override fun zzb(context: Context, lib: String, might: Boolean): Int = DynamiteModule.zza(context, lib, might)

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    /**
     * Works like A but for MediaExtractor. A non-AssetFileDescriptor argument throws
     * ClassCastException.
     */
    @Throws(IOException::class)
    override fun n(extractor: MediaExtractor, data: Any?) {
        val afd = data as AssetFileDescriptor
        extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    override fun put(source: Key, target: DiskCache.Writer) {
    }

    /**
     * seekMap, endTracks and track all throw UnsupportedOperationException, so any extractor
     * reporting to this output fails as soon as it declares a track.
     */
    override fun seekMap(dynamic: z_2) {
        throw UnsupportedOperationException()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun closeSession(initData: ByteArray) {
    }

    override fun provideProvisionResponse(signRequest: ByteArray) {
        throw IllegalStateException()
    }

    override fun zza(context: Context, lib: String): Int = DynamiteModule.getLocalVersion(context, lib)

    override fun getKeyRequest(
        initData: ByteArray,
        schemeDatas: List<DrmInitData.SchemeData>?,
        keyType: Int,
        optionalParameters: HashMap<String, String>?
    ): t.KeyRequest = throw IllegalStateException()

    override fun getCryptoType(): Int = 1

    override fun track(x: Int, y: Int): F_2 {
        throw UnsupportedOperationException()
    }

    override fun setPlayerIdForSession(initData: ByteArray, playerId: PlayerId) = Unit

    /**
     * The instance behaves exactly like StubHelper(7).
     */
    constructor(application: Application) : this(7) {
        application.applicationContext
    }

    /**
     * The instance behaves exactly like StubHelper(17), so E returns a LinkedHashMap.
     */
    constructor(storageManager: o_2) : this(17) {
        LockBasedStorageManager.NO_LOCKS
        ConcurrentHashMap<Any, Any>(/* initialCapacity = */ 3, /* loadFactor = */ 1f, /* concurrencyLevel = */ 2)
    }

    /**
     * The result code is -1 when the provider gives no bundle and -2 when the bundle's status is
     * not 0. It is 0, with the bundle's string, only on success.
     */
    override fun a(context: Context): b2.a_2 {
        val uri = Uri.parse(t2.d_2.c(t2.d_2.x0))
        val method = t2.d_2.c(t2.d_2.a)

        val client: ContentProviderClient? = context.contentResolver.acquireContentProviderClient(uri)
        var wrapper: Bundle? = null
        try {
            // A missing provider makes client!! throw, and the catch absorbs it, leaving wrapper
            // null, so the method returns code -1.
            wrapper = client!!.call(method, null, null)
        } catch (e: Throwable) {
        }
        // The release runs after the try, so the client is freed even when call fails.
        client?.release()

        val bundle: Bundle = wrapper ?: return b2.a_2("", -1)

        val key: String = t2.d_2.c(t2.d_2.y0)
        // An absent status key reads as -1, which the next check turns into result -2.
        val errorCode: Int = bundle.getInt(key, -1)

        if (errorCode != 0) {
            return b2.a_2("", -2)
        }

        return b2.a_2(bundle.getString(t2.d_2.c(t2.d_2.z0)), 0)
    }

    /**
     * The drawable's raw buffer is written to the file. An IOException gives false and is logged
     * only when the "GifEncoder" tag allows WARN.
     */
    override fun encode(gifDrawable: B_2<GifDrawable>, file: File, options: i_2): Boolean {
        val drawable = (gifDrawable as B_2<*>).get() as GifDrawable
        return try {
            ByteBufferUtil.toFile(
                drawable.buffer,
            file
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w(
                    "GifEncoder",
                    "Failed to encode GIF drawable data",
                    e
                )
            }
            false
        }
    }

    /**
     * The response passes through unchanged.
     */
    override fun fetchPage(response: W_2, chain: Interceptor.Chain): W_2 {
        return response
    }

    override fun get(chunk: Key): File? {
        return null
    }

    override fun provideKeyResponse(initData: ByteArray, data: ByteArray): ByteArray = throw IllegalStateException()

    override fun restoreKeys(initData: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun q0(context: Context) {
    }

    override fun queryKeyStatus(requestData: ByteArray): Map<String, String> = throw IllegalStateException()

    override fun onSilentDetectTimeOut() {
    }

    override fun onStartRecord(request: AudioRecognizeRequest?) {
    }

    override fun onNextAudioData(audioDatas: ShortArray?, length: Int) {
    }

    override fun onStopRecord(request: AudioRecognizeRequest?) {
    }

    override fun onVoiceDb(db: Float) {
    }

    override fun onVoiceVolume(request: AudioRecognizeRequest?, volume: Int) {
    }

    /**
     * The first call builds m_2 and stores it in the static m_2.e while holding the StubHelper
     * class lock, so concurrent first calls build it once. Every later call, on any instance,
     * returns that same object.
     */
    val errorClassification: m_2
        get(): m_2 = synchronized(StubHelper::class.java) {
            return m_2.e ?: run {
                m_2.e = buildErrorClassification()
                m_2.e as m_2
            }
        }

    /**
     * Unknown codes, such as 9, map to an empty message. Codes 6, 7 and 8 go to Log.e with errMsg
     * cast to Throwable, so a non-null, non-Throwable errMsg there throws ClassCastException. For
     * example, code 7 logs "RESULT_IO_EXCEPTION" as an error.
     */
    override fun onResultReceived(resultCode: Int, errMsg: Any?) {
        val TAG = "ProfileInstaller"
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d(TAG, message)
        } else {
            Log.e(TAG, message, errMsg as Throwable?)
        }
    }

    /**
     * Codes other than the compressed-profile one are logged by number. For example, 3 becomes
     * "DIAGNOSTIC_3".
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        } else {
            Log.d("ProfileInstaller", "DIAGNOSTIC_$code")
        }
    }

    /**
     * A failed task is only logged. The continuation yields null whether the task succeeded or
     * not.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    /**
     * This method rewrites a form body so that Api_data also carries every common parameter it
     * lacks, then signs it again. Any unreadable body, missing Api_data field or thrown error
     * returns the original request unchanged.
     */
    override fun loadList(
        request: P_2,
        chain: Interceptor.Chain
    ): P_2 {
        var bodyValue: String? = null
        try {
            try {
                val requestCopy = request.newBuilder().build()
                val buffer = Buffer()
                // A request with no body throws here, is caught, and returns the request
                // untouched.
                requestCopy.body!!.writeTo(buffer)
                bodyValue = buffer.readUtf8()
            } catch (e: Exception) {
            }

            if (null == bodyValue)
                return request
            // The whole body is URL-decoded before matching, so the Api_data value is read in its
            // decoded form.
            val s1 = URLDecoder.decode(bodyValue, "UTF-8")

            // The match is greedy to the end of the decoded body, so this assumes "Api_data" is
            // the last form field. A body sent flat, with no "Api_data" field, is passed through.
            val match: MatchResult? = Regex("Api_data=(.*)").find(s1)
            if (match == null)
                return request
            val extractData: String? = match?.groups?.get(1)?.value
            val s2 = extractData.toString()

            // The captured value is JSON-unescaped before its entries are split.
            val sCSOld: String = StringEscapeUtils.unescapeJson(s2)

            val sDSOld = BaseApi.commonParams()

            // 3. 获取两个字段的内容
            val sCSNew: String = stripBraces(sCSOld)
            val sDSNew: String = stripBraces(JsonUtils.toJson(sDSOld))

            // 4. 数组化
            val keySCOld = sCSNew.split(",")
            // Entries are split at every comma, so the merge assumes flat JSON whose values
            // contain no commas.
            val keysDSOld = sDSNew.split(",")

            // 7. 调用扣除方法
            val listNew = excludeListedKeys(keySCOld, keysDSOld)

            // 8. 个数为 0，返回空字符串；
            //    否则拼接 listNew 为以逗号分割的字符串
            val temp: String
            if (listNew.isNotEmpty())  temp= listNew.joinToString(separator = ",")
            else   temp= ""

            // Worked example: with sCSNew `"a":1` and temp `"b":2` the result is {"a":1,"b":2}. An
            // empty temp gives {"a":1}, and an empty sCSNew gives {"b":2}.
            val  newApiDataJson: String = when {
                temp.isEmpty() -> {
                    "{$sCSNew}"
                }
                sCSNew.isEmpty() -> "{$temp}"
                else -> "{$sCSNew,$temp}"
            }

            Logger2.i("newApiDataJson->${newApiDataJson}")
            val map = HashMap<String, String>()
            map["Api_data"] = URLEncoder.encode(newApiDataJson, "UTF-8")
            // The signature is computed over the unencoded JSON, while the body carries the
            // URL-encoded form.
            map["Api_sign"] = BaseApi.sign(hashMapOf("Api_data" to newApiDataJson))

            val newRequestBody = map.entries.joinToString(separator = "&") {
                "${it.key}=${it.value}"
            }
            // The original method and the original body content type are kept. Only the body text
            // is replaced.
            val requestBuilder = request.newBuilder()
            requestBuilder.method(
                request.method,
                newRequestBody.toRequestBody(request.body?.contentType())
            )
            return requestBuilder.build()
        } catch (error: Throwable) {
            // exceptionOrNull here always returns the caught error, so it is logged before the
            // original request is returned.
            val exceptionOrNull = Result.failure<P_2>(error).exceptionOrNull()
            if (exceptionOrNull != null) {
                Logger2.e(exceptionOrNull)
            }
            return request
        }
    }

    companion object {

        /**
         * cleanUps starts empty and g_2 receives it along with migrations. Whatever it holds after
         * api.a returns is run in order. Every cleanup runs even if earlier ones throw.
         */
        @JvmStatic
        suspend fun runHandlersSuspend(
            migrations: List<Any?>,
            api: y_2
        ) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.a(g_2(migrations, cleanUps, null))
            var cleanUpFailure: Throwable? = null
            cleanUps.forEach { cleanUp ->
                try {
                    cleanUp()
                } catch (exception: Throwable) {
                    // The first failure is the one rethrown at the end. Each later failure is
                    // passed to J0_2.e together with it.
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = exception
                    } else {
                        J0_2.e(failure, exception)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }

        /**
         * Each call creates a new m_2 from two fixed code maps whose values are all null.
         * errorClassification keeps the first one.
         */
        @JvmStatic
        fun buildErrorClassification(): m_2 {
            return m_2(
                null,
                hashMapOf(
                    Pair(2, null),
                    Pair(4, null),
                    Pair(9, null),
                    Pair(17, null),
                    Pair(341, null)
                ),
                hashMapOf(
                    Pair(102, null),
                    Pair(190, null),
                    Pair(412, null)
                ),
                null,
                null,
                null
            )
        }

        /**
         * Each read looks up the store afresh. With no logged-in user the key ends in "null", so
         * every signed-out session shares one store.
         */
        @JvmStatic
        val userTag: D_2
            get() {
                val bean = LoginUserBean.currentUser()
                return D_2.getInstance("EditProfileTipWindow-${bean?.id}")
            }

        /** The user's tip store under the name its callers use. */
        @JvmStatic
        fun buildUserTag(): D_2 = userTag

        @JvmStatic
        fun openResource(name: String): InputStream? {
            // A null class loader means the class came from the bootstrap loader, so the system
            // loader is used instead.
            val classLoader: ClassLoader? = StubHelper::class.java.classLoader
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(name)
            } else {
                val res: URL? = classLoader.getResource(name)
                val connection: URLConnection? = res?.openConnection()
                // Turning off caching stops the connection from reusing a cached handle to the
                // containing archive. A missing resource yields null.
                connection?.setUseCaches(false)
                return connection?.getInputStream()
            }
        }

        // Maps each non-zero "code" of "items" to its non-zero "subcodes", or null when it has none
        @JvmStatic
        fun parseCodes(json: JSONObject): HashMap<Int, Set<Int>?>? {
            val items: JSONArray? = json.optJSONArray("items")
            // Returns null when "items" is missing or empty. For example,
            // {"items":[{"code":5,"subcodes":[0,3]},{"code":0}]} gives {5:{3}}.
            if (items == null || items.length() == 0) return null
            val codes = HashMap<Int, Set<Int>?>()
            for (index in 0 until items.length()) {
                val item: JSONObject = items.optJSONObject(index) ?: continue
                val code = item.optInt("code")
                if (code == 0) continue
                val subcodesArray: JSONArray? = item.optJSONArray("subcodes")
                var subcodes: HashSet<Int>? = null
                // A missing or empty subcodes array maps to null. An array holding only zeros maps
                // to an empty set instead.
                if (subcodesArray != null && subcodesArray.length() > 0) {
                    subcodes = HashSet()
                    for (subIndex in 0 until subcodesArray.length()) {
                        val subcode = subcodesArray.optInt(subIndex)
                        if (subcode != 0) {
                            subcodes.add(subcode)
                        }
                    }
                }
                // A code that appears twice keeps the subcodes of its last item.
                codes[code] = subcodes
            }
            return codes
        }

        /**
         * Null or empty input gives "". One outer brace pair is removed, and the rest trimmed,
         * only when both braces are present. For example, "{ a }" becomes "a", while "{a" is
         * returned untouched and untrimmed.
         */
        @JvmStatic
        fun stripBraces(input_: String?): String {
            var input = input_ ?: return ""
            if (input.isEmpty()) return ""

            val prefixBrace = "{"
            val suffixBrace = "}"

            if (input.startsWith(prefixBrace) && input.endsWith(suffixBrace)) {
                input = input.substring(startIndex = 1, endIndex = input.length - 1).trim()
            }
            return input
        }

        // Keeps the entries of the second list whose key is not already present in the first list
        @JvmStatic
        fun excludeListedKeys(keySCOld: List<String>, keysDSOld: List<String>): ArrayList<String> {
            // Keys are compared after cutting at the first colon, trimming, and passing through
            // a second trim. For example, "\"id\":5" and " \"id\": 7" share a key.
            val keySCSet = keySCOld.map { it.substringBefore(":").trim().trim() }.toSet()

            // The second list's order is kept, and duplicate entries in it both survive. For
            // example, first ["\"a\":1"] and second ["\"a\":2", "\"b\":3"] give ["\"b\":3"].
            return keysDSOld.filterTo(ArrayList()) {
                it.substringBefore(":").trim().trim() !in keySCSet
            }
        }
    }
}

/*
 * Gathers many unrelated callback and helper implementations behind one class, where the type
 * given at construction changes behaviour only in createEmptyCollection. Instance methods cover
 * view helpers that reach hidden View members through reflection or API wrappers, media source and
 * codec setup, user profile parsing, bitmap creation and request manager creation. The companion
 * holds byte-level utilities such as Base64 and hex decoding, a binary search over sorted
 * newline-separated entries, an HTTP header check and link handling. Reflection and
 * API-availability state lives in companion fields shared by every instance: a lookup is attempted
 * once and its outcome remembered, and a NoSuchMethodError clears the matching flag so later calls
 * skip that API.
 */
package app.platform

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager as j0_2
import bitmap.BitmapPool
import bytes.ByteChecks
import bytes.ByteSequence
import app.preload.task.SudCallback
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import com.prilevio.app.ui.SplashActivity
import com.prilevio.common.net.bean.ShareRoomBean
import com.prilevio.common.net.bean.ShareTribeBean
import com.google.android.gms.common.api.Result as s_2
import com.google.firebase.components.ComponentRegistrar
import com.obdarel.sdk.pri_mini.G_2
import components.ComponentSpec
import deeplink.LinkError
import factory.ObjectFactory
import game.GameLoader
import giftwall.GiftWallLoader
import hex.HexDigits
import host.HostCallback
import okhttp3.Response as HttpResponse
import imaging.AppRequestManager
import com.bumptech.glide.manager.Lifecycle as LifecycleSource
import manager.RequestFactory
import manager.RequestTreeNode
import media.PreloadCallback
import org.json.JSONObject
import social.ImageUriException
import social.MeRequestCallback
import social.UserProfile
import social.UserProfileManager
import task.ResumeTask
import strings.StringBuilderUtils
import transition.AlphaApi
import transition.MatrixApi
import util.Logger2
import util.ResourceUtils
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

open class CameraConfig(val type: Int) : MeRequestCallback, GiftWallLoader, BitmapPool,
    CodecAdapterFactory, ResumeTask, RequestTreeNode, ObjectFactory, RequestFactory, G_2 {

    constructor(callback: HostCallback, manager: j0_2) : this(17)

    /**
     * Adds an empty FrameLayout that fills the loader's container (-1 is MATCH_PARENT) and hides
     * it as INVISIBLE, so it still takes part in layout but draws nothing.
     */
    constructor(activity: Activity, loader: GameLoader) : this(13) {
        val view: View = FrameLayout(activity)
        loader.container.addView(view, FrameLayout.LayoutParams(-1, -1))
        view.visibility = View.INVISIBLE
    }

    /**
     * type 18 gives a sorted TreeSet; every other type, including the 13 and 17 set by the
     * secondary constructors, gives a ConcurrentHashMap.
     */
    override fun createEmptyCollection(): Any {
        return when (type) {
            18 -> TreeSet<Any>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    override fun check(): Boolean = false

    override fun onFinished() {
    }

    override fun onValueChanged(value: Int) {
    }

    fun setFrameCompat(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // sSetFrameFetched is set even when the lookup fails, so a missing setFrame method is
        // looked up once and later calls silently do nothing.
        if (!sSetFrameFetched) {
            try {
                sSetFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                sSetFrameMethod!!.setAccessible(true)
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e)
            }
            sSetFrameFetched = true
        }
        val method = sSetFrameMethod
        if (method != null) {
            try {
                // Reflection boxes the four ints; an IllegalAccessException is swallowed, while an
                // exception thrown by setFrame itself is rethrown with its cause wrapped in a
                // RuntimeException.
                method.invoke(v, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Tries the AlphaApi path first; on NoSuchMethodError the shared flag turns off and this and
     * every later call set View.alpha directly. A null view throws in the fallback path.
     */
    fun setTransitionAlpha(v: View?, alpha: Float) {
        if (sAlphaSupported) {
            try {
                AlphaApi.setAlpha(v, alpha)
            } catch (e: NoSuchMethodError) {
                sAlphaSupported = false
                v!!.alpha = alpha
            }
        } else {
            v!!.alpha = alpha
        }
    }

    @Throws(IOException::class)
    override fun setExtractorDataSource(extractor: MediaExtractor, source: Any) {
        // source must be a ParcelFileDescriptor, otherwise the cast throws ClassCastException
        // before the extractor is touched.
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun setRetrieverDataSource(
        retriever: MediaMetadataRetriever,
        source: Any
    ) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun getTokenExtendName(): String {
        return "fb_extend_sso_token"
    }

    override fun getAccessTokenPath(): String {
        return "oauth/access_token"
    }

    /**
     * A null response is the case that yields a null user id; it logs a warning and leaves the
     * current profile unchanged.
     */
    override fun onUserInfoReceived(response: JSONObject?) {
        val userId = response?.optString("id")
        if (userId == null) {
            Log.w("M", "No user ID returned on Me request")
            return
        }
        // optString with a null fallback keeps absent link and picture entries as null, so a Uri
        // is parsed only when the entry is present.
        val link = response!!.optString("link", null)
        val picture = response.optString("profile_picture", null)
        val profile = UserProfile(
            userId,
            response.optString("first_name"),
            response.optString("middle_name"),
            response.optString("last_name"),
            response.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        // The new profile replaces the current one through the shared UserProfileManager instance,
        // with true passed as the second argument.
        UserProfileManager.getInstance().setCurrentProfile(profile, true)
    }

    /**
     * Unlike the alpha helpers there is no fallback here: once MatrixApi.transform throws
     * NoSuchMethodError, this and later calls leave the matrix untouched.
     */
    fun applyTransformMatrix(v: View, matrix: Matrix?) {
        if (sMatrixSupported) {
            try {
                MatrixApi.transform(v, matrix)
            } catch (e: NoSuchMethodError) {
                sMatrixSupported = false
            }
        }
    }

    /**
     * Same pattern as applyTransformMatrix, with its own flag, so the forward and inverse
     * transforms are disabled independently.
     */
    fun applyInverseTransformMatrix(v: View, matrix: Matrix?) {
        if (sInverseMatrixSupported) {
            try {
                MatrixApi.inverseTransform(v, matrix)
            } catch (e: NoSuchMethodError) {
                sInverseMatrixSupported = false
            }
        }
    }

    @Throws(IOException::class)
    override fun createCodecWrapper(configuration: CodecConfiguration): CodecAdapter {
        // codec stays null if createCodec throws, so the catch block releases only a codec that
        // was actually created.
        var codec: MediaCodec?
        codec = null
        return try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            // Configure must come before start; if either throws, the created codec is released
            // and the original exception is rethrown to the caller.
            codec.configure(configuration.format, configuration.surface, configuration.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // On success the started codec is handed to PreloadCallback, which is returned as the
            // CodecAdapter.
            PreloadCallback(codec)
        } catch (e: Exception) {
            if (codec != null) {
                codec.release()
            }
            throw e
        }
    }

    fun mapQualityLevel(qualityLevel: Int): Int {
        // For example, mapQualityLevel(7) returns 6, while any other level, such as 5 or 8,
        // returns 3.
        return if (qualityLevel == 7) 6 else 3
    }

    /**
     * Returns the AlphaApi value while that API works; otherwise, including right after a
     * NoSuchMethodError, it reads View.alpha, which throws for a null view.
     */
    fun getTransitionAlpha(v: View?): Float {
        if (sAlphaSupported) {
            try {
                return AlphaApi.getAlpha(v)
            } catch (e: NoSuchMethodError) {
                sAlphaSupported = false
            }
        }
        return v!!.alpha
    }

    /**
     * Looks up the hidden mViewFlags field once, as setFrameCompat does for its method; if the
     * field is missing, later calls change nothing.
     */
    fun setViewVisibilityFlags(v: View?, visibility: Int) {
        if (!sViewFlagsFetched) {
            try {
                sViewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                sViewFlagsField!!.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            sViewFlagsFetched = true
        }
        if (sViewFlagsField != null) {
            try {
                // Replace the visibility bits of mViewFlags
                val flags = sViewFlagsField!!.getInt(v)
                // -13 is ~12, so the AND clears bits 4 and 8, the INVISIBLE and GONE values,
                // before ORing in the new visibility; passing View.GONE (8) on flags 0x1004 gives
                // 0x1008.
                sViewFlagsField!!.setInt(v, flags and -13 or visibility)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    override fun createRequestManager(
        glide: com.bumptech.glide.Glide,
        lifecycle: LifecycleSource,
        treeNode: RequestTreeNode,
        context: Context
    ): com.bumptech.glide.RequestManager {
        return AppRequestManager(glide, lifecycle, treeNode, context)
    }

    override fun logUnexpectedError(error: ImageUriException?) {
        val testForErrors: String = "M"
        Log.e(testForErrors, "Got unexpected exception: $error")
    }

    /**
     * Both bitmap factories force config with !!, so a null config throws NullPointerException
     * instead of picking a default.
     */
    override fun newBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun newBitmapForDisplay(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun recycleBitmap(bitmap: Bitmap?) {
        // A null bitmap throws rather than being ignored.
        bitmap!!.recycle()
    }

    fun onResult(result: s_2): Any? {
        return null
    }

    /**
     * Rebuilds the registrar's component list in order: each named component is copied with its
     * factory replaced by a SudCallback built from the name and the original component, and
     * unnamed components pass through unchanged.
     */
    fun transformComponents(registrar: ComponentRegistrar): List<Any?> {
        val list = ArrayList<Any?>()
        // registrar.components is cast to a list of ComponentSpec; an element of another class
        // fails when the loop reads it.
        for (original in registrar.components as List<ComponentSpec>) {
            var component = original
            val name = component.name
            if (name != null) {
                val factory = SudCallback(name, component, 12)
                component = ComponentSpec(
                    name,
                    component.providedTypes,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.events
                )
            }
            list.add(component)
        }
        return list
    }

    companion object {
        @JvmField
        var instance: CameraConfig? = null

        @JvmField
        var sAlphaSupported = true

        /**
         * Cached setFrame method; null either before the first lookup or after a failed one, which
         * sSetFrameFetched tells apart.
         */
        @JvmField
        var sSetFrameMethod: Method? = null

        @JvmField
        var sSetFrameFetched = false

        /**
         * Cached mViewFlags field, paired with sViewFlagsFetched in the same way as the setFrame
         * cache.
         */
        @JvmField
        var sViewFlagsField: Field? = null

        @JvmField
        var sViewFlagsFetched = false

        @JvmField
        var sMatrixSupported = true

        @JvmField
        var sInverseMatrixSupported = true

        // Binary search over newline-separated sorted entries; returns the entry matching the labels from labelIndex on
        @JvmStatic
        fun binarySearch(labels: ByteArray, domainLabels: Array<ByteArray>, labelIndex: Int): String? {
            // low and high are byte offsets into labels, not entry indices; each step snaps mid
            // back to the start of an entry.
            var low = 0
            var high = labels.size
            while (low < high) {
                var mid = (low + high) / 2
                // Walks back to the newline before mid, or to -1 at the array start, so start is
                // the first byte of an entry.
                while (mid > -1 && labels[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1
                var length = 1
                // Scans forward to the entry's closing newline, so labels must end with a newline;
                // length starts at 1, so every entry has at least one byte.
                while (labels[start + length] != '\n'.code.toByte()) {
                    length++
                }
                val end = start + length
                val entryLength = end - start
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var entryByteIndex = 0
                var compareResult: Int
                // Compares the domain labels from labelIndex on, joined with dots, against the
                // entry byte by byte as unsigned values; for labels b and c the text compared is
                // b.c.
                while (true) {
                    val domainByte: Int
                    if (expectDot) {
                        domainByte = '.'.code
                        expectDot = false
                    } else {
                        domainByte = domainLabels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    val entryByte = labels[start + entryByteIndex].toInt() and 0xff
                    compareResult = domainByte - entryByte
                    if (compareResult != 0) {
                        break
                    }
                    entryByteIndex++
                    labelByteIndex++
                    if (entryByteIndex == entryLength) {
                        break
                    }
                    if (domainLabels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == domainLabels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // -1 because the next pass compares the implied dot and the increment then
                    // brings the index to 0 for the new label's first byte.
                    labelByteIndex = -1
                }
                // A positive result means the domain sorts after this entry, so the search moves
                // past its newline; a negative one moves high to this entry's start.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // On an equal prefix the remaining lengths decide: a longer domain sorts after
                    // the entry, a shorter one before it, and equal lengths are a match.
                    val entryRemaining = entryLength - entryByteIndex
                    var domainRemaining = domainLabels[currentLabel].size - labelByteIndex
                    for (index in currentLabel + 1 until domainLabels.size) {
                        domainRemaining += domainLabels[index].size
                    }
                    if (domainRemaining >= entryRemaining) {
                        if (domainRemaining <= entryRemaining) {
                            // Example: labels com, org each followed by a newline, domain org: mid
                            // 4 snaps to start 4, entry org matches all three bytes with nothing
                            // left on either side, so org is returned.
                            return String(labels, start, entryLength, StandardCharsets.UTF_8)
                        }
                        low = end + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        @JvmStatic
        fun stripBody(response: HttpResponse?): HttpResponse? {
            var result = response
            if (result?.body != null) {
                val builder = result.newBuilder()
                builder.body(null)
                result = builder.build()
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            val codecName = configuration.codecInfo.name
            Trace.beginSection("createCodec:$codecName")
            val mediaCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return mediaCodec
        }

        // Accepts both the standard and the URL-safe alphabet; returns null on invalid input
        @JvmStatic
        fun decodeBase64(text: String): ByteSequence? {
            var limit = text.length
            // Trailing padding and whitespace are dropped first, so text like TWE= decodes the
            // same as TWE.
            while (limit > 0) {
                val c = text[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Upper bound of 6 bits per remaining character; for TWE, limit 3 gives 18 / 8 = 2
            // bytes.
            val outSize = (limit * 6L / 8L).toInt()
            var out = ByteArray(outSize)
            var inCount = 0
            var word = 0
            var outCount = 0
            var index = 0
            while (index < limit) {
                val c = text[index]
                val bits: Int = when (c) {
                    in 'A'..'Z' -> c - 'A'
                    in 'a'..'z' -> c - 'a' + 26
                    in '0'..'9' -> c - '0' + 52
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> {
                        // Whitespace inside the text is skipped without counting toward the
                        // 4-character groups.
                        index++
                        continue
                    }
                    else -> return null
                }
                // word is never reset: each group of 4 characters fills its low 24 bits, and the
                // shifts below read only those bits, so older bits are ignored.
                word = bits or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                index++
            }
            // One leftover character carries only 6 bits and cannot make a byte, so it returns
            // null; 2 leftover characters give one byte and 3 give two.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    // For TQ the values 19 and 16 give word 1232; shifting left 12 and right 16
                    // gives 77, the single byte M.
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    // For TWE the values 19, 22 and 4 give word 79236; shifted left 6 it yields
                    // the bytes 77 and 97, the text Ma.
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            if (outCount != outSize) {
                // The buffer is trimmed when whitespace inside the text made it oversized.
                out = out.copyOf(outCount)
            }
            return ByteSequence(out)
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteSequence {
            // An odd-length string throws IllegalArgumentException before any digit is read.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val high = HexDigits.decodeHexDigit(hex[i * 2]) shl 4
                // Each pair is read with the high nibble first, so 4d becomes 0x4D; the digit
                // check is left to HexDigits.decodeHexDigit.
                result[i] = (HexDigits.decodeHexDigit(hex[i * 2 + 1]) + high).toByte()
            }
            return ByteSequence(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteSequence {
            val byteSequence = ByteSequence(text.toByteArray(Charsets.UTF_8))
            // The source string is stored on the sequence, so it carries the text it was built
            // from.
            byteSequence.utf8 = text
            return byteSequence
        }

        @JvmStatic
        fun isEndToEnd(fieldName: String?): Boolean {
            // Returns false for the hop-by-hop header names listed here, compared ignoring case,
            // and true for every other name; a null name also returns true.
            return !"Connection".equals(fieldName, ignoreCase = true) &&
                !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                !"TE".equals(fieldName, ignoreCase = true) &&
                !"Trailers".equals(fieldName, ignoreCase = true) &&
                !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                !"Upgrade".equals(fieldName, ignoreCase = true)
        }

        @JvmStatic
        fun byteSequenceOf(data: ByteArray): ByteSequence {
            val byteCount = data.size
            // Offset 0 and count equal to the array size, then a full copy, so later changes to
            // data do not reach the returned sequence.
            ByteChecks.checkOffsetAndCount(data.size, 0, byteCount)
            return ByteSequence(data.copyOfRange(0, byteCount))
        }

        @JvmStatic
        fun handleBranchLink(linkProperties: JSONObject?, error: LinkError?) {
            Logger2.log(
                StringBuilderUtils.concat(
                    "linkProperties:", linkProperties?.toString(), "|BranchError:", error?.message
                )
            )
            if (linkProperties != null) {
                runCatching {
                    // getString throws for a missing key, and the exception is caught by the
                    // surrounding runCatching and logged, leaving the splash fields as they were.
                    val type = linkProperties.getString("type") ?: "0"
                    if (type == "0") {
                        val roomId = linkProperties.getString("room_id")
                        val roomKey = linkProperties.getString("room_key")
                        val expireDate = runCatching {
                            // expire_date is multiplied by 1000, so 1700 becomes 1700000; a
                            // missing or non-numeric value is printed and becomes 0.
                            linkProperties.getString("expire_date").toLong() * 1000
                        }.onFailure { it.printStackTrace() }.getOrDefault(0L)
                        Logger2.log("roomId:$roomId|roomKey:$roomKey|expire_date:$expireDate")
                        // The room share is stored only after both ids are read and room_id parses
                        // as an Int; a non-numeric id ends the block through runCatching.
                        SplashActivity.shareRoomBean = ShareRoomBean(expireDate, roomId.toInt(), roomKey)
                    } else if (type == "1") {
                        val familyId = linkProperties.getString("family_id")
                        SplashActivity.shareTribeBean = ShareTribeBean(0L, familyId.toInt())
                    }
                }.onFailure { Logger2.logError(it) }
            }
            // Runs whether or not the link properties parsed, so a SplashActivity on top always
            // has its intent cleared.
            if (ResourceUtils.topActivity() is SplashActivity) {
                val activity = ResourceUtils.topActivity() as SplashActivity
                activity.intent = null
            }
        }
    }
}

package anim.player

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.PutObjectRequest
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider
import util.Logger2
import java.io.File
import java.util.UUID

/**
 * The app's uploads to COS object storage (room covers and backgrounds, avatars, invitation cards,
 * log files). An upload answers with the object's URL; that URL is also what the app sends to its
 * server as the picture, so [getObjectKey], [toUploadPath] and [getFullUrl] give it back as it is
 * (a bare object key becomes its URL). A failed upload answers null.
 */
object ImageCompressor {
    private const val BUCKET = "gama"
    private const val REGION = "ap-singapore"

    /** The COS service of the app's bucket. */
    @JvmField
    val cosService: CosXmlSimpleService = CosXmlSimpleService(
        Utils.getApp(),
        CosXmlServiceConfig.Builder().setRegion(REGION).isHttps(true).builder(),
        ShortTimeCredentialProvider("", "", 600)
    )

    private fun keyFor(path: String): String = "gama/" + UUID.randomUUID() + "-" + File(path).name

    /** Uploads [path] under [key]; [onResult] gets the URL (null on failure), [onProgress] the percent done. */
    @JvmStatic
    fun upload(path: String, key: String, onResult: Function1<Any?, Any?>?, onProgress: Function1<Any?, Any?>?) {
        val request = PutObjectRequest(BUCKET, key, path)
        cosService.executeTask {
            try {
                val result = cosService.putObjectWithProgress(request) { complete, target ->
                    if (target > 0) onProgress?.invoke((complete * 100 / target).toInt())
                }
                onResult?.invoke(result.accessUrl)
            } catch (e: Throwable) {
                Logger2.error(e)
                onResult?.invoke(null)
            }
        }
    }

    /** Uploads the picture at [path]; [callback] gets its URL, or null when the upload failed. */
    @JvmStatic
    fun upload(path: String, callback: (String?) -> Unit) {
        cosService.putObjectAsync(PutObjectRequest(BUCKET, keyFor(path), path), object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                callback(result.accessUrl)
            }

            override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                Logger2.error(clientException ?: serviceException)
                callback(null)
            }
        })
    }

    /** Uploads the picture at [path] at once (on the calling thread) and answers its URL, or null. */
    @JvmStatic
    fun upload(path: String): String? = try {
        cosService.putObject(PutObjectRequest(BUCKET, keyFor(path), path)).accessUrl
    } catch (e: Throwable) {
        Logger2.error(e)
        null
    }

    /** The same upload, under the name the tribe avatar upload calls. */
    @JvmStatic
    fun uploadFile(path: String, callback: (String?) -> Unit) = upload(path, callback)

    /** Uploads a picked picture (a room cover or background); [callback] gets its URL, or null. */
    @JvmStatic
    fun compress(path: String, callback: (String?) -> Unit) = upload(path, callback)

    /** Uploads a picked picture at once and answers its URL, or null. */
    @JvmStatic
    fun compress(path: String): String? = upload(path)

    /** What the server takes for an uploaded picture: its URL. */
    @JvmStatic
    fun getObjectKey(url: String): String = url

    /** What a room update takes for an uploaded picture: its URL. */
    @JvmStatic
    fun toUploadPath(url: String): String = url

    /** The URL of a picture: a URL stays as it is, a bare object key gets the bucket's URL. */
    @JvmStatic
    fun getFullUrl(key: String?): String? {
        if (key.isNullOrEmpty() || Uri.parse(key).scheme != null) return key
        return cosService.getAccessUrl(BUCKET, key)
    }
}

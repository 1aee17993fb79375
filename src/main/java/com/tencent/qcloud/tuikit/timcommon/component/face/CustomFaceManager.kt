/*
 * Loads two custom emoji groups through the common UI kit event proxy, fills their FaceGroup pages
 * with 46dp faces, and preloads each image through ImageLoader. Each group keeps a set of expected
 * URLs and a set of URLs whose preload succeeded. After every successful preload isCacheAllGif
 * compares the two sets, and onLoadAllGifComplete fires with the group ID once they match. Failed
 * preloads retry every five seconds on a main-thread coroutine. Dice GIFs are preloaded as well,
 * and the companion maps a dice key URL to its display URL by list position.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
import com.tencent.qcloud.tuikit.timcommon.R
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ApiEnvHolder
import util.ResourceUtils

/**
 * The constructor is private, so the only instance comes from get().
 */
class CustomFaceManager private constructor() {
    companion object {
        /**
         * The instance is created on the first get() under a lock, so concurrent first calls share
         * one instance.
         */
        private val manager: CustomFaceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CustomFaceManager()
        }

        @JvmStatic
        fun get(): CustomFaceManager = manager

        /**
         * These group IDs are the keys that isCacheAllGif and onLoadAllGifComplete use; only the
         * first two have tracked URL sets.
         */
        const val BIG_EMOJI_GROUP_ID = 2
        const val LINO_GROUP_ID = 3
        const val DICE_GROUP_ID = 101

        /**
         * Display URLs paired by index with diceUrlKeys, so both lists must keep the same order
         * and length.
         */
        val diceUrls2 = arrayListOf(
                "https://image.cdn.example/emoji/Dice_gif_1_ver3.gif",
                "https://image.cdn.example/emoji/Dice_gif_2_ver3.gif",
                "https://image.cdn.example/emoji/Dice_gif_3_ver3.gif",
                "https://image.cdn.example/emoji/Dice_gif_4_ver3.gif",
                "https://image.cdn.example/emoji/Dice_gif_5_ver3.gif",
                "https://image.cdn.example/emoji/Dice_gif_6_ver3.gif",
        )

        val diceUrlKeys = arrayListOf(
                "https://image.cdn.example/emoji/Dice_gif_1.gif",
                "https://image.cdn.example/emoji/Dice_gif_2.gif",
                "https://image.cdn.example/emoji/Dice_gif_3.gif",
                "https://image.cdn.example/emoji/Dice_gif_4.gif",
                "https://image.cdn.example/emoji/Dice_gif_5.gif",
                "https://image.cdn.example/emoji/Dice_gif_6.gif",
        )

        /**
         * For example, the third key (index 2) returns the third display URL, while an unknown or
         * null url gives an index of -1 and so returns null.
         */
        fun getDiceUrl(url: String?): String? {
            val index = diceUrlKeys.indexOf(url)
            if (index != -1) {
                return diceUrls2[index]
            }
            return null
        }

        /**
         * A null url returns false because no key is null.
         */
        fun isDice(url: String?): Boolean {
            return diceUrlKeys.contains(url)
        }
    }

    /**
     * URLs the first group expects, rebuilt on each face list callback; the LinkedHashSet drops
     * duplicates and keeps insertion order.
     */
    val faceUrls1: LinkedHashSet<String> by lazy { linkedSetOf() }
    /**
     * URLs whose preload reached onResourceReady, checked against faceUrls1.
     */
    val cacheFaceUrls1: LinkedHashSet<String> by lazy { linkedSetOf() }
    /**
     * The first group is laid out as a grid of 6 columns by 3 rows.
     */
    val faceGroupEmoji1: FaceGroup by lazy {
        FaceGroup()
                .apply {
                    groupID = BIG_EMOJI_GROUP_ID
                    pageColumnCount = 6
                    pageRowCount = 3
                    faceGroupIconUrl = R.drawable.ic_face2_emoji_selector
                }
    }

    /**
     * These play the same roles as the sets above, but for the LINO_GROUP_ID group.
     */
    val faceUrls2: LinkedHashSet<String> by lazy { linkedSetOf() }
    val cacheFaceUrls2: LinkedHashSet<String> by lazy { linkedSetOf() }
    val faceGroupEmoji2: FaceGroup by lazy {
        FaceGroup()
                .apply {
                    groupID = LINO_GROUP_ID
                    pageColumnCount = 6
                    pageRowCount = 3
                    faceGroupIconUrl = R.drawable.ic_face3_emoji_selector
                }
    }

    fun loadFaceData() {
        // Request 0 feeds the BIG_EMOJI group and request 1 feeds the LINO group; if the service
        // or its proxy is null, nothing loads.
        TIMCommonService.get()?.commonUIKitEventProxy?.loadFaceList(0, object : CommonUIKitEventProxy.Callback<FaceGroupData> {
            override fun onCallback(data: FaceGroupData) {
                faceUrls1.clear()
                // Null URLs are skipped here, so they never count toward completion.
                data.faceList?.mapNotNull { it.url }?.let { faceUrls1.addAll(ArrayList(it)) }

                // Clearing the map and the cache set first drops entries from any earlier load
                // before the new list is added.
                faceGroupEmoji1.faceMap.clear()
                cacheFaceUrls1.clear()
                data.faceList?.forEach {
                    faceGroupEmoji1.addFace(it.url.toString(), loadCustomFace(it.url.toString(), it.url))
                    // Each success records its URL and rechecks the whole group, so completion is
                    // reported by whichever preload finishes last.
                    preloadGift(faceGroupEmoji1.groupID, it.url.toString()) {
                        cacheFaceUrls1.add(it)
                        if (isCacheAllGif(BIG_EMOJI_GROUP_ID)) {
                            onLoadAllGifComplete?.invoke(BIG_EMOJI_GROUP_ID)
                        }
                    }
                }
            }
        })

        TIMCommonService.get()?.commonUIKitEventProxy?.loadFaceList(1, object : CommonUIKitEventProxy.Callback<FaceGroupData> {
            override fun onCallback(data: FaceGroupData) {
                faceUrls2.clear()
                data.faceList?.mapNotNull { it.url }?.let { faceUrls2.addAll(ArrayList(it)) }
                faceGroupEmoji2.faceMap.clear()
                cacheFaceUrls2.clear()
                data.faceList?.forEach {
                    faceGroupEmoji2.addFace(it.url.toString(), loadCustomFace(it.url.toString(), it.url))
                    preloadGift(faceGroupEmoji2.groupID, it.url.toString()) {
                        cacheFaceUrls2.add(it)
                        if (isCacheAllGif(LINO_GROUP_ID)) {
                            onLoadAllGifComplete?.invoke(LINO_GROUP_ID)
                        }
                    }
                }
            }
        })

        // Dice GIFs are only warmed into the image cache; no set tracks them, so completion never
        // waits for them.
        diceUrls2.forEach {
            preloadGift(DICE_GROUP_ID, it)
        }
    }

    /**
     * For example, faceUrls1 = {a, b} with cacheFaceUrls1 = {a} returns false, and once b is added
     * it returns true. An empty expected set, or any other group ID such as DICE_GROUP_ID, returns
     * true.
     */
    fun isCacheAllGif(groupID: Int): Boolean {
        when (groupID) {
            BIG_EMOJI_GROUP_ID -> {
                faceUrls1.forEach {
                    if (!cacheFaceUrls1.contains(it)) {
                        return false
                    }
                }
            }

            LINO_GROUP_ID -> {
                faceUrls2.forEach {
                    if (!cacheFaceUrls2.contains(it)) {
                        return false
                    }
                }
            }

            else -> {
            }
        }

        return true
    }

    /**
     * Receives the ID of the group whose preloads have all finished; while it is null, completion
     * goes unreported.
     */
    var onLoadAllGifComplete: ((Int) -> Unit)? = null

    /**
     * Only builds the face entry without loading its image, and sets both sides to 46dp converted
     * to pixels.
     */
    fun loadCustomFace(faceKey: String, resUrl: String?): CustomFace {
        val customFace = CustomFace()
        customFace.faceKey = faceKey
        customFace.faceUrl = resUrl
        customFace.width = ResourceUtils.dpToPx(46f)
        customFace.height = ResourceUtils.dpToPx(46f)
        return customFace
    }

    /**
     * onResourceReady is optional; the dice preloads pass none.
     */
    private fun preloadGift(groupId: Int, url: String, onResourceReady: ((String) -> Unit)? = null) {
        ImageLoader.instance.preload(ResourceUtils.getApp(), url, object : RequestListener<Drawable> {
                    // Returning true tells Glide the failure is handled, so it is not passed on to
                    // the target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Retry the preload after a short delay
                        MainScope().launch {
                            // Each failure launches in a new MainScope, and the retries repeat
                            // every 5 seconds with no limit until a load succeeds.
                            delay(5000)
                            // The retry passes the same callback, so a URL that failed once is
                            // still added to its cache set when it loads.
                            preloadGift(groupId, url, onResourceReady)
                        }
                        return true
                    }

                    // The captured url is passed rather than the model, so the cache set stores
                    // the exact string that was requested.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        onResourceReady?.invoke(url)
                        return true
                    }
                })
    }

    /**
     * Wipes every preference stored for the current login user; the face sets in memory stay as
     * they are.
     */
    fun clear() {
        sp.preferences.edit().clear().apply()
    }

    /**
     * The getter resolves on each access, so the preferences file follows whoever V2TIMManager
     * reports as logged in at that moment.
     */
    val sp: ApiEnvHolder
        get() = ApiEnvHolder.get("${V2TIMManager.getInstance().loginUser}-CustomFaceManager")
}

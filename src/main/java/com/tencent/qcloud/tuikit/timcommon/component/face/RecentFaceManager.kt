/*
 * Keeps the user's recently used emoji in one shared FaceGroup and saves their keys in per-user
 * preferences. loadFaceData reads the saved JSON key list, keeps at most 24 keys, clears the
 * group's faceMap, then loads each key's asset image on the IO dispatcher and adds it to the
 * group. setRecentEmojiKey updates the same in-memory group when an emoji is used, then writes the
 * group's current key order back under "recentFaces". Both methods catch and print every failure,
 * so callers never see an exception.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face

import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.params.KeyParamsBuilder
import com.tencent.qcloud.tuikit.timcommon.R
import util.JsonUtils
import util.Logger2
import util.ResourceUtils
import util.ApiEnvHolder as SpUtils
import java.util.ArrayList

class RecentFaceManager private constructor() {
    /**
     * This getter runs again on each access, so the store follows the current login user. For
     * example, user "u1" reads and writes "u1-RecentEmojiManager".
     */
    val sp: SpUtils
        get() = SpUtils.getInstance(V2TIMManager.getInstance().loginUser + "-RecentEmojiManager")

    /**
     * 最近常用表情组
     */
    val faceGroup: FaceGroup by lazy {
        // The group is built once for each manager. Its 8x4 page has 32 cells, which is more than
        // the 24 recent entries kept.
        FaceGroup().apply {
            groupID = 0
            pageColumnCount = 8
            pageRowCount = 4
            faceGroupIconUrl = KeyParamsBuilder.resolveAttr(ResourceUtils.getApp(), R.attr.face_recent_icon)
        }
    }
    companion object {
        const val MAX_RECENT_COUNT = 24
        /**
         * Synchronized lazy init means every get() caller receives the same instance, even across
         * threads.
         */
        private val manager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            RecentFaceManager()
        }

        @JvmStatic
        fun get() = manager

    }
    fun clear() {
        // This wipes every key in the user's preferences file, not only "recentFaces", and it
        // leaves the in-memory faceGroup untouched.
        sp.preferences.edit().clear().apply()
    }


    /**
     * 加载最近使用的经典表情
     */
    fun loadFaceData() {
        kotlin.runCatching {

            val indexData = sp.getString("recentFaces")

            // An empty saved value returns early, so faces already in the group stay as they are.
            if (indexData.isNotEmpty()) {
                var faceKeyList: ArrayList<String>? = JsonUtils.fromJson(indexData,JsonUtils.getListType(String::class.java))

                //裁剪元素
                if (faceKeyList != null) {
                    if (faceKeyList.size > MAX_RECENT_COUNT) {
                        // The sublist is copied so the list no longer depends on the parsed list.
                        // For example, 30 saved keys become the first 24.
                        faceKeyList = ArrayList(faceKeyList.subList(0, MAX_RECENT_COUNT))
                    }
                }
                // The group is cleared at once on the caller's thread, while the faces are added
                // later on IO. Readers can therefore briefly see a partly filled group.
                faceGroup.faceMap.clear()



                //使用协程加载资源
                MainScope().launch(Dispatchers.IO) {
                        faceKeyList?.forEach {
                            // Each key has its own runCatching, so one missing asset is skipped
                            // and the rest still load.
                            kotlin.runCatching {
                                    val emojiKey = it

                                    //加载指定表情code对应的asset路径
                                    val url = "file:///android_asset/emoji/$emojiKey@2x.png"
                                    // The key selects the asset "emoji/<key>@2x.png". A null
                                    // result adds nothing.
                                    val emoji = DefaultFaceManager.get().loadAssetEmoji(emojiKey,url)
                                    emoji?.apply {
                                        width = ResourceUtils.dp2px(30f)
                                        height = ResourceUtils.dp2px(30f)
                                        faceGroup.addFace(emojiKey,this)
                                    }
                                }.onFailure {
                                   it.printStackTrace()
                                }
                        }
                    }
            }
        }.onFailure {
          it.printStackTrace()
        }
    }

    fun setRecentEmojiKey(emoji: Emoji) {
        kotlin.runCatching {
            Logger2.log("emoji:${emoji.faceKey}")
            // A null faceKey throws here. runCatching then swallows it, and neither the group nor
            // the preferences change.
            val emojiKey = emoji.faceKey!!
            //插入最近表情
            if(this.faceGroup!!.faces.count() < MAX_RECENT_COUNT) {
                // Below the limit, only a duplicate is removed, so the group grows by one for a
                // new key.
                if (this.faceGroup!!.existFace(emojiKey)) {
                    this.faceGroup!!.removeFace(emojiKey)
                }
            } else {
                // At the limit, a repeated key is moved rather than evicting. For example, with 24
                // faces a new key first calls removeFirstFace and is then added.
                if (this.faceGroup!!.existFace(emojiKey)) {
                    this.faceGroup!!.removeFace(emojiKey)
                } else {
                    this.faceGroup!!.removeFirstFace()
                }
            }

            // The emoji is added after any removal, so a repeated key is not stored twice.
            this.faceGroup!!.addFace(emojiKey, emoji)


            //更新切换表情sp index
            sp.put(
                "recentFaces", JsonUtils.toJson(this.faceGroup!!.faces.map {
                    // The keys are saved in the order the group currently holds its faces, and
                    // loadFaceData reads them back in that order.
                    it?.faceKey
                }), false
            )
        }.onFailure {
          it.printStackTrace()
        }
    }
}

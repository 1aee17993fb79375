// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
// The default emoji group (group 1, between the recent group 0 and the app's picture groups 2 and 3). Emoji keys are
// "[name]" texts; handlerEmojiText shows the text as it is (no emoji images are bundled here).
package com.tencent.qcloud.tuikit.timcommon.component.face

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

class DefaultFaceManager private constructor() {
    val faceGroup: FaceGroup = FaceGroup().apply {
        groupID = 1
        pageColumnCount = 8
        pageRowCount = 3
    }

    /** An emoji whose picture is at url (e.g. "file:///android_asset/emoji/<key>@2x.png"). */
    fun loadAssetEmoji(faceKey: String, url: String?): Emoji? {
        if (faceKey.isEmpty()) return null
        return Emoji().apply {
            this.faceKey = faceKey
            this.faceUrl = url
        }
    }

    /** Adds an emoji to the default group. */
    fun addEmoji(faceKey: String, emoji: Emoji) {
        faceGroup.addFace(faceKey, emoji)
    }

    companion object {
        private val manager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DefaultFaceManager() }

        @JvmStatic
        fun get(): DefaultFaceManager = manager

        /** Whether text is the key of an emoji of the default group. */
        @JvmStatic
        fun isFaceChar(text: String?): Boolean {
            if (text == null || text.length < 3 || !text.startsWith("[") || !text.endsWith("]")) return false
            return get().faceGroup.existFace(text)
        }

        /** Shows text in the view; while typing (an input field) the text is already there and is left as it is. */
        @JvmStatic
        fun handlerEmojiText(textView: TextView?, text: CharSequence?, typing: Boolean) {
            if (textView == null || typing) return
            textView.text = text
        }

        @JvmStatic
        fun loadFace(face: ChatFace?, imageView: ImageView) {
            if (face?.faceUrl == null) {
                imageView.setImageDrawable(null)
                return
            }
            Glide.with(imageView).load(face.faceUrl).into(imageView)
        }
    }
}

/*
 * Binds one ChatFace to the ImageView of an item_face cell. When both of the face's dimensions are
 * non-zero, the view is first sized to them, and then loading is handed to DefaultFaceManager.
 * Errors are printed and swallowed, so a failing item leaves its cell as it was.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face

import com.chad.library.adapter.base.BaseQuickAdapter as BaseListAdapter
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuikit.timcommon.component.face.ChatFace
import com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager
import com.tencent.qcloud.tuikit.tuichat.R

class FaceAdapter : BaseListAdapter<ChatFace?, BaseViewHolder>(R.layout.item_face) {

    override fun convert(holder: BaseViewHolder, item: ChatFace?) {
        runCatching {
            val faceImage = holder.itemView.findViewById<ImageView>(R.id.face_image)

            val layoutParams = faceImage.layoutParams as ViewGroup.LayoutParams
            // A null item, or a zero width or height, keeps whatever size the recycled view's
            // params already hold, which may come from an earlier item.
            if (item != null && item.height != 0 && item.width != 0) {
                layoutParams.width = item.width
                layoutParams.height = item.height
            }
            // Assigning the params back makes the view re-apply them and lay out at the new size.
            faceImage.layoutParams = layoutParams
            // A null item is still passed to loadFace.
            DefaultFaceManager.loadFace(item, faceImage)
        }.getOrElse {
            it.printStackTrace()
        }
    }
}

/*
 * Shows each FaceGroup's icon, loaded with Glide, as a tab and marks the tab at index selected as
 * selected.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face

import com.chad.library.adapter.base.BaseQuickAdapter as BaseListAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceGroup
import com.tencent.qcloud.tuikit.tuichat.R

class FaceTabAdapter :
    BaseListAdapter<FaceGroup, BaseViewHolder>(R.layout.minimalist_face_group_icon) {

    /**
     * This is the index of the highlighted tab, which starts at the first tab. Changing it does
     * not rebind anything, so the caller must notify the adapter for the highlight to move.
     */
    var selected = 0

    override fun convert(holder: BaseViewHolder, item: FaceGroup) {
        runCatching {
            val faceIconTabView = holder.itemView.findViewById<ImageView>(R.id.face_group_tab_icon)
            Glide.with(holder.itemView)
                .load(item.faceGroupIconUrl)
                .into(faceIconTabView)
            // The comparison uses layoutPosition, so a tab is highlighted by where it sits in the
            // list and not by which group it holds.
            faceIconTabView.isSelected = selected == holder.layoutPosition
        }.getOrElse {
            it.printStackTrace()
        }
    }

}

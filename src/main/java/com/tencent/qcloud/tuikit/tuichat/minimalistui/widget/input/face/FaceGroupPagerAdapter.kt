/*
 * Fills one page with a grid of a FaceGroup's faces. onItemViewHolderCreated attaches a
 * FaceAdapter and a 6-column grid once per holder. convert then refills that adapter, sets the
 * group's own column count and wires up clicks. Custom faces are reported to faceFragment.listener
 * with their group ID. Emojis are reported on their own and also recorded through
 * RecentFaceManager. Binding errors are printed and swallowed.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face

import com.chad.library.adapter.base.BaseQuickAdapter as BaseListAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceGroup
import com.tencent.qcloud.tuikit.timcommon.component.face.RecentFaceManager
import com.tencent.qcloud.tuikit.tuichat.R
import java.util.Collections

class FaceGroupPagerAdapter(val faceFragment: FaceFragment) :
    BaseListAdapter<FaceGroup, BaseViewHolder>(R.layout.layout_face_grid) {

    override fun convert(holder: BaseViewHolder, item: FaceGroup) {
        runCatching {
            val faces = item.faces
            // Only the recent-faces group is reversed. The reversal happens in place on the list
            // from item.faces, and that same reversed list feeds both the grid and the click
            // lookup.
            if (item.groupID == RecentFaceManager.get().faceGroup.groupID) {
                Collections.reverse(faces)
            }
            val rvFaceGrid = holder.getView<RecyclerView>(R.id.rvFaceGrid)
            // The cast relies on onItemViewHolderCreated having installed a FaceAdapter on this
            // grid.
            val faceAdapter = rvFaceGrid.adapter as FaceAdapter
            faceAdapter.setList(faces)
            (rvFaceGrid.layoutManager as GridLayoutManager).setSpanCount(item.pageColumnCount)
            // The listener is replaced on every bind, and its closure captures this bind's faces
            // and item, so position indexes the list currently shown.
            faceAdapter.setOnItemClickListener { _, _, position ->
                val chatFace = faces[position]
                // Faces that are neither CustomFace nor Emoji are ignored, and a null listener
                // turns both calls into no-ops.
                if (chatFace is CustomFace) {
                    faceFragment.listener?.onCustomFaceClick(item.groupID, chatFace)
                } else if (chatFace is Emoji) {
                    faceFragment.listener?.onEmojiClick(chatFace)
                    updateRecentEmoji(chatFace)
                }
            }
        }.getOrElse {
            it.printStackTrace()
        }
    }

    /**
     * 更新最近使用的表情Key
     */
    private fun updateRecentEmoji(emoji: Emoji) {
        RecentFaceManager.get().setRecentEmojiKey(emoji)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val rvFaceGrid = viewHolder.getView<RecyclerView>(R.id.rvFaceGrid)
        rvFaceGrid.adapter = FaceAdapter()
        // 6 is only the initial span count, because convert overrides it for each group.
        rvFaceGrid.layoutManager = GridLayoutManager(context, 6)
    }
}

/*
 * Runs the outer face pager, with one page per FaceGroup. Each page holds an inner ViewPager2
 * driven by a FaceGroupPagerAdapter that receives a one-element list with that group. The group is
 * kept in the inner pager's tag. A page-change callback, registered once per holder, writes the
 * selected page into whichever group is tagged at that moment, and convert restores it, so the
 * position survives rebinding. Custom groups whose GIFs are not all cached show tvTip instead of
 * the grid.
 */
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face

import com.chad.library.adapter.base.BaseQuickAdapter as BaseListAdapter
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFaceManager
import com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceGroup
import com.tencent.qcloud.tuikit.tuichat.R

class FacePagerAdapter(val faceFragment: FaceFragment) :
    BaseListAdapter<FaceGroup, BaseViewHolder>(R.layout.chat_minimalist_face_view_pager_item) {

    override fun convert(holder: BaseViewHolder, item: FaceGroup) {
        runCatching {
            val vpFaceGroup = holder.getView<ViewPager2>(R.id.face_group_view_pager2)
            // The tag is set before setList and setCurrentItem, so any onPageSelected they trigger
            // updates this group rather than the holder's previous one.
            vpFaceGroup.tag = item
            (vpFaceGroup.adapter as FaceGroupPagerAdapter?)?.setList(arrayListOf(item))
            // Jumping without animation restores the saved page instantly.
            vpFaceGroup.setCurrentItem(item.selectedPage, false)
            val tvTip = holder.getView<TextView>(R.id.tvTip)
            // Only groups with an ID greater than the default group's are checked, so the default
            // group and any lower IDs always show the grid.
            if (item.groupID > DefaultFaceManager.get().faceGroup.groupID && !CustomFaceManager.get().isCacheAllGif(item.groupID)) {
                vpFaceGroup.visibility = View.GONE
                tvTip.visibility = View.VISIBLE
            } else {
                vpFaceGroup.visibility = View.VISIBLE
                tvTip.visibility = View.GONE
            }
        }.getOrElse {
            it.printStackTrace()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val vpFaceGroup = viewHolder.getView<ViewPager2>(R.id.face_group_view_pager2)
        vpFaceGroup.adapter = FaceGroupPagerAdapter(faceFragment)
        vpFaceGroup.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The callback is registered once per holder, yet through the tag it always follows
            // the group most recently bound.
            override fun onPageSelected(position: Int) {
                (vpFaceGroup.tag as FaceGroup).selectedPage = position
            }
        })
    }

}

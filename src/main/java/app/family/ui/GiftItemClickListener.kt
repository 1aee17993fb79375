package app.family.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.prilevio.app.ui.gift.GiftWallDetailActivity

/** A tap on a gift of the profile card's gift wall opens that user's whole gift wall. */
class GiftItemClickListener(val fragment: BaseUserInfoFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        GiftWallDetailActivity.start(fragment.requireContext(), fragment.userId)
    }
}

package app.gift2

import adapter.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.common.net.bean.GiftBean

/**
 * The gift grid of one GiftListFragment tab: GiftBean items drawn as GiftItemProvider cells (layout
 * 2131558771), whose gift type is the tab index.
 */
class GiftListAdapter(private val fragment: GiftListFragment) : BaseListAdapter<GiftBean>(2131558771) {
    private val cells by lazy { GiftItemProvider(fragment.tabIndex) }

    override fun convert(holder: BaseViewHolder, item: GiftBean) {
        cells.convert(holder, item)
    }
}

/*
 * A store screen with two tab pages on a ViewPager, headdresses and relationship props, titled by
 * a TabLayoutMediator that reads titles by page position.
 */
package app.game

import android.view.LayoutInflater
import app.ui.BindingFragment
import app.ui.TitleBars
import app.ui.binding.TabPagerPanelBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.prilevio.app.R
import util.ResourceUtils

/**
 * The store (the Mine tab's store entry, ProfileClickListener 1): two pages, the headdresses on sale
 * (PagedListFragment, cached as "StoreHeaddressListData") and the relationship props (CpPropListFragment,
 * "StoreRelationshipListData").
 */
class MineDetailFragment : BindingFragment<TabPagerPanelBinding>() {
    /**
     * The page order here must match the titles list: position 0 is headdresses and position 1 is
     * relationship props.
     */
    val fragments = arrayListOf(PagedListFragment(), CpPropListFragment())

    override fun initView() {
        TitleBars.of(this)?.let {
            it.mode = 1
            it.subtitleText = ResourceUtils.getString(R.string.store, null)
        }
        val titles = arrayListOf(
            ResourceUtils.getString(R.string.backpack_tab_headdress, null),
            ResourceUtils.getString(R.string.mine_relationship, null)
        )
        // With two pages, a limit of 1 keeps the other page alive while one is shown.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = FragmentListAdapter(this, fragments, 0)
        // attach() needs the pager's adapter set first, so this line must stay after the adapter
        // assignment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, CharSequenceBinder(titles, 2)).attach()
    }

    override fun initData() {
    }

    override fun createBinding(inflater: LayoutInflater): TabPagerPanelBinding = TabPagerPanelBinding.inflate(inflater)

    override fun isUseDefaultTitleBar() = true
}

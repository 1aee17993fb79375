/*
 * Shows a pull-to-refresh list of tribes fetched page by page through RoomApi.getFamilyList, with
 * a create button in a bottom bar for some creators. Requests go through RequestLauncher with a
 * RequestCallback that carries a kind number: 1 for the first page, 4 for the next page and 0 for
 * the REFRESH_TRIBE_LIST event. The pageIndex field is the state these paths share, since
 * loadFirstPage sets it back to 1 and loadMore asks for the page after it.
 */
package app.tribe

import android.view.LayoutInflater
import app.parcel.CompanionFactory
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.GiftApi
import app.api.RoomApi
import app.chat.ChatSession
import app.core.AppServiceLocator
import topic.bus.EventBus
import refresh.RefreshListener
import request.RequestLauncher
import app.result.ItemHeaderBinding
import app.title.TitleBarHelper
import app.ui.BindingFragment
import app.ui.binding.TribeListBinding
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.TribeInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.TitleBars
import app.level.ActionClickListener2
import com.prilevio.app.R
import com.prilevio.app.ui.tribe.TribeDetailActivity

class TribeListFragment : BindingFragment<TribeListBinding>(), RefreshListener {
    val adapter by lazy { TribeInfoAdapter(R.layout.item_tribe_list) }

    @JvmField
    var pageIndex: Int = 1

    /**
     * Read once when the fragment is constructed; a null current user counts as not a creator.
     */
    private val isCreator = CompanionFactory.currentUser()?.is_create ?: false

    /**
     * Retry on the list reuses the same first-page load as pull-to-refresh.
     */
    private val reloadAction: () -> Unit = { loadFirstPage() }

    override fun initData() {
        // The cached list is shown first; updateTribeList then loads page 1 when there was one.
        lifecycleScope.launch(Dispatchers.IO) {
            loadTribeList()
        }
    }

    override fun initView() {
        TitleBars.of(this)?.let {
            TitleBarHelper.setup(it, 1, R.string.s_tribes, null)
        }
        arguments
        binding.refreshList.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshList.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        // Load more starts disabled, so the auto and not-full settings above only take effect once
        // it is turned on.
        binding.refreshList.refreshLayout.setEnableLoadMore(false)
        binding.refreshList.setLayoutManager(LinearLayoutManager(context))
        val header = ItemHeaderBinding.inflate(layoutInflater)
        // The empty state is the header layout inflated here, not a separate empty view.
        binding.refreshList.setEmptyView(header.root as LinearLayout)
        binding.refreshList.setAdapter(adapter)
        binding.refreshList.recyclerView.setHasFixedSize(true)
        binding.refreshList.setRefreshListener(this)
        binding.refreshList.onRetry = { reloadAction() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Items that are not TribeInfoBean are ignored on click.
            if (item is TribeInfoBean) {
                TribeDetailActivity.start(requireContext(), item.family_id, item)
            }
        }
        // Creators see the bottom bar until they hold role 1 in one of their tribes
        binding.lyBottom.visibility = if (isCreator) {
            var isInTribe = false
            val id = ChatSession.currentGroupId
            val list = AppServiceLocator.getInstance().tribeList
            if (list.isNotEmpty()) {
                // Any tribe with role 1 in the locator's cached list hides the bar; an empty list
                // leaves isInTribe false, so a creator sees the bar.
                for (tribeInfoBean in list) {
                    if ((tribeInfoBean as TribeInfoBean).role ==1) {
                        isInTribe = true
                    }
                }
            }
            if (isInTribe) {
                View.GONE
            } else {
                View.VISIBLE
            }

        } else {
            View.GONE
        }
        binding.btnCreate.setOnClickListener(ActionClickListener2(this, 11))
    }

    override fun initEventBus() {
        // A posted refresh event is handled as request kind 0 by the callback.
        EventBus.get("REFRESH_TRIBE_LIST").observeEvent(this, RequestCallback(this, 0))
    }

    override fun isUseDefaultTitleBar(): Boolean = true

    override fun onRefresh() {
        loadFirstPage()
    }

    override fun loadMore() {
        // The page number is advanced by the success handler (kind 5).
        val page = pageIndex.plus(1)
        RequestLauncher.launch(GiftApi.instance.request(RoomApi.getFamilyList(page), RequestCallback(this, 4)), this)
    }

    override fun createBinding(inflater: LayoutInflater): TribeListBinding {
        return TribeListBinding.inflate(inflater)
    }

    fun loadFirstPage() {
        // Reset before the request so a later loadMore continues from page 2.
        pageIndex = 1
        // Kind 1 marks this as a first-page result for the callback.
        RequestLauncher.launch(GiftApi.instance.request(RoomApi.getFamilyList(pageIndex), RequestCallback(this, 1)), this)
    }
}

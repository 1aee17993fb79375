/*
 * Shows the occupyingList results for one group, one page at a time. Pull-to-refresh and auto
 * load-more both send RoomApi.occupyingList for groupId. The first page goes to OccupyPageCallback
 * kind 0 and each later page to kind 1. initView reads groupId from the arguments and wires up the
 * list, then initData starts an automatic refresh. Each request is bound to this fragment through
 * RequestLauncher.bind.
 */
package app.conversation

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import net.ellazo.ApiClient
import app.api.RoomApi
import app.callbacks.CallbackAdapter
import app.home.CallbackRouter as ItemClickHandler
import app.title.TitleBarHelper
import refresh.RefreshListener
import request.RequestLauncher
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.LinearRefreshPanelBinding
import app.ui.TitleBars

class PagedGroupFragment : BindingFragment<LinearRefreshPanelBinding>(), RefreshListener {

    /**
     * Holds the current page number. onRefresh resets it to 1, and onLoadMore asks for the page
     * after it.
     */
    var pageIndex = 1

    @JvmField
    var groupId: String? = null

    val listAdapter: OccupyGroupAdapter by lazy {
        OccupyGroupAdapter()
    }

    override fun createBinding(inflater: LayoutInflater): LinearRefreshPanelBinding {
        return LinearRefreshPanelBinding.inflate(inflater)
    }

    override fun initView() {
        // 初始化参数
        arguments?.let {
            // onRefresh and onLoadMore dereference groupId with !!, so the "groupId" argument must
            // be present before any load.
            groupId = it.getString("groupId")
        }
        // 初始化顶部导航栏
        val baseToolbar = TitleBars.of(this)
        baseToolbar?.let {
            TitleBarHelper.setup(it, 1, R.string.occupying, null)
        }

        // Load-more is on and fires even when the list does not fill the screen, so a short first
        // page still asks for the next one.
        binding.recyclerView.refreshLayout.setEnableAutoLoadMore(true)
        binding.recyclerView.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.recyclerView.refreshLayout.setEnableLoadMore(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root)
        binding.recyclerView.setAdapter(listAdapter)
        binding.recyclerView.setRefreshListener(this)
        binding.recyclerView.dataCallback = refreshListener
        listAdapter.addChildClickViewIds(R.id.item_header_layout)
        listAdapter.setOnItemChildClickListener(ItemClickHandler(this, 26))
    }

    /**
     * Property initializers run when the fragment is constructed, before initView is called, so
     * this is already set when initView assigns it to dataCallback.
     */
    val refreshListener = CallbackAdapter(this, 6)

    override fun initData() {
        binding.recyclerView.autoRefresh()
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun onRefresh() {
        pageIndex = 1
        RequestLauncher.bind(
            RoomApi.executeAsync(
                RoomApi.occupyingList(pageIndex, groupId!!),
                OccupyPageCallback(this, 0)
            ), this
        )
    }

    /**
     * Requests page pageIndex + 1; for example, page 3 when pageIndex is 2. This method does not
     * change pageIndex itself.
     */
    override fun onLoadMore() {
        val nextPage = pageIndex + 1
        RequestLauncher.bind(
            RoomApi.executeAsync(
                RoomApi.occupyingList(nextPage, groupId!!),
                OccupyPageCallback(this, 1)
            ), this
        )
    }


}

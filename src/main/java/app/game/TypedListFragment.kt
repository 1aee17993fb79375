/*
 * Shows a vertical paged list of one category, taken from the "type" argument. initData stores the
 * type before calling autoRefresh, so every request made through onRefresh or onLoadMore uses it.
 * onRefresh resets pageIndex to 1 and asks for page 1. onLoadMore asks for pageIndex + 1 but does
 * not change pageIndex here.
 */
package app.game

import actions.ListenerHolder
import adapters.TypedListAdapter
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.UserApi
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.RefreshOnlyBinding
import app.api.bindLifecycle
import app.room2.LazyInitializer
import app.game.PageLoadAction as LoadCallback
import refresh.RefreshListener

class TypedListFragment : BindingFragment<RefreshOnlyBinding>(), RefreshListener {
    private val adapter = lazy(LazyInitializer(13))
    @JvmField
    var pageIndex = 1
    private var type = 1
    private val refreshListener = ListenerHolder(this, 28)

    override fun createBinding(inflater: LayoutInflater) = RefreshOnlyBinding.inflate(inflater)

    override fun initData() {
        // Bundle.getInt returns 0 for a missing key, so the fallback to 1 applies only when
        // arguments itself is null.
        type = arguments?.getInt("type") ?: 1
        binding.recyclerView.autoRefresh()
    }

    override fun initView() {
        binding.recyclerView.run {
            refreshLayout.setEnableAutoLoadMore(true)
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
            // Unlike the grid fragment, this list has load-more switched on from the start.
            refreshLayout.setEnableLoadMore(true)
            setLayoutManager(LinearLayoutManager(this@TypedListFragment.context))
            setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root)
            setAdapter(this@TypedListFragment.adapter.value as TypedListAdapter)
            setRefreshListener(this@TypedListFragment)
            onRetry = this@TypedListFragment.refreshListener
        }
    }

    override fun onLoadMore() {
        val nextPage = pageIndex + 1
        UserApi.request(
            UserApi.getList(page = nextPage, type = type),
            LoadCallback(this, 0)
        ).bindLifecycle(this)
    }

    override fun onRefresh() {
        // Reset first so that the next onLoadMore asks for page 2.
        pageIndex = 1
        UserApi.request(
            UserApi.getList(page = 1, type = type),
            LoadCallback(this, 1)
        ).bindLifecycle(this)
    }

}

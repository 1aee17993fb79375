/*
 * Shows type 1 props in a three-column grid with pull-to-refresh. initData reads the cached list
 * on the IO dispatcher and hands it to the main thread. There the list is either shown before
 * onRefresh runs or replaced by autoRefresh. onRefresh resets pageIndex and requests page 1;
 * onLoadMore requests the page after pageIndex but does not change pageIndex here.
 */
package app.game

import adapters.PropListAdapter
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.api.UserApi
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import util.ResourceUtils as ViewUtils
import app.ui.binding.RefreshSectionBinding
import decoration.DecorationFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.api.bindLifecycle
import props.PropProvider
import app.room2.LazyInitializer
import refresh.RefreshListener

open class PagedListFragment : BindingFragment<RefreshSectionBinding>(), RefreshListener {
    private var propProvider: PropProvider? = null
    @JvmField
    var pageIndex = 1
    private val refreshListener = MultiTypeHandler(this, 2)
    private val adapterLazy = lazy(LazyInitializer(25))
    override fun createBinding(inflater: LayoutInflater): RefreshSectionBinding =
        RefreshSectionBinding.inflate(inflater)


    override fun initView() {

        binding.recyclerView.also {
            it.refreshLayout.setEnableAutoLoadMore(true)
            it.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
            // Load-more starts disabled, and nothing in this class enables it.
            it.refreshLayout.setEnableLoadMore(false)
            it.setLayoutManager(GridLayoutManager(context, 3))
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.addItemDecoration(
                DecorationFactory(
                    3,
                    spacing = ViewUtils.dp(8),
                    edgeSpacing = ViewUtils.dp(12)
                )
            )
            it.setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root)
            it.setAdapter(getListAdapter())
            it.setRefreshListener(this)
            it.onRetry = refreshListener
        }
        binding.recyclerView.recyclerView.setHasFixedSize(true)
        getListAdapter().setOnItemClickListener(ItemChildLongClickListener(this, 4))


    }

    override fun initData() {
        // Reading the cache and parsing the JSON stay off the main thread; the UI update switches
        // to Main itself.
        lifecycleScope.launch(Dispatchers.IO) {
            LoadAddressListCoroutine(this@PagedListFragment)
        }
    }

    override fun onLoadMore() {
        val nextPage = pageIndex + 1
        UserApi.request(
            UserApi.getPropList(type = 1, page = nextPage),
            ShopDataCallback2(this, 1)
        ).bindLifecycle(this)
    }

    override fun onRefresh() {
        // Reset before the request so that a later onLoadMore asks for page 2.
        pageIndex = 1
        UserApi.request(
            UserApi.getPropList(type = 1, page = 1),
            ShopDataCallback2(this, 0)
        ).bindLifecycle(this)
    }

    /**
     * Kotlin's lazy returns the same adapter instance on every call, so initView's list setup and
     * its click listener share one adapter.
     */
    fun getListAdapter(): PropListAdapter = adapterLazy.value as PropListAdapter
}

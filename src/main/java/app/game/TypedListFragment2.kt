/*
 * Lists currency records from UserApi.getCurrencyList(page, type) with pull-to-refresh and
 * load-more. initData reads type from the "type" argument and then calls autoRefresh. loadData
 * fetches page 1 and replaces the rows; loadMore fetches pageIndex + 1 and appends it.
 */
package app.game

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.provider.TypedProvider
import app.api.UserApi
import request.RequestLauncher
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.RefreshOnlyBinding
import refresh.RefreshListener

class TypedListFragment2 : BindingFragment<RefreshOnlyBinding>(), RefreshListener {

    @JvmField
    var pageIndex = 1
    /**
     * Defaults to 1. If arguments exist but lack the "type" key, Bundle.getInt returns 0 and type
     * becomes 0.
     */
    private var type: Int = 1
    private val adapter by lazy {
        TypedProvider()
    }

    private val listener = MultiTypeHandler(this, 4)

    override fun loadMore() {
        RequestLauncher.launch(UserApi.request(UserApi.getCurrencyList(pageIndex + 1, type)
        ) { isSuccess, code, message, data ->
            if (isSuccess) {
                // the next page goes after the rows shown, and the page counter moves on only then
                binding.recyclerView.addData(data)
                pageIndex++
            }else{
                // On failure only the load-more state is ended. pageIndex stays the same, so the
                // next load-more asks for the same page again.
                binding.recyclerView.finishLoadMore(100)
            }
        }, this)
    }

    override fun loadData() {
        // The counter is reset before the request. For example, after pages 1 to 3 a refresh sets
        // it back to 1, so the next loadMore asks for page 2.
        pageIndex = 1
        RequestLauncher.launch(UserApi.request(
            UserApi.getCurrencyList(pageIndex, type))
        { status , code , message , data ->
            if (status){
                binding.recyclerView.setData(data)
            }else{
                // On failure the refresh state is ended here, so the header does not stay in refreshing.
                binding.recyclerView.finishRefresh()
            }

        }
            , this)
    }

    override fun initData() {
        // With no arguments at all, type falls back to 1.
        type = if (null == arguments) 1 else requireNotNull(arguments).getInt("type")
        // type is set just before this, so any load started from here uses it.
        binding.recyclerView.autoRefresh()
    }

    override fun initView() {
        binding.recyclerView.recyclerViewDelegate.pullRefreshEnabled = true
        binding.recyclerView.recyclerViewDelegate.pushRefreshEnabled = true
        binding.recyclerView.recyclerViewDelegate.setSit(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root as LinearLayout)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setRefreshListener(this)
        binding.recyclerView.onRetry = listener
    }

    override fun createBinding(inflater: LayoutInflater): RefreshOnlyBinding {
        return RefreshOnlyBinding.inflate(inflater)
    }
}

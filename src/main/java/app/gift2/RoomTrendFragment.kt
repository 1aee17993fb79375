/*
 * Shows a room trend list that loads the same way as the ranking page, but with method room_trend.
 * initView takes the room id from the parent GiftTabFragment and the tab and rank-type indexes
 * from arguments, then sets up a refreshable list with load-more off. Pull-to-refresh and retry
 * call onLoadData, and onResume starts autoRefresh once an hour has passed since lastLoadTime.
 * onLoadData posts a request bound to the fragment's lifecycle, and TabListLoadCallback receives
 * the response.
 */
package app.gift2

import app.gift2.GiftTabFragment as RoomGiftFlowDateTabFragment
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.BaseApi
import app.api.RoomApi
import app.request.launchWithLifecycle
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.FrameRefreshListBinding
import refresh.RefreshListener

class RoomTrendFragment : BindingFragment<FrameRefreshListBinding>(), RefreshListener {
    @JvmField
    var items: ArrayList<Any>? = null
    var roomId: Int = 0
    var tabIndex: Int = 0
    var rankTypeIndex: Int = 0
    /**
     * Built with this fragment; the click handler reads its rows back through adapter.data.
     */
    val adapter: RoomTrendItemProvider by lazy {
        RoomTrendItemProvider(this)
    }
    @JvmField
    var lastLoadTime = 0L
    /**
     * Set true at the start of onLoadData; while it is true, onResume does not refresh.
     */
    var isRequestData: Boolean = false

    /**
     * Retry handler; the Int is ignored, and a retry runs the same load as refresh.
     */
    val refreshListener: (Int) -> Unit = {
        onLoadData()
    }

    override fun initData() {

    }


    override fun initView() {
        // The cast requires a GiftTabFragment parent, otherwise it throws.
        roomId = (parentFragment as RoomGiftFlowDateTabFragment).roomId
        if (null!= arguments) {
            // Absent keys read as 0, which selects the first tab and rank type.
            tabIndex = arguments!!.getInt("index1")
            rankTypeIndex = arguments!!.getInt("index2")
        }
        binding.recyclerView.refreshLayout.setEnableAutoLoadMore(false)
        binding.recyclerView.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        // Load-more is off because onLoadData fetches the trend list in one request.
        binding.recyclerView.refreshLayout.setEnableLoadMore(false)

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        //添加头部
        binding.recyclerView.setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root as LinearLayout)
        // The local copy creates the lazy adapter once, and the click lambda below captures that
        // copy.
        val adapter = adapter
        binding.recyclerView.setAdapter(adapter)
        //设置刷新监听器
        binding.recyclerView.setRefreshListener(this)
        binding.recyclerView.onRetry = refreshListener
        adapter.setOnItemClickListener { parent, view, position ->
            // Trend rows (RoomTrendBean) carry no user, so a tap on one opens nothing.
            val userBean = adapter.data[position] as? com.prilevio.common.net.bean.RanksBean.RankUser ?: return@setOnItemClickListener
            if (userBean.user_id == 0) {
                return@setOnItemClickListener
            }
            UserProfileDialog.show( requireActivity() as AppCompatActivity, userBean.user_id, false)
        }
    }

    override fun onRefresh() {
        // the list's refresh (RefreshListener.loadData hands on to here) loads the page
        onLoadData()
    }

    override fun onResume() {
        super.onResume()
        // While lastLoadTime is 0, the gap far exceeds 3600000 ms, so the first resume refreshes
        // unless isRequestData is set.
        if (System.currentTimeMillis() - lastLoadTime > 3600 * 1000 && !isRequestData) {
            binding.recyclerView.autoRefresh()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FrameRefreshListBinding {
        return FrameRefreshListBinding.inflate(inflater)
    }

    override fun onLoadData() {
        isRequestData = true
        val roomApi = RoomApi
        // Example: tabIndex 0 with rankTypeIndex 1 gives rank_type 2, while tabIndex 3 gives 0 for
        // any rank type.
        val rank_type = when (tabIndex) {
            0, 1 -> {
                when (rankTypeIndex) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
            }
            else -> {
                0
            }
        }
        // Only the method name differs from the ranking request; room_id and rank_type are sent
        // the same way to /room/roomservice.
        val params = hashMapOf<String, Any>("method" to "room_trend")
        params["room_id"] = roomId
        params["rank_type"] = rank_type
        val body = BaseApi.wrapApiData(params)
        // launchWithLifecycle ties the request to this fragment, and TabListLoadCallback, built
        // with this fragment, handles the reply.
        roomApi.executeAsync(
            roomApi.api!!.listRoomTrends(body, "/room/roomservice"),
            TabListLoadCallback(this, 0)
        ).launchWithLifecycle(this)
    }
}

/*
 * Shows the paged vote history of one room, with a send-gift button on each row. Paging comes
 * through RefreshListener. loadData resets page to 1 and fetches the first page, and loadMore
 * fetches the page after the current one. Each response goes to RoomRequestHandler with mode 1 for
 * a reload or 0 for an appended page. Taps on a row and on its gift button both go to
 * VoteListClickListener.
 */
package app.room

import com.prilevio.app.R
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.ViewProvider as ViewBinding
import app.api.GameApi
import app.api.RoomApi
import app.api.bindLifecycle
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.RefreshListBinding
import refresh.RefreshListener
import app.room.gift.ReloadAction
import util.ResourceUtils
import app.ui.TitleBars

open class RoomUserListFragment : BindingFragment<RefreshListBinding>(), RefreshListener {
    private val adapterLazy = lazy {
        RoomVoteProvider()
    }
    /**
     * Read from the roomId argument; it stays 0 when no arguments are set.
     */
    var roomId: Int = 0

    override fun initData() {
        // Starts the list's refresh when the page opens; this fragment is registered as its
        // RefreshListener in initView.
        binding.recyclerView.autoRefresh()
    }

    override fun initView() {
        arguments?.also {
            roomId = it.getInt("roomId")
        }
        TitleBars.of(this)?.apply {
            setMode(1)
            setSubtitleText(ResourceUtils.getString(R.string.mine_vote_record, null))
        }
        binding.recyclerView.apply {
            refreshLayout.apply {
                setEnableAutoLoadMore(true)
                // Load more is allowed even when the first page doesn't fill the screen, so a
                // short list can still page.
                setEnableLoadMoreWhenContentNotFull(true)
                setEnableLoadMore(true)
            }
            setLayoutManager(LinearLayoutManager(this@RoomUserListFragment.context))
            setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root)
            setAdapter(mAdapter)
            setRefreshListener(this@RoomUserListFragment)
            // Retry uses refreshListener, which is set by its property initializer at
            // construction, before initView runs.
            onRetry = this@RoomUserListFragment.refreshListener
        }
        mAdapter.setOnItemClickListener(VoteListClickListener(this))
        mAdapter.addChildClickViewIds(R.id.btn_gift_send)
        mAdapter.setOnItemChildClickListener(VoteListClickListener(this))
    }

    override fun isUseDefaultTitleBar() = true

    override fun createBinding(inflater: LayoutInflater): ViewBinding = RefreshListBinding.inflate(inflater)

    @JvmField
    var page = 1

    /**
     * page isn't advanced here; the request simply asks for the page after the current one, so
     * page 1 requests 2.
     */
    override fun loadMore() {
        RoomApi.executeAsync(
            GameApi.instance.getVoteHistory(
                roomId,
                page+1
            ), RoomRequestHandler(this, 0)
        ).bindLifecycle(this)
    }

    override fun loadData() {
        page=1
        RoomApi.executeAsync(
            GameApi.instance.getVoteHistory(
                roomId,
                1,
            ), RoomRequestHandler(this, 1)
        ).bindLifecycle(this)
    }

    val mAdapter: RoomVoteProvider by adapterLazy
    /** [mAdapter] under the name VoteListClickListener reads it by. */
    fun getAdapter(): RoomVoteProvider = mAdapter

    private val refreshListener = ReloadAction(this,14)
}

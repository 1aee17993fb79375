/*
 * Shows one room's invitation history as a paged list with a header row. initView reads the room
 * id from the arguments and sets up the title, the list and its adapter. loadData asks for page 1
 * and loadMore for the page after the current one; RequestAsyncBlock kinds 0 and 1 receive those
 * answers. page is shared with those callbacks.
 */
package app.room

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.RoomApi
import app.level.CallbackHub
import com.prilevio.app.R
import com.tencent.qcloud.tuikit.tuichat.R_2
import app.common.base.ViewProvider
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.RefreshBinding
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView
import refresh.RefreshListener
import app.title.TitleBarHelper
import app.ui.TitleBars
import request.RequestLauncher
import util.ViewFinder

class ListFragment : BindingFragment<RefreshBinding>(), RefreshListener {

    /**
     * Stays 0 when the fragment gets no arguments, and then that id is sent in every request.
     */
    var roomId = 0

    private val adapter by lazy { InviteHistoryAdapter() }
    @JvmField
    var page = 1
    /**
     * Its onReset runs when the list's retry is tapped (see initView).
     */
    private val scrollListener = CallbackHub(this, 10)

    override fun loadMore() {
        // requests the next page; the page counter itself is left to the callback
        RequestLauncher.launch(RoomApi.request(RoomApi.getInviteHistory(roomId, page + 1), RequestAsyncBlock(this, 1)), this)
    }

    override fun loadData() {
        // A refresh starts over from page 1, however many pages were loaded before.
        page = 1
        RequestLauncher.launch(RoomApi.request(RoomApi.getInviteHistory(roomId, page), RequestAsyncBlock(this, 0)), this)
    }

    override fun initData() {
        binding.recyclerView.autoRefresh()
    }

    override fun initView() {
        arguments?.let {
            roomId = it.getInt("roomId")
        }
        TitleBars.of(this)?.let {
            TitleBarHelper.setup(it, 1, R_2.string.invitation_history, null)
        }
        binding.recyclerView.refreshLayout.setEnableRefresh(true)
        binding.recyclerView.refreshLayout.setEnableLoadMore(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))

        // The header is added before the adapter is attached, so it heads the list from the first
        // bind.
        val headerBinding = ItemHeaderBinding.inflate(layoutInflater)
        adapter.addHeaderView(headerBinding.root)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setRefreshListener(this)
        binding.recyclerView.onRetry = { scrollListener.onReset() }
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        val view = inflater.inflate(R_2.layout.fragment_refresh_list, null, false)
        // Fails at once if the layout lacks recyclerView, and the message names the missing
        // resource.
        val recyclerView = ViewFinder.findChildViewById(R_2.id.recyclerView, view)
            as RefreshRecyclerView? ?: throw NullPointerException("Missing required view with ID: " + (view.resources.getResourceName(R_2.id.recyclerView)))
        // The layout's root must be a LinearLayout; any other root makes this cast throw.
        return RefreshBinding(view as LinearLayout, recyclerView)
    }
}

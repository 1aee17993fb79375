/*
 * Shows a room's gift history in a bottom dialog as a paged, pull-to-refresh list. initView reads
 * roomId and uiType from the arguments and sets up the refresh view, header and adapter. refresh
 * loads page 1 and loadMore loads the page after pageIndex, both through GiftApi and MicApi with
 * requestSuccess as the callback. requestSuccess replaces the list for page 1 and appends later
 * pages. A ROOM_RECEIVE_GIFT event reloads from page 1.
 */
package app.gift.box

import com.prilevio.app.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.GiftApi
import app.api.MicApi
import app.result.ItemHeaderBinding
import app.ui.BottomDialogFragment
import app.ui.binding.FragmentRoomGiftListBinding
import refresh.RefreshListener
import request.RequestLauncher
import theme.ThemeUtils
import topic.bus.EventBus
import topic.bus.EventBus2
import app.util.MusicListListener
import app.gift.box.ChatTimeGiftAdapter as GiftRecordAdapter

class RoomGiftListFragment : BottomDialogFragment<FragmentRoomGiftListBinding>(),
    RefreshListener {
    private var roomId: Int = 0
    private val adapter by lazy { GiftRecordAdapter() }
    /** The list's adapter for Java callers (CallbackRouter case 13 reads the tapped record's user). */
    val recordAdapter: GiftRecordAdapter get() = adapter
    /**
     * The last page whose result arrived. requestSuccess sets it from the response, so loadMore
     * asks for the page after it.
     */
    @JvmField var pageIndex = 1
    private val lsListener: () -> Unit = { refresh() }
    override fun initData() {
        // roomId is still 0 unless initView has already read it from the arguments.
        refresh()
    }

    override fun initEventBus() {
        EventBus.observe(EventBus2.get<Any>("ROOM_RECEIVE_GIFT"), this) {
            refresh()
        }
    }

    override fun initView() {
        // Without arguments, type is null and neither style branch below runs; a missing roomId
        // reads as 0.
        val type = arguments?.getInt("uiType", 0)
        roomId = arguments?.getInt("roomId") ?: 0
        binding.refreshView.setEnableRefresh(true)
        binding.refreshView.setEnableLoadMore(true)
        binding.refreshView.setEnableOverScrollDrag(true)
        binding.refreshView.setLayoutManager(LinearLayoutManager(context))
        val headView = ItemHeaderBinding.inflate(
            layoutInflater
        )
        binding.refreshView.addHeaderView(headView.root as LinearLayout)

        binding.refreshView.adapter = adapter
        binding.refreshView.setRefreshListener(this)
        binding.refreshView.setLSListener(lsListener)
        adapter.setOnItemClickListener { view, item, pos ->

        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        when (type) {
            // Style 0 sets the first close icon and takes the background from the theme attribute.
            // Style 1 only changes the close icon.
            0 -> {
                binding.ivClose.setImageResource(R.drawable.iv_gift_close)
                // background comes from a theme attribute
                val resId = ThemeUtils.resolveAttrResId(requireContext(), R.attr.theme_room_gift_list_bg)
                binding.layout.setBackgroundResource(
                    resId
                )
            }

            1 -> {
                binding.ivClose.setImageResource(R.drawable.iv_gift_close_1)

            }
        }


    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRoomGiftListBinding {
        return FragmentRoomGiftListBinding.inflate(inflater)
    }

    override fun loadMore() {
        // The page number goes both into the request and, with the callback, to GiftHistory.of.
        // pageIndex moves only when the response arrives.
        val nextPage = pageIndex + 1
        RequestLauncher.launch(
            MicApi.instance.request(GiftApi.instance.getGiftHistory(roomId, nextPage), GiftHistory.of(nextPage, ::requestSuccess)),
            this
        )
    }

    override fun refresh() {
        pageIndex = 1
        RequestLauncher.launch(
            MicApi.instance.request(GiftApi.instance.getGiftHistory(roomId, 1), GiftHistory.of(1, ::requestSuccess)),
            this
        )
    }

    private fun requestSuccess(data: GiftHistory?) {
        // A null result leaves the list and pageIndex as they were.
        data ?: return
        pageIndex = data.pageNum
        if (data.pageNum == 1) {
            adapter.setNewInstance(data.list)
            binding.refreshView.refreshComplete()
        } else {
            // An empty later page ends paging. For example, with pages 1 and 2 loaded and page 3
            // empty, pageIndex becomes 3 and further loading is switched off. A non-empty page is
            // appended instead and the load indicator stops.
            if (data.list.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
                binding.refreshView.setNoMore(true)
            } else {
                adapter.addData(data.list)
                binding.refreshView.loadMoreComplete()
            }
        }
    }

    private val refreshListener by lazy {
        object : MusicListListener() {
            override fun onRefresh() {}
            override fun onLoadMore() {}
            override fun loadSuccess(list: List<*>?) {

            }
        }
    }
}

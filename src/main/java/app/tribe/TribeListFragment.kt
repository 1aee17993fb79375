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
import app.eventbus.observeEvent
import app.parcel.currentUser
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

/**
 * Paged list of tribes; pull-to-refresh reloads page 1 and scrolling to the end requests the next
 * page.
 */
class TribeListFragment : BindingFragment<TribeListBinding>(), RefreshListener {
    private val adapter by lazy { TribeAdapter() }

    private var pageIndex: Int = 1

    /**
     * Read once when the fragment is created; a later login change is not reflected until it is
     * recreated.
     */
    private val isCreator = CompanionFactory.currentUser()?.is_create ?: false

    private val reloadAction: () -> Unit = { loadFirstPage() }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            loadFirstPage()
        }
    }

    override fun initView() {
        TitleBars.of(this)?.let {
            TitleBarHelper.setTitle(it, 1, R.string.s_tribes, null)
        }
        arguments
        binding.srl.refreshLayout.M = true
        binding.srl.refreshLayout.C = true
        binding.srl.refreshLayout.y(false)
        binding.srl.setLayoutManager(LinearLayoutManager(context))
        val header = ItemHeaderBinding.inflate(layoutInflater)
        binding.srl.addHeaderView(header.root as LinearLayout)
        binding.srl.setAdapter(adapter)
        binding.srl.rv.setHasFixedSize(true)
        binding.srl.setRefreshListener(this)
        // The retry callback reuses the first-page load, so a reload always restarts at page 1.
        binding.srl.reloadCallback = reloadAction
        adapter.setOnItemClickListener { item, pos ->
            if (item is TribeInfoBean) {
                TribeDetailActivity.launch(requireContext(), item)
            }
        }
        // Creators see the bottom bar until they hold role 1 in one of their tribes
        binding.lyBottom.visibility = if (isCreator) {
            // Only the role of each cached tribe is checked; the current group id read below does
            // not affect the result.
            var isInTribe = false
            val id = ChatSession.currentGroupId
            val list = AppServiceLocator.getInstance().tribeList
            if (list.isNotEmpty()) {
                for (tribeInfoBean in list) {
                    if (tribeInfoBean.role ==1) {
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
        binding.btnCreate.setOnClickListener {
            CreateTribeActivity.launch(requireContext())
        }
    }

    override fun initEventBus() {
        EventBus.get("REFRESH_TRIBE_LIST").observeEvent(
            this
        ) { loadFirstPage() }
    }

    override fun isUseDefaultTitleBar(): Boolean = true

    override fun onRefresh() {
        loadFirstPage()
    }

    override fun loadNextPage() {
        // The page number is only advanced after a non-empty response, so a failed or empty load
        // retries the same page next time.
        val page = pageIndex.plus(1)
        RequestLauncher.launch(GiftApi.instance.request(RoomApi.getFamilyList(page)) { result ->
            result.data?.let {
                if (it.isNotEmpty()) {
                    pageIndex++
                    adapter.addAll(it)
                    // The service locator's tribe list is replaced by each loaded page, not
                    // merged, so it holds only the latest page.
                    AppServiceLocator.getInstance().setTribeList(it)
                }
            }
        }, this)
    }

    override fun createBinding(inflater: LayoutInflater): TribeListBinding {
        return TribeListBinding.inflate(inflater)
    }

    private fun loadFirstPage() {
        // Reset before the request so a later loadNextPage continues from page 2; an empty or null
        // first page leaves the old rows shown.
        pageIndex = 1
        RequestLauncher.launch(GiftApi.instance.request(RoomApi.getFamilyList(pageIndex)) { result ->
            binding.srl.onRefreshComplete()
            result.data?.let {
                if (it.isNotEmpty()) {
                    adapter.addRefresh(it)
                    AppServiceLocator.getInstance().setTribeList(it)
                }
            }
        }, this)
    }
}

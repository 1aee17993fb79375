/*
 * Shows one of three blacklists in a pull-to-refresh list, chosen by the "type" argument: 1 is the
 * user's own list, 2 a room's list by numeric id, 3 a group's list by string id. onRefresh and
 * onLoadMore launch the matching API request, each with its own ApiCallback index, so the callback
 * can tell apart type and first page from next page. The list starts with refresh spinning and
 * load-more off, and initData starts the first refresh.
 */
package app.settings

import refresh.RefreshListener
import app.settings.RequestCallback as ApiCallback
import app.room.gift.ReloadAction
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import app.api.RoomApi
import app.api.UserApi
import app.level.MultiActionListener
import app.result.ItemHeaderBinding
import app.room2.LazyInitializer
import app.ui.BindingFragment
import app.ui.binding.LinearRefreshPanelBinding
import maps.MapBuilder
import request.RequestLauncher
import app.title.TitleBarHelper
import app.ui.TitleBars
import com.prilevio.app.R

class MediaListFragment : BindingFragment<LinearRefreshPanelBinding>(),
    RefreshListener {
    @JvmField var type = 1
    @JvmField var id = ""
    /**
     * One-based; onRefresh resets it to 1.
     */
    @JvmField var page = 1
    /**
     * Every access to adapter casts the lazy value, so the initializer must yield a
     * MediaListAdapter or access throws ClassCastException.
     */
    private val adapterLazy = lazy(LazyInitializer(3))
    val adapter: MediaListAdapter
        get() = adapterLazy.value as MediaListAdapter
    private val itemChildClickListener = ReloadAction(this, 21)
    override fun initView() {
        // Arguments must be read first because the requests depend on type and id; a missing "id"
        // becomes the empty string.
        val bundle = arguments
        if (bundle != null) {
            type = bundle.getInt("type", 1)
            id = bundle.getString("id") ?: ""
        }

        val shadowedView = TitleBars.of(this)
        if (shadowedView != null) {
            TitleBarHelper.setup(shadowedView, 1, 2131886486, null)
        }
        binding.recyclerView.apply {
            refresh.isRefreshEnabled = true
            refresh.isLoadMoreEnabled = false
            refresh.setRefreshing(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The header is added before the adapter is attached.
            addHeaderView(ItemHeaderBinding.inflate(layoutInflater).root)
            setAdapter(this@MediaListFragment.adapter)
            setRefreshListener(this@MediaListFragment)
            itemClickListener = itemChildClickListener
        }
        adapter.run {
            // Only tvRemove children report child clicks, which go to MultiActionListener with
            // index 16.
            addChildClickViewIds(R.id.tvRemove)
        }
        adapter.setOnItemChildClickListener(MultiActionListener(this, 16))
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        showLoading()
        page = 1
        // Any type other than 1, 2 or 3 launches no request.
        when (type) {
            1 -> {
                RequestLauncher.launch(
                    UserApi.request(
                        UserApi.getUserBlackList(page),
                        ApiCallback(this, 5)
                    ),
                    this
                )
            }

            2 -> {
                // id.toInt() throws NumberFormatException for a non-numeric id such as the empty
                // default; runCatching swallows it, along with any failure from launch, and no
                // request is sent.
                runCatching {
                    RequestLauncher.launch(
                        UserApi.request(
                            RoomApi.getBlackList(page, id.toInt()),
                            ApiCallback(this, 13)
                        ),
                        this
                    )
                }
            }

            3 -> {
                RequestLauncher.launch(
                    UserApi.request(
                        RoomApi.getGroupBlackList(1, id),
                        ApiCallback(this, 12)
                    ),
                    this
                )
            }
        }
    }

    override fun onLoadMore() {
        // The page counter itself is only advanced by the response callback
        val nextPage = page + 1
        // Callback indices 14, 1 and 4 differ from the 5, 13 and 12 used by onRefresh, so
        // next-page responses are told apart from first-page ones.
        when (type) {
            1 -> {
                RequestLauncher.launch(
                    UserApi.request(
                        UserApi.getUserBlackList(nextPage),
                        ApiCallback(this, 14)
                    ),
                    this
                )
            }

            2 -> {
                runCatching {
                    RequestLauncher.launch(
                        UserApi.request(
                            RoomApi.getBlackList(nextPage, id.toInt()),
                            ApiCallback(this, 1)
                        ),
                        this
                    )
                }
            }

            3 -> {
                RequestLauncher.launch(
                    UserApi.request(
                        RoomApi.getGroupBlackList(nextPage, id),
                        ApiCallback(this, 4)
                    ),
                    this
                )
            }
        }
    }

    override fun isUseDefaultTitleBar(): Boolean = true
    override fun createBinding(inflater: LayoutInflater): LinearRefreshPanelBinding =
        LinearRefreshPanelBinding.inflate(inflater)

}

/*
 * Shows a paged three-column grid of props from UserApi.getPropList(5, page): a refresh reloads
 * page 1 and load-more appends the next page. Tapping a prop stores it in prop, clears user and
 * opens a confirm dialog whose callback carries the flow on. showCpDialog then shows CpInfoDialog
 * for the stored prop and reloads the list when that dialog's callback runs. An UPDATE_CP_STATUS
 * event passes the user's cp_work_status to the adapter and keeps that user. initData starts
 * LoadRelationListCoroutine on an IO coroutine.
 */
package app.game

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.provider.CpPropProvider
import app.animation2.GridSpacingDecoration
import app.api.GameApi
import app.api.UserApi
import app.game.DataItemClickListener as OnItemClickListener
import app.evnotia.CpInfoDialog
import app.dialog.DialogFactory
import request.RequestLauncher
import app.result.ItemHeaderBinding
import app.room.DeferredAction
import app.ui.BindingFragment
import app.ui.binding.RefreshContentBinding
import app.util.ResUtils
import com.prilevio.common.net.bean.BaseBackpackBean
import com.prilevio.common.net.bean.CpInfoBean
import com.prilevio.common.net.bean.PropBean
import com.prilevio.common.net.bean.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import refresh.RefreshListener
import topic.bus.EventBus
import topic.bus.EventBus2

class CpPropListFragment : BindingFragment<RefreshContentBinding>(), RefreshListener {

    /**
     * Holds the last page loaded. After pages 1 and 2 it is 2, so the next loadMore asks for page
     * 3.
     */
    @JvmField var page = 1
    @JvmField var user: UserBean? = null
    /**
     * Set by the item click and read by showCpDialog, which unwraps it with !!.
     */
    @JvmField var prop: PropBean? = null
    private val cpPropAdapter by lazy {
        CpPropProvider()
    }

    override fun loadMore() {
        // The page counter moves on only on success, so after a failed call the next load-more
        // asks for the same page again.
        RequestLauncher.launch(GameApi.instance.request(UserApi.getPropList(5, page + 1)) { isSuccess, code, msg, data ->
            if (isSuccess) {
                page++
                binding.recyclerView.addData(data)
            }
        }, this)
    }

    override fun initData() {
        // Runs in the fragment's lifecycleScope, so the work is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            loadCpPropInfo()
        }
    }

    override fun loadData() {
        // The counter is reset before the request, so the next loadMore asks for page 2 no matter
        // how far paging had gone.
        page = 1
        RequestLauncher.launch(GameApi.instance.request(UserApi.getPropList(5, 1)) { isSuccess, code, msg, data ->
            if (isSuccess) {
                binding.recyclerView.setData(data)
            }
        }, this)
    }

    override fun initEventBus() {
        // The fragment is the lifecycle owner here, and any payload that is not a UserBean is
        // ignored.
        EventBus2.observe(EventBus.get("UPDATE_CP_STATUS"), this) { user ->
            if (user is UserBean) {
                getAdapter().setUpdateCpUser(user.cp_work_status)
                this.user = user
            }
        }
    }

    override fun initView() {
        binding.recyclerView.recyclerViewDelegate.pullRefreshEnabled = true
        binding.recyclerView.recyclerViewDelegate.pushRefreshEnabled = true
        binding.recyclerView.recyclerViewDelegate.setSit(false)
        // The grid has three columns, and the spacing decoration below is given the same count of
        // 3.
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 3))
        binding.recyclerView.recyclerView.setHasFixedSize(true)
        binding.recyclerView.recyclerView.addItemDecoration(GridSpacingDecoration(3, ResUtils.dp(8), ResUtils.dp(12)))
        binding.recyclerView.setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root as LinearLayout)
        binding.recyclerView.setAdapter(getAdapter())
        binding.recyclerView.setRefreshListener(this)
        binding.recyclerView.onRetry = scrollListener
        binding.recyclerView.recyclerView.setHasFixedSize(true)
        getAdapter().setOnItemClickListener(OnItemClickListener<PropBean> { data, position, view ->
            // the row is a prop: the partner picker (one user) names whom to ask (GiftDialogCallback 6) or, with a prop
            // that ends a relation (type 4), the CP to end (1, then showCpDialog)
            data?.let {
                prop = it
                user = null
                val picker = DialogFactory.newConfirm(null, null, null, 1, 1)
                picker.onConfirm = GiftDialogCallback(this, if (it.type == 4) 1 else 6)
                rootStart(picker)
            }
        })
    }

    override fun createBinding(inflater: LayoutInflater): RefreshContentBinding {
        return RefreshContentBinding.inflate(inflater)
    }

    fun getAdapter(): CpPropProvider = cpPropAdapter

    /** Shows the cached relation list first, then refreshes it (LoadRelationListCoroutine). */
    private suspend fun loadCpPropInfo() = LoadRelationListCoroutine(this)

    private val scrollListener = FragmentCallback(this, 2)

    fun showCpDialog(bean: CpInfoBean) {
        // Errors are swallowed: requireContext throws when the fragment is not attached, and a
        // null prop throws at !!, and in both cases no dialog is shown.
        runCatching {
            var dialog = CpInfoDialog(requireContext(), bean, prop!!);
            // When the dialog's callback runs, loadData reloads the list from page 1.
            dialog.callback = DeferredAction {
                loadData()
            }
            dialog.show()
        }
    }

}

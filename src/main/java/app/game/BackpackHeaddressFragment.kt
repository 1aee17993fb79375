/*
 * Shows headdress backpack items in a three-column pull-to-refresh grid, seeded from a per-user
 * JSON cache and then reloaded from the server. On resume with an empty adapter, the cache is read
 * and parsed on the IO dispatcher. On the main thread, an empty result shows the empty view.
 * Otherwise a default entry is prepended, every item is tagged type 1, the list is shown, and
 * loadData requests backpack list 1. selectedBean is set by the item click listener and compared
 * with the item marked used to decide whether the parent title bar's right button is enabled.
 */
package app.game

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.provider.BackpackHeadgearProvider
import app.animation2.GridSpacingDecoration
import app.api.UserApi
import app.chat.ChatSession
import app.ui.BindingFragment
import refresh.RefreshListener
import app.dialog.BackpackDialog
import app.level.ListActionDispatcher
import app.result.ItemHeaderBinding
import app.room2.LazyInitializer
import app.ui.binding.LinearRefreshListBinding
import com.prilevio.common.net.bean.BackpackBean
import com.prilevio.common.net.bean.LoginUserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.RequestLauncher
import util.JsonUtils
import util.ResourceUtils
import app.ui.TitleBars

class BackpackHeaddressFragment : BindingFragment<LinearRefreshListBinding>(), RefreshListener {

    @JvmField
    var selectedBean: BackpackBean? = null
    /** The setter form BackpackListener calls (selectedBean is a Java field for BackpackAction). */
    fun setSelectedBean(bean: BackpackBean?) { selectedBean = bean }

    var backpackDialog: BackpackDialog? = null

    private val adapterHolder = lazy(LazyInitializer(16))
    val adapter: BackpackHeadgearProvider
        get() = adapterHolder.value as BackpackHeadgearProvider
    /** [adapter] under the name BackpackAction reads it by. */
    fun getListAdapter() = adapter

    @JvmField
    val userLazy = lazy(LazyInitializer(17))
    private val user: LoginUserBean?
        get() = userLazy.value as LoginUserBean?

    private val refreshListener = ListActionDispatcher(this, 29)

    override fun initView() {
        // Load-more stays off and onLoadMore is empty, so the list changes only through refresh or
        // the cache path.
        binding.recyclerView.refreshLayout.setEnableAutoLoadMore(false)
        binding.recyclerView.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.recyclerView.refreshLayout.setEnableLoadMore(false)

        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 3))
        binding.recyclerView.recyclerView.setHasFixedSize(true)
        binding.recyclerView.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                3,
                ResourceUtils.dp2px(6),
                ResourceUtils.dp2px(10)
            )
        )

        val headerBinding = ItemHeaderBinding.inflate(layoutInflater)
        // The inflated header's root serves as the empty-state view.
        binding.recyclerView.setEmptyView(headerBinding.rootView as LinearLayout)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setRefreshListener(this)
        binding.recyclerView.onRetry = refreshListener

        adapter.setOnItemClickListener(BackpackListener(this, 1))

        // With no data yet, usedBean is null, so the right button starts disabled but visible.
        updateTabState()
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, whether or not the cache path below runs.
        binding.recyclerView.autoRefresh()

        // The cache is read only while the adapter is empty, so items already on screen are not
        // replaced on later resumes.
        if (adapter.data.isEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val cache = ChatSession.getInstance()
                val dataJson = cache.getCacheStore().getString("BackpackHeaddressListData_${user?.id}")
                // A missing cache string gives null, and a parse failure is caught and also
                // becomes null; both end in showEmpty.
                val data: ArrayList<BackpackBean>? = dataJson?.runCatching {
                    return@runCatching JsonUtils.fromJson(this, JsonUtils.getListType(BackpackBean::class.java)) as ArrayList<BackpackBean>
                }?.getOrNull()
                withContext(Dispatchers.Main) {
                    if (data == null || data.isEmpty()) {
                        binding.recyclerView.showEmpty()
                        return@withContext
                    }

                    // delay suspends the coroutine, so the main thread is not blocked.
                    delay(200)
                    insertDefaultItem(data)
                    // Runs after insertDefaultItem, so the prepended default entry also gets type
                    // 1.
                    data.forEach { it.type = 1 }
                    binding.recyclerView.setData(data)
                    // On this path, loadData runs only when cached data existed; an empty cache
                    // stops at showEmpty.
                    loadData()
                }
            }
        }
    }

    override fun onLoadMore() {

    }

    override fun createBinding(inflater: LayoutInflater) = LinearRefreshListBinding.inflate(inflater)

    companion object {
        // 在列表头部插入默认项；若已有使用中的项，则将其标记为选中
        @JvmStatic
        fun insertDefaultItem(list: ArrayList<BackpackBean>) {
            // The default entry starts as used only when no item reports isInUsed. For [A, B] with
            // B in use, the result is [default, A, B], with B.isUsed true and the default unused.
            val dressInUsed: BackpackBean? = list.firstOrNull { item ->
                item.isInUsed()
            }

            val dressDefaultBean = BackpackBean(0, ResourceUtils.getString(2131887320, null))
            if (dressInUsed == null) {
                dressDefaultBean.isUsed = true
            }

            // Index 0 puts the default ahead of every real item.
            list.add(0, dressDefaultBean)
            dressInUsed?.isUsed = true
        }
    }

    override fun initData() {

    }

    override fun loadData() {
        RequestLauncher.bindLifecycle(
            UserApi.executeAsync(UserApi.getBackpackList(1), HeaddressResultHandler(this, 1)), this)
    }

    fun updateTabState() {
        val parentFragment = parentFragment as? BackpackFragment
        var need = false

        val usedBean = adapter.data.firstOrNull { it.isUsed }
        // Enabled only when some item is marked used, a different item is selected, and that
        // selection is not locked. Selecting the item already in use, or a locked item, leaves the
        // button disabled; the inequality uses equals.
        need = usedBean != null && selectedBean != null && usedBean != selectedBean && !selectedBean!!.isLock()
        parentFragment?.let { TitleBars.of(it) }?.setRightEnabled(need)

        // Shown whenever this tab updates, which reverses the hide applied when page 0 is
        // selected.
        parentFragment?.let { TitleBars.of(it) }?.setRightVisible(true)
    }
}

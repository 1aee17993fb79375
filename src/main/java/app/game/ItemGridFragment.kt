/*
 * BackpackGiftFragment shows backpack gifts in a four-column grid. On each resume with an empty
 * grid, it reads the cached gifts for the logged-in user on an IO coroutine. With no cached gifts
 * it starts autoRefresh. Otherwise it shows the cache after 200 ms and then calls loadData, which
 * requests GiftApi.getBackpackList and hands the response to GiftLoadAction. loadMore and initData
 * do nothing.
 */
package app.game

import net.ellazo.ResponseCallbacks
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.account.getCurrentUser
import app.room.gift.ReloadAction
import app.adapter.provider.GiftProvider
import app.animation2.GridSpacingDecoration
import app.api.GiftApi
import app.api.UserApi
import app.core.AppServiceLocator
import request.RequestLauncher
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.LinearRefreshListBinding
import app.util.ResUtils
import com.prilevio.common.net.bean.LoginUserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import refresh.RefreshListener

class BackpackGiftFragment : BindingFragment<LinearRefreshListBinding>(), RefreshListener {

    private val refreshListener = ReloadAction(this, 29)


    override fun loadMore() {
    }

    override fun loadData() {
        // GiftLoadAction: the gifts, tagged as backpack gifts (type 1), are kept for the next opening and shown
        @Suppress("UNCHECKED_CAST")
        RequestLauncher.launch(UserApi.request(GiftApi.instance.getBackpackList(), GiftLoadAction(this, 0) as (ResponseCallbacks) -> Any?), this)
    }

    override fun initData() {
    }

    override fun initView() {
        // Pull-to-refresh is off, so new data comes from onResume through autoRefresh or loadData.
        binding.recyclerView.recyclerViewDelegate.pullRefreshEnabled = false
        binding.recyclerView.recyclerViewDelegate.pushRefreshEnabled = true
        binding.recyclerView.recyclerViewDelegate.setSit(false)
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 4))
        binding.recyclerView.recyclerView.setHasFixedSize(true)
        binding.recyclerView.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                4,
                ResUtils.dp(15),
                ResUtils.dp(10)
            )
        )
        binding.recyclerView.setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root as LinearLayout)
        binding.recyclerView.setAdapter(getGridAdapter())
        binding.recyclerView.setRefreshListener(this)
        binding.recyclerView.onRetry = refreshListener
        getGridAdapter().setOnItemClickListener(ItemClickAction(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Any refresh state left over from before is ended on each return to the screen.
        binding.recyclerView.finishRefresh()

        // The load runs only while nothing is shown. A grid that already holds gifts is not
        // reloaded on resume.
        if (getGridAdapter().data.isEmpty()) {
            // show the cached backpack first, then refresh it from the server
            lifecycleScope.launch(Dispatchers.IO) {
                // The first read of loginUser here forces userLazy on the IO thread. A null user
                // id is passed on as is.
                val giftList = AppServiceLocator.getSharedInstance()
                    .getBackpackGifts(loginUser?.id)

                // Views are touched only after switching back to Main.
                withContext(Dispatchers.Main) {
                    if (giftList.isNullOrEmpty()) {
                        binding.recyclerView.autoRefresh()
                    } else {
                        // delay suspends without blocking the main thread. After 200 ms the cached
                        // gifts are shown, and loadData then fetches the server list.
                        delay(200)
                        binding.recyclerView.setData(giftList)
                        loadData()
                    }
                }
            }
        }
    }

    private val giftAdapter by lazy {
        GiftProvider()
    }

    /**
     * loginUser delegates to this lazy, so the current user is read once, at first access, and
     * then kept for this fragment's life.
     */
    @JvmField
    val userLazy = lazy {
        LoginUserBean.getCurrentUser()
    }
    private val loginUser by userLazy

    fun getGridAdapter(): GiftProvider = giftAdapter

    override fun createBinding(inflater: LayoutInflater): LinearRefreshListBinding {
        return LinearRefreshListBinding.inflate(inflater)
    }
}

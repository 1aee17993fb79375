package app.game

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.api.BaseApi
import app.api.UserApi
import app.api2.ApiService
import app.level.ActionDispatcher2
import app.level.TextInputWatcher
import app.ui.TitleBars
import app.ui.binding.AgentBinding
import app.adapter.provider.RechargeProvider
import com.prilevio.app.R
import com.prilevio.common.net.bean.AgentBannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import core.AppContext
import topic.bus.EventBus
import topic.bus.EventBus2
import request.RequestLauncher

/**
 * The agent's top-up page (the wallet opens it for agents: ActionClickListener2 case 14): the agent banners and
 * recharge list (AgentPayAction kinds 6/0 and 5/7), the agent balance (kind 4, again whenever the cached user
 * changes), the user the coins go to (picked on the search screen, ActionClickListener 1 and 2 ->
 * UserInfoCallback -> showUserInfo), the amount typed (TextInputWatcher case 12 sets coinAmount, then
 * updateTransferButton) and the transfer (ActionClickListener 0 asks, then AgentPayAction posts agent_pay); the
 * title bar's icon opens the records (ActionClickListener 3). The state the callbacks share is in [MainFragment].
 */
class AgentFragment : MainFragment() {
    /** The recharge list's adapter (ActionDispatcher2 kind 17 builds it). */
    @JvmField
    val lazyState = lazy(ActionDispatcher2(this, 17))

    override fun createBinding(inflater: LayoutInflater) = AgentBinding.inflate(inflater)

    override fun isUseDefaultTitleBar(): Boolean = true

    override fun initEventBus() {
        EventBus2.observe(EventBus.get("UPDATE_USER_INFO_FROM_CACHE"), this, AgentPayAction(this, 4))
    }

    override fun initView() {
        TitleBars.of(this)?.apply {
            showBack(1)
            setIconResource(R.drawable.ic_record)
            setRightClickListener(ActionClickListener(this@AgentFragment, 3))
        }
        binding.bannerView.setAdapter(object : BannerImageAdapter<AgentBannerBean>(null) {
            override fun onBindView(holder: BannerImageHolder, data: AgentBannerBean, position: Int, size: Int) {
                AppContext.imageLoader.displayImage(data.banner_img, holder.imageView)
            }
        })
        binding.rvRecharge.layoutManager = GridLayoutManager(context, 3)
        binding.rvRecharge.adapter = lazyState.value as RechargeProvider
        binding.lyUser.setOnClickListener(ActionClickListener(this, 1))
        binding.ivSearch.setOnClickListener(ActionClickListener(this, 2))
        binding.etAmount.addTextChangedListener(TextInputWatcher(this, 12))
        binding.tvTransfer.setOnClickListener(ActionClickListener(this, 0))
        AgentPayAction(this, 4).invoke(Unit)
    }

    override fun initData() {
        val service = UserApi.createApi() as ApiService
        val banners = service.getAgentBannerList(BaseApi.wrapApiData(hashMapOf("method" to "agent_banner")), "/user/userservice")
        RequestLauncher.bindLifecycle(UserApi.requestAsync(banners, AgentPayAction(this, 6)), this)
        RequestLauncher.bindLifecycle(UserApi.requestAsync(UserApi.getRechargeList(1), AgentPayAction(this, 5)), this)
    }
}

/*
 * Shows who has supported a user with gifts: the first three supporters fill slots in a header
 * view, and the rest go into a refreshable list. The target user comes from the "userBean"
 * argument. loadUserInfo requests that user's support info, stores the supporters in supportUsers
 * and calls refreshTopThree, which splits them between the header slots and the list. initView has
 * to run first, because it attaches the header to the adapter and wires up the list.
 * Pull-to-refresh repeats the request, and load-more stays off.
 */
package app.level

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.ViewProvider as ViewBinding
import app.api.UserApi
import app.gift.RoomBinder
import app.gift.box.GiftSupportTopThreeBinding
import app.gift.box.GiftUserDialog
import app.result.GiftSupportHeaderAdapter
import app.ui.BindingFragment
import app.ui.binding.RefreshListBinding2
import util.JsonUtils
import request.RequestLauncher
import util.ViewFinder
import com.prilevio.app.App
import com.prilevio.common.net.bean.SupportInfoBean
import com.prilevio.common.net.bean.UserBean
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView
import app.ui.TitleBars
import com.prilevio.app.R
import refresh.RefreshListener

/**
 * Description:   礼物收益——支持
 */
class GiftSupportFragment : BindingFragment<RefreshListBinding2>(),
    RefreshListener {

    /**
     * Header holding the three top-supporter slots. It is inflated once, on first access, so every
     * refresh rebinds the same views, and getBinding2 returns it.
     */
    private val headerAdapterHolder: GiftSupportTopThreeBinding by lazy {
        GiftSupportTopThreeBinding.inflate(layoutInflater)
    }
    /**
     * Created only on the first call to getRankAdapter.
     */
    private val rankAdapterHolder by lazy { GiftUserDialog() }

    @JvmField
    var userBean: UserBean? = null

    /**
     * Supporters in response order: indexes 0 to 2 go to the header slots and the rest to the
     * list. Because it is public, a value set before initData is drawn by initData's first
     * refreshTopThree call.
     */
    @JvmField var supportUsers: ArrayList<SupportInfoBean.SupportUser>? = null

    override fun initView() {
        // One adapter serves both as the list adapter and as the host of the top-three header.
        val adapter = headerView
        arguments?.let {
            userBean = it.getParcelable("userBean")
        }
        TitleBars.of(this)?.apply {
            setMode(1)
            setTitleText(R.string.user_gift_scheme_1.stringFromRes(userBean?.nickname.dropWord(10)))
            (getTitleBinding().tvTitle as TextView).setTextSize(1, 15f)
            setBarBackgroundColor(R.color.color99.colorFromRes())
        }
        runCatching {
            // The header is added only while it has no parent, because a view already attached
            // elsewhere cannot be added again. runCatching swallows any failure here.
            if (getBinding2().root.parent == null) adapter.addHeaderView(getBinding2().root)
        }
        getBinding2().root.setBackgroundResource(R.color.color99)
        // Load-more is disabled, since the whole supporter list arrives in one response and
        // onLoadMore is empty.
        binding.rvList.refreshLayout.apply {
            setEnableAutoLoadMore(false)
            setEnableLoadMoreWhenContentNotFull(true)
            setEnableLoadMore(false)
        }
        val layoutManager = LinearLayoutManager(context)
        binding.rvList.setLayoutManager(layoutManager)
        binding.rvList.setAdapter(adapter)
        binding.rvList.setRefreshListener(this)

        // Rows whose item is not a SupportUser are ignored by the safe cast.
        headerView.setOnItemClickListener { listAdapter, _, position ->
            (listAdapter.getItem(position) as? SupportInfoBean.SupportUser)?.userProfile()
        }
        getBinding2().tvRankNum1.typeface = App.typefaceRegular
        getBinding2().tvRankNum2.typeface = App.typefaceRegular
        getBinding2().tvRankNum3.typeface = App.typefaceRegular
        getBinding2().run {
            lyRank1.setBackgroundResource(R.drawable.ly01_liner_ye_2)
            lyRank2.setBackgroundResource(R.drawable.ly02_liner_am_2)
            lyRank3.setBackgroundResource(R.drawable.ly03_liner_bl_2)
            tvRankNum1.setTextColor(R.color.white.colorFromRes())
            tvRankNum2.setTextColor(R.color.color01.colorFromRes())
            tvRankNum3.setTextColor(R.color.color01.colorFromRes())
            tvName1.setTextColor(R.color.white.colorFromRes())
            tvName2.setTextColor(R.color.color01.colorFromRes())
            tvName3.setTextColor(R.color.color01.colorFromRes())
            lyCoin1.setBackgroundResource(R.drawable.ic_circle_border_00)
            lyCoin2.setBackgroundResource(R.drawable.ic_circle_border_yellow_60)
            lyCoin3.setBackgroundResource(R.drawable.ic_circle_border_yellow_60)
        }

        binding.lySendGift.setOnClickListener(ActionClickListener2(this, 3))
    }

    override fun initData() {
        // Draws whatever supportUsers already holds before the request returns.
        refreshTopThree()
        showLoading()
        loadUserInfo()
    }

    fun getRankAdapter() = rankAdapterHolder

    fun loadUserInfo() {
        // userBean must have been set from the arguments, or the !! throws. A null or empty
        // supporter list in the response keeps the previous supportUsers, but the header and list
        // are still redrawn.
        RequestLauncher.bindTo(UserApi.request(UserApi.getSupportInfo(userBean!!.userId()), onData<SupportInfoBean> {
            cancelLoadingText()
            if (!it.supportUsers.isNullOrEmpty()) {
                supportUsers = it.supportUsers
            }
            refreshTopThree()
        }), this)
    }

    override fun onLoadMore() {

    }

    override fun onRefresh() {
        loadUserInfo()
    }

    fun refreshTopThree() {
        runCatching {
            // The list gets a copy, so supportUsers itself keeps every entry for the header slots
            // below.
            supportUsers?.let { users ->
                val list = ArrayList(users)
                // 前3名在头部展示，从列表中移除
                users.forEachIndexed { index, _ ->
                    if (index < 3 && list.isNotEmpty()) {
                        // Removes the first min(3, size) entries from the copy. For example, 5
                        // supporters leave supporters 4 and 5 in the list, and 2 supporters leave
                        // it empty.
                        list.removeFirst()
                    }
                }
                binding.rvList.setData(list)
            }
        }
        // Each slot has its own runCatching, so a failure in one slot does not skip the others.
        // Slot n (counting from 0) is filled only when there are more than n supporters, and
        // unfilled slots are left as they were.
        getBinding2().run {
            runCatching {
                if ((supportUsers?.size ?: 0) <= 0) {
                    return@runCatching
                }
                val user = supportUsers?.get(0) ?: return@runCatching
                val view = tvName1
                val avatar = ivHeader1
                view.typeface = App.typefaceRegular
                lyCoin1.visible()
                RoomBinder.loadAvatar(user.avatar, avatar)
                view.text = user.nickname
                RoomBinder.setLevels(
                    user.user_id,
                    user.active_value,
                    user.wealth_value,
                    user.charm_value,
                    ivActiveLv1,
                    ivWealthLv1,
                    ivCharmLv1
                )
                tvGolds1.text = JsonUtils.formatCount(user.golds)
                RoomBinder.applyHideState(user.is_hide, view, avatar)
                // Tapping the first-place block opens the profile of the user bound in this
                // refresh, and each refresh replaces the listener.
                lyRank1.setOnClickListener {
                    user.userProfile()
                }
            }
            runCatching {
                // Same binding as the first slot, for index 1 with the second set of views.
                if ((supportUsers?.size ?: 0) <= 1) {
                    return@runCatching
                }
                val user = supportUsers?.get(1) ?: return@runCatching
                val view = tvName2
                val avatar = ivHeader2
                view.typeface = App.typefaceRegular
                lyCoin2.visible()
                RoomBinder.loadAvatar(user.avatar, avatar)
                view.text = user.nickname
                RoomBinder.setLevels(
                    user.user_id,
                    user.active_value,
                    user.wealth_value,
                    user.charm_value,
                    ivActiveLv2,
                    ivWealthLv2,
                    ivCharmLv2
                )
                tvGolds2.text = JsonUtils.formatCount(user.golds)
                RoomBinder.applyHideState(user.is_hide, view, avatar)
                lyRank2.setOnClickListener {
                    user.userProfile()
                }
            }
            runCatching {
                // Same binding again, for index 2 with the third set of views.
                if ((supportUsers?.size ?: 0) <= 2) {
                    return@runCatching
                }
                val user = supportUsers?.get(2) ?: return@runCatching
                val view = tvName3
                val avatar = ivHeader3
                view.typeface = App.typefaceRegular
                lyCoin3.visible()
                RoomBinder.loadAvatar(user.avatar, avatar)
                view.text = user.nickname
                RoomBinder.setLevels(
                    user.user_id,
                    user.active_value,
                    user.wealth_value,
                    user.charm_value,
                    ivActiveLv3,
                    ivWealthLv3,
                    ivCharmLv3
                )
                tvGolds3.text = JsonUtils.formatCount(user.golds)
                RoomBinder.applyHideState(user.is_hide, view, avatar)
                lyRank3.setOnClickListener {
                    user.userProfile()
                }
            }
        }
    }

    override fun isUseDefaultTitleBar() = true

    /**
     * Views are looked up by hand. id holds the view checked last, so the exception names the
     * missing view: ly_send_gift if that is absent, otherwise rv_list.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.panel_reward_support, null, false)
        var id = R.id.ly_send_gift
        val lySendGift = ViewFinder.find(R.id.ly_send_gift, root) as LinearLayout?
        if (lySendGift != null) {
            id = R.id.rv_list
            val rvList = ViewFinder.find(R.id.rv_list, root) as RefreshRecyclerView?
            if (rvList != null) {
                return RefreshListBinding2(root as RelativeLayout, lySendGift, rvList)
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun getBinding2() = headerAdapterHolder

    /**
     * Created on first access. initView uses it both as the list adapter and for row clicks.
     */
    val headerView: GiftSupportHeaderAdapter by lazy {
        GiftSupportHeaderAdapter()
    }
}

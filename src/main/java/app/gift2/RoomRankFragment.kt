/*
 * Shows one room ranking list, with a header card for the signed-in user above it. The room id
 * comes from the parent GiftTabFragment, and the tab and rank-type indexes come from arguments.
 * Pull-to-refresh and retry both call onLoadData, and onResume starts autoRefresh once an hour has
 * passed. onLoadData turns the two indexes into a rank_type code and posts a room_rank request
 * tied to the fragment's lifecycle, handled by RankLoadCallback. bindUserInfo fills the header
 * from the current login user, and adds rank and score only when ranksBean holds a positive rank.
 */
package app.gift2

import app.gift2.GiftTabFragment as RoomGiftFlowDateTabFragment
import android.view.LayoutInflater
import app.account.getCurrentUser
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.BaseApi
import app.api.RoomApi
import app.request.launchWithLifecycle
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.RoomRankBinding
import app.gift.RoomBinder as UserInfoBinder
import util.JsonUtils
import util.ResourceUtils
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.RanksBean
import com.prilevio.common.net.bean.UserBean
import refresh.RefreshListener

class RoomRankFragment : BindingFragment<RoomRankBinding>(), RefreshListener {
    /**
     * Copied from the parent GiftTabFragment in initView and sent as room_id.
     */
    var roomId: Int = 0
    /**
     * Outer tab index from argument index1; only 0 and 1 give a non-zero rank_type in onLoadData.
     */
    @JvmField
    var tabIndex: Int = 0
    /**
     * Inner rank type from argument index2; 0, 1 and 2 map to rank_type 1, 2 and 3, and anything
     * else maps to 0.
     */
    var rankTypeIndex: Int = 0
    val adapter: RankUserAdapter by lazy {
        RankUserAdapter()
    }
    /**
     * Epoch millis of the last load; starting at 0 makes the first onResume see far more than an
     * hour elapsed.
     */
    @JvmField
    var lastLoadTime = 0L
    /**
     * Set true when a request starts; while it is true, onResume skips its automatic refresh.
     */
    var isRequestData: Boolean = false
    /**
     * bindUserInfo shows the user's rank and score only when this is non-null and its my_rank is
     * above 0.
     */
    var ranksBean: RanksBean? = null
    override fun initData() {
        // Runs before any ranking is shown, so the rank and score fields start as placeholders.
        bindUserInfo();

    }

    /**
     * Retry handler for the list; its Int argument is ignored and every retry reloads the whole
     * ranking.
     */
    val refreshListener: (Int) -> Unit = {
        onLoadData()
    }

    override fun initView() {
        // Requires a GiftTabFragment parent, otherwise the cast throws ClassCastException.
        roomId = (parentFragment as RoomGiftFlowDateTabFragment).roomId
        if (arguments != null) {
            // Missing keys read as 0 from the Bundle, which selects the first tab and the first
            // rank type.
            tabIndex = arguments!!.getInt("index1")
            rankTypeIndex = arguments!!.getInt("index2")
        }
        // Load-more is switched off because onLoadData fetches the ranking in one request, so
        // refresh is the only way to reload.
        binding.recyclerView.refreshLayout.setEnableAutoLoadMore(false)
        binding.recyclerView.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.recyclerView.refreshLayout.setEnableLoadMore(false)

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        //添加头部
        binding.recyclerView.setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root as LinearLayout)
        binding.recyclerView.setAdapter(adapter)
        //设置刷新监听器
        binding.recyclerView.setRefreshListener(this)
        // Retry from the list's error state reuses the same reload path as refresh.
        binding.recyclerView.onRetry = refreshListener
        // The hard cast throws if a row in adapter.data is not a RankUser.
        adapter.setOnItemClickListener { parent, view, position ->
            val userBean = adapter.data[position] as RanksBean.RankUser
            // Rows with user_id 0 open no profile dialog.
            if (userBean.user_id == 0) {
                return@setOnItemClickListener
            }
            UserProfileDialog.show(requireActivity() as AppCompatActivity, userBean.user_id, false)
        }
    }

    override fun onRefresh() {
        // the list's refresh (RefreshListener.loadData hands on to here) loads the page
        onLoadData()
    }

    override fun onResume() {
        super.onResume()
        // 3600 * 1000 ms is one hour; while lastLoadTime is 0 the difference is the whole current
        // epoch time, so the first resume refreshes unless a request is flagged as running.
        if (System.currentTimeMillis() - lastLoadTime > 3600 * 1000 && !isRequestData) {
            binding.recyclerView.autoRefresh()
        }
    }

    override fun createBinding(inflater: LayoutInflater): RoomRankBinding {
        return RoomRankBinding.inflate(inflater)
    }

    override fun onLoadData() {
        run {
            // Set before the request is sent, so onResume will not start a second load meanwhile.
            isRequestData = true
            val roomApi = RoomApi
            // Example: tabIndex 1 with rankTypeIndex 2 gives rank_type 3, while tabIndex 2 gives 0
            // whatever the rank type is.
            val rank_type = when (tabIndex) {
                0, 1 -> {
                    when (rankTypeIndex) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        else -> 0
                    }

                }
                else -> {
                    0
                }
            }
            val params = hashMapOf<String, Any>("method" to "room_rank")
            params["room_id"] = roomId
            params["rank_type"] = rank_type
            val body = BaseApi.wrapApiData(params)
            // launchWithLifecycle ties the request to this fragment, and RankLoadCallback, built
            // with this fragment, receives the response.
            roomApi.executeAsync(
                roomApi.api!!.fetchRoomRanks(body, "/room/roomservice"),
                RankLoadCallback(this, 0)
            ).launchWithLifecycle(this)

        }
    }

    fun bindUserInfo() {
        // runCatching catches any exception thrown while binding and the Result is dropped, so a
        // failure leaves the header partly filled without raising an error.
        Result.runCatching {
            val binding = binding
            val typefaceRegular = App.typefaceRegular
            // userBean may be null; every field below is read with ?. and ids fall back to 0.
            val userBean = LoginUserBean.getCurrentUser()
            with(binding) {
                // The rank and score fields start as "--" and are overwritten at the end only when
                // a positive rank exists.
                textViewActiveHonorValue.text = "--"
                imageViewHeader.loadHeadgear(userBean?.headgear, userBean?.avatar)
                textViewNameHonorValue.typeface = typefaceRegular
                textViewNameHonorValue.text = userBean?.nickname
                textViewTotalHonorValue.text = "--"
                UserInfoBinder.bindSimpleUserCard(
                    userBean?.nickname,
                    userBean?.gama_number,
                    userBean?.country_url,
                    userBean?.sex,
                    textViewNameHonorValue,
                    imageViewSex,
                    imageViewCountry
                );
                // Sex 1 and 2 set their own icon after bindSimpleUserCard; any other value leaves
                // imageViewSex as that call left it.
                when (userBean?.sex) {
                    1 -> {
                        imageViewSex.setImageResource(R.drawable.ic_item_boys)
                    }
                    2 -> {
                        imageViewSex.setImageResource(R.drawable.ic_item_radiusgril)
                    }
                }
            }
            binding.apply {
                // A UserBean is built from the login user's fields so bindMedals can take it; with
                // no user it carries user_id 0 and null fields.
                val user = UserBean(
                    user_id = userBean?.id ?: 0,
                    nickname = userBean?.nickname,
                    avatar = userBean?.avatar,
                    gama_number = userBean?.gama_number,
                    medal_list = userBean?.medal_list
                )
                UserInfoBinder.bindMedals(
                    requireContext(),
                    user,
                    lyMedal,
                    ResourceUtils.dpToPx(16f),
                    ResourceUtils.dpToPx(16f),
                    ResourceUtils.dpToPx(1f),
                    null
                )
                UserInfoBinder.bindLevelIcons(
                    userBean?.id ?: 0,
                    userBean?.active_value,
                    userBean?.wealth_value,
                    userBean?.charm_value,
                    ivActiveLv,
                    ivWealthLv,
                    ivCharmLv
                )
            }

            // A missing ranksBean or my_rank_data gives 0 and keeps the placeholders; for example,
            // my_rank 5 shows "5" and the formatted score.
            val my_rank: Int = ranksBean?.my_rank_data?.my_rank ?: 0
            if (my_rank > 0) {
                binding.apply {
                    textViewActiveHonorValue.text = (ranksBean?.my_rank_data?.my_rank).toString()
                    textViewTotalHonorValue.text = ranksBean?.my_rank_data?.let { JsonUtils.formatScore(it.score) }
                }
            }
        }
    }
}

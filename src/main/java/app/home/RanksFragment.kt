package app.home

import android.view.LayoutInflater
import app.parcel.CompanionFactory
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.api.RoomApi
import com.prilevio.app.R
import com.prilevio.app.App
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.RanksBean
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import app.ui.binding.FeedItemBinding
import databinding.LevelPagerFragment
import topic.bus.EventBus
import util.JsonUtils
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import refresh.RefreshListener
import request.RequestLauncher
import app.params.KeyParamsBuilder
import graphics.BitmapPoolProvider
import app.ui.BindingFragment
import util.ResourceUtils
import android.view.ViewGroup.MarginLayoutParams

class RanksFragment : BindingFragment<LevelPagerFragment>(), RefreshListener {
    @JvmField
    var ranksBean: RanksBean? = null
    @JvmField
    var period = 0
    @JvmField
    var category = 0
    @JvmField
    var lastRefreshTime = 0L
    @JvmField
    var loading: Boolean = false
    @JvmField
    var requested: Boolean = false
    // The top-three header. Its fields are numbered by id order in the layout: imageOne..Three are
    // the active-level icons of places 1..3, imageFour..Six the charm-level icons, imageSeven..Nine
    // the coin icons, imageTen..Twelve the wealth-level icons, shapeImageOne..Three the avatars,
    // rowOne..Three the coin rows, rowFour..Six the level rows, panelOne..Three the place panels,
    // textOne..Three the coin counts, textFour..Six the names and textSeven..Nine the place numbers.
    val headerBinding by lazy { FeedItemBinding.inflate(layoutInflater) }
    val headerView by lazy { RankUserAdapter(this) }

    override fun loadMore() {

    }

    override fun loadData() {
        loadRanks()
    }

    override fun initView() {
        val adapter = headerView
        arguments?.let {
            // When arguments are missing, category and period stay 0.
            category = it.getInt("index1")
            period = it.getInt("index2")
        }
        // Any exception while adding the header is swallowed, so the list can still be set up
        // without it.
        runCatching {
            val header = headerBinding.view
            // The header view is created once per fragment by the lazy binding, while initView can
            // run again for a new view. Adding a view that already has a parent would throw, so it
            // is added only when it is detached, and runCatching absorbs any other failure.
            if (header.parent == null) {
                adapter.addHeaderView(header)
            }
        }
        binding.refreshView.apply {
            // Load-more is turned off, so the empty onLoadMore is never reached through the
            // refresh layout.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableOverScrollDrag(false)
            setLayoutManager(LinearLayoutManager(this@RanksFragment.context))
            setAdapter(adapter)
            setRefreshListener(this@RanksFragment)
        }
        adapter.setOnItemClickListener(CallbackRouter(this, 0))
        headerBinding.run {
            textSeven.typeface = App.typefaceRegular
            textEight.typeface = App.typefaceRegular
            textNine.typeface = App.typefaceRegular

            // Each category sets its own header colours and backgrounds. Any category other than
            // 0, 1 or 2 keeps the layout defaults.
            when (category) {
                0 -> {
                    panelOne.setBackgroundResource(R.drawable.shape_bg_ranks_panel_one_yellow)
                    panelTwo.setBackgroundResource(R.drawable.shape_bg_ranks_panel_two_yellow)
                    panelThree.setBackgroundResource(R.drawable.shape_bg_ranks_panel_three_yellow)

                    textSeven.setTextColor(ResourceUtils.getColor(R.color.GC51))
                    textEight.setTextColor(ResourceUtils.getColor(R.color.GC66))
                    textNine.setTextColor(ResourceUtils.getColor(R.color.GC66))

                    textFour.setTextColor(ResourceUtils.getColor(R.color.GC51))
                    textFive.setTextColor(ResourceUtils.getColor(R.color.GC66))
                    textSix.setTextColor(ResourceUtils.getColor(R.color.GC66))

                    rowOne.setBackgroundResource(R.drawable.shape_bg_feed_item_yellow)
                    rowTwo.setBackgroundResource(R.drawable.shape_bg_level_item_yellow)
                    rowThree.setBackgroundResource(R.drawable.shape_bg_level_item_yellow)

                }
                1 -> {
                    panelOne.setBackgroundResource(R.drawable.shape_bg_ranks_panel_one_red)
                    panelTwo.setBackgroundResource(R.drawable.shape_bg_ranks_panel_two_red)
                    panelThree.setBackgroundResource(R.drawable.shape_bg_ranks_panel_three_red)

                    textSeven.setTextColor(ResourceUtils.getColor(R.color.white))
                    textEight.setTextColor(ResourceUtils.getColor(R.color.GC7A))
                    textNine.setTextColor(ResourceUtils.getColor(R.color.GC7A))

                    textFour.setTextColor(ResourceUtils.getColor(R.color.white))
                    textFive.setTextColor(ResourceUtils.getColor(R.color.white))
                    textSix.setTextColor(ResourceUtils.getColor(R.color.white))

                    rowOne.setBackgroundResource(R.drawable.shape_bg_feed_item_red)
                    rowTwo.setBackgroundResource(R.drawable.shape_bg_level_item_red)
                    rowThree.setBackgroundResource(R.drawable.shape_bg_level_item_red)
                }
                // Category 2 shows no coin icon or level row and gives the avatars rounded 12dp
                // corners. The coin rows are pushed down 4dp by writing the margins back through
                // layoutParams so that the change is applied.
                2 -> {
                    val topMargin= ResourceUtils.dp2px(4f)
                    val marginLayoutParams=rowOne.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = topMargin
                    rowOne.layoutParams=marginLayoutParams

                    val marginLayoutParams1=rowTwo.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams1.topMargin = topMargin
                    rowTwo.layoutParams=marginLayoutParams1

                    val marginLayoutParams2=rowThree.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams2.topMargin = topMargin
                    rowThree.layoutParams=marginLayoutParams2

                    val redDragCornerSize= ResourceUtils.dp2px(12f).toFloat()
                    shapeImageOne.setShapeAppearanceModel(
                        ShapeAppearanceModel().toBuilder().setAllCorners(
                            CornerFamily.ROUNDED,redDragCornerSize)
                            .build()
                    )
                    shapeImageTwo.setShapeAppearanceModel(
                        ShapeAppearanceModel().toBuilder().setAllCorners(
                            CornerFamily.ROUNDED,redDragCornerSize)
                            .build()
                    )
                    shapeImageThree.setShapeAppearanceModel(
                        ShapeAppearanceModel().toBuilder().setAllCorners(
                            CornerFamily.ROUNDED,redDragCornerSize)
                            .build()
                    )


                    imageSeven.visibility=View.GONE
                    imageEight.visibility=View.GONE
                    imageNine.visibility=View.GONE

                    rowFour.visibility=View.GONE
                    rowFive.visibility=View.GONE
                    rowSix.visibility=View.GONE

                    panelOne.setBackgroundResource(R.drawable.shape_bg_ranks_panel_one_blue_multi)
                    panelTwo.setBackgroundResource(R.drawable.shape_bg_ranks_panel_two_blue_multi)
                    panelThree.setBackgroundResource(R.drawable.shape_bg_ranks_panel_three_blue_multi)

                    textSeven.setTextColor(ResourceUtils.getColor(R.color.white))
                    textEight.setTextColor(ResourceUtils.getColor(R.color.GC76))
                    textNine.setTextColor(ResourceUtils.getColor(R.color.GC76))

                    textFour.setTextColor(ResourceUtils.getColor(R.color.white))
                    textFive.setTextColor(ResourceUtils.getColor(R.color.white))
                    textSix.setTextColor(ResourceUtils.getColor(R.color.white))

                    rowOne.setBackgroundResource(R.drawable.shape_bg_blue_multi_item)
                    rowTwo.setBackgroundResource(R.drawable.shape_bg_blue_multi_item_even)
                    rowThree.setBackgroundResource(R.drawable.shape_bg_blue_multi_item_even)
                }
            }
        }
    }

    override fun initEventBus() {
        EventBus.get("RETRY_REFRESH_DATA").observeEvent(this, RanksRequestCallback(this, 0))
    }

    override fun initData() {
        // 占位数据
        binding.refreshView.setData(arrayListOf(RanksBean.RankUser()))
    }

    override fun lazyInit() {
        bindRanks()
        // bindRanks runs first with whatever ranksBean holds, possibly null, so the header and
        // list show empty slots until loadRanks delivers data through the callback.
        lifecycleScope.launch(Dispatchers.IO) {
            loadRankTask()
        }
        lifecycleScope.launch {
            rankEmptyCheckCoroutine(this@RanksFragment)
        }
    }

    fun loadRanks() {
        // Setting the flag first keeps onResume from starting a second load while this one is in
        // flight or after it has run.
        requested = true

        // The server rank type is category * 3 + period + 1, so category 0..2 and period 0..2 map
        // to 1..9; for example category 1, period 2 gives 6. Any value outside those ranges falls
        // back to type 0.
        val type = when (category) {
            0 -> {
                when (period) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
            }
            1 -> {
                when (period) {
                    0 -> 4
                    1 -> 5
                    2 -> 6
                    else -> 0
                }
            }
            2 -> {
                when (period) {
                    0 -> 7
                    1 -> 8
                    2 -> 9
                    else -> 0
                }
            }
            else -> {
                0
            }
        }

        RequestLauncher.bindTo(RoomApi.request(
            RoomApi.getGlobalRank(type),
            RanksRequestCallback(this, 1),
        ), this)
    }

    override fun onResume() {
        super.onResume()
        // A pull-to-refresh indicator left over from before the pause is stopped here whether or
        // not a reload follows.
        binding.refreshView.finishRefresh()
        // This reloads only when more than ten minutes (600000 ms) have passed since
        // lastRefreshTime and no request has been made yet. Once requested is true, this path
        // stays closed.
        if (System.currentTimeMillis() - lastRefreshTime > 10 * 60 * 1000 && !requested) {
            lifecycleScope.launch {
                loadRanks()
            }
        }
    }

    override fun onVisible() {
        Analytics.logEvent("View_Tab_Discover_Ranks_Show")
    }

    override fun createBinding(inflater: LayoutInflater): LevelPagerFragment {
        return LevelPagerFragment.inflate(inflater)
    }

    fun bindRanks() {
        // The whole binding is inside runCatching: a failure part way leaves the views partly
        // updated and raises no error.
        runCatching {
            binding.run {
                val rankList = ranksBean?.rank_list
                var list: ArrayList<RanksBean.RankUser>
                if (!rankList.isNullOrEmpty()) {
                    list = ArrayList(ranksBean?.rank_list!!)
                    // This drops at most three entries from the front of the copy, one per leading
                    // index, because the top three are shown in the header instead. A list of two
                    // leaves the body empty, and the placeholder below then takes over.
                    ranksBean?.rank_list!!.forEachIndexed { index, _ ->
                        // 前三名显示在头部，列表中去掉
                        if (index < 3 && list.isNotEmpty()) {
                            list.removeFirst()
                        }
                    }
                    // The body list is never left empty: a single blank RankUser stands in
                    // whenever no users remain after the top three, the same placeholder initData
                    // sets before any data arrives.
                    if (list.isEmpty()) {
                        list = arrayListOf(RanksBean.RankUser())
                    }
                } else {
                    list = arrayListOf(RanksBean.RankUser())
                }
                refreshView.setData(list)

                // Category 2 has no bottom bar for the current user, so the list margin drops to
                // zero and the bar and its background are hidden.
                if (category != 2) {
                    vBg.visibility = View.VISIBLE
                    setBottomMargin(refreshView, ResourceUtils.dp2px(65f))
                    lyBottom.visibility = View.VISIBLE
                    tvName.typeface = App.typefaceRegular
                    val self = CompanionFactory.currentUser()
                    // "--" is the default for both rank and score, and it is replaced only when
                    // my_rank is positive. A null or zero rank keeps the dashes.
                    tvNo.text = "--"
                    RoomBinder.loadImage(self?.avatar, ivPhoto, isAnimal = VipLevelConfig.canShowAnimForLoginUser(self))
                    tvName.text = self?.nickname
                    tvCoin.text = "--"
                    // A missing user id is passed as 0.
                    RoomBinder.bindLevelIcons(self?.id ?: 0, self?.active_value, self?.wealth_value, self?.charm_value, ivActiveLv, ivWealthLv, ivCharmLv)
                    if ((ranksBean?.my_rank_data?.my_rank ?: 0) > 0) {
                        tvNo.text = ranksBean?.my_rank_data?.my_rank.toString()
                        tvCoin.text = ranksBean?.my_rank_data?.score?.let { JsonUtils.formatScore(it) }
                    }
                    when (category) {
                        0 -> {
                            BitmapPoolProvider.setTextColorRes(tvNo, KeyParamsBuilder.resolveAttr(requireContext(), R.attr.rankGreenTextColor))
                            BitmapPoolProvider.setTextColorRes(tvCoin, KeyParamsBuilder.resolveAttr(requireContext(), R.attr.rankGreenTextColor))
                        }
                        1 -> {
                            BitmapPoolProvider.setTextColorRes(tvNo, KeyParamsBuilder.resolveAttr(requireContext(), R.attr.rankRedTextColor))
                            BitmapPoolProvider.setTextColorRes(tvCoin, KeyParamsBuilder.resolveAttr(requireContext(), R.attr.rankRedTextColor))
                        }
                        2 -> {
                            BitmapPoolProvider.setTextColorRes(tvNo, KeyParamsBuilder.resolveAttr(requireContext(), R.attr.rankDarkTextColor))
                            BitmapPoolProvider.setTextColorRes(tvCoin, KeyParamsBuilder.resolveAttr(requireContext(), R.attr.rankDarkTextColor))
                        }
                    }
                } else {
                    setBottomMargin(refreshView, ResourceUtils.dp2px(0f))
                    vBg.visibility = View.GONE
                    lyBottom.visibility = View.GONE
                }
            }

            headerBinding.run {
                // 第一名
                val rankOne = ranksBean?.rank_list?.let {
                    it.getOrNull(0)
                }
                // An empty slot hides its name, coin and level views and clears the avatar so that
                // no earlier user's image stays behind. The click listener from a previous bind is
                // not removed.
                if (rankOne == null) {
                    rowOne.visibility = View.GONE
                    rowFour.visibility = View.GONE
                    textFour.visibility = View.GONE
                    shapeImageOne.setImageDrawable(null)
                } else {
                    textFour.typeface = App.typefaceRegular
                    rowOne.visibility = View.VISIBLE
                    rowFour.visibility = View.VISIBLE
                    textFour.visibility = View.VISIBLE
                    // Visibility is set back to VISIBLE here because an earlier bind with fewer
                    // than three users may have hidden these views.
                    RoomBinder.loadImage(rankOne.avatar, shapeImageOne, isAnimal = VipLevelConfig.canShowAnimForRankUser(rankOne))
                    textFour.run {
                        text = rankOne.nickname
                    }
                    textOne.text = JsonUtils.formatScore(rankOne.score)
                    // The secret mask is applied after the name and avatar are set, so it acts on
                    // the values that were just bound.
                    RoomBinder.bindSecretMask(rankOne.is_hide, textFour, shapeImageOne)
                    RoomBinder.bindLevelIcons(rankOne.user_id, rankOne.active_value, rankOne.wealth_value, rankOne.charm_value, imageOne, imageTen, imageFour)
                    // The last argument is the slot's 0-based position, and it matches the
                    // getOrNull index used above.
                    panelOne.setOnClickListener(RankUserClickListener(rankOne, this@RanksFragment, 0))
                }
                // 第二名
                val rankTwo = ranksBean?.rank_list?.let {
                    it.getOrNull(1)
                }
                if (rankTwo == null) {
                    rowTwo.visibility = View.GONE
                    rowFive.visibility = View.GONE
                    textFive.visibility = View.GONE
                    shapeImageTwo.setImageDrawable(null)
                } else {
                    textFive.typeface = App.typefaceRegular
                    rowTwo.visibility = View.VISIBLE
                    rowFive.visibility = View.VISIBLE
                    textFive.visibility = View.VISIBLE
                    RoomBinder.loadImage(rankTwo.avatar, shapeImageTwo,
                        isAnimal = VipLevelConfig.canShowAnimForRankUser(rankTwo),
                    )
                    textFive.run {
                        text = rankTwo?.nickname
                    }
                    textTwo.text = JsonUtils.formatScore(rankTwo.score)
                    RoomBinder.bindSecretMask(rankTwo.is_hide, textFive, shapeImageTwo)
                    RoomBinder.bindLevelIcons(rankTwo.user_id, rankTwo.active_value, rankTwo.wealth_value, rankTwo.charm_value, imageTwo, imageEleven, imageFive)
                    panelTwo.setOnClickListener(RankUserClickListener(rankTwo, this@RanksFragment, 1))
                }
                // 第三名
                val rankThree = ranksBean?.rank_list?.let {
                    it.getOrNull(2)
                }
                if (rankThree == null) {
                    rowThree.visibility = View.GONE
                    rowSix.visibility = View.GONE
                    textSix.visibility = View.GONE
                    shapeImageThree.setImageDrawable(null)
                } else {
                    textSix.typeface = App.typefaceRegular
                    rowThree.visibility = View.VISIBLE
                    rowSix.visibility = View.VISIBLE
                    textSix.visibility = View.VISIBLE
                    RoomBinder.loadImage(rankThree.avatar, shapeImageThree, isAnimal = VipLevelConfig.canShowAnimForRankUser(rankThree))
                    textSix.run {
                        text = rankThree?.nickname
                    }
                    textThree.text = JsonUtils.formatScore(rankThree.score)
                    RoomBinder.bindSecretMask(rankThree.is_hide, textSix, shapeImageThree)
                    RoomBinder.bindLevelIcons(rankThree.user_id, rankThree.active_value, rankThree.wealth_value, rankThree.charm_value, imageThree, imageTwelve, imageSix)
                    panelThree.setOnClickListener(RankUserClickListener(rankThree, this@RanksFragment, 2))
                }
            }
        }
    }

    /** Sets the bottom margin of [view] in pixels, when its layout params carry margins. */
    private fun setBottomMargin(view: View, px: Int) {
        (view.layoutParams as? MarginLayoutParams)?.let {
            it.bottomMargin = px
            view.layoutParams = it
        }
    }
}

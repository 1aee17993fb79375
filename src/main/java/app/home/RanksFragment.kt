/*
 * Shows one ranking board, with a top-three header and a scrolling list of the remaining ranks;
 * for categories other than 2, a bottom bar also shows the logged-in user's own rank. The host
 * calls initView first, which reads category and period from the arguments, styles the header for
 * that category and wires the adapter and refresh listener; initData then shows a single
 * placeholder row. lazyInit renders whatever ranksBean holds through bindRanks and starts
 * background work. loadRanks turns category and period into a request type and sends the request,
 * and the requested and lastRefreshTime fields decide whether onResume sends another.
 */
package app.home

import android.view.LayoutInflater
import kotlinx.coroutines.Job
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import android.widget.TextView
import android.widget.ImageView
import app.parcel.CompanionFactory
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.api.RoomApi
import com.prilevio.R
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
import theme.ThemeUtils
import graphics.BitmapPoolProvider
import app.ui.BindingFragment
import util.ResourceUtils
import android.view.ViewGroup.MarginLayoutParams

/**
 * Passed to the refresh list as its RefreshListener in initView, so the list's callbacks land in
 * onLoadMore and loadData here.
 */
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
    /**
     * Lazy, so the header is inflated once per fragment and the same view is reused if initView
     * runs again.
     */
    val headerBinding by lazy { FeedItemBinding.inflate(layoutInflater) }
    /**
     * Despite its name this is the list adapter; the lazy delegate keeps it to a single instance.
     */
    val headerView by lazy { RankUserAdapter(this) }

    /**
     * Left empty because initView turns load-more off.
     */
    override fun onLoadMore() {

    }

    /**
     * Refresh callback: every pull-to-refresh sends a fresh rank request.
     */
    override fun loadData() {
        loadRanks()
    }

    override fun initView() {
        val adapter = headerView
        // Must run before the styling below, which branches on category; Bundle.getInt gives 0 for
        // a missing key, so a fragment without arguments gets the category 0 look and period 0.
        arguments?.let {
            category = it.getInt("index1")
            period = it.getInt("index2")
        }
        // A view can have only one parent, so the header is added only while it is unattached;
        // runCatching swallows any failure, and the list then has no header.
        runCatching {
            val header = headerBinding.root
            if (header.parent == null) {
                adapter.addHeaderView(header)
            }
        }
        binding.refreshRv.apply {
            // The list is one full page, so only pull-to-refresh stays on, and overscroll drag is
            // off.
            refreshLayout.loadMoreEnabled = false
            refreshLayout.refreshEnabled = true
            refreshLayout.enableOverScroll(false)
            setLayoutManager(LinearLayoutManager(this@RanksFragment.context))
            setAdapter(adapter)
            setOnRefreshListener(this@RanksFragment)
        }
        // Item clicks go to a CallbackRouter with tag 0.
        adapter.setOnItemClickListener(CallbackRouter(this, 0))
        headerBinding.run {
            tvNo1.typeface = App.typefaceRegular
            tvNo2.typeface = App.typefaceRegular
            tvNo3.typeface = App.typefaceRegular

            // Colours and backgrounds for the three podium panels, rank numbers, names and coin
            // rows; first place often gets its own colour or drawable.
            when (category) {
                0 -> {
                    lyRank1.setBackgroundResource(R.drawable.shape_bg_ranks_panel_one_yellow)
                    lyRank2.setBackgroundResource(R.drawable.shape_bg_ranks_panel_two_yellow)
                    lyRank3.setBackgroundResource(R.drawable.shape_bg_ranks_panel_three_yellow)

                    tvNo1.setTextColor(ResourceUtils.getColor(R.color.GC51))
                    tvNo2.setTextColor(ResourceUtils.getColor(R.color.GC66))
                    tvNo3.setTextColor(ResourceUtils.getColor(R.color.GC66))

                    tvName1.setTextColor(ResourceUtils.getColor(R.color.GC51))
                    tvName2.setTextColor(ResourceUtils.getColor(R.color.GC66))
                    tvName3.setTextColor(ResourceUtils.getColor(R.color.GC66))

                    lyCoin1.setBackgroundResource(R.drawable.shape_bg_feed_item_yellow)
                    lyCoin2.setBackgroundResource(R.drawable.shape_bg_level_item_yellow)
                    lyCoin3.setBackgroundResource(R.drawable.shape_bg_level_item_yellow)

                }
                1 -> {
                    lyRank1.setBackgroundResource(R.drawable.shape_bg_ranks_panel_one_red)
                    lyRank2.setBackgroundResource(R.drawable.shape_bg_ranks_panel_two_red)
                    lyRank3.setBackgroundResource(R.drawable.shape_bg_ranks_panel_three_red)

                    tvNo1.setTextColor(ResourceUtils.getColor(R.color.white))
                    tvNo2.setTextColor(ResourceUtils.getColor(R.color.GC7A))
                    tvNo3.setTextColor(ResourceUtils.getColor(R.color.GC7A))

                    tvName1.setTextColor(ResourceUtils.getColor(R.color.white))
                    tvName2.setTextColor(ResourceUtils.getColor(R.color.white))
                    tvName3.setTextColor(ResourceUtils.getColor(R.color.white))

                    lyCoin1.setBackgroundResource(R.drawable.shape_bg_feed_item_red)
                    lyCoin2.setBackgroundResource(R.drawable.shape_bg_level_item_red)
                    lyCoin3.setBackgroundResource(R.drawable.shape_bg_level_item_red)
                }
                // Category 2 lowers each coin row by 4dp, rounds all avatar corners and hides the
                // coin icons and level rows before applying its own backgrounds.
                2 -> {
                    val topMargin= ResourceUtils.dp2px(4f)
                    // The cast assumes the parent layout gives lyCoin1 margin params and throws
                    // otherwise; setting layoutParams again is what makes the new margin take
                    // effect.
                    val marginLayoutParams=lyCoin1.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = topMargin
                    lyCoin1.layoutParams=marginLayoutParams

                    val marginLayoutParams1=lyCoin2.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams1.topMargin = topMargin
                    lyCoin2.layoutParams=marginLayoutParams1

                    val marginLayoutParams2=lyCoin3.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams2.topMargin = topMargin
                    lyCoin3.layoutParams=marginLayoutParams2

                    // One dp value converted to pixels, then used as the radius for all four
                    // corners of each avatar.
                    val redDragCornerSize= ResourceUtils.dp2px(12f).toFloat()
                    ivHeader1.setShapeAppearanceModel(
                        ShapeAppearanceModel().toBuilder().setAllCorners(
                            CornerFamily.ROUNDED,redDragCornerSize)
                            .build()
                    )
                    ivHeader2.setShapeAppearanceModel(
                        ShapeAppearanceModel().toBuilder().setAllCorners(
                            CornerFamily.ROUNDED,redDragCornerSize)
                            .build()
                    )
                    ivHeader3.setShapeAppearanceModel(
                        ShapeAppearanceModel().toBuilder().setAllCorners(
                            CornerFamily.ROUNDED,redDragCornerSize)
                            .build()
                    )


                    ivCoinIcon1.visibility=View.GONE
                    ivCoinIcon2.visibility=View.GONE
                    ivCoinIcon3.visibility=View.GONE

                    lyLevel1.visibility=View.GONE
                    lyLevel2.visibility=View.GONE
                    lyLevel3.visibility=View.GONE

                    lyRank1.setBackgroundResource(R.drawable.shape_bg_ranks_panel_one_blue_multi)
                    lyRank2.setBackgroundResource(R.drawable.shape_bg_ranks_panel_two_blue_multi)
                    lyRank3.setBackgroundResource(R.drawable.shape_bg_ranks_panel_three_blue_multi)

                    tvNo1.setTextColor(ResourceUtils.getColor(R.color.white))
                    tvNo2.setTextColor(ResourceUtils.getColor(R.color.GC76))
                    tvNo3.setTextColor(ResourceUtils.getColor(R.color.GC76))

                    tvName1.setTextColor(ResourceUtils.getColor(R.color.white))
                    tvName2.setTextColor(ResourceUtils.getColor(R.color.white))
                    tvName3.setTextColor(ResourceUtils.getColor(R.color.white))

                    lyCoin1.setBackgroundResource(R.drawable.shape_bg_blue_multi_item)
                    lyCoin2.setBackgroundResource(R.drawable.shape_bg_blue_multi_item_even)
                    lyCoin3.setBackgroundResource(R.drawable.shape_bg_blue_multi_item_even)
                }
            }
        }
    }

    override fun initEventBus() {
        // Observed with this fragment as lifecycle owner, so events stop when it is destroyed;
        // RanksRequestCallback gets tag 0 here and tag 1 in loadRanks.
        EventBus.get("RETRY_REFRESH_DATA").observeEvent(this, RanksRequestCallback(this, 0))
    }

    override fun initData() {
        // 占位数据
        binding.refreshRv.setData(arrayListOf(RanksBean.RankUser()))
    }

    override fun lazyInit() {
        // Renders first from whatever ranksBean holds, which is null on the first call, giving the
        // placeholder row and empty header slots.
        bindRanks()
        // loadRankTask runs on the IO dispatcher while rankEmptyCheckCoroutine runs on
        // lifecycleScope's default main dispatcher; lifecycleScope cancels both when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            loadRankTask()
        }
        lifecycleScope.launch {
            rankEmptyCheckCoroutine(this@RanksFragment)
        }
    }

    fun loadRanks() {
        requested = true

        // For category and period both in 0..2, the type is category * 3 + period + 1; for
        // example, category 1 with period 2 gives 6. Any other combination gives 0.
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

        // The request is bound to this fragment through RequestLauncher, and its result goes to
        // RanksRequestCallback with tag 1.
        RoomApi.request(
            RoomApi.getGlobalRank(type),
            RanksRequestCallback(this, 1),
        ).bindTo(this)
    }

    override fun onResume() {
        super.onResume()
        // Stops any refresh indicator still showing when the screen comes back.
        binding.refreshRv.finishRefresh()
        // 10 * 60 * 1000 = 600,000 ms, so the reload needs more than ten minutes since
        // lastRefreshTime and no earlier request from this fragment.
        if (System.currentTimeMillis() - lastRefreshTime > 10 * 60 * 1000 && !requested) {
            // loadRanks is started from lifecycleScope, so it runs on the main dispatcher and is
            // skipped if the lifecycle has already ended.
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
        // Everything is inside runCatching, so an exception stops the bind quietly and can leave
        // the views partly updated.
        runCatching {
            binding.run {
                // The list shows rank_list without its first min(3, size) entries, because those
                // sit in the header; for example, 5 entries give 2 rows, and 3 or fewer give one
                // placeholder row.
                val rankList = ranksBean?.rank_list
                var list: ArrayList<RanksBean.RankUser>
                if (!rankList.isNullOrEmpty()) {
                    list = ArrayList(ranksBean?.rank_list!!)
                    ranksBean?.rank_list!!.forEachIndexed { index, _ ->
                        // 前三名显示在头部，列表中去掉
                        if (index < 3 && list.isNotEmpty()) {
                            list.removeFirst()
                        }
                    }
                    if (list.isEmpty()) {
                        list = arrayListOf(RanksBean.RankUser())
                    }
                } else {
                    list = arrayListOf(RanksBean.RankUser())
                }
                refreshRv.setData(list)

                // Outside category 2, the bottom bar is shown and 65dp of bottom margin stops it
                // from covering the last rows.
                if (category != 2) {
                    vBg.visibility = View.VISIBLE
                    ViewUtils.setBottomMargin(ResourceUtils.dp2px(65f), refreshRv)
                    lyBottom.visibility = View.VISIBLE
                    tvName.typeface = App.typefaceRegular
                    val self = LoginUserBean.current()
                    // "--" stays for the rank and score unless my_rank is above 0; a null, zero or
                    // negative rank keeps the dashes.
                    tvNo.text = "--"
                    RoomBinder.loadAvatar(self?.avatar, ivPhoto, canShowAnim = VipLevelConfig.canShowAnimForLoginUser(self))
                    tvName.text = self?.nickname
                    tvCoin.text = "--"
                    RoomBinder.bindLevelIcons(self?.id ?: 0, self?.active_value, self?.wealth_value, self?.charm_value, ivActiveLv, ivWealthLv, ivCharmLv)
                    if ((ranksBean?.my_rank_data?.my_rank ?: 0) > 0) {
                        tvNo.text = ranksBean?.my_rank_data?.my_rank.toString()
                        tvCoin.text = ranksBean?.my_rank_data?.score?.toScoreText()
                    }
                    // Rank number and score take the theme colour attribute that matches the
                    // category.
                    when (category) {
                        0 -> {
                            ViewUtils.applyTextColor(tvNo, ThemeUtils.getAttrColor(requireContext(), R.attr.rankGreenTextColor))
                            ViewUtils.applyTextColor(tvCoin, ThemeUtils.getAttrColor(requireContext(), R.attr.rankGreenTextColor))
                        }
                        1 -> {
                            ViewUtils.applyTextColor(tvNo, ThemeUtils.getAttrColor(requireContext(), R.attr.rankRedTextColor))
                            ViewUtils.applyTextColor(tvCoin, ThemeUtils.getAttrColor(requireContext(), R.attr.rankRedTextColor))
                        }
                        2 -> {
                            ViewUtils.applyTextColor(tvNo, ThemeUtils.getAttrColor(requireContext(), R.attr.rankDarkTextColor))
                            ViewUtils.applyTextColor(tvCoin, ThemeUtils.getAttrColor(requireContext(), R.attr.rankDarkTextColor))
                        }
                    }
                } else {
                    // Category 2 removes the bar and gives its space back to the list.
                    ViewUtils.setBottomMargin(ResourceUtils.dp2px(0f), refreshRv)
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
                // removed.
                if (rankOne == null) {
                    lyCoin1.visibility = View.GONE
                    lyLevel1.visibility = View.GONE
                    tvName1.visibility = View.GONE
                    ivHeader1.setImageDrawable(null)
                    lyRank1.setOnClickListener(null)
                } else {
                    // A filled slot turns its views back on, because an earlier bind may have
                    // hidden them.
                    tvName1.typeface = App.typefaceRegular
                    lyCoin1.visibility = View.VISIBLE
                    lyLevel1.visibility = View.VISIBLE
                    tvName1.visibility = View.VISIBLE
                    RoomBinder.loadAvatar(rankOne.avatar, ivHeader1, canShowAnim = VipLevelConfig.canShowAnimForRankUser(rankOne))
                    tvName1.run {
                        text = rankOne.nickname
                    }
                    tvCoin1.text = rankOne.score.toScoreText()
                    // Called after the name and avatar are set, so is_hide gets the final say on
                    // how they look.
                    RoomBinder.bindSecretMask(rankOne.is_hide, tvName1, ivHeader1)
                    RoomBinder.bindLevelIcons(rankOne.user_id, rankOne.active_value, rankOne.wealth_value, rankOne.charm_value, ivActiveLv1, ivWealthLv1, ivCharmLv1)
                    // Tags 0, 1 and 2 tell RankUserClickListener which podium place was tapped.
                    lyRank1.setOnClickListener(RankUserClickListener(rankOne, this@RanksFragment, 0))
                }
                // 第二名
                val rankTwo = ranksBean?.rank_list?.let {
                    it.getOrNull(1)
                }
                if (rankTwo == null) {
                    lyCoin2.visibility = View.GONE
                    lyLevel2.visibility = View.GONE
                    tvName2.visibility = View.GONE
                    ivHeader2.setImageDrawable(null)
                    lyRank2.setOnClickListener(null)
                } else {
                    tvName2.typeface = App.typefaceRegular
                    lyCoin2.visibility = View.VISIBLE
                    lyLevel2.visibility = View.VISIBLE
                    tvName2.visibility = View.VISIBLE
                    RoomBinder.loadAvatar(rankTwo.avatar, ivHeader2,
                        canShowAnim = VipLevelConfig.canShowAnimForRankUser(rankTwo),
                    )
                    tvName2.run {
                        text = rankTwo?.nickname
                    }
                    tvCoin2.text = rankTwo.score.toScoreText()
                    RoomBinder.bindSecretMask(rankTwo.is_hide, tvName2, ivHeader2)
                    RoomBinder.bindLevelIcons(rankTwo.user_id, rankTwo.active_value, rankTwo.wealth_value, rankTwo.charm_value, ivActiveLv2, ivWealthLv2, ivCharmLv2)
                    lyRank2.setOnClickListener(RankUserClickListener(rankTwo, this@RanksFragment, 1))
                }
                // 第三名
                val rankThree = ranksBean?.rank_list?.let {
                    it.getOrNull(2)
                }
                if (rankThree == null) {
                    lyCoin3.visibility = View.GONE
                    lyLevel3.visibility = View.GONE
                    tvName3.visibility = View.GONE
                    ivHeader3.setImageDrawable(null)
                    lyRank3.setOnClickListener(null)
                } else {
                    tvName3.typeface = App.typefaceRegular
                    lyCoin3.visibility = View.VISIBLE
                    lyLevel3.visibility = View.VISIBLE
                    tvName3.visibility = View.VISIBLE
                    RoomBinder.loadAvatar(rankThree.avatar, ivHeader3, canShowAnim = VipLevelConfig.canShowAnimForRankUser(rankThree))
                    tvName3.run {
                        text = rankThree?.nickname
                    }
                    tvCoin3.text = rankThree.score.toScoreText()
                    RoomBinder.bindSecretMask(rankThree.is_hide, tvName3, ivHeader3)
                    RoomBinder.bindLevelIcons(rankThree.user_id, rankThree.active_value, rankThree.wealth_value, rankThree.charm_value, ivActiveLv3, ivWealthLv3, ivCharmLv3)
                    lyRank3.setOnClickListener(RankUserClickListener(rankThree, this@RanksFragment, 2))
                }
            }
        }
    }
}


// Names this screen calls, on the classes that have them under other names.
private object ViewUtils {
    /**
     * Passes the colour value the caller resolved on to BitmapPoolProvider.setTextColorRes.
     */
    fun applyTextColor(view: TextView, colorRes: Int) = BitmapPoolProvider.setTextColorRes(view, colorRes)

    /**
     * Does nothing unless the view already has margin params; setting them again applies the new
     * margin.
     */
    fun setBottomMargin(px: Int, view: View) {
        (view.layoutParams as? MarginLayoutParams)?.let {
            it.bottomMargin = px
            view.layoutParams = it
        }
    }
}

// Write-only: the layout keeps these flags to itself and this screen only sets them.
private var SmartRefreshLayout.loadMoreEnabled: Boolean
    get() = throw UnsupportedOperationException("write-only")
    set(value) { setEnableLoadMore(value) }

/**
 * Reading the property throws; only writes go through, to setEnableRefresh.
 */
private var SmartRefreshLayout.refreshEnabled: Boolean
    get() = throw UnsupportedOperationException("write-only")
    set(value) { setEnableRefresh(value) }

/**
 * Same as calling setEnableOverScrollDrag.
 */
private fun SmartRefreshLayout.enableOverScroll(enabled: Boolean) = setEnableOverScrollDrag(enabled)

/**
 * Registers the listener through RefreshRecyclerView's own setRefreshListener.
 */
private fun RefreshRecyclerView.setOnRefreshListener(listener: RefreshListener) = setRefreshListener(listener)

/**
 * Binds the request's Job to its owner through RequestLauncher.
 */
private fun Job.bindTo(owner: Any) = RequestLauncher.bindTo(this, owner)

/**
 * Maps canShowAnim onto loadImage's isAnimal argument.
 */
private fun RoomBinder.loadAvatar(url: String?, view: ImageView, canShowAnim: Boolean) = loadImage(url, view, isAnimal = canShowAnim)

/**
 * Scores of any numeric type are formatted by JsonUtils.formatScore.
 */
private fun Number.toScoreText(): String = JsonUtils.formatScore(this)

/**
 * Current user as returned by CompanionFactory.currentUser; it may be null, which bindRanks allows
 * for.
 */
private fun LoginUserBean.Companion.current(): LoginUserBean? = CompanionFactory.currentUser()

// FeedItemBinding (the top-three header) names its views by position; in id order they are these.
private val FeedItemBinding.root get() = rootFrame
private val FeedItemBinding.ivActiveLv1 get() = imageOne
private val FeedItemBinding.ivActiveLv2 get() = imageTwo
private val FeedItemBinding.ivActiveLv3 get() = imageThree
private val FeedItemBinding.ivCharmLv1 get() = imageFour
private val FeedItemBinding.ivCharmLv2 get() = imageFive
private val FeedItemBinding.ivCharmLv3 get() = imageSix
private val FeedItemBinding.ivCoinIcon1 get() = imageSeven
private val FeedItemBinding.ivCoinIcon2 get() = imageEight
private val FeedItemBinding.ivCoinIcon3 get() = imageNine
/**
 * The avatars are shape image views, which is why category 2 can set a ShapeAppearanceModel on
 * them.
 */
private val FeedItemBinding.ivHeader1 get() = shapeImageOne
private val FeedItemBinding.ivHeader2 get() = shapeImageTwo
private val FeedItemBinding.ivHeader3 get() = shapeImageThree
private val FeedItemBinding.ivWealthLv1 get() = imageTen
private val FeedItemBinding.ivWealthLv2 get() = imageEleven
private val FeedItemBinding.ivWealthLv3 get() = imageTwelve
private val FeedItemBinding.lyCoin1 get() = rowOne
private val FeedItemBinding.lyCoin2 get() = rowTwo
private val FeedItemBinding.lyCoin3 get() = rowThree
private val FeedItemBinding.lyLevel1 get() = rowFour
private val FeedItemBinding.lyLevel2 get() = rowFive
private val FeedItemBinding.lyLevel3 get() = rowSix
private val FeedItemBinding.lyRank1 get() = panelOne
private val FeedItemBinding.lyRank2 get() = panelTwo
private val FeedItemBinding.lyRank3 get() = panelThree
private val FeedItemBinding.tvCoin1 get() = textOne
private val FeedItemBinding.tvCoin2 get() = textTwo
private val FeedItemBinding.tvCoin3 get() = textThree
private val FeedItemBinding.tvName1 get() = textFour
private val FeedItemBinding.tvName2 get() = textFive
private val FeedItemBinding.tvName3 get() = textSix
private val FeedItemBinding.tvNo1 get() = textSeven
private val FeedItemBinding.tvNo2 get() = textEight
private val FeedItemBinding.tvNo3 get() = textNine

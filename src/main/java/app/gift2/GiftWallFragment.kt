/*
 * Shows one user's gift wall: a paged view and a three-column grid that are refreshed whenever
 * gifts changes, plus a sender list, under a title naming whose gifts they are. initData asks for
 * the user details and fills gifts from the app data cache, starting the paged network fetch only
 * when the cache yields nothing. GiftWallCallback handles the replies, appending pages to gifts,
 * advancing page and refreshing the adapters, so gifts and page are state shared between the two
 * classes.
 */
package app.gift2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.animation2.GridSpacingDecoration
import app.api.GiftApi
import app.api.UserApi
import app.common.base.ViewProvider
import app.core.AppServiceLocator
import app.gift.box.GiftUserDialog
import category.CategoryFragment as GiftWallAdapter
import app.ui.BindingFragment
import app.ui.binding.GiftWallBinding
import util.JsonUtils
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.UserBean
import com.youth.banner.transformer.ScaleInTransformer
import com.yzion.widgetlib.StatusBar
import request.RequestLauncher
import util.ResourceUtils
import util.ViewFinder
import app.ui.TitleBars
import app.gift2.BackOrGiftToggleListener as TitleBarClickListener

class GiftWallFragment : BindingFragment<GiftWallBinding>() {
    /**
     * Built on first access, through userDialog().
     */
    val pageModel by lazy { GiftUserDialog() }
    @JvmField
    var userId = 0
    /**
     * Ordered set of all loaded gifts, from the cache and from each fetched page; equal gifts are
     * kept once, and the grid adapter is given this set.
     */
    @JvmField
    val gifts = LinkedHashSet<GiftBean>()
    /**
     * Kept as Lazy objects rather than delegated properties, so callers reach each adapter through
     * value, which builds it on first access.
     */
    val giftAdapter = lazy { GiftPagerAdapter(this) }
    @JvmField
    var user: UserBean? = null
    @JvmField
    val senderAdapter = lazy { GiftSenderAdapter() }
    @JvmField
    val wallAdapter = lazy { GiftWallAdapter() }
    /**
     * Page the next wall request asks for; it starts at 1 and GiftWallCallback raises it after
     * each non-empty page, so pages 1 to 20 at most are requested.
     */
    var page = 1

    /**
     * Moves id to each required view before looking it up, so the exception names the first one
     * missing; the StatusBar is only checked and not put in the binding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        val view = inflater.inflate(2131558646, null, false)
        var id = 2131362346
        val giftGrid = ViewFinder.findChildViewById(2131362346, view) as RecyclerView?
        if (giftGrid != null) {
            id = 2131363062
            val sendGiftLayout = ViewFinder.findChildViewById(2131363062, view) as LinearLayout?
            if (sendGiftLayout != null) {
                id = 2131363127
                val contentLayout = ViewFinder.findChildViewById(2131363127, view) as RelativeLayout?
                if (contentLayout != null) {
                    id = 2131363495
                    val senderList = ViewFinder.findChildViewById(2131363495, view) as RecyclerView?
                    if (senderList != null) {
                        id = 2131363608
                        if ((ViewFinder.findChildViewById(2131363608, view) as StatusBar?) != null) {
                            id = 2131363809
                            val tipText = ViewFinder.findChildViewById(2131363809, view) as TextView?
                            if (tipText != null) {
                                id = 2131363897
                                val titleText = ViewFinder.findChildViewById(2131363897, view) as TextView?
                                if (titleText != null) {
                                    id = 2131364149
                                    val viewPager = ViewFinder.findChildViewById(2131364149, view) as ViewPager2?
                                    if (viewPager != null) {
                                        return GiftWallBinding(
                                            view as RelativeLayout, giftGrid, sendGiftLayout, contentLayout,
                                            senderList, tipText, titleText, viewPager
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        val observable = UserApi.getUserDetails(userId)
        // Callback type 0 installs handlers that store the reply in user and set the title.
        RequestLauncher.launch(UserApi.requestAsync(observable, GiftWallCallback(this, 0)), this)
        // Cached gifts are shown at once; any failure while reading them is printed and leaves
        // gifts unchanged.
        runCatching {
            val wrapper = AppServiceLocator.getAppDataCache().getCachedGiftWall(userId)
            if (wrapper != null) {
                val dataList = wrapper.list
                if (dataList != null) {
                    gifts.addAll(dataList)
                }
                wallAdapter.value.setList(gifts)
                giftAdapter.value.notifyDataSetChanged()
            }
        }.onFailure {
            it.printStackTrace()
        }

        // A cache entry with an empty or null list counts as nothing cached, so the fetch still
        // starts at the current page.
        if (gifts.isEmpty()) {
            showLoading()
            val observable = GiftApi.instance.getGiftWall(page, userId)
            RequestLauncher.launch(UserApi.requestAsync(observable, GiftWallCallback(this, 6)), this)
        }
    }

    override fun initView() {
        binding.tipText.setTypeface(App.typefaceBold)
        binding.titleText.setTypeface(App.typefaceMedium)
        // userId comes only from the arguments here, and initData's requests use it, so it must be
        // set before they run.
        arguments?.let { userId = it.getInt("userId") }

        TitleBars.of(this)?.apply {
            setMode(1)
            setBackgroundColorRes(ResourceUtils.getColor(R.color.bgColor))
            binding.backIcon.setImageResource(R.drawable.icon_arrow_left_white)
            binding.backIcon.visibility = View.VISIBLE
            binding.backLayout.setOnClickListener(TitleBarClickListener(this@GiftWallFragment, 0))
            setIconResource(R.drawable.ic_gift)
            setRightClickListener(TitleBarClickListener(this@GiftWallFragment, 1))
        }

        TitleBars.of(this)?.binding?.rightLayout?.let { rightLayout ->
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.icon_warning_gift)
            imageView.setOnClickListener(UserActionClickListener(this, 1))
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also { it.marginEnd = ResourceUtils.dpToPx(12.0f) }
            // Index 0 puts the warning icon before any views already in the right layout, at full
            // height with a 12 dp end margin.
            rightLayout.addView(imageView, 0, layoutParams)
        }

        binding.viewPager.adapter = giftAdapter.value
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(
            ResourceUtils.dpToPx(30.0f)
        ))
        compositePageTransformer.addTransformer(ScaleInTransformer())

        // Transformers run in the order added, so the tilt, mode 0 or 1 by the tilt setting, is
        // applied after the margin and scale ones.
        if (JsonUtils.isTiltEnabled()) {
            compositePageTransformer.addTransformer(TiltPageTransformer(0))
        } else {
            compositePageTransformer.addTransformer(TiltPageTransformer(1))
        }
        
        binding.viewPager.setPageTransformer(compositePageTransformer)
        // One page on each side stays laid out, which covers the neighbours seen in the side
        // padding.
        binding.viewPager.offscreenPageLimit = 1
        val childAt = binding.viewPager.getChildAt(0)
        if (childAt is RecyclerView) {
            // The 90 dp side padding with clipToPadding off lets neighbouring pages show beside
            // the centered one.
            childAt.setPadding(
                ResourceUtils.dpToPx(90.0f),
                0,
                ResourceUtils.dpToPx(90.0f),
                0
            )
            childAt.clipToPadding = false
        }
        binding.viewPager.registerOnPageChangeCallback(
            GiftPageChangeCallback(this)
        )
        binding.sendGiftLayout.setOnClickListener(
            UserActionClickListener(this, 0)
        )
        // The column count 3 here matches the span given to GridSpacingDecoration, with 12 dp
        // gaps.
        binding.giftGrid.layoutManager = GridLayoutManager(
            context, 3
        )
        binding.giftGrid.adapter = wallAdapter.value
        binding.giftGrid.setHasFixedSize(true)
        binding.giftGrid.addItemDecoration(
            GridSpacingDecoration(
                3,
                ResourceUtils.dpToPx(12.0f),
                ResourceUtils.dpToPx(12.0f)
            )
        )
        // The grid and the sender list share GiftItemClickListener, told apart by the index 0 or
        // 1.
        wallAdapter.value.setOnItemClickListener(
            GiftItemClickListener(this, 0)
        )
        binding.senderList.adapter = senderAdapter.value
        senderAdapter.value.setOnItemClickListener(
            GiftItemClickListener(this, 1)
        )
        binding.viewPager.currentItem = 0
    }

    override fun isTitleBarFlow(): Boolean = true

    override fun isUseDefaultTitleBar(): Boolean = true

    fun userDialog(): GiftUserDialog = pageModel
}

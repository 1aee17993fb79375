package app.network

import android.view.View
import app.dialog2.MessageDialog
import app.ktv.MusicVideoFragment
import app.room.game.BaseGameFragment
import com.android.billingclient.api.ProductDetails
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView

// The members FramePool calls, under the names it calls them by, on the real classes.

/** BaseQuickAdapter's internal mLoadMoreModule (null until load-more is set up), read through its JVM getter. */
fun BaseQuickAdapter<*, *>.`getMLoadMoreModule$com_github_CymChad_brvah`(): BaseLoadMoreModule? =
    BaseQuickAdapter::class.java.getMethod("getMLoadMoreModule\$com_github_CymChad_brvah").invoke(this) as BaseLoadMoreModule?

/** W_3: R8's name of BottomSheetBehavior's private list of sheet callbacks (callbacks). */
@Suppress("UNCHECKED_CAST")
val BottomSheetBehavior<*>.W_3: ArrayList<BottomSheetBehavior.BottomSheetCallback>
    get() = BottomSheetBehavior::class.java.getDeclaredField("callbacks").let {
        it.isAccessible = true
        it.get(this) as ArrayList<BottomSheetBehavior.BottomSheetCallback>
    }

/** The game panel's binding and logged-in user, as getters. */
fun BaseGameFragment.getBinding() = binding
fun BaseGameFragment.getLoginUser() = loginUser

/** MessageDialog's title, message and button actions, under the tip dialog's names. */
fun MessageDialog.setTitleText(text: String?) = setTitle(text)
fun MessageDialog.setMessageText(text: CharSequence?) = setMessage(text)

@Suppress("UNCHECKED_CAST")
var MessageDialog.confirmListener: ((View) -> Unit)?
    get() = onOkClick as ((View) -> Unit)?
    set(value) {
        onOkClick = value
    }

@Suppress("UNCHECKED_CAST")
var MessageDialog.cancelListener: ((View) -> Unit)?
    get() = onCancelClick as ((View) -> Unit)?
    set(value) {
        onCancelClick = value
    }

var MessageDialog.dismissListener: (() -> Unit)?
    get() = onDismiss
    set(value) {
        onDismiss = value
    }

/** The music and video pager: selectPage, and its pager adapter (MainPagerAdapter) as a lazy value. */
fun MusicVideoFragment.setCurrentTab(page: Int) = selectPage(page)
val MusicVideoFragment.pages: Lazy<Any?> get() = lazyOf(binding.viewPager.adapter)

/** The phase list of a subscription offer's pricing phases. */
val ProductDetails.PricingPhases.phases: List<ProductDetails.PricingPhase> get() = pricingPhaseList

/** Ends the list's refresh and load-more animations. */
fun RefreshRecyclerView.finishLoading() = hideLoading()

/** The number of header views of the adapter (BaseQuickAdapter.headerLayoutCount). */
fun BaseQuickAdapter<*, *>.getHeaderLayoutCount() = headerLayoutCount

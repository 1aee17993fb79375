package app.level

import android.graphics.Typeface
import android.view.View
import app.ui.binding.GroupMemberCache
import com.prilevio.app.App
import android.widget.CheckBox
import android.widget.TextView
import app.ui.binding.ListPanelBinding
import app.chat.ChatSession
import com.prilevio.common.net.bean.UserBean
import com.prilevio.app.widget.UserHeaderView
import com.prilevio.common.net.bean.HeadgearBean
import com.prilevio.common.net.bean.LoginUserBean
import app.chat.LoginManager
import app.chat.ResultCallback
import android.widget.LinearLayout
import app.ui.binding.RefreshListBinding2
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.GiftWallBean
import com.prilevio.common.net.bean.GiftBean
import net.ellazo.ResponseCallbacks
import app.family.ui.OwnProfileFragment
import app.ui.BaseFragment
import app.ui.DialogLauncher
import app.ui.binding.MultiLayoutBinding
import app.view.ShadowedBaseView
import com.prilevio.common.net.bean.SupportInfoBean
import util.ResourceUtils

/**
 * Small helpers the level, profile and supporter pages call on resource ids, views, the title bar and beans.
 */

/** The string of this resource id, formatted with args. */
fun Int.stringFromRes(vararg args: Any?): String = ResourceUtils.getString(this, *args)

/** The colour value of this colour resource id. */
fun Int.colorFromRes(): Int = ResourceUtils.getColor(this)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** At most max characters of the text; a longer one is cut and ends with "...". */
fun String?.dropWord(max: Int): String? =
    if (this == null || length <= max) this else take(max) + "..."

/** The views of the title bar (its title text is titleText). */
fun ShadowedBaseView.getTitleBinding(): MultiLayoutBinding = binding

val MultiLayoutBinding.tvTitle: Any?
    get() = titleText

/** Colours the title bar with a colour value. */
fun ShadowedBaseView.setBarBackgroundColor(color: Int) = setBackgroundColorRes(color)

/** The bar's theme colours (ext.TitleBarStyles.applyStyle), as UserSelectFragment2 calls it. */
fun ShadowedBaseView.setIconTint(context: android.content.Context) = ext.TitleBarStyles.applyStyle(this, context)

fun BaseFragment.cancelLoadingText() = hideLoading()

/** Opens the profile card of this supporter. */
fun SupportInfoBean.SupportUser.userProfile() {
    DialogLauncher.showWithIntArgument("userId", user_id, OwnProfileFragment())
}

/** The supporters of the answer (support_list). */
val SupportInfoBean?.supportUsers: ArrayList<SupportInfoBean.SupportUser>?
    get() = this?.support_list

/** A request callback that hands the answer's data to block when the request succeeds. */
@Suppress("UNCHECKED_CAST")
fun <T> onData(block: (T?) -> Unit): (ResponseCallbacks) -> Any? = { callbacks ->
    callbacks.onSuccess = { response: Any? -> block((response as ApiResponse<T>?)?.data); Unit }
    Unit
}

val RefreshListBinding2.rvList: RefreshRecyclerView
    get() = recyclerView

val RefreshListBinding2.lySendGift: LinearLayout
    get() = headerLayout

/** Loads the logged-in user's data again from the server (user_center); callback may be null. */
fun LoginManager.refresh(callback: ResultCallback<*>?) = fetchUserCenter(callback)

/** The gift wall answer as the pages read it: one row (the wall itself) holding the gifts (list). */
val GiftWallBean.rows: List<GiftWallBean?>
    get() = listOf(this)

val GiftWallBean.gifts: ArrayList<GiftBean>?
    get() = list

/** Shows avatarUrl with headgear's frame in this header view (animated when animate). */
fun UserHeaderView.bind(headgear: HeadgearBean?, avatarUrl: String?, animate: Boolean) =
    loadHeadgear(headgear, avatarUrl, animate)

val LoginUserBean.isLevelSignOk: Boolean
    get() = isLevelSignOk()

/** The profile of user uid, from the six-hour cache or the server (mode as ChatSession.fetchUserInfo). */
fun ChatSession.fetchUserInfo(uid: String, mode: Int = 0, callback: (UserBean?) -> Unit) =
    ChatSession.fetchUserInfo(this, uid, mode, { user: Any? -> callback(user as UserBean?); Unit }, null, null, 0)

// The picker pages' names for the list panel's views.
val ListPanelBinding.listRecycler: RefreshRecyclerView
    get() = recyclerview

val ListPanelBinding.cbAll: CheckBox
    get() = checkBox

val ListPanelBinding.lyTopTip: LinearLayout
    get() = layoutTop

val ListPanelBinding.lySelAll: LinearLayout
    get() = layoutBottom

val ListPanelBinding.footerText: TextView
    get() = textInfo

/** Told of a tap on the list's retry (empty) view. */
var RefreshRecyclerView.reloadAction: Function1<Int, Unit>?
    get() = onRetry
    set(value) {
        onRetry = value
    }

// The typeface names the Mine page uses.
val App.Companion.boldTypeface: Typeface?
    get() = App.typefaceBold

val App.Companion.regularTypeface: Typeface?
    get() = App.typefaceRegular

// The profile form's names for the login user's fields.
val LoginUserBean.photoUrl: String?
    get() = avatar

val LoginUserBean.bio: String?
    get() = signature

fun LoginUserBean.getAge(): Int = birth

/** The CP card's header of the other user (the one CallbackDispatcher kind 4 binds). */
val GroupMemberCache.header: UserHeaderView
    get() = ivOtherHeader

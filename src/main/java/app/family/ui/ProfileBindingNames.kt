/*
 * Gives the generated bindings' numbered fields readable names through read-only extension
 * properties. Each getter returns the binding's field on every read, so nothing is cached or
 * stored. ProfileViews then copies a subset of those names into @JvmField fields once, at
 * construction, so Java code can read them as plain fields, together with the relationship-section
 * views, which it reads straight from numbered fields. A ProfileViews must be built from a binding
 * that is already inflated. It holds references to that binding's views and stays tied to that one
 * view tree.
 */
package app.family.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlayerBinding
import app.ui.binding.UserProfileBinding
import com.google.android.material.imageview.ShapeableImageView
import com.prilevio.app.widget.UserHeaderView
import com.sothree.slidinguppanel.SlidingUpPanelLayout

// The profile card's views under the names its screens use. UserProfileBinding numbers its fields in
// the order of the layout's view ids (alphabetical by id name), so each name below is the field of the
// same type at that name's place in that order (ids other bindings name agree: iv_active_lv 2131362421,
// iv_charm_lv 2131362460, iv_country 2131362474, iv_header 2131362540, iv_sex 2131362672, iv_wealth_lv
// 2131362728 in MultiLayoutBinding; ly_medal 2131362964; tv_name 2131363897).

val PlayerBinding.root: RelativeLayout get() = rootView
/**
 * PlayerBinding's names are separate from UserProfileBinding's: root hands back the binding's own
 * rootView, and the other two are plain renames of single fields.
 */
val PlayerBinding.slidingLayout: SlidingUpPanelLayout get() = slidingPanel
val PlayerBinding.vMain: View get() = viewVolumeStatusFooter

/**
 * ImageView fields follow the sorted-id rule: iv_active_lv sorts first, so it takes imageView1.
 * imageView2 and imageView3 sit between it and iv_charm_lv (imageView4), and ProfileViews names
 * them genderIcon and followIcon.
 */
val UserProfileBinding.ivActiveLv: ImageView get() = imageView1
val UserProfileBinding.ivBoardMore: ImageView get() = imageView7
val UserProfileBinding.ivCharmLv: ImageView get() = imageView4
/**
 * ShapeableImageView fields are numbered on their own sequence, apart from plain ImageViews, so
 * ivCountry is shapeableImageView1 while ivGender is imageView10.
 */
val UserProfileBinding.ivCountry: ShapeableImageView get() = shapeableImageView1
val UserProfileBinding.ivGender: ImageView get() = imageView10
/**
 * userHeaderView1 and userHeaderView3 to 6 are not named here; ProfileViews reaches them as
 * headerView and the other relationship headers.
 */
val UserProfileBinding.ivHeader: UserHeaderView get() = userHeaderView2
val UserProfileBinding.ivHeader1: ShapeableImageView get() = shapeableImageView2
val UserProfileBinding.ivHeader2: ShapeableImageView get() = shapeableImageView3
val UserProfileBinding.ivHeader3: ShapeableImageView get() = shapeableImageView4
val UserProfileBinding.ivHeader4: ShapeableImageView get() = shapeableImageView5
val UserProfileBinding.ivIntroductionMore: ImageView get() = imageView7
val UserProfileBinding.ivLevelBg1: ImageView get() = imageView8
val UserProfileBinding.ivLevelBg2: ImageView get() = imageView9
val UserProfileBinding.ivRank1: ShapeableImageView get() = shapeableImageView6
val UserProfileBinding.ivRank2: ShapeableImageView get() = shapeableImageView7
val UserProfileBinding.ivRank3: ShapeableImageView get() = shapeableImageView8
val UserProfileBinding.ivRoomImage: ShapeableImageView get() = shapeableImageView9
val UserProfileBinding.ivSupporterMore: ImageView get() = imageView11
val UserProfileBinding.ivTribeTopLogo: ShapeableImageView get() = shapeableImageView10
val UserProfileBinding.ivWealthLv: ImageView get() = imageView12

/**
 * The LinearLayout sequence skips linearLayout10 to 12 between lyFamily (9) and lyInviteMic (13);
 * those three are ProfileViews' sectionOne to sectionThree.
 */
val UserProfileBinding.lyAdmin: LinearLayout get() = linearLayout1
val UserProfileBinding.lyAge: LinearLayout get() = linearLayout2
val UserProfileBinding.lyBanMic: LinearLayout get() = linearLayout3
val UserProfileBinding.lyBulletin: LinearLayout get() = linearLayout4
val UserProfileBinding.lyCancelAdmin: LinearLayout get() = linearLayout5
val UserProfileBinding.lyCommon: LinearLayout get() = linearLayout6
val UserProfileBinding.lyCountry: LinearLayout get() = linearLayout7
val UserProfileBinding.lyDownMic: LinearLayout get() = linearLayout8
val UserProfileBinding.lyFamily: LinearLayout get() = linearLayout9
/**
 * The layout has a single FrameLayout, so its field carries no number.
 */
val UserProfileBinding.lyHeader: FrameLayout get() = frameLayout
val UserProfileBinding.lyInviteMic: LinearLayout get() = linearLayout13
val UserProfileBinding.lyKickOut: LinearLayout get() = linearLayout14
val UserProfileBinding.lyMedal: LinearLayout get() = linearLayout15
/**
 * RelativeLayouts run on their own sequence: relativeLayout1 here, 2 to 4 for the rank slots, 5
 * for lySupporterInner, 6 in ProfileViews.
 */
val UserProfileBinding.lyMedalRoot: RelativeLayout get() = relativeLayout1
val UserProfileBinding.lyMedalRoot2: LinearLayout get() = linearLayout16
val UserProfileBinding.lyMuteSpeak: LinearLayout get() = linearLayout17
val UserProfileBinding.lyNoGiftTip: LinearLayout get() = linearLayout18
val UserProfileBinding.lyNoGiftTip1: LinearLayout get() = linearLayout19
val UserProfileBinding.lyRank: LinearLayout get() = linearLayout20
val UserProfileBinding.lyRank1: RelativeLayout get() = relativeLayout2
val UserProfileBinding.lyRank2: RelativeLayout get() = relativeLayout3
val UserProfileBinding.lyRank3: RelativeLayout get() = relativeLayout4
val UserProfileBinding.lyRoom: LinearLayout get() = linearLayout21
val UserProfileBinding.lyRoomInner: LinearLayout get() = linearLayout22
val UserProfileBinding.lySendGift: LinearLayout get() = linearLayout23
val UserProfileBinding.lySendMsg: LinearLayout get() = linearLayout24
val UserProfileBinding.lySetHost: LinearLayout get() = linearLayout25
val UserProfileBinding.lySignature: LinearLayout get() = linearLayout26
val UserProfileBinding.lySupporterInner: RelativeLayout get() = relativeLayout5
val UserProfileBinding.lyTribe: LinearLayout get() = linearLayout27
val UserProfileBinding.lyTribeTop: LinearLayout get() = linearLayout28
val UserProfileBinding.lyUnbanMic: LinearLayout get() = linearLayout29
val UserProfileBinding.lyUnmuteSpeak: LinearLayout get() = linearLayout30
val UserProfileBinding.lyUsers: LinearLayout get() = linearLayout31
/**
 * overlayView is linearLayout35, after linearLayout32 to 34, which ProfileViews names sectionFour,
 * sectionFive and commentContainer.
 */
val UserProfileBinding.overlayView: LinearLayout get() = linearLayout35

/**
 * The gift wall's list; GiftItemClickListener opens the whole wall on a tap in it.
 */
val UserProfileBinding.rvGift: RecyclerView get() = recyclerView1
val UserProfileBinding.rvMedal2: RecyclerView get() = recyclerView2
val UserProfileBinding.scrollView: NestedScrollView get() = nestedScrollView

/**
 * textView1 to textView16 are named here; textView17 to 19 are ProfileViews' collectText, likeText
 * and commentText.
 */
val UserProfileBinding.tvAge: TextView get() = textView1
val UserProfileBinding.tvCountry: TextView get() = textView2
val UserProfileBinding.tvGiftGolds: TextView get() = textView3
val UserProfileBinding.tvGiftNumber: TextView get() = textView4
val UserProfileBinding.tvGiftWallTitle: TextView get() = textView5
val UserProfileBinding.tvId: TextView get() = textView6
val UserProfileBinding.tvIntroduction: TextView get() = textView7
val UserProfileBinding.tvMicCount: TextView get() = textView8
val UserProfileBinding.tvName: TextView get() = textView9
val UserProfileBinding.tvRank1Name: TextView get() = textView10
val UserProfileBinding.tvRank2Name: TextView get() = textView11
val UserProfileBinding.tvRank3Name: TextView get() = textView12
val UserProfileBinding.tvRoomName: TextView get() = textView13
val UserProfileBinding.tvSendGift: TextView get() = textView14
val UserProfileBinding.tvSendNumber: TextView get() = textView15
val UserProfileBinding.tvTribeTopName: TextView get() = textView16

/**
 * A plain View id has no type suffix, so its field is just view.
 */
val UserProfileBinding.vGiftClick: View get() = view

/** The same views as fields, for the Java helpers that read getBinding3().name. */
class ProfileViews(b: UserProfileBinding) {
    /**
     * Each field is read once, when the object is built; if the screen inflates a new binding, a
     * new ProfileViews is needed to reach the new views.
     */
    @JvmField val ivBoardMore = b.ivBoardMore
    @JvmField val ivHeader1 = b.ivHeader1
    @JvmField val ivHeader2 = b.ivHeader2
    @JvmField val ivHeader3 = b.ivHeader3
    @JvmField val ivHeader4 = b.ivHeader4
    @JvmField val ivIntroductionMore = b.ivIntroductionMore
    @JvmField val ivRoomImage = b.ivRoomImage
    @JvmField val lyCancelAdmin = b.lyCancelAdmin
    @JvmField val lyHeader = b.lyHeader
    @JvmField val lyKickOut = b.lyKickOut
    @JvmField val lyMuteSpeak = b.lyMuteSpeak
    @JvmField val lyRoom = b.lyRoom
    @JvmField val lySendGift = b.lySendGift
    @JvmField val lySetHost = b.lySetHost
    @JvmField val lyUnmuteSpeak = b.lyUnmuteSpeak
    @JvmField val lyUsers = b.lyUsers
    @JvmField val overlayView = b.overlayView
    @JvmField val scrollView = b.scrollView
    @JvmField val tvGiftGolds = b.tvGiftGolds
    @JvmField val tvId = b.tvId
    @JvmField val tvIntroduction = b.tvIntroduction
    @JvmField val tvMicCount = b.tvMicCount
    @JvmField val tvRoomName = b.tvRoomName

    // The relationship sections (couple, bestie, friend): the user's own header, each partner's
    // header, name and level badge.
    @JvmField val authorHeaderView: UserHeaderView = b.userHeaderView6
    @JvmField val guestHeaderView: UserHeaderView = b.userHeaderView3
    @JvmField val headerView: UserHeaderView = b.userHeaderView1
    @JvmField val hostHeaderView: UserHeaderView = b.userHeaderView4
    @JvmField val replyHeaderView: UserHeaderView = b.userHeaderView5
    /**
     * These fields read numbered fields directly, because no extension name above covers those
     * numbers.
     */
    @JvmField val genderIcon: ImageView = b.imageView2
    @JvmField val followIcon: ImageView = b.imageView3
    @JvmField val backgroundImage: ImageView = b.imageView5
    @JvmField val messageIcon: ImageView = b.imageView6
    @JvmField val collectText: TextView = b.textView17
    @JvmField val likeText: TextView = b.textView18
    @JvmField val commentText: TextView = b.textView19
    /**
     * sectionOne to sectionFive are linearLayout10 to 12 and 32 to 33, the numbers the extension
     * names leave out.
     */
    @JvmField val sectionOne: LinearLayout = b.linearLayout10
    @JvmField val sectionTwo: LinearLayout = b.linearLayout11
    @JvmField val sectionThree: LinearLayout = b.linearLayout12
    @JvmField val sectionFour: LinearLayout = b.linearLayout32
    @JvmField val sectionFive: LinearLayout = b.linearLayout33
    @JvmField val commentContainer: LinearLayout = b.linearLayout34
    @JvmField val menuContainer: RelativeLayout = b.relativeLayout6
}

/*
 * Supplies a second binding type over the player's nested content that is entirely a
 * UserProfileBinding: it declares no fields or methods of its own, and its one constructor hands
 * every view straight to the superclass. An instance therefore works wherever a UserProfileBinding
 * is expected, and all view fields and accessors come from that class. The caller does the lookups
 * and any null handling; nothing here inspects the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.widget.UserHeaderView;

/**
 * The player layout's nested content (a ConstraintLayout root), as PlayerBinding.inflate looks its views up and
 * passes them: the same views, in the same order, as UserProfileBinding, which it is.
 */
public final class ContentBinding2 extends UserProfileBinding {

    /**
     * Takes the root ConstraintLayout followed by every child view. The list must line up with
     * UserProfileBinding's constructor position by position, because long runs of arguments share
     * a type: linearLayout1 through linearLayout12 are all LinearLayout, and tvCoin through
     * txtgoldEarnTwo are all TextView. Exchanging two of them still compiles but stores each view
     * under the other's name. Adding or removing a view means changing both parameter lists at the
     * same position.
     */
    public ContentBinding2(ConstraintLayout root,
            ImageView img_cast,
            ImageView img_close,
            ImageView img_comment,
            UserHeaderView img_comment_user_avatar,
            ImageView img_comment_user_avatar_effect,
            ShapeableImageView img_comment_user_share,
            ImageView img_comment_voice,
            ImageView img_cover,
            UserHeaderView img_feed_user_avatar,
            ShapeableImageView img_gift_background,
            ShapeableImageView img_gift_background_content,
            ShapeableImageView img_gift_background_icon,
            ShapeableImageView img_gift_list_background,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ShapeableImageView shapeableImageView1,
            ShapeableImageView shapeableImageView2,
            ShapeableImageView shapeableImageView3,
            UserHeaderView userHeaderView1,
            UserHeaderView userHeaderView2,
            UserHeaderView userHeaderView3,
            ShapeableImageView shapeableImageView4,
            UserHeaderView userHeaderView4,
            ImageView imageView4,
            ImageView imageView5,
            ShapeableImageView shapeableImageView5,
            ImageView imageView6,
            LinearLayout linearLayout1,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            LinearLayout linearLayout5,
            LinearLayout linearLayout6,
            LinearLayout linearLayout7,
            LinearLayout linearLayout8,
            LinearLayout linearLayout9,
            LinearLayout linearLayout10,
            LinearLayout linearLayout11,
            LinearLayout linearLayout12,
            FrameLayout frameLayout,
            LinearLayout linearLayout13,
            LinearLayout linearLayout14,
            LinearLayout linearLayout15,
            RelativeLayout relativeLayout1,
            LinearLayout linearLayout16,
            LinearLayout linearLayout17,
            LinearLayout linearLayout18,
            LinearLayout linearLayout19,
            LinearLayout linearLayout20,
            RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4,
            LinearLayout linearLayout21,
            LinearLayout linearLayout22,
            LinearLayout linearLayout23,
            LinearLayout linearLayout24,
            LinearLayout linearLayout25,
            LinearLayout linearLayout26,
            RelativeLayout relativeLayout5,
            LinearLayout linearLayout27,
            LinearLayout linearLayout28,
            LinearLayout linearLayout29,
            LinearLayout linearLayout30,
            LinearLayout linearLayout31,
            LinearLayout linearLayout32,
            RelativeLayout relativeLayout6,
            LinearLayout linearLayout33,
            LinearLayout linearLayout34,
            LinearLayout linearLayout35,
            RecyclerView rycUserList,
            RecyclerView rycUserLiveWishList,
            NestedScrollView scrollView,
            TextView title_view,
            TextView tvBattleProgress,
            TextView tvCoin,
            TextView tvCoins,
            TextView tvDiamond,
            TextView tvGiftMessage,
            TextView tvGiftUserName,
            TextView tvGiftUserNameTwo,
            TextView tvGiftUserNameTwp,
            TextView tvGoalType,
            TextView tvOnlineUserCount,
            TextView tvReactOne,
            TextView tvReactThree,
            TextView tvReactTwo,
            TextView tvUserName,
            TextView txt_channel_userName,
            TextView txtgoldEarn,
            TextView txtgoldEarnOne,
            TextView txtgoldEarnTwo,
            View viewVolumeStatus) {
        // Forwards every argument unchanged and in the same order, with no checks or lookups of
        // its own. The image arguments interleave three types, ImageView, ShapeableImageView and
        // UserHeaderView, and viewVolumeStatus is the only one typed as a plain View. So the
        // superclass signature, not these parameter names, decides which field each view is stored
        // in.
        super(root, img_cast, img_close, img_comment, img_comment_user_avatar, img_comment_user_avatar_effect, img_comment_user_share, img_comment_voice, img_cover, img_feed_user_avatar, img_gift_background, img_gift_background_content, img_gift_background_icon, img_gift_list_background, imageView1, imageView2, imageView3, shapeableImageView1, shapeableImageView2, shapeableImageView3, userHeaderView1, userHeaderView2, userHeaderView3, shapeableImageView4, userHeaderView4, imageView4, imageView5, shapeableImageView5, imageView6, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, frameLayout, linearLayout13, linearLayout14, linearLayout15, relativeLayout1, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, relativeLayout2, relativeLayout3, relativeLayout4, linearLayout21, linearLayout22, linearLayout23, linearLayout24, linearLayout25, linearLayout26, relativeLayout5, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, linearLayout32, relativeLayout6, linearLayout33, linearLayout34, linearLayout35, rycUserList, rycUserLiveWishList, scrollView, title_view, tvBattleProgress, tvCoin, tvCoins, tvDiamond, tvGiftMessage, tvGiftUserName, tvGiftUserNameTwo, tvGiftUserNameTwp, tvGoalType, tvOnlineUserCount, tvReactOne, tvReactThree, tvReactTwo, tvUserName, txt_channel_userName, txtgoldEarn, txtgoldEarnOne, txtgoldEarnTwo, viewVolumeStatus);
    }
}

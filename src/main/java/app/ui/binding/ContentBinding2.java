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
 * The views of the player layout's nested content (a ConstraintLayout root), as PlayerBinding.inflate looks them
 * up, in the order it passes them.
 */
public final class ContentBinding2 implements ViewProvider {
    public final ConstraintLayout root;
    public final ImageView img_cast;
    public final ImageView img_close;
    public final ImageView img_comment;
    public final UserHeaderView img_comment_user_avatar;
    public final ImageView img_comment_user_avatar_effect;
    public final ShapeableImageView img_comment_user_share;
    public final ImageView img_comment_voice;
    public final ImageView img_cover;
    public final UserHeaderView img_feed_user_avatar;
    public final ShapeableImageView img_gift_background;
    public final ShapeableImageView img_gift_background_content;
    public final ShapeableImageView img_gift_background_icon;
    public final ShapeableImageView img_gift_list_background;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ShapeableImageView shapeableImageView1;
    public final ShapeableImageView shapeableImageView2;
    public final ShapeableImageView shapeableImageView3;
    public final UserHeaderView userHeaderView1;
    public final UserHeaderView userHeaderView2;
    public final UserHeaderView userHeaderView3;
    public final ShapeableImageView shapeableImageView4;
    public final UserHeaderView userHeaderView4;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ShapeableImageView shapeableImageView5;
    public final ImageView imageView6;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout13;
    public final LinearLayout linearLayout14;
    public final LinearLayout linearLayout15;
    public final RelativeLayout relativeLayout1;
    public final LinearLayout linearLayout16;
    public final LinearLayout linearLayout17;
    public final LinearLayout linearLayout18;
    public final LinearLayout linearLayout19;
    public final LinearLayout linearLayout20;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final LinearLayout linearLayout21;
    public final LinearLayout linearLayout22;
    public final LinearLayout linearLayout23;
    public final LinearLayout linearLayout24;
    public final LinearLayout linearLayout25;
    public final LinearLayout linearLayout26;
    public final RelativeLayout relativeLayout5;
    public final LinearLayout linearLayout27;
    public final LinearLayout linearLayout28;
    public final LinearLayout linearLayout29;
    public final LinearLayout linearLayout30;
    public final LinearLayout linearLayout31;
    public final LinearLayout linearLayout32;
    public final RelativeLayout relativeLayout6;
    public final LinearLayout linearLayout33;
    public final LinearLayout linearLayout34;
    public final LinearLayout linearLayout35;
    public final RecyclerView rycUserList;
    public final RecyclerView rycUserLiveWishList;
    public final NestedScrollView scrollView;
    public final TextView title_view;
    public final TextView tvBattleProgress;
    public final TextView tvCoin;
    public final TextView tvCoins;
    public final TextView tvDiamond;
    public final TextView tvGiftMessage;
    public final TextView tvGiftUserName;
    public final TextView tvGiftUserNameTwo;
    public final TextView tvGiftUserNameTwp;
    public final TextView tvGoalType;
    public final TextView tvOnlineUserCount;
    public final TextView tvReactOne;
    public final TextView tvReactThree;
    public final TextView tvReactTwo;
    public final TextView tvUserName;
    public final TextView txt_channel_userName;
    public final TextView txtgoldEarn;
    public final TextView txtgoldEarnOne;
    public final TextView txtgoldEarnTwo;
    public final View viewVolumeStatus;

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
        this.root = root;
        this.img_cast = img_cast;
        this.img_close = img_close;
        this.img_comment = img_comment;
        this.img_comment_user_avatar = img_comment_user_avatar;
        this.img_comment_user_avatar_effect = img_comment_user_avatar_effect;
        this.img_comment_user_share = img_comment_user_share;
        this.img_comment_voice = img_comment_voice;
        this.img_cover = img_cover;
        this.img_feed_user_avatar = img_feed_user_avatar;
        this.img_gift_background = img_gift_background;
        this.img_gift_background_content = img_gift_background_content;
        this.img_gift_background_icon = img_gift_background_icon;
        this.img_gift_list_background = img_gift_list_background;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.shapeableImageView1 = shapeableImageView1;
        this.shapeableImageView2 = shapeableImageView2;
        this.shapeableImageView3 = shapeableImageView3;
        this.userHeaderView1 = userHeaderView1;
        this.userHeaderView2 = userHeaderView2;
        this.userHeaderView3 = userHeaderView3;
        this.shapeableImageView4 = shapeableImageView4;
        this.userHeaderView4 = userHeaderView4;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.shapeableImageView5 = shapeableImageView5;
        this.imageView6 = imageView6;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.frameLayout = frameLayout;
        this.linearLayout13 = linearLayout13;
        this.linearLayout14 = linearLayout14;
        this.linearLayout15 = linearLayout15;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.linearLayout18 = linearLayout18;
        this.linearLayout19 = linearLayout19;
        this.linearLayout20 = linearLayout20;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.linearLayout21 = linearLayout21;
        this.linearLayout22 = linearLayout22;
        this.linearLayout23 = linearLayout23;
        this.linearLayout24 = linearLayout24;
        this.linearLayout25 = linearLayout25;
        this.linearLayout26 = linearLayout26;
        this.relativeLayout5 = relativeLayout5;
        this.linearLayout27 = linearLayout27;
        this.linearLayout28 = linearLayout28;
        this.linearLayout29 = linearLayout29;
        this.linearLayout30 = linearLayout30;
        this.linearLayout31 = linearLayout31;
        this.linearLayout32 = linearLayout32;
        this.relativeLayout6 = relativeLayout6;
        this.linearLayout33 = linearLayout33;
        this.linearLayout34 = linearLayout34;
        this.linearLayout35 = linearLayout35;
        this.rycUserList = rycUserList;
        this.rycUserLiveWishList = rycUserLiveWishList;
        this.scrollView = scrollView;
        this.title_view = title_view;
        this.tvBattleProgress = tvBattleProgress;
        this.tvCoin = tvCoin;
        this.tvCoins = tvCoins;
        this.tvDiamond = tvDiamond;
        this.tvGiftMessage = tvGiftMessage;
        this.tvGiftUserName = tvGiftUserName;
        this.tvGiftUserNameTwo = tvGiftUserNameTwo;
        this.tvGiftUserNameTwp = tvGiftUserNameTwp;
        this.tvGoalType = tvGoalType;
        this.tvOnlineUserCount = tvOnlineUserCount;
        this.tvReactOne = tvReactOne;
        this.tvReactThree = tvReactThree;
        this.tvReactTwo = tvReactTwo;
        this.tvUserName = tvUserName;
        this.txt_channel_userName = txt_channel_userName;
        this.txtgoldEarn = txtgoldEarn;
        this.txtgoldEarnOne = txtgoldEarnOne;
        this.txtgoldEarnTwo = txtgoldEarnTwo;
        this.viewVolumeStatus = viewVolumeStatus;
    }

    @Override
    public View getView() {
        return root;
    }
}

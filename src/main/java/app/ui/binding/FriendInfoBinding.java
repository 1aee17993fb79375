/*
 * Inflates fragment_friend_info and wraps its RelativeLayout root with twenty-six looked-up views,
 * five of which are stored under two field names. It also holds tvSendTip, which the constructor
 * finds itself. bind runs every findViewById inline in the constructor call and checks none of
 * them, so an id the layout lacks leaves its field, and that field's alias, null. Field names do
 * not always match ids: bind feeds iv_sex into ivGender, ly_age into lyMedals, id_463 into lyGift,
 * title_text into tvName, and tv_friend_title into tvTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;
import com.prilevio.app.widget.UserHeaderView;

/**
 * Views of the profile page of a user who is not a friend (FriendInfoFragment), layout fragment_friend_info.
 * Callers use more than one name for some views: btnAction is btnVerify (the add-friend button), actionButton is
 * btnSendVerify, userHeader is ivHeader, tvNickname is tvName, recyclerView is rvMsg. ivGenderBg is the country
 * flag and lyMedals the gender/age box, as RoomBinder.bindUserCard fills them.
 */
public final class FriendInfoBinding implements ViewProvider {
    /**
     * The view passed to bind, cast to RelativeLayout; the constructor also searches it for
     * tv_send_tip.
     */
    public final RelativeLayout root;
    public final Button btnSendMsg;
    public final Button btnSendVerify;
    /**
     * Each alias is final and assigned from the same argument as its partner, so the two names
     * always refer to one view, or are both null.
     */
    public final Button actionButton;
    public final Button btnVerify;
    public final Button btnAction;
    public final ImageView ivActiveLv;
    public final ImageView ivCharmLv;
    public final ShapeableImageView ivGenderBg;
    public final UserHeaderView ivHeader;
    public final UserHeaderView userHeader;
    public final ImageView ivLevelBg1;
    public final ShapeableImageView ivLevelBg2;
    public final ImageView ivGender;
    public final ImageView ivWealthLv;
    public final LinearLayout lyMedals;
    public final LinearLayout lyCountry;
    public final RelativeLayout lyGift;
    public final LinearLayout lyNoGiftTip;
    public final LinearLayout lyTip;
    public final RecyclerView rvGift;
    public final RecyclerView rvMsg;
    public final RecyclerView recyclerView;
    public final TextView tvAddBlack;
    public final TextView tvAge;
    public final TextView tvCountry;
    public final TextView tvId;
    public final TextView tvName;
    public final TextView tvNickname;
    public final TextView tvReply;
    /**
     * This is the only field not taken from a constructor parameter.
     */
    public final TextView tvSendTip;
    public final TextView tvTitle;
    public final View vGiftClick;

    /**
     * Twenty-seven parameters in the same order as bind's lookups. Seven TextViews run
     * consecutively from tvAddBlack to tvTitle, so swapping two of them in bind's call still
     * compiles but binds the wrong view.
     */
    public FriendInfoBinding(RelativeLayout root, Button btnSendMsg, Button btnSendVerify, Button btnVerify, ImageView ivActiveLv,
            ImageView ivCharmLv, ShapeableImageView ivGenderBg, UserHeaderView ivHeader, ImageView ivLevelBg1,
            ShapeableImageView ivLevelBg2, ImageView ivGender, ImageView ivWealthLv, LinearLayout lyMedals, LinearLayout lyCountry,
            RelativeLayout lyGift, LinearLayout lyNoGiftTip, LinearLayout lyTip, RecyclerView rvGift, RecyclerView rvMsg,
            TextView tvAddBlack, TextView tvAge, TextView tvCountry, TextView tvId, TextView tvName, TextView tvReply,
            TextView tvTitle, View vGiftClick) {
        this.root = root;
        this.btnSendMsg = btnSendMsg;
        this.btnSendVerify = btnSendVerify;
        this.actionButton = btnSendVerify;
        this.btnVerify = btnVerify;
        this.btnAction = btnVerify;
        this.ivActiveLv = ivActiveLv;
        this.ivCharmLv = ivCharmLv;
        this.ivGenderBg = ivGenderBg;
        this.ivHeader = ivHeader;
        this.userHeader = ivHeader;
        this.ivLevelBg1 = ivLevelBg1;
        this.ivLevelBg2 = ivLevelBg2;
        this.ivGender = ivGender;
        this.ivWealthLv = ivWealthLv;
        this.lyMedals = lyMedals;
        this.lyCountry = lyCountry;
        this.lyGift = lyGift;
        this.lyNoGiftTip = lyNoGiftTip;
        this.lyTip = lyTip;
        this.rvGift = rvGift;
        this.rvMsg = rvMsg;
        this.recyclerView = rvMsg;
        this.tvAddBlack = tvAddBlack;
        this.tvAge = tvAge;
        this.tvCountry = tvCountry;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvNickname = tvName;
        this.tvReply = tvReply;
        // FriendInfoFragment checks that this view exists but does not pass it in.
        this.tvSendTip = root.findViewById(R.id.tv_send_tip);
        this.tvTitle = tvTitle;
        this.vGiftClick = vGiftClick;
    }

    public static FriendInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FriendInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; attaching follows on request and needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_friend_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FriendInfoBinding bind(View view) {
        // Argument order must match the constructor's parameter order one for one. Each generic
        // findViewById result is cast to its parameter type, so a wrong widget type throws
        // ClassCastException, while an absent id just passes null.
        return new FriendInfoBinding((RelativeLayout) view, view.findViewById(R.id.btn_send_msg), view.findViewById(R.id.btn_send_verify),
                view.findViewById(R.id.btn_verify), view.findViewById(R.id.iv_active_lv), view.findViewById(R.id.iv_charm_lv),
                view.findViewById(R.id.iv_country), view.findViewById(R.id.iv_header), view.findViewById(R.id.iv_level_bg1),
                view.findViewById(R.id.iv_level_bg2), view.findViewById(R.id.iv_sex), view.findViewById(R.id.iv_wealth_lv),
                view.findViewById(R.id.ly_age), view.findViewById(R.id.ly_country), view.findViewById(R.id.id_463),
                view.findViewById(R.id.ly_no_gift_tip), view.findViewById(R.id.ly_tip), view.findViewById(R.id.rv_gift),
                view.findViewById(R.id.rv_msg), view.findViewById(R.id.tv_add_black), view.findViewById(R.id.tv_age),
                view.findViewById(R.id.tv_country), view.findViewById(R.id.tv_id), view.findViewById(R.id.title_text),
                view.findViewById(R.id.tv_reply), view.findViewById(R.id.tv_friend_title), view.findViewById(R.id.v_gift_click));
    }

    /**
     * Returns root as a plain View to satisfy ViewProvider.
     */
    @Override
    public View getView() {
        return root;
    }
}

/*
 * Binds layout fragment_vip_subscribe. inflate creates the root, and bind finds all twenty-six
 * children by id in one constructor call. The fields cover the user header, the VIP and non-VIP
 * panels with their tips, the tab layout with its pager, and the subscribe bar. viewPager and
 * levelPager point at one ViewPager2, so paging through either name moves the same pager. Unlike
 * bind in the other bindings, no lookup here is checked, so an id absent from the layout leaves
 * its field null instead of throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.base.ViewProvider;
import com.google.android.material.tabs.TabLayout;
import com.prilevio.app.R;

/**
 * Views of VipSubscribeBinding (layout fragment_vip_subscribe).
 */
public final class VipSubscribeBinding implements ViewProvider {
    /**
     * rootView is the inflated layout root. bind casts it to RelativeLayout, so the layout's top
     * view must be of that type.
     */
    public final RelativeLayout rootView;
    public final ImageView ivPhoto;
    public final ImageView ivHeadgear;
    public final ImageView ivPhoto2;
    public final ImageView ivHeaderFrame2;
    public final TextView tvNickname;
    public final TextView tvVipLevel;
    public final TextView tvExpireDate;
    public final TextView tvRemainingDays;
    public final TextView tvLevelTitle;
    public final LinearLayout lyVIPUser;
    public final LinearLayout lyNotVIPUser;
    public final LinearLayout lySpecialGet;
    public final LinearLayout lyVipTip1;
    public final LinearLayout lyVipTip2;
    public final TextView tvVipLevel1;
    public final TextView tvVipLevel2;
    public final TextView tvVipTime1;
    public final TextView tvVipTime2;
    public final TextView tvVipMore;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /** The level pager (viewPager) under the name the level-select coroutine uses. */
    public final ViewPager2 levelPager;
    public final LinearLayout lyBottom;
    public final LinearLayout lySubs;
    public final TextView tvSubsPrice;
    public final TextView tvSubsTip;
    public final TextView tvSubsButton;

    /**
     * Takes the root and twenty-six views and stores them as given. The only derived field is
     * levelPager, which is set from the viewPager argument.
     */
    public VipSubscribeBinding(RelativeLayout rootView, ImageView ivPhoto, ImageView ivHeadgear, ImageView ivPhoto2, ImageView ivHeaderFrame2, TextView tvNickname, TextView tvVipLevel, TextView tvExpireDate, TextView tvRemainingDays, TextView tvLevelTitle, LinearLayout lyVIPUser, LinearLayout lyNotVIPUser, LinearLayout lySpecialGet, LinearLayout lyVipTip1, LinearLayout lyVipTip2, TextView tvVipLevel1, TextView tvVipLevel2, TextView tvVipTime1, TextView tvVipTime2, TextView tvVipMore, TabLayout tabLayout, ViewPager2 viewPager, LinearLayout lyBottom, LinearLayout lySubs, TextView tvSubsPrice, TextView tvSubsTip, TextView tvSubsButton) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.ivHeadgear = ivHeadgear;
        this.ivPhoto2 = ivPhoto2;
        this.ivHeaderFrame2 = ivHeaderFrame2;
        this.tvNickname = tvNickname;
        this.tvVipLevel = tvVipLevel;
        this.tvExpireDate = tvExpireDate;
        this.tvRemainingDays = tvRemainingDays;
        this.tvLevelTitle = tvLevelTitle;
        this.lyVIPUser = lyVIPUser;
        this.lyNotVIPUser = lyNotVIPUser;
        this.lySpecialGet = lySpecialGet;
        this.lyVipTip1 = lyVipTip1;
        this.lyVipTip2 = lyVipTip2;
        this.tvVipLevel1 = tvVipLevel1;
        this.tvVipLevel2 = tvVipLevel2;
        this.tvVipTime1 = tvVipTime1;
        this.tvVipTime2 = tvVipTime2;
        this.tvVipMore = tvVipMore;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.levelPager = viewPager;
        this.lyBottom = lyBottom;
        this.lySubs = lySubs;
        this.tvSubsPrice = tvSubsPrice;
        this.tvSubsTip = tvSubsTip;
        this.tvSubsButton = tvSubsButton;
    }

    public static VipSubscribeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false makes inflate return the layout root, not parent, and bind casts that
     * root to RelativeLayout. Attaching afterwards with addView needs a non-null parent.
     */
    public static VipSubscribeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VipSubscribeBinding bind(View root) {
        // Each findViewById result is typed by inference from the constructor parameter it fills,
        // so the argument order must match the constructor exactly. A view whose class does not
        // fit its parameter fails here with ClassCastException, and an id that findViewById cannot
        // find passes null into the constructor. For example, moving R.id.tv_vip_level1 one place
        // down would put it where tvVipLevel2 belongs, with no error raised.
        return new VipSubscribeBinding((RelativeLayout) root,
                root.findViewById(R.id.iv_photo),
                root.findViewById(R.id.iv_headgear),
                root.findViewById(R.id.iv_photo2),
                root.findViewById(R.id.iv_header_frame2),
                root.findViewById(R.id.tv_nickname),
                root.findViewById(R.id.tv_vip_level),
                root.findViewById(R.id.tv_expire_date),
                root.findViewById(R.id.tv_remaining_days),
                root.findViewById(R.id.tv_level_title),
                root.findViewById(R.id.ly_vip_user),
                root.findViewById(R.id.ly_not_vip_user),
                root.findViewById(R.id.ly_special_get),
                root.findViewById(R.id.ly_vip_tip1),
                root.findViewById(R.id.ly_vip_tip2),
                root.findViewById(R.id.tv_vip_level1),
                root.findViewById(R.id.tv_vip_level2),
                root.findViewById(R.id.tv_vip_time1),
                root.findViewById(R.id.tv_vip_time2),
                root.findViewById(R.id.tv_vip_more),
                root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.view_pager),
                root.findViewById(R.id.ly_bottom),
                root.findViewById(R.id.ly_subs),
                root.findViewById(R.id.tv_subs_price),
                root.findViewById(R.id.tv_subs_tip),
                root.findViewById(R.id.tv_subs_button));
    }

    /**
     * getRoot gives callers the RelativeLayout type, and getView returns the same object as a View
     * for ViewProvider.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}

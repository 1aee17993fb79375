/*
 * Reacts to a change of page in the VIP level pager. It stores the selected level on the fragment
 * and refreshes its level views. For a logged-in user who is not yet VIP, it also previews that
 * level's header frame in ivHeaderFrame2. The frame comes from the data cache's
 * vipPrivilegeConfigs entry for the level and loads as an animation or a still image depending on
 * the URL.
 */
package app.level;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.media.MediaUrls;
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean;
import com.prilevio.common.net.bean.LoginUserBean;

import app.parcel.CompanionFactory;
import app.gift.VipLevelConfig;
import app.chat.ChatSession;
import app.core.AppServiceLocator;
import app.ui.binding.VipSubscribeBinding;
import anim.player.MediaLoader;
import util.Logger2;
import image.ImageLoader;
import core.AppContext;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class VipHeaderPageCallback extends ViewPager2.OnPageChangeCallback {
    public final VipSubscribeFragment fragment;

    public VipHeaderPageCallback(VipSubscribeFragment vipSubscribeFragment) {
        this.fragment = vipSubscribeFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2$OnPageChangeCallback
    public final void onPageSelected(int position) {
        VipSubscribeFragment vipSubscribeFragment = this.fragment;
        // Levels are one-based while pages are zero-based, so page 0 selects level 1 and page 3
        // selects level 4; the config lookup below uses this level.
        vipSubscribeFragment.selectedLevel = position + 1;
        vipSubscribeFragment.updateLevelViews();

        LoginUserBean.Companion.getClass();
        LoginUserBean loginUser = CompanionFactory.getLoginUser();
        // A null login user or a VIP user skips the preview and leaves the current frame as it is.
        if (loginUser != null && !VipLevelConfig.isVip(loginUser)) {
            String currentGroupId = ChatSession.currentGroupId;
            ChatSession dataCache = AppServiceLocator.getDataCache();
            LevelPrivilegeConfigBean levelPrivilegeConfigBean = (LevelPrivilegeConfigBean) dataCache.vipPrivilegeConfigs.get(vipSubscribeFragment.selectedLevel);
            if (levelPrivilegeConfigBean != null) {
                Logger2.log("bindUserHeaderByLevel->vip_header_url:" + levelPrivilegeConfigBean.getVipHeaderUrl());
                String vipHeaderUrl = levelPrivilegeConfigBean.getVipHeaderUrl();
                // With a config but no header URL the frame is left as it was; only a missing
                // config clears it below.
                if (vipHeaderUrl != null) {
                    // Animation URLs go through MediaLoader and other URLs through the shared
                    // ImageLoader; both draw into the same ivHeaderFrame2.
                    if (MediaUrls.isAnimationUrl(vipHeaderUrl)) {
                        ImageView ivHeaderFrame2 = ((VipSubscribeBinding) vipSubscribeFragment.getBinding()).ivHeaderFrame2;
                        Intrinsics.checkNotNullExpressionValue(ivHeaderFrame2, "ivHeaderFrame2");
                        MediaLoader.load(vipHeaderUrl, ivHeaderFrame2, 0, null);
                        return;
                    } else {
                        Lazy lazy = ImageLoader.instanceLazy;
                        ImageLoader imageLoader = AppContext.getImageLoader();
                        ImageView ivHeaderFrame22 = ((VipSubscribeBinding) vipSubscribeFragment.getBinding()).ivHeaderFrame2;
                        Intrinsics.checkNotNullExpressionValue(ivHeaderFrame22, "ivHeaderFrame2");
                        ImageLoader.loadImage(imageLoader, vipHeaderUrl, ivHeaderFrame22);
                        return;
                    }
                }
                return;
            }
            ImageView ivHeaderFrame23 = ((VipSubscribeBinding) vipSubscribeFragment.getBinding()).ivHeaderFrame2;
            Intrinsics.checkNotNullExpressionValue(ivHeaderFrame23, "ivHeaderFrame2");
            // Clearing the drawable stops the previous level's frame from staying visible for a
            // level that has no config.
            ivHeaderFrame23.setImageDrawable(null);
        }
    }
}

/*
 * Serves the profile page as both its scroll listener and its gift-wall item click listener,
 * acting on the MineFragment it is built with. Scrolling past a fixed distance reveals a top bar
 * and a second background view. Tapping a gift opens the gift-wall detail screen for the logged-in
 * user.
 */
package app.level;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.ProfileScreenBinding;
import com.prilevio.app.ui.gift.GiftWallDetailActivity;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GiftWallListener implements OnItemClickListener, NestedScrollView.OnScrollChangeListener {
    public final MineFragment fragment;

    public GiftWallListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    // Shows the top bar and background once the page has scrolled past 40dp.
    public void onScrolled(NestedScrollView v, int scrollY) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The 40dp threshold is converted to pixels and compared strictly, so a scroll of exactly
        // 40dp keeps the bar hidden. When hidden, topBar is INVISIBLE and keeps its layout space,
        // while ivTopBg2 becomes GONE.
        if (scrollY > ResourceUtils.dpToPx(40)) {
            MineFragment fragment = this.fragment;
            ((ProfileScreenBinding) fragment.getBinding()).topBar.setVisibility(View.VISIBLE);
            View ivTopBg2 = ((ProfileScreenBinding) fragment.getBinding()).ivTopBg2;
            Intrinsics.checkNotNullExpressionValue(ivTopBg2, "ivTopBg2");
            ivTopBg2.setVisibility(View.VISIBLE);
        } else {
            MineFragment fragment2 = this.fragment;
            ((ProfileScreenBinding) fragment2.getBinding()).topBar.setVisibility(View.INVISIBLE);
            View ivTopBg22 = ((ProfileScreenBinding) fragment2.getBinding()).ivTopBg2;
            Intrinsics.checkNotNullExpressionValue(ivTopBg22, "ivTopBg2");
            ivTopBg22.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the vertical position matters; the horizontal and old offsets are ignored.
        onScrolled(v, scrollY);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        GiftBean item = (GiftBean) fragment.getGiftAdapter().getItem(position);
        LoginUserBean user = fragment.user;
        // With no user loaded nothing opens. Otherwise the detail screen is started with just the
        // context and the user's id.
        if (user != null) {
            int companionId = GiftWallDetailActivity.companionId;
            Context context = fragment.requireContext();
            GiftWallDetailActivity.start(context, user.getId());
        }

    }
}

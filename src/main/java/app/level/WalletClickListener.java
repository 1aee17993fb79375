/*
 * Debounced click handling for the VIP level screen, with kind choosing the action. Kind 0 asks,
 * from the parent VipSubscribeFragment, for confirmation of the selected level in a dialog whose
 * OK goes to MessageOkListener, and every other kind opens the wallet through WalletRouter.
 */
package app.level;

import android.content.Context;
import android.view.View;

import app.dialog2.MessageDialog;
import app.gift.VipLevelConfig;
import com.prilevio.app.ui.wallet.MyWalletActivity;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import util.ResourceUtils;
import router.WalletRouter;

public final class WalletClickListener extends util.DebouncingClickListener {
    public final int kind;
    public final VipLevelFragment fragment;

    public WalletClickListener(VipLevelFragment vipLevelFragment, int i) {
        this.kind = i;
        this.fragment = vipLevelFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        VipLevelFragment vipLevelFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                androidx.fragment.app.Fragment parent = vipLevelFragment.getParentFragment();
                VipSubscribeFragment subscribeFragment = parent instanceof VipSubscribeFragment ? (VipSubscribeFragment) parent : null;
                // Does nothing unless the parent fragment is a VipSubscribeFragment.
                if (subscribeFragment == null) {
                    return;
                }
                // The points shown depend on isLevelUnlocked: getVipPointStart when true,
                // getRealVipPointStart otherwise, both for the selected level.
                int vipPoint = subscribeFragment.isLevelUnlocked ? VipLevelConfig.getVipPointStart(subscribeFragment.selectedLevel) : VipLevelConfig.getRealVipPointStart(subscribeFragment.selectedLevel);
                String vipTitle = VipLevelConfig.getVipTitle(subscribeFragment.selectedLevel);
                Context context = subscribeFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MessageDialog dialog = new MessageDialog(context);
                // The points are formatted by JsonUtils.formatPoints and placed with the level
                // title into the message string.
                dialog.setMessage(ResourceUtils.getString(2131887378, JsonUtils.formatPoints(vipPoint), vipTitle));
                // The OK listener gets 0, the subscribe fragment and this dialog.
                dialog.onOkClick = new MessageOkListener(0, subscribeFragment, dialog);
                dialog.show();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                // The context comes from this VipLevelFragment, not its parent, and requireContext
                // throws if the fragment is not attached.
                Context requireContext = vipLevelFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                WalletRouter.open(requireContext);
                return;
        }
    }
}

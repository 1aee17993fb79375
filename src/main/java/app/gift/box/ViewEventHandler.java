/*
 * Callbacks for GiftUserDialog, chosen by action code. Code 0 stores the chosen gift on the dialog
 * and swaps the bottom bar: a box gift chosen while the pager is on page 4 shows the box bar and
 * wires its open button, and any other case shows the normal gift bar. Every other code sets the
 * balance text from the logged-in user's gold balance.
 */
package app.gift.box;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;

import util.JsonUtils;
import app.ui.binding.GiftUserBinding;

import app.parcel.CompanionFactory;

import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.LoginUserBean;

public final class ViewEventHandler implements Function1 {

    public final int action;

    public final GiftUserDialog fragment;

    public ViewEventHandler(GiftUserDialog fragment, int action) {

        this.action = action;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.action) {
            case 0:
                GiftBean gift = (GiftBean) obj;
                Intrinsics.checkNotNullParameter(gift, "gift");

                GiftUserDialog fragment = this.fragment;
                fragment.selectedGift = gift;
                // Both conditions must hold: a box gift on page 2, or a plain gift on page 4,
                // still gets the normal gift bar.
                boolean isBoxTab = ((GiftUserBinding) fragment.getBinding()).viewPager.getCurrentItem() == 4 && gift.isBoxGift();
                if (isBoxTab) {
                    View lyGiftBottom = ((GiftUserBinding) fragment.getBinding()).lyGiftBottom;
                    Intrinsics.checkNotNullExpressionValue(lyGiftBottom, "lyGiftBottom");
                    // The two bars are toggled as a pair so that exactly one is shown; 8 is
                    // View.GONE and 0 is View.VISIBLE.
                    lyGiftBottom.setVisibility(8);
                    View lyBoxBottom = ((GiftUserBinding) fragment.getBinding()).lyBoxBottom;
                    Intrinsics.checkNotNullExpressionValue(lyBoxBottom, "lyBoxBottom");
                    lyBoxBottom.setVisibility(0);
                    View tvBoxOpen = ((GiftUserBinding) fragment.getBinding()).tvBoxOpen;
                    Intrinsics.checkNotNullExpressionValue(tvBoxOpen, "tvBoxOpen");
                    // Each box-gift selection sets a new listener on the open button, replacing
                    // the previous one.
                    tvBoxOpen.setOnClickListener(new GiftSendClickListener(fragment, 11));
                } else {
                    View lyGiftBottom2 = ((GiftUserBinding) fragment.getBinding()).lyGiftBottom;
                    Intrinsics.checkNotNullExpressionValue(lyGiftBottom2, "lyGiftBottom");
                    lyGiftBottom2.setVisibility(0);
                    View lyBoxBottom2 = ((GiftUserBinding) fragment.getBinding()).lyBoxBottom;
                    Intrinsics.checkNotNullExpressionValue(lyBoxBottom2, "lyBoxBottom");
                    lyBoxBottom2.setVisibility(8);
                }
                return Unit.INSTANCE;
            default:
                // The argument is only null-checked and its value is not used.
                Intrinsics.checkNotNullParameter(obj, "it");
                GiftUserBinding binding = (GiftUserBinding) this.fragment.getBinding();
                LoginUserBean user = CompanionFactory.getLoginUser();
                // With no logged-in user the text is set to null, which a TextView shows as empty.
                String balance = user != null ? JsonUtils.formatBalance(user.getGold_balance()) : null;
                binding.tvBalance.setText(balance);

                return Unit.INSTANCE;
        }
    }
}

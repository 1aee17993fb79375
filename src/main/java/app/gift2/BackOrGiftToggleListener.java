/*
 * Click handler for two GiftWallFragment controls, with the kind passed at construction picking
 * the behaviour. Kind 0 passes the click to the fragment's onBackPressed. Any other kind swaps
 * which of two binding views is shown, giftRv or lyVP, based on giftRv's current visibility. Both
 * branches set both views, so they always change together, and each branch also updates the title
 * bar icon to match the new state.
 */
package app.gift2;

import android.view.View;

import app.ui.BindingFragment;
import app.ui.binding.GiftWallBinding;
import app.view.ShadowedBaseView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.TitleBars;

public final class BackOrGiftToggleListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means back, and every other value means the list and pager
     * toggle.
     */
    public final int kind;
    public final GiftWallFragment owner;

    public BackOrGiftToggleListener(GiftWallFragment giftWallFragment, int i) {
        this.kind = i;
        this.owner = giftWallFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                this.owner.onBackPressed();
                return;
            default:
                BindingFragment fragment = this.owner;
                View giftRv = ((GiftWallBinding) fragment.getBinding()).giftRv;
                Intrinsics.checkNotNullExpressionValue(giftRv, "giftRv");
                // Toggles between the gift list and the pager and swaps the title bar icon
                if (giftRv.getVisibility() == 0) {
                    View giftRv2 = ((GiftWallBinding) fragment.getBinding()).giftRv;
                    Intrinsics.checkNotNullExpressionValue(giftRv2, "giftRv");
                    // 0 and 8 are View.VISIBLE and View.GONE. GONE takes giftRv out of the layout,
                    // so lyVP can take its space.
                    giftRv2.setVisibility(8);
                    View lyVP = ((GiftWallBinding) fragment.getBinding()).lyVP;
                    Intrinsics.checkNotNullExpressionValue(lyVP, "lyVP");
                    lyVP.setVisibility(0);
                    ShadowedBaseView iconView = TitleBars.of(fragment);
                    // When TitleBars.of finds no icon view, the two views have already been
                    // swapped and only the icon update is skipped.
                    if (iconView == null) {
                        return;
                    }
                    iconView.setIconResource(2131232154);
                    return;
                }
                View giftRv3 = ((GiftWallBinding) fragment.getBinding()).giftRv;
                Intrinsics.checkNotNullExpressionValue(giftRv3, "giftRv");
                // Reverse branch: giftRv was not VISIBLE (INVISIBLE also lands here), so the list
                // is shown and the pager is hidden.
                giftRv3.setVisibility(0);
                View lyVP2 = ((GiftWallBinding) fragment.getBinding()).lyVP;
                Intrinsics.checkNotNullExpressionValue(lyVP2, "lyVP");
                lyVP2.setVisibility(8);
                ShadowedBaseView iconView2 = TitleBars.of(fragment);
                if (iconView2 == null) {
                    return;
                }
                iconView2.setIconResource(2131232155);
                return;
        }
    }
}

/*
 * Restyles GiftUserDialog's tabs as the selection changes. The row held in the InfoRowBinding,
 * with its label and icon, switches between a selected and an unselected look for tab 1. When any
 * tab listed in onTabUnselected is left, the tab layout's normal text color is set to a color
 * chosen by that tab's position, and the current selected color is kept.
 */
package app.gift.box;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.GiftUserBinding;
import app.ui.binding.InfoRowBinding;
import app.ui.BaseDialogFragment;
import com.google.android.material.tabs.TabLayout;
import util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TabStyleListener implements TabLayout.OnTabSelectedListener {

    public final GiftUserDialog dialog;
    public final InfoRowBinding binding;

    public TabStyleListener(GiftUserDialog dialog, InfoRowBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override

    public final void onTabSelected(TabLayout.Tab tab) {

        Integer position = tab != null ? Integer.valueOf(tab.getPosition()) : null;


        // Only tab 1 has a selected style, so selecting any other tab, or a null tab, changes
        // nothing here.
        if (position != null && position.intValue() == 1) {

            InfoRowBinding recent = this.binding;


            TextView text1 = recent.label;
            Intrinsics.checkNotNullExpressionValue(text1, "text1");

            int accent = ResourceUtils.getColor(2131099853);
            text1.setTextColor(accent);


            ImageView icon = recent.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "icon");

            icon.setImageResource(2131232770);

        }
    }


    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {


        int color;

        Integer position = tab != null ? Integer.valueOf(tab.getPosition()) : null;
        BaseDialogFragment dialog = this.dialog;
        GiftUserBinding giftBinding;

        // Leaving tab 0, 2 or 3 uses one color, tab 1 uses another after resetting its row, and
        // tab 4 uses a third. Any other position, or a null tab, returns without changes.
        if ((position == null || position.intValue() != 0) &&
                (position == null || position.intValue() != 3) &&
                (position == null || position.intValue() != 2)) {

            if (position == null || position.intValue() != 1) {
                if (position == null || position.intValue() != 4) {
                    return;
                }
                giftBinding = (GiftUserBinding) dialog.getBinding();
                color = 2131100251;
            } else {
                TextView text1 = this.binding.label;
                Intrinsics.checkNotNullExpressionValue(text1, "text1");

                int secondaryDark = ResourceUtils.getColor(2131099847);
                text1.setTextColor(secondaryDark);

                ImageView icon = this.binding.icon;
                Intrinsics.checkNotNullExpressionValue(icon, "icon");

                icon.setImageResource(2131232769);

                giftBinding = (GiftUserBinding) dialog.getBinding();
                color = 2131099995;
            }

        } else {

            giftBinding = (GiftUserBinding) dialog.getBinding();
            color = 2131101055;

        }

        // Maps the chosen resource id to a color before it becomes the unselected tabs' text color.
        color = ResourceUtils.getColor(color);
        // The selected-state color is read back from the current color list, with the new color as
        // fallback, so only the normal color changes. For example, after leaving tab 4 the normal
        // color becomes tab 4's color while the selected color keeps its previous value.
        giftBinding.tabLayout.setTabTextColors(color, giftBinding.tabLayout.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, color));
    }

    /** Reselecting a tab changes no style. */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}

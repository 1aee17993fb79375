/*
 * Sets each tab's title from a list of texts when a TabLayoutMediator attaches the tabs; every
 * kind runs the same code, so kind does not change the result.
 */
package app.game;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public final class CharSequenceBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    /**
     * Titles by tab position. Each entry must be a CharSequence, and the list must hold at least
     * as many entries as there are tabs.
     */
    public final ArrayList items;

    public CharSequenceBinder(ArrayList textItems, int i) {
        this.kind = i;
        this.items = textItems;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab holder, int position) {
        // Example: items ["Gifts", "Vehicles"] gives position 1 the title "Vehicles"; a position
        // past the end of the list throws IndexOutOfBoundsException.
        switch (this.kind) {
            case 0:
                holder.setText((CharSequence) this.items.get(position));
                return;
            case 1:
                holder.setText((CharSequence) this.items.get(position));
                return;
            case 2:
                holder.setText((CharSequence) this.items.get(position));
                return;
            case 3:
                holder.setText((CharSequence) this.items.get(position));
                return;
            case 4:
                holder.setText((CharSequence) this.items.get(position));
                return;
            case 5:
                holder.setText((CharSequence) this.items.get(position));
                return;
            case 6:
                holder.setText((CharSequence) this.items.get(position));
                return;
            case 7:
                holder.setText((CharSequence) this.items.get(position));
                return;
            case 8:
                holder.setText((CharSequence) this.items.get(position));
                return;
            default:
                holder.setText((CharSequence) this.items.get(position));
                return;
        }
    }
}

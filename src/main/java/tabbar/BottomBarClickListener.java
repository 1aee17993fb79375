package tabbar;

import android.view.View;

import com.prilevio.app.widget.bottombar.BottomBar;

import widget.BottomBarBadge;

/**
 * Tap on a bottom bar tab (kind 0): a tap on the selected tab reselects it; a tap on another tab
 * selects it, tells the listener, and unselects the previous one.
 */
public final class BottomBarClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomBar bar;
    public final BottomBarBadge item;

    public BottomBarClickListener(int kind, BottomBar bar, BottomBarBadge item) {
        this.kind = kind;
        this.bar = bar;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BottomBar.OnTabSelectedListener listener = bar.tabSelectListener;
        if (listener == null) {
            return;
        }
        int position = item.position;
        int previous = bar.selectedIndex;
        if (previous == position) {
            listener.onTabReselected(position);
            return;
        }
        listener.onTabSelected(position, previous);
        item.setSelected(true);
        listener.onTabUnselected(previous);
        bar.items.get(previous).setSelected(false);
        bar.selectedIndex = position;
    }
}

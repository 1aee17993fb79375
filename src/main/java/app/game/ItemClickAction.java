package app.game;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilevio.common.net.bean.GiftBean;

/**
 * Row taps of the backpack grids; kind 0: the gift grid of BackpackGiftFragment (target = the
 * fragment): the tapped gift becomes the selected one (GiftProvider draws the selection).
 */
public final class ItemClickAction implements OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object tapped = adapter.getItem(position);
        for (Object item : adapter.getData()) {
            ((GiftBean) item).setSelected(item == tapped);
        }
        adapter.notifyDataSetChanged();
    }
}

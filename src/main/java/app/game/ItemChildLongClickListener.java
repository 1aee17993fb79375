package app.game;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilevio.common.net.bean.PropBean;

import app.dialog.PropDialog;

/**
 * Row clicks of the shop lists; kind picks the list: 4 PagedListFragment's prop grid (target = the
 * fragment): the tapped prop opens in the prop dialog, and once bought it is marked bought in the list
 * (ShopDataCallback's default action).
 */
public final class ItemChildLongClickListener implements OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemChildLongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PagedListFragment fragment = (PagedListFragment) target;
        PropBean propBean = (PropBean) adapter.getItem(position);
        PropDialog dialog = new PropDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("propBean", propBean);
        dialog.setArguments(bundle);
        dialog.setOnPayListener(new ShopDataCallback(fragment, 6));
        dialog.showSafely();
    }
}

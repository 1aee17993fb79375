package app.game;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilevio.common.net.bean.BackpackBean;

import java.util.List;

import app.dialog.BackpackDialog;

/**
 * The backpack's listeners; kind picks the role: 1 a tap on a headdress (target =
 * BackpackHeaddressFragment), 3 a tap on a vehicle (target = BackpackVehicleFragment): the tapped
 * item becomes the one selected for the title bar's use button, and an owned prop opens its detail
 * dialog; 2 the tab titles of BackpackFragment's pager (target = the fragment).
 */
public final class BackpackListener implements OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public BackpackListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        List titles = ((BackpackFragment) target).getTabTitles();
        tab.setText((CharSequence) titles.get(position));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BackpackBean bean = (BackpackBean) adapter.getItem(position);
        List<?> data = adapter.getData();
        for (Object item : data) {
            ((BackpackBean) item).setSelected(item == bean);
        }
        adapter.notifyDataSetChanged();
        BackpackDialog dialog = null;
        // The default item (prop id 0) has nothing to show.
        if (bean.getProp_id() != 0) {
            dialog = new BackpackDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("headdressBean", bean);
            dialog.setArguments(bundle);
            dialog.showSafely();
        }
        if (kind == 1) {
            BackpackHeaddressFragment fragment = (BackpackHeaddressFragment) target;
            fragment.setSelectedBean(bean);
            fragment.setBackpackDialog(dialog);
            fragment.updateTabState();
        } else {
            BackpackVehicleFragment fragment = (BackpackVehicleFragment) target;
            fragment.setSelectedBean(bean);
            fragment.setBackpackDialog(dialog);
            fragment.updateTabState();
        }
    }
}

/*
 * Debounced click handler with two behaviours, fixed by which constructor built it. The country
 * form toggles one country, recomputes whether its whole group is selected, refreshes the adapter
 * and updates the fragment's select-all state. The medal form hands the medal to an optional
 * callback, then opens a MedalDialog with the user and the index as arguments.
 */
package app.room;

import android.os.Bundle;
import android.view.View;

import com.prilevio.common.bean.LocationGroup;
import com.prilevio.common.net.bean.MedalBean;
import com.prilevio.common.net.bean.UserBean;
import com.prilevio.common.widget.countrycode.CountryBean;

import java.util.Iterator;

import app.dialog.MedalDialog;
import util.DebouncingClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectClickHandler extends DebouncingClickListener {
    /**
     * Set by the constructor rather than passed in: 1 for the medal form and 0 for the country
     * form. onDebouncingClick relies on it to know how to cast the Object fields.
     */
    public final int kind;
    public final Object holder;
    /**
     * In the country form this is the group position. In the medal form it is forwarded to the
     * dialog as the "index" argument.
     */
    public final int index;
    public final Object target;
    public final Object extra;

    public SelectClickHandler(Function1 callback, MedalBean medalBean, UserBean userBean, int i) {
        this.kind = 1;
        this.target = callback;
        this.holder = medalBean;
        this.extra = userBean;
        this.index = i;
    }

    public SelectClickHandler(CountryBean countryBean, CountryAdapter countryAdapter, int i, CountrySelectFragment countrySelectFragment) {
        this.kind = 0;
        this.target = countryBean;
        this.holder = countryAdapter;
        this.index = i;
        this.extra = countrySelectFragment;
    }

    @Override
    public void onDebouncingClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        switch (kind) {
            case 0: {
                ((CountryBean) target).setSelected(!((CountryBean) target).isSelected());
                /*
                 * 检查当前组内是否全部选中
                 */
                boolean z = true;
                // The scan stops at the first unselected country. An empty group leaves z true, so
                // a group with no countries is marked selected.
                Iterator<CountryBean> it = ((LocationGroup) ((CountryAdapter) holder).groups.get(index)).getCountryList().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (!it.next().isSelected()) {
                        z = false;
                        break;
                    }
                }
                ((LocationGroup) (((CountryAdapter) holder).groups.get(index))).setSelected(z);

                // A second scan over the group returned by getGroup clears its flag if any country
                // is unselected. Both ways out refresh the adapter first and then update the
                // select-all state.
                LocationGroup g = (LocationGroup) ((CountryAdapter) holder).getGroup(index);
                Iterator<CountryBean> it2 = g.getCountryList().iterator();
                while (it2.hasNext()) {
                    if (!it2.next().isSelected()) {
                        g.setSelected(false);
                        ((CountryAdapter) holder).notifyDataSetChanged();
                        ((CountrySelectFragment) extra).updateSelectAllState();
                        return;
                    }
                }
                ((CountryAdapter) holder).notifyDataSetChanged();
                ((CountrySelectFragment) extra).updateSelectAllState();
                return;
            }
            default: {
                Function1 callback = (Function1) target;
                // The callback is optional, and the dialog opens whether or not it is set.
                if (callback != null) {
                    callback.invoke((MedalBean) holder);
                }
                UserBean userBean = (UserBean) extra;
                // A null user fails this check before any dialog is built.
                Intrinsics.checkNotNullParameter(userBean, "userBean");
                MedalDialog dialog = new MedalDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("userBean", userBean);
                bundle.putInt("index", index);
                dialog.setArguments(bundle);
                dialog.showDialog();
                return;
            }
        }
    }
}

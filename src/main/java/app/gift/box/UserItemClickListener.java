/*
 * Serves GiftUserDialog in two roles. A long click on a user row toggles that user's selected
 * flag, rebinds the row and has the dialog recompute its select-all state. Tab setup titles each
 * tab from the list held in the dialog's lazyGiftPanel.
 */
package app.gift.box;

import android.view.View;

import com.prilevio.common.net.bean.UserBean;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseListAdapter;

import ui.listener.ItemChildLongClickListener;

import java.util.ArrayList;

public final class UserItemClickListener implements ItemChildLongClickListener, TabLayoutMediator.TabConfigurationStrategy {

    public final GiftUserDialog fragment;

    public UserItemClickListener(GiftUserDialog giftUserDialog) {

        this.fragment = giftUserDialog;
    }

    @Override
    public void onItemChildLongClick(BaseListAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");

        GiftUserDialog fragment = this.fragment;
        // position indexes the adapter's items directly, and the cast requires every item to be a
        // UserBean.
        UserBean user = (UserBean) fragment.getUserAdapter().getItem(position);

        boolean selected = true;
        if (user.isSelected()) selected = false;

        user.setSelected(selected);
        // notifyItemChanged makes the adapter rebind only this row; the select-all state is
        // updated after the flag is stored.
        fragment.getUserAdapter().notifyItemChanged(position);
        fragment.updateSelectAllState();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab textItemHolder, int position) {
        // The tab position is the list index, so the list needs an entry for every tab or get
        // throws IndexOutOfBoundsException.
        textItemHolder.setText((CharSequence) ((ArrayList) this.fragment.lazyGiftPanel.getValue()).get(position));
    }
}

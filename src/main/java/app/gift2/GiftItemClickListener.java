/*
 * Long-press handler for the two lists in GiftWallFragment, with kind picking the list. Kind 0
 * reads the GiftBean at the pressed position from the fragment's wall adapter. Any other kind
 * reads the GiftSenderBean at that position from the sender adapter. It then opens an
 * OwnProfileFragment through DialogLauncher, passing that sender's user id as the "userId" int
 * argument.
 */
package app.gift2;

import android.view.View;

import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.GiftSenderBean;

import category.CategoryFragment;

import adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

import ui.listener.ItemChildLongClickListener;

import app.family.ui.OwnProfileFragment;
import app.ui.DialogLauncher;

public final class GiftItemClickListener implements ItemChildLongClickListener {
    public final int kind;
    public final GiftWallFragment owner;

    public GiftItemClickListener(GiftWallFragment giftWallFragment, int i) {
        this.kind = i;
        this.owner = giftWallFragment;
    }

    @Override // ui.listener.ItemChildLongClickListener
    public final void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int i) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                GiftBean item = (GiftBean) ((CategoryFragment) this.owner.wallAdapter.getValue()).getItem(i);
                return;
            default:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // The position i indexes the sender adapter's current data, so it must still match
                // the list that was on screen when the press happened.
                DialogLauncher.showWithIntArgument("userId", ((GiftSenderBean) ((GiftSenderAdapter) this.owner.senderAdapter.getValue()).getItem(i)).getUser_id(), new OwnProfileFragment());
                return;
        }
    }
}

/*
 * Handles item-child events from ItemChildLongClickListener on the game fragment's two lists and
 * ignores events that JsonUtils.isRepeatedClick flags as repeats. Kind 0 reads from the game
 * adapter and any other kind from the mode adapter. In either case the chosen GameBean is passed
 * to the fragment's onItemSelected callback when one is set.
 */
package app.chatroom.ui2;

import android.view.View;

import com.prilevio.common.net.bean.GameBean;

import util.JsonUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import adapter.BaseListAdapter;
import ui.listener.ItemChildLongClickListener;

public final class GameItemClick implements ItemChildLongClickListener {
    public final int kind;
    public final HomeGameFragment owner;

    public GameItemClick(HomeGameFragment homeGameFragment, int i) {
        this.kind = i;
        this.owner = homeGameFragment;
    }

    @Override
    public final void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int n) {
        int kind = this.kind;
        BaseListAdapter baseListAdapter2 = baseListAdapter;
        View view2 = view;
        GameBean locGameBean = null;
        Function1 presenter = null;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(baseListAdapter2, "adapter");
                Intrinsics.checkNotNullParameter(view2, "view");
                if (!JsonUtils.isRepeatedClick()) {
                    locGameBean = (GameBean) this.owner.getGameAdapter().getItem(n);
                    // A game with id 101 is reported without closing the fragment, so the picker
                    // stays open; every other game is reported and then the fragment is dismissed.
                    if (locGameBean.getId() == 101) {
                        presenter = this.owner.getOnItemSelected();
                        if (presenter != null) {
                            presenter.invoke(locGameBean);
                        }
                    } else {
                        presenter = this.owner.getOnItemSelected();
                        if (presenter != null) {
                            presenter.invoke(locGameBean);
                        }

                        this.owner.dismiss();
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(baseListAdapter2, "adapter");
                Intrinsics.checkNotNullParameter(view2, "view");
                if (!JsonUtils.isRepeatedClick()) {
                    GameBean gameBean = (GameBean) this.owner.getModeAdapter().getItem(n);
                    Function1 function1 = this.owner.getOnItemSelected();
                    if (function1 != null) {
                        function1.invoke(gameBean);
                    }

                    // Mode picks always close the fragment after being reported, with no id
                    // exception.
                    this.owner.dismiss();
                    return;
                }
                return;
        }
    }
}

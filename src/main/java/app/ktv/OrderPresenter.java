/*
 * Handles the list request of a media tab screen. Kind 2 receives a ResponseCallbacks object and
 * installs new presenters of kinds 3 and 0 on it, so the response and the error both come back
 * here. Kinds 0 and 3 hide the loading indicator first, so it ends on either outcome, and kind 1
 * refreshes the count shown on the third tab.
 */
package app.ktv;

import com.google.android.material.tabs.TabLayout;

import android.view.View;
import android.widget.LinearLayout;

import com.prilevio.common.net.bean.ApiResponse;

import app.ui.binding.FragmentMediaTabBinding;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ellazo.ResponseCallbacks;
import util.ErrorToast;

/**
 * Callbacks of {@link MediaTabFragment}, selected by kind: 0 handles a request error, 1 shows a
 * count on the third tab, 2 sets up a request, any other handles the response.
 */
public final class OrderPresenter implements Function1 {
    public final int kind;
    public final MediaTabFragment owner;

    public OrderPresenter(MediaTabFragment owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public Object invoke(Object it) {
        MediaTabFragment f = owner;
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) it;
                f.hideLoading();
                ErrorToast.show(error);
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList list = (ArrayList) it;
                // getTabAt returns null when the layout has fewer than three tabs, and in that
                // case nothing changes.
                TabLayout.Tab tab = ((FragmentMediaTabBinding) f.getBinding()).tabLayout.getTabAt(2);
                if (tab != null) {
                    Object title = ((ArrayList) f.titles.getValue()).get(2);
                    // With the title "Songs" and a 4-item list, the tab reads "Songs (4)"; the
                    // base title is read from titles each time, so repeated counts do not stack.
                    tab.setText(title + " (" + list.size() + ")");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResponseCallbacks callbacks = (ResponseCallbacks) it;
                // Each handler is a new presenter bound to the same fragment.
                callbacks.onSuccess = new OrderPresenter(f, 3);
                callbacks.onError = new OrderPresenter(f, 0);
                return Unit.INSTANCE;
            }
            default: {
                ApiResponse response = (ApiResponse) it;
                f.hideLoading();
                Collection data = response != null ? (ArrayList) response.getData() : null;
                // A null response, null data or an empty list shows the empty layout instead of
                // touching the adapter.
                if (data != null && !data.isEmpty()) {
                    f.getPageAdapter().setList(response != null ? (ArrayList) response.getData() : null);
                } else {
                    LinearLayout emptyLayout = ((FragmentMediaTabBinding) f.getBinding()).emptyLayout.getRoot();
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

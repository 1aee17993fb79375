/*
 * Handles clicks through DebouncingClickListener by hiding the presenter's no-network tip. Type 0
 * only hides it, while every other type also posts a RETRY_REFRESH_DATA event on EventBus2 so
 * listeners can reload their data.
 */
package app.common.startup;

import android.view.View;

import util.DebouncingClickListener;
import topic.bus.EventBus2;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener extends DebouncingClickListener {
    public final int type;
    public final MainFragment presenter;

    public RetryClickListener(MainFragment orderPresenter, int i) {
        this.type = i;
        this.presenter = orderPresenter;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        MainFragment orderPresenter = this.presenter;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                orderPresenter.hideNoNetworkTip();
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                orderPresenter.hideNoNetworkTip();
                // The tip is hidden before the event is posted.
                EventBus2.post(0L, "RETRY_REFRESH_DATA");
                break;
        }
    }
}

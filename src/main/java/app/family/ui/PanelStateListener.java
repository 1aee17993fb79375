/*
 * Reacts when the sliding profile panel settles into a new state. Full expansion and the mini view
 * each log an analytics event, and full expansion also reconfigures the panel. Collapse closes the
 * dialog, and the hidden and dragging states do nothing.
 */
package app.family.ui;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import analytics.Analytics;
import app.ui.binding.PlayerBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PanelStateListener extends SlidingUpPanelLayout.SimplePanelSlideListener {
    public final BaseUserInfoFragment dialog;

    public PanelStateListener(BaseUserInfoFragment baseUserInfoFragment) {
        this.dialog = baseUserInfoFragment;
    }

    @Override
    public final void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState panelState, SlidingUpPanelLayout.PanelState panelState2) {
        Intrinsics.checkNotNullParameter(view, "panel");
        Intrinsics.checkNotNullParameter(panelState, "previousState");
        Intrinsics.checkNotNullParameter(panelState2, "newState");
        // Branches on the ordinal, which follows the library's enum order EXPANDED, COLLAPSED,
        // ANCHORED, HIDDEN, DRAGGING; any ordinal past 4 throws.
        int ordinal = panelState2.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3 && ordinal != 4) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return;
                }
                Analytics.logEvent("View_Profile_Mini_Show");
                return;
            }
            this.dialog.dismiss();
        } else {
            Analytics.logEvent("View_Profile_Full_Show");
            ((PlayerBinding) this.dialog.getBinding()).slidingPanel.setAnchorPoint(1.0f);
            SlidingUpPanelLayout slidingPanelLayout = ((PlayerBinding) this.dialog.getBinding()).slidingPanel;
            slidingPanelLayout.setDragView(2131363110);
            this.dialog.getBinding3().scrollView.setOnTouchListener(null);
        }
    }
}

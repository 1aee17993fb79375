/*
 * Keeps the message tabs' dots in step with the ViewPager2 page. On each selection it first asks
 * the host to recompute dot visibility, then hides the dot of the page just opened. Page 0 clears
 * the friend request dot, page 1 clears the system dot, and any other page gets only the
 * recompute.
 */
package app.conversation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ConstraintIconTextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DotIndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final MessageTabsFragment host;

    public DotIndicatorPageListener(MessageTabsFragment messageTabsFragment) {
        this.host = messageTabsFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        ConstraintIconTextBinding constraintIconTextBinding;
        MessageTabsFragment messageTabsFragment = this.host;
        messageTabsFragment.updateDotVisibility();
        if (position != 0) {
            if (position != 1) {
                return;
            }
            constraintIconTextBinding = messageTabsFragment.getSystemDot();
        } else {
            constraintIconTextBinding = messageTabsFragment.getFriendRequestDot();
        }
        View view = constraintIconTextBinding.icon;
        Intrinsics.checkNotNullExpressionValue(view, "ivDot");
        // 8 is View.GONE, so the dot is hidden and takes no space.
        view.setVisibility(8);
    }
}

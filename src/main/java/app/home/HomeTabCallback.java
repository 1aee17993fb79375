/*
 * Single-argument callback whose case index picks one of three actions on the discover fragment:
 * select the tab given as an Integer, update the event unread badge, or reload the search icon.
 * Every case returns Unit.
 */
package app.home;

import android.view.View;

import app.ui.binding.DiscoverFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabCallback implements Function1 {

    public final int caseIndex;
    public final DiscoverTabFragment fragment;

    public HomeTabCallback(DiscoverTabFragment discoverTabFragment, int i) {
        this.caseIndex = i;
        this.fragment = discoverTabFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        DiscoverTabFragment discoverTabFragment;
        switch (caseIndex) {
            case 0:
                // In cases 0 and 1, p0 must be an Integer. Any other type throws
                // ClassCastException, and a null throws when it is unboxed.
                int intValue = ((Integer) p0).intValue();
                discoverTabFragment = fragment;
                discoverTabFragment.selectTab(intValue);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) p0).intValue();
                discoverTabFragment = fragment;
                View textView = ((DiscoverFragmentBinding) discoverTabFragment.getBinding()).tvEventUnread;
                Intrinsics.checkNotNullExpressionValue(textView, "tvEventUnread");
                
                // The badge is visible only for counts above zero. For example, 3 shows "3", while
                // 0 or -2 hide it; the text is still set.
                textView.setVisibility(intValue2 > 0 ? 0 : 8);
                ((DiscoverFragmentBinding) discoverTabFragment.getBinding()).tvEventUnread.setText(String.valueOf(intValue2));
                return Unit.INSTANCE;
            default:
                // The value is only null-checked. It plays no part in reloading the icon.
                Intrinsics.checkNotNullParameter(p0, "it");
                discoverTabFragment = fragment;
                discoverTabFragment.loadSearchIcon();
                return Unit.INSTANCE;
        }
    }
}

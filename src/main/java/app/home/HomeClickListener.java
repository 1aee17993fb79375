/*
 * Debounced click handler for the discover screen. The case index given at construction picks the
 * action: 0 opens a search page, 1 to 3 select tabs 0 to 2, and any other index selects tab 3.
 * Each instance keeps its fragment and index for its whole life, and the clicked view is only
 * null-checked.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.conversation.SearchFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener extends util.DebouncingClickListener {

    public final int caseIndex;
    public final DiscoverTabFragment fragment;

    public HomeClickListener(DiscoverTabFragment discoverTabFragment, int i) {
        this.caseIndex = i;
        this.fragment = discoverTabFragment;
    }

    @Override
    public final void onDebouncingClick(View v) {
        DiscoverTabFragment discoverTabFragment;
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                discoverTabFragment = fragment;
                
                // The search fragment gets type 1 in its arguments bundle before rootStart is
                // called, so the arguments are set before the fragment is started.
                SearchFragment searchFragment = new SearchFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                searchFragment.setArguments(bundle);
                
                discoverTabFragment.rootStart(searchFragment);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                discoverTabFragment = fragment;
                discoverTabFragment.selectTab(0);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                discoverTabFragment = fragment;
                discoverTabFragment.selectTab(1);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(v, "v");
                discoverTabFragment = fragment;
                discoverTabFragment.selectTab(2);
                return;
            // Any index other than 0 to 3, for example 7 or -1, reaches this branch and selects
            // tab 3.
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                discoverTabFragment = fragment;
                discoverTabFragment.selectTab(3);
                return;
        }
    }
}

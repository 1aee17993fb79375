package app.tabs;

import com.google.android.material.tabs.TabLayout;

import app.conversation.MessageTabsFragment;

/**
 * Tab selection of the message tabs (kind 1): a newly selected tab brings the dots up to date with
 * the conversation counters.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MessageTabsFragment fragment;
    public final int kind;

    public TabSelectListener(MessageTabsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.updateDotVisibility();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

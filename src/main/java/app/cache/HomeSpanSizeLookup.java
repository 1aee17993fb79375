/*
 * Span rule for the home grid, reading the concat adapter's item count on every call so it follows
 * list changes.
 */
package app.cache;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeFragment fragment;

    public HomeSpanSizeLookup(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // With 6 items, positions 0 and 5 get 2 and positions 1 to 4 get 1; with a single item,
        // position 0 gets 2.
        HomeFragment homeFragment = this.fragment;
        // First and last items take two spans, the rest one
        return (position == 0 || position == homeFragment.getConcatAdapter().getItemCount() - 1) ? 2 : 1;
    }
}

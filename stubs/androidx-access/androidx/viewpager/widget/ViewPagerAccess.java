// Accessor (not a stand-in): reaches package-private members of the served androidx.viewpager ViewPager (viewpager
// 1.0.0) for code outside its package that runs ViewPager's own end-of-scroll step (sdk.callbacks.DispatchRunnable kind 17).
package androidx.viewpager.widget;

public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    /** ViewPager's mEndScrollRunnable: setScrollState(state), then populate(). */
    public static void endScroll(ViewPager pager, int state) {
        pager.setScrollState(state);
        pager.populate();
    }
}

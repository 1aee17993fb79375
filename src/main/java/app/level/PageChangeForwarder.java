/*
 * Forwards each page index that a ViewPager2 selects to the owner's selectPage, while scroll
 * callbacks keep the base behaviour.
 */
package app.level;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeForwarder extends ViewPager2.OnPageChangeCallback {
    public final ListViewModel owner;
    public PageChangeForwarder(ListViewModel listviewmodel) {
        super();
        owner = listviewmodel;
    }

    @Override
    public void onPageSelected(int i) {
        owner.selectPage(i);
    }
}

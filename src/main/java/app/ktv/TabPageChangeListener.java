/*
 * Styles the two tabs of MusicVideoFragment when a page is selected. Both tabs are first reset to
 * bold, 21 dp and unselected, then the tab for the selected page becomes medium weight, 24 dp and
 * selected.
 */
package app.ktv;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.prilevio.app.App;

/**
 * 页面切换时更新左右两个标签的字体、字号与选中状态
 */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MusicVideoFragment host;

    public TabPageChangeListener(MusicVideoFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void onPageSelected(int index) {
        MusicVideoFragment artistVideoFragment = host;
        TextView textView = artistVideoFragment.getBinding().tabLeft;
        // Resetting both tabs first removes the earlier highlight without having to track which
        // tab held it.
        Typeface typeface = App.typefaceBold;
        textView.setTypeface(typeface);
        artistVideoFragment.getBinding().tabRight.setTypeface(typeface);
        artistVideoFragment.getBinding().tabLeft.setSelected(false);
        artistVideoFragment.getBinding().tabRight.setSelected(false);
        // Unit 1 is dip, so both sizes scale with screen density.
        artistVideoFragment.getBinding().tabLeft.setTextSize(1, 21.0f);
        artistVideoFragment.getBinding().tabRight.setTextSize(1, 21.0f);
        // Page 0 marks the left tab and page 1 the right; any other index leaves both tabs in the
        // reset state.
        if (index != 0) {
            if (index == 1) {
                artistVideoFragment.getBinding().tabRight.setTypeface(App.typefaceMedium);
                artistVideoFragment.getBinding().tabRight.setTextSize(1, 24.0f);
                artistVideoFragment.getBinding().tabRight.setSelected(true);
                return;
            }
            return;
        }
        artistVideoFragment.getBinding().tabLeft.setTypeface(App.typefaceMedium);
        artistVideoFragment.getBinding().tabLeft.setTextSize(1, 24.0f);
        artistVideoFragment.getBinding().tabLeft.setSelected(true);
    }
}

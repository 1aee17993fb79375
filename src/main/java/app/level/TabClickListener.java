/*
 * Debounced click handler that moves the main ViewPager to a page fixed by type at construction.
 */
package app.level;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.MainBinding;
import util.DebouncingClickListener;

/** 点击后按 type 切换到对应页面 */
public final class TabClickListener extends DebouncingClickListener {
    public final int type;

    public final MainBinding binding;
    public TabClickListener(MainBinding mainBinding, int type) {
        super();
        this.type = type;
        this.binding = mainBinding;
    }

    @Override
    public final void onDebouncingClick(View v) {
        // Type 0 goes to page 0 and type 1 to page 1. Every other value, such as 2 or -1, goes to
        // page 2.
        switch (this.type) {
            case 0: {
                // The clicked view is only null-checked and has no effect on which page is shown.
                Intrinsics.checkNotNullParameter(v, "v");
                binding.viewPager.setCurrentItem(0);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(v, "v");
                binding.viewPager.setCurrentItem(1);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(v, "v");
                binding.viewPager.setCurrentItem(2);
                break;
            }
        }
    }
}

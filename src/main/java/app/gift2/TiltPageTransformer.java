/*
 * Tilts ViewPager2 pages about their bottom-center point in proportion to each page's offset from
 * the current one, with direction choosing which way they turn.
 */
package app.gift2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class TiltPageTransformer implements ViewPager2.PageTransformer {
    public final int direction;

    public TiltPageTransformer(int i) {
        this.direction = i;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float f) {
        switch (direction) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // The pivot is half the width across and the full height down, so pages swing
                // about the middle of their bottom edge.
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight());
                // f is the page's position relative to the current page. 0 gives no tilt, 1 gives
                // -15 degrees and -1 gives 15 degrees. Any non-zero direction mirrors these
                // values.
                view.setRotation(f * (-15));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight());
                view.setRotation(f * 15);
                return;
        }
    }
}

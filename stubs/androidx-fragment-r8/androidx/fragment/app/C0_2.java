// Stand-in for androidx fragment's FragmentTransitionImpl bounds helper (R8 name; TaskRunnable kind 17): the on-screen
// bounds of a view into a rect.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class C0_2 extends A0_2 {
    public static void j(View view, Rect rect) {
        if (view.isAttachedToWindow()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}

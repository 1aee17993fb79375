/*
 * Passes the host ChestClickListener's tint to a drawable. a hands the whole tint list to O.a_2.h,
 * while b resolves one color for the host's tintState and hands it to O.a_2.g. Both do nothing
 * while the host has no tint list.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class TintTarget extends W1.c_2 {
    public final ChestClickListener host;

    public TintTarget(ChestClickListener chestClickListener) {
        this.host = chestClickListener;
    }

    @Override
    public final void a(Drawable drawable) {
        ColorStateList colorStateList = this.host.tintList;
        if (colorStateList != null) {
            O.a_2.h(drawable, colorStateList);
        }
    }

    @Override
    public final void b(Drawable drawable) {
        ChestClickListener chestClickListener = this.host;
        ColorStateList colorStateList = chestClickListener.tintList;
        if (colorStateList != null) {
            // If tintState matches no state in the list, the list's default color is used.
            O.a_2.g(drawable, colorStateList.getColorForState(chestClickListener.tintState, colorStateList.getDefaultColor()));
        }
    }
}

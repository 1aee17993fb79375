/*
 * Fills accessibility node data for a Chip's virtual children by id. Id 1 gets a description
 * formatted from a string resource with the chip text, bounds taken from the chip's float
 * rectangle s after chip.c() runs, an added action and the chip's enabled state. Every other id
 * gets an empty description and the static Chip.u bounds.
 */
package app.ui.chip;

import W.i_2;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import app.ui.chip.f_2;

public final class ChipAccessibilityHelper extends e0.b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void l(int i, i_2 node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.a;
        Chip chip = this.chip;
        if (i == 1) {
            f_2 chipDrawable = chip.f;
            CharSequence text = chip.getText();
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131887223, text).trim());
            RectF rectF = chip.s;
            rectF.setEmpty();
            chip.c();
            Rect rect = chip.r;
            // The casts truncate toward zero, so a left edge of 10.7 becomes 10 and a right edge
            // of 90.9 becomes 90.
            rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
            accessibilityNodeInfo.setBoundsInParent(rect);
            node.b(W.d_2.e);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
        } else {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.u);
        }
    }
}

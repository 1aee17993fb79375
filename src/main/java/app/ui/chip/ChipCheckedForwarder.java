/*
 * Forwards each checked-state change to the chip's listener field i, which is read again on every
 * call, so a listener set later is used and a null field makes the change a no-op.
 */
package app.ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedForwarder implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedForwarder(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.i;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}

/*
 * Handles font-load and state-change callbacks for one of two target kinds, chosen by kind. With
 * kind 0 the target is a Chip: a loaded font makes it set its text again and request layout and a
 * redraw, while state changes are ignored. With any other kind the target is a WidgetHolder: its
 * dirty flag is set, and its drawable, if still present, runs w() and invalidates itself. This
 * happens on every state change, but after a font load only when z is false.
 */
package app.ui.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import M3.LogBuilder;

import app.ui.chip.f_2;

import widget.WidgetDrawable;
import widget.WidgetHolder;

/** @noinspection ALL*/
public final class ChipCallbacks extends LogBuilder {
    public final Object target;
    /**
     * Must be 0 for a Chip target, because any other value makes both callbacks cast target to
     * WidgetHolder, so a mismatch throws ClassCastException.
     */
    public final int kind;

    public ChipCallbacks(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontApplied(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0: { // 0 = Chip
                Chip chip = (Chip) this.target;
                f_2 chipDrawable = chip.f;
                CharSequence text = chipDrawable.V0 ? chipDrawable.G : chip.getText();

                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();

                return;
            }
            default: {
                if (!z) {
                    WidgetHolder widgetHolder = (WidgetHolder) this.target;
                    widgetHolder.dirty = true;

                    WidgetDrawable widgetDrawable = (WidgetDrawable) widgetHolder.drawableRef.get();
                    if (widgetDrawable != null) {
                        f_2 chipDrawable2 = (f_2) widgetDrawable;

                        chipDrawable2.w();
                        chipDrawable2.invalidateSelf();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onStateChanged(int i) {
        switch (this.kind) {
            case 0: { // 0 = Chip : aucune action
                return;
            }
            default: {
                WidgetHolder widgetHolder = (WidgetHolder) this.target;
                widgetHolder.dirty = true;

                WidgetDrawable widgetDrawable = (WidgetDrawable) widgetHolder.drawableRef.get();
                if (widgetDrawable != null) {
                    f_2 chipDrawable = (f_2) widgetDrawable;

                    chipDrawable.w();
                    chipDrawable.invalidateSelf();
                }
                return;
            }
        }
    }

}

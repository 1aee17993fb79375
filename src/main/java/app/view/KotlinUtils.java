package app.view;

import android.view.View;

/** View helpers the Java callbacks use. */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    /** Puts [view]'s content [offsetPx] below its top (top padding; CpHost's tip moves below the status area). */
    public static void applyTopOffset(int offsetPx, View view) {
        view.setPadding(view.getPaddingLeft(), offsetPx, view.getPaddingRight(), view.getPaddingBottom());
    }
}

// Stand-in for the collapsed-typeface part of Material's com.google.android.material.internal.CollapsingTextHelper,
// whose setCollapsedTypefaceInternal is private in the served library: the object a font callback applies a loaded
// typeface to.
package collapsing;

import android.graphics.Typeface;

public interface CollapsingTextController {
    /** Sets the collapsed typeface; true when it changed. */
    boolean applyTypeface(Typeface typeface);

    void recalculate(boolean forceRecalculate);
}

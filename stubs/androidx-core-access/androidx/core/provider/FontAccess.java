// Accessor (not a stand-in) for the served androidx.core: FontRequestWorker.TypefaceResult is package-private, and
// app.runtime2.PermissionCallback's shrunk copy of the font request's reply callback reads its mResult and mTypeface.
// This class sits in the jar's package so it sees them.
package androidx.core.provider;

import android.graphics.Typeface;

public final class FontAccess {
    private FontAccess() {
    }

    /** TypefaceResult.mResult (0 = success). */
    public static int resultCode(Object typefaceResult) {
        return ((FontRequestWorker.TypefaceResult) typefaceResult).mResult;
    }

    /** TypefaceResult.mTypeface. */
    public static Typeface typeface(Object typefaceResult) {
        return ((FontRequestWorker.TypefaceResult) typefaceResult).mTypeface;
    }
}

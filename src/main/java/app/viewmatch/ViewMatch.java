package app.viewmatch;

import android.view.View;

/** A view found by BitmapUtils.findMatchingViews, with the key of its place in the hierarchy ("root.2"). */
public final class ViewMatch {
    public final View view;
    public final String mapKey;

    public ViewMatch(View view, String mapKey) {
        this.view = view;
        this.mapKey = mapKey;
    }
}

package ext;

import android.widget.TextView;

import graphics.BitmapPoolProvider;

/** View helpers under the name the event list uses; the same as BitmapPoolProvider's. */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    /** Sets the text color from a color resource id. */
    public static void setTextColorRes(TextView view, int colorRes) {
        BitmapPoolProvider.setTextColorRes(view, colorRes);
    }
}

package app.viewpath;

import android.view.View;
import android.widget.TextView;

/** Text and hint of a view as BitmapUtils.findMatchingViews compares them ("" when the view has none). */
public final class ViewTextUtils {
    private ViewTextUtils() {
    }

    public static String getText(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        return text == null ? "" : text.toString();
    }

    public static String getHint(View view) {
        CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
        return hint == null ? "" : hint.toString();
    }
}

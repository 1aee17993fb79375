/*
 * Lets a press on a ClickableSpan in a TextView select that span, and a quick release fire its
 * onClick. The touch point is turned into a character offset through the view's Layout, and only
 * the first span at that offset is used. INSTANCE and the static press time are shared by every
 * TextView that uses this method.
 */
package app.indexing;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class ClickLinkMovement extends LinkMovementMethod {
    public static final ClickLinkMovement INSTANCE = new ClickLinkMovement();
    /**
     * Time of the last press on a span, in milliseconds. Because it is static, a press in one view
     * and a release in another are timed against each other.
     */
    public static long lastClickTime;

    @Override
    public final boolean onTouchEvent(TextView view, Spannable spannable, MotionEvent event) {
        ClickableSpan[] spans;
        if (event == null || view == null) {
            return false;
        }
        int action = event.getAction();
        // Only actions 0 (down) and 1 (up) are handled. Moves and cancels return false, so the
        // view's default handling applies.
        if (action != 0 && action != 1) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Moves the touch into text coordinates by subtracting padding and adding scroll. For
        // example, x=120 with left padding 20 and scrollX 0 gives 100.
        int totalPaddingLeft = x - view.getTotalPaddingLeft();
        int totalPaddingTop = y - view.getTotalPaddingTop();
        int scrollX = view.getScrollX() + totalPaddingLeft;
        int scrollY = view.getScrollY() + totalPaddingTop;
        Layout layout = view.getLayout();
        Intrinsics.checkNotNullExpressionValue(layout, "getLayout(...)");
        int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
        // With no spannable the touch is still consumed, but nothing is selected or clicked.
        if (spannable == null || (spans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class)) == null) {
            return true;
        }
        if (!(spans.length == 0)) {
            // Press selects the span; a release within 500 ms of the press opens it.
            if (action == 0) {
                lastClickTime = System.currentTimeMillis();
                Selection.setSelection(spannable, spannable.getSpanStart(spans[0]), spannable.getSpanEnd(spans[0]));
            } else if (action == 1 && System.currentTimeMillis() - lastClickTime < 500) {
                spans[0].onClick(view);
            }
            return true;
        }
        // A touch away from any span clears the selection and is not consumed.
        Selection.removeSelection(spannable);
        return false;
    }
}

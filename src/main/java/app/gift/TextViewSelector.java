/*
 * Runnable that turns on marquee scrolling for a TextView and marks it selected, since a marquee
 * TextView scrolls only while selected or focused. Every kind value runs the same two steps, so
 * kind does not change the behaviour.
 */
package app.gift;

import android.widget.TextView;

import util.JsonUtils;

public final class TextViewSelector implements Runnable {
    public final int kind;
    public final TextView view;

    public TextViewSelector(TextView textView, int i) {
        this.kind = i;
        this.view = textView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TextView view = this.view;
                JsonUtils.enableMarquee(view);
                // Setting selected to true is what lets the marquee run without the view having
                // focus.
                view.setSelected(true);
                break;
            case 1:
                TextView view2 = this.view;
                JsonUtils.enableMarquee(view2);
                view2.setSelected(true);
                break;
            case 2:
                TextView view3 = this.view;
                JsonUtils.enableMarquee(view3);
                view3.setSelected(true);
                break;
            default:
                TextView view4 = this.view;
                JsonUtils.enableMarquee(view4);
                view4.setSelected(true);
                break;
        }
    }
}

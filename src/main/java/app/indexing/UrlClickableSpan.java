/*
 * Link span that draws in a fixed colour with an underline and reports clicks with its URL.
 */
package app.indexing;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class UrlClickableSpan extends ClickableSpan {
    public final int color;
    /**
     * Set after construction. While it is null, clicks are ignored.
     */
    public LinkClickListener listener;
    public final String url;

    public UrlClickableSpan(String url, int i) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.color = i;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        LinkClickListener linkClickListener = this.listener;
        if (linkClickListener != null) {
            linkClickListener.onLinkClick(widget, this.url);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super sets the platform's link colour and underline first. Setting the colour afterwards
        // makes the span's own colour win.
        super.updateDrawState(ds);
        ds.setColor(this.color);
        ds.setUnderlineText(true);
    }
}

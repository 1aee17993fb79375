/*
 * Clickable text span that opens one of two fixed web pages through WebNavigator, both with the
 * flag set to true: type 0 opens the terms page and any other type opens the privacy policy page.
 */
package app.level;

import android.text.style.ClickableSpan;
import android.view.View;

import app.lifecycle.WebNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {
    public final int type;

    public LinkSpan(int type) {
        this.type = type;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "widget");
                WebNavigator.open("https://image.appsite.example/activity/html/terms.html", true);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                WebNavigator.open("https://image.appsite.example/file/PrivacyPolicy.html", true);
                return;
        }
    }
}

// Stand-in for StatusBar of the private widget library com.yzion.widgetlib (not public, not served by any registry):
// an empty view as tall as the system status bar, placed at the top of full-screen pages.
package com.yzion.widgetlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBar extends View {
    public StatusBar(Context context) {
        this(context, null);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getStatusBarHeight(getContext()));
    }
}

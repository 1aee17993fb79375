/*
 * WebView that measures itself with an almost unbounded height, so it grows to its content height.
 */
package com.prilevio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NestedScrollWebView extends WebView  {
    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 强制 WebView 扩展到足够大的高度
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, and AT_MOST lets the
        // content height decide the size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

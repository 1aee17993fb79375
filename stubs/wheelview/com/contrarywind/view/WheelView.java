// Stand-in for com.contrarywind.view.WheelView of the Android-PickerView wheel library (com.contrarywind:wheelview,
// not served here): only the fling internals that app.chatroom.ui.RoomGestureListener (mode 1) drives, under the
// library's shrunk names: d = the scroll executor, e = the running fling task, a() = cancelFuture(); totalScrollY is
// the wheel's scroll offset that the fling task (app.wheel.WheelScrollTask, the library's InertiaTimerTask) moves.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class WheelView extends View {
    public final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> e;
    public float totalScrollY;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** cancelFuture(): stops the running fling task, if any. */
    public final void a() {
        ScheduledFuture<?> future = e;
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            e = null;
        }
    }
}

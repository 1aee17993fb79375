/*
 * Holds one content view and the layout params of a window added straight to a window manager,
 * centred and wrap-content by default. The builder setters change layoutParams and, once the
 * window is showing, push the change at once through updateLayout; before show they only store it.
 * show adds the view once, cancel removes it and then runs onDismissListener, and the showing flag
 * stops either call from acting twice in a row.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;

/**
 * A window shown over an activity through its window manager (no overlay permission): CpHost's profile tip
 * (cancel() once the user acts on it) and the window DragTouchListener moves (contentView, layoutParams,
 * updateLayout()). The setters are the builder calls the tip is made with.
 */
public class CancelListener {
    public final Context context;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public View contentView;
    public boolean showing;
    /** Runs once the window went away. */
    public Function0 onDismissListener;

    public CancelListener(Context context) {
        this.context = context;
        // An activity's own window manager is used when the context is one; any other context
        // falls back to the WINDOW_SERVICE system service.
        this.windowManager = context instanceof Activity ? ((Activity) context).getWindowManager()
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // NOT_TOUCH_MODAL lets touches outside the window reach what lies behind it, and
        // LAYOUT_NO_LIMITS lets the window extend past the screen edges.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }

    public CancelListener setContentView(View view) {
        this.contentView = view;
        updateLayout();
        return this;
    }

    public CancelListener setGravity(int gravity) {
        layoutParams.gravity = gravity;
        updateLayout();
        return this;
    }

    public CancelListener setWidth(int width) {
        layoutParams.width = width;
        updateLayout();
        return this;
    }

    public CancelListener setHeight(int height) {
        layoutParams.height = height;
        updateLayout();
        return this;
    }

    public CancelListener setFocusable(boolean focusable) {
        if (focusable) {
            // The constructor never sets NOT_FOCUSABLE, so the window takes focus unless
            // setFocusable(false) is called.
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        updateLayout();
        return this;
    }

    public CancelListener setAnimation(int animStyle) {
        layoutParams.windowAnimations = animStyle;
        updateLayout();
        return this;
    }

    public void show() {
        if (showing || contentView == null || windowManager == null) {
            return;
        }
        // Values set by the setters before this call were only stored; addView applies them all
        // here.
        windowManager.addView(contentView, layoutParams);
        showing = true;
    }

    /** Applies changed layoutParams to the window on screen. */
    public void updateLayout() {
        if (showing) {
            windowManager.updateViewLayout(contentView, layoutParams);
        }
    }

    /** Takes the window off screen. */
    public void cancel() {
        if (!showing) {
            return;
        }
        windowManager.removeViewImmediate(contentView);
        // showing is cleared before the listener runs, so the listener may show the window again,
        // and a repeat cancel does nothing.
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.invoke();
        }
    }
}

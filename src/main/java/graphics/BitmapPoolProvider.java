package graphics;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import app.load.bitmap.BitmapPool;
import util.Logger2;

/**
 * Shared pools for decoding, and small view and error-log helpers. Several names stand for one
 * function because the callers came from several copies of this helper.
 */
public final class BitmapPoolProvider {

    /** Bitmaps to reuse when decoding; null when there is no pool (decoding then allocates). */
    public static BitmapPool pool;

    /** Byte buffers for unzipping and decoding (get a buffer, put it back when done). */
    public static ArrayPool arrayPool = new LruArrayPool();

    private BitmapPoolProvider() {
    }

    public static Application getContext() {
        return Utils.getApp();
    }

    // ---- errors

    /** Logs the message with the error's stack trace appended, under the tag, to the log files too. */
    public static void logError(Throwable error, StringBuilder message, String tag) {
        message.append(Log.getStackTraceString(error));
        Logger2.log(Log.ERROR, tag, message.toString());
    }

    public static void fileError(Throwable error, StringBuilder message, String tag) {
        logError(error, message, tag);
    }

    public static void logException(Throwable error, StringBuilder message, String tag) {
        logError(error, message, tag);
    }

    /**
     * An error no one else can take: printed and handed to the current thread's uncaught
     * exception handler, as RxJava does with undeliverable errors.
     */
    public static void reportError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    // ---- views

    /** Sets the text color from a color resource id. */
    public static void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    public static void setTextColor(TextView textView, int colorRes) {
        setTextColorRes(textView, colorRes);
    }

    public static void applyTextColor(TextView textView, int colorRes) {
        setTextColorRes(textView, colorRes);
    }

    /** Bottom padding of the keyboard height, so content can scroll above the keyboard. */
    public static void applyKeyboardHeight(int keyboardHeight, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), keyboardHeight);
    }

    /** Top padding of the given pixels. */
    public static void setTopOffset(int topPx, View view) {
        view.setPadding(view.getPaddingLeft(), topPx, view.getPaddingRight(), view.getPaddingBottom());
    }

    // ---- numbers

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}

/*
 * Builds the success and error callbacks for requestAsync from one class, with the mode given to
 * the constructor picking the branch of invoke. Setup modes 0, 1, 11 and any unlisted mode receive
 * the ResponseCallbacks object and install a success/error pair of new handlers that share the
 * same FramePool. The pair modes then run when the request finishes. Each member of every pair
 * releases the FramePool when it is non-null, and the error member then passes the Throwable to
 * ErrorToast.show.
 */
package app.room.game;

import com.prilevio.common.net.bean.ApiResponse;

import net.ellazo.ResponseCallbacks;

import util.FramePool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ErrorToast;

/**
 * Callbacks for requestAsync, selected by mode.
 * Modes 0, 1, 11 and the default install the success and error callbacks;
 * success modes release the callback, error modes report the error.
 * EnableOnErrorHandler uses mode 6 for its success callback.
 */
public final class AsyncRequestHandler implements Function1 {
    /**
     * Selects the branch of invoke: 0, 1, 11 and any value outside 0 to 11 set up callbacks, and
     * the rest handle a result or an error.
     */
    public final int mode;
    /**
     * Passed on to every handler this one creates; may be null, in which case the result and error
     * branches skip the release.
     */
    public final FramePool callback;

    public AsyncRequestHandler(int mode, FramePool callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object data) {
        Unit unit = Unit.INSTANCE;
        // Every branch returns Unit, so callers depend only on the side effects.
        switch (mode) {
            case 0: {
                // The cast requires a ResponseCallbacks here; any other argument type throws
                // ClassCastException before the null check runs.
                ResponseCallbacks requestAsync = (ResponseCallbacks) data;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                // Mode 0 pairs with 7 (release) and 8 (release and report). Both new handlers
                // carry the same callback, so the pool released on completion is the one given to
                // this setup handler.
                requestAsync.onSuccess = new AsyncRequestHandler(7, callback);
                requestAsync.onError = new AsyncRequestHandler(8, callback);
                return unit;
            }
            case 1: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) data;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                // Mode 1 pairs with 9 and 10, which behave like 7 and 8.
                requestAsync.onSuccess = new AsyncRequestHandler(9, callback);
                requestAsync.onError = new AsyncRequestHandler(10, callback);
                return unit;
            }
            case 2: {
                // The response is not read; success only means the FramePool can be released.
                ApiResponse apiResponse = (ApiResponse) data;
                if (callback != null) {
                    callback.release();
                }
                return unit;
            }
            case 3: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                // When callback is set it is released before the error is reported.
                if (callback != null) {
                    callback.release();
                }
                ErrorToast.show(it);
                return unit;
            }
            case 4: {
                ApiResponse apiResponse = (ApiResponse) data;
                if (callback != null) {
                    callback.release();
                }
                return unit;
            }
            case 5: {
                Throwable th = (Throwable) data;
                Intrinsics.checkNotNullParameter(th, "it");
                if (callback != null) {
                    callback.release();
                }
                ErrorToast.show(th);
                return unit;
            }
            case 6: {
                // Success side installed by EnableOnErrorHandler; its error side is an
                // EnableOnErrorHandler, not a mode of this class.
                ApiResponse apiResponse = (ApiResponse) data;
                if (callback != null) {
                    callback.release();
                }
                return unit;
            }
            case 7: {
                ApiResponse apiResponse = (ApiResponse) data;
                if (callback != null) {
                    callback.release();
                }
                return unit;
            }
            case 8: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                if (callback != null) {
                    callback.release();
                }
                ErrorToast.show(it);
                return unit;
            }
            case 9: {
                ApiResponse apiResponse = (ApiResponse) data;
                if (callback != null) {
                    callback.release();
                }
                return unit;
            }
            case 10: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                if (callback != null) {
                    callback.release();
                }
                ErrorToast.show(it);
                return unit;
            }
            case 11: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) data;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                // Mode 11 pairs with 4 and 5.
                requestAsync.onSuccess = new AsyncRequestHandler(4, callback);
                requestAsync.onError = new AsyncRequestHandler(5, callback);
                return unit;
            }
            // Mode 12 and every other unlisted value, negatives included, land here and pair with
            // 2 and 3. Data that is not a ResponseCallbacks throws ClassCastException in this
            // branch.
            default: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) data;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new AsyncRequestHandler(2, callback);
                requestAsync.onError = new AsyncRequestHandler(3, callback);
                return unit;
            }
        }
    }
}

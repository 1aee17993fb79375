/*
 * Works with AsyncRequestHandler to wire requestAsync for the game fragment. The setup instance
 * installs AsyncRequestHandler mode 6 for success and a second EnableOnErrorHandler for errors. On
 * error, that handler turns btnStartGame back on through the fragment's binding and shows the
 * error; success only releases the FramePool.
 */
package app.room.game;

import app.ui.binding.FragmentRoomBinding;

import net.ellazo.ResponseCallbacks;

import util.FramePool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ErrorToast;

/**
 * requestAsync callbacks: mode 1 installs the success and error callbacks;
 * mode 0, on error, re-enables btnStartGame (turned off by the start click) and reports the error.
 */
public final class EnableOnErrorHandler implements Function1 {
    public final int mode;
    public final FramePool callback;
    public final BaseGameFragment room;

    /**
     * Argument order picks the mode: (FramePool, fragment) builds the setup handler, mode 1.
     */
    public EnableOnErrorHandler(FramePool callback, BaseGameFragment room) {
        this.mode = 1;
        this.callback = callback;
        this.room = room;
    }

    /**
     * (fragment, FramePool) builds the error handler, mode 0. Swapping the arguments at a call
     * site changes which handler is built.
     */
    public EnableOnErrorHandler(BaseGameFragment room, FramePool callback) {
        this.mode = 0;
        this.room = room;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object data) {
        switch (mode) {
            case 0: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ((FragmentRoomBinding) room.getBinding()).btnStartGame.setEnabled(true);
                if (callback != null) {
                    // With a callback present the error is reported once here.
                    ErrorToast.show(it);
                } else {
                    ErrorToast.show(it);
                }
                return Unit.INSTANCE;
            }
            // Mode 1, and any value other than 0, casts data to ResponseCallbacks.
            default: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) data;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new AsyncRequestHandler(6, callback);
                requestAsync.onError = new EnableOnErrorHandler(room, callback);
                return Unit.INSTANCE;
            }
        }
    }
}

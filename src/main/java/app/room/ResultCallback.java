/*
 * Connects request callbacks to a suspended coroutine. Each instance holds one continuation and
 * resumes it with a value picked by its kind. The builder kinds (4, 7, 12, 15, 18, 21, 24 and 27)
 * receive a ResponseCallbacks inside a requestAsync block and install two more instances on the
 * same continuation as its onSuccess and onError. The installed success kinds resume with 1, or
 * with 0 for kinds 22 and 25. The installed error kinds resume with 0 or -1, most of them after
 * showing the throwable as a toast. Kinds 0, 1, 8, 9, 28 and the default are standalone error
 * handlers.
 */
package app.room;

import net.ellazo.ResponseCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import util.ErrorToast;

public final class ResultCallback implements Function1 {

    public final int kind;
    /**
     * The builder kind and the two callbacks it installs share this continuation, so the request's
     * outcome resumes the coroutine that set up the request.
     */
    public final CancellableContinuation continuation;


    public ResultCallback(CancellableContinuation continuation, int kind){
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 resume with null after the toast. RoomJoinCallback installs them
                // beside its success handlers, which resume with the room data or null.
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(null);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(null);
                return Unit.INSTANCE;
            }
            case 2: {
                // The success argument is ignored, so the payload is dropped and the caller only
                // receives 1.
                continuation.resumeWith(1);
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                // This is the error half of kind 4. It resumes with 0, so the caller can tell
                // failure (0) from success (1).
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 4: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                // The continuation must be a CancellableContinuationImpl, such as the one
                // suspendCancellableCoroutine provides. The cast throws ClassCastException for any
                // other implementation.
                CancellableContinuationImpl impl = (CancellableContinuationImpl) continuation;
                // Each builder installs the two kinds numbered just below it as success and error
                // handlers. For example, 4 installs 2 and 3, and 7 installs 5 and 6.
                builder.onSuccess = new ResultCallback(impl, 2);
                builder.onError = new ResultCallback(impl, 3);
                return Unit.INSTANCE;
            }
            case 5: {
                continuation.resumeWith(1);
                return Unit.INSTANCE;
            }
            case 6: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 7: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                CancellableContinuationImpl impl = (CancellableContinuationImpl) continuation;
                builder.onSuccess = new ResultCallback(impl, 5);
                builder.onError = new ResultCallback(impl, 6);
                return Unit.INSTANCE;
            }
            case 8: {
                // Same shape as the other error kinds that report 0: toast the throwable, then
                // resume with 0.
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 9: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 10: {
                continuation.resumeWith(1);
                return Unit.INSTANCE;
            }
            case 11: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 12: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                CancellableContinuationImpl impl = (CancellableContinuationImpl) continuation;
                builder.onSuccess = new ResultCallback(impl, 10);
                builder.onError = new ResultCallback(impl, 11);
                return Unit.INSTANCE;
            }
            case 13: {
                continuation.resumeWith(1);
                return Unit.INSTANCE;
            }
            case 14: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 15: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                CancellableContinuationImpl impl = (CancellableContinuationImpl) continuation;
                builder.onSuccess = new ResultCallback(impl, 13);
                builder.onError = new ResultCallback(impl, 14);
                return Unit.INSTANCE;
            }
            case 16: {
                continuation.resumeWith(1);
                return Unit.INSTANCE;
            }
            case 17: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 18: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                CancellableContinuationImpl impl = (CancellableContinuationImpl) continuation;
                builder.onSuccess = new ResultCallback(impl, 16);
                builder.onError = new ResultCallback(impl, 17);
                return Unit.INSTANCE;
            }
            case 19: {
                continuation.resumeWith(1);
                return Unit.INSTANCE;
            }
            case 20: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 21: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                CancellableContinuationImpl impl = (CancellableContinuationImpl) continuation;
                builder.onSuccess = new ResultCallback(impl, 19);
                builder.onError = new ResultCallback(impl, 20);
                return Unit.INSTANCE;
            }
            // For the pair installed by kind 24, 0 means success and -1 means failure, unlike the
            // 1 and 0 used by the other pairs.
            case 22: {
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 23: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                // The continuation is resumed before the toast is shown, the reverse of the other
                // error kinds.
                continuation.resumeWith(-1);
                ErrorToast.show(e);
                return Unit.INSTANCE;
            }
            case 24: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                CancellableContinuationImpl impl = (CancellableContinuationImpl) continuation;
                builder.onSuccess = new ResultCallback(impl, 22);
                builder.onError = new ResultCallback(impl, 23);
                return Unit.INSTANCE;
            }
            case 25: {
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            case 26: {
                // Kind 26 only checks the throwable for null and shows no toast, so this failure
                // reaches the caller only as -1.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                continuation.resumeWith(-1);
                return Unit.INSTANCE;
            }
            case 27: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                CancellableContinuationImpl impl = (CancellableContinuationImpl) continuation;
                builder.onSuccess = new ResultCallback(impl, 25);
                builder.onError = new ResultCallback(impl, 26);
                return Unit.INSTANCE;
            }
            case 28: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "it");
                ErrorToast.show(e);
                continuation.resumeWith(0);
                return Unit.INSTANCE;
            }
            // Unlisted kinds behave like kinds 0 and 1: toast the throwable, then resume with
            // null.
            default: {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "throwable");
                ErrorToast.show(e);
                continuation.resumeWith(null);
                return Unit.INSTANCE;
            }
        }
    }
}

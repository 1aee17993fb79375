/*
 * Bridges callback-style results into one suspended coroutine by resuming the stored
 * CancellableContinuation. The results come from a ResultCallback, an RxJava SingleObserver, a
 * Play Services Task listener, an IM SDK value callback and a Retrofit Callback. The kind chosen
 * at construction decides how each result is converted, for example into a String, an int count or
 * a Retrofit body. A plain value passed to resumeWith resumes normally, while one built by
 * ResultKt.createFailure makes the awaiting code throw. A CancellableContinuation can be resumed
 * only once, so each instance serves a single call.
 */
package app.level;

import app.api.RoomApi;
import callback.ContinuationCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import app.chat.ResultCallback;
import util.JsonUtils;
import util.Logger2;

import java.util.Map;
import util.ErrorToast;
import kotlin.ResultKt;
import kotlin.KotlinNullPointerException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import strings.StringConcat;

public final class ResumeCallback implements ResultCallback, SingleObserver, OnCompleteListener, V2TIMValueCallback, Callback {
    public final int kind;

    /**
     * Resuming this a second time after a value was delivered throws IllegalStateException.
     */
    public final CancellableContinuation continuation;


    public ResumeCallback(CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    /**
     * Every kind shows the error as a toast and resumes with null. The awaiting code gets a null
     * value rather than an exception and must treat null as failure.
     */
    @Override
    public void onFailure(Throwable t) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(t, "throwable");
                ErrorToast.show(t);
                continuation.resumeWith(null);
            } break;
            case 2: {
                Intrinsics.checkNotNullParameter(t, "throwable");
                ErrorToast.show(t);
                continuation.resumeWith(null);
            } break;
            case 4: {
                Intrinsics.checkNotNullParameter(t, "throwable");
                ErrorToast.show(t);
                continuation.resumeWith(null);
            } break;
            default: {
                Intrinsics.checkNotNullParameter(t, "throwable");
                ErrorToast.show(t);
                continuation.resumeWith(null);
            } break;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription is disposed when the awaiting coroutine is cancelled.
        this.continuation.invokeOnCancellation(cause -> {
            disposable.dispose();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // A transport failure is wrapped by ResultKt.createFailure before resuming, so the awaiting side
        // receives it as a failure result rather than a plain value.
        switch (kind) {
            case 9: {
                Intrinsics.checkNotNullParameter(call, "call");
                Object failure = ResultKt.createFailure(throwable);
                continuation.resumeWith(failure);
            } break;
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Object failure = ResultKt.createFailure(throwable);
                continuation.resumeWith(failure);
            } break;
        }
    }

    /**
     * Kind 9 unwraps a Retrofit response: a 2xx with a body resumes with the body, and a 2xx with
     * a null body or a non-2xx status resumes with a failure. Every other kind resumes with the
     * Response itself and leaves status checks to the caller.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 9: {
                Intrinsics.checkNotNullParameter(call, "call");
                boolean isSuccessful = response.raw().isSuccessful();
                Continuation continuation = this.continuation;
                Object failure;
                if (isSuccessful) {
                    Object body = response.body();
                    if (body != null) {
                        continuation.resumeWith(body);
                        // Returning here keeps the shared resume at the end from running a second
                        // time.
                        return;
                    }
                    Object tag = call.request().tag(Invocation.class);
                    // Retrofit tags requests built from a service interface with an Invocation,
                    // used here to name the service method in the error. A request without that
                    // tag throws at this check.
                    Intrinsics.checkNotNull(tag);
                    Invocation invocation = (Invocation) tag;
                    failure = ResultKt.createFailure(new KotlinNullPointerException("Response from " + invocation.method().getDeclaringClass().getName() + "." + invocation.method().getName()
                            + " was null but response body type was declared as non-null"));
                } else {
                    // HttpException carries the response, so a 404, for example, reaches the
                    // caller with its status code.
                    failure = ResultKt.createFailure(new HttpException(response));
                }
                continuation.resumeWith(failure);
            } break;
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                this.continuation.resumeWith(response);
            } break;
        }
    }

    @Override
    public void onComplete(Task task) {
        Object value;
        // A failed task resumes with its exception as a failure; otherwise cancellation is checked
        // before the result is read.
        Exception ex = task.getException();
        CancellableContinuation continuation = this.continuation;
        if (ex == null) {
            // A cancelled task has no exception and no result, so it cancels the continuation
            // instead of resuming with a value.
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            }
            value = task.getResult();
        } else {
            value = ResultKt.createFailure(ex);
        }
        continuation.resumeWith(value);
    }

    /**
     * IM SDK errors never fail the coroutine. Kinds 6 and 7 resume with 0, and all other kinds
     * resume with null. Kind 8 first logs the code and description, so code 10 with "timeout" is
     * logged as "10|timeout".
     */
    @Override
    public void onError(int code, String s) {
        Continuation continuation = this.continuation;
        switch (kind) {
            case 6: {
                Intrinsics.checkNotNullParameter(s, "desc");
                continuation.resumeWith(0);
            } break;
            case 7: {
                Intrinsics.checkNotNullParameter(s, "desc");
                continuation.resumeWith(0);
            } break;
            case 8: {
                Intrinsics.checkNotNullParameter(s, "desc");
                Logger2.warn(code + "|" + s);
                continuation.resumeWith(null);
            } break;
            default: {
                Intrinsics.checkNotNullParameter(s, "desc");
                continuation.resumeWith(null);
            } break;
        }
    }

    /**
     * Kinds 0, 2, 4 and 5 expect a String, kinds 6 and 7 a Number, and any other type throws
     * ClassCastException. Kind 1 passes the value through as is.
     */
    @Override
    public void onSuccess(Object value) {
        int familyId = 0;
        Continuation continuation = this.continuation;
        switch (kind) {
            case 0: {
                continuation.resumeWith((String) value);
            } break;
            case 1: {
                continuation.resumeWith(value);
            } break;
            case 2: {
                continuation.resumeWith((String) value);
            } break;
            case 4: {
                continuation.resumeWith((String) value);
            } break;
            case 5: {
                continuation.resumeWith((String) value);
            } break;
            case 6: {
                // longValue followed by the int cast keeps only the low 32 bits, so 7L gives 7.
                continuation.resumeWith((int) ((Number) value).longValue());
            } break;
            case 7: {
                continuation.resumeWith((int) ((Number) value).longValue());
            } break;
            case 8: {
                // Kind 8 reads group attributes. A "family_group" value of "12" parses to 12, and
                // the continuation is handed to a ContinuationCallback of kind 8 for a family info
                // request instead of being resumed here. A null map, a missing key, "0", a
                // negative number or text that fails to parse leaves familyId at 0, and the
                // continuation resumes with null.
                Map map = (Map) value;
                Logger2.info(StringConcat.concat("loadGroupAttr:", JsonUtils.toJson(map)));
                if (map != null) {
                    try {
                        String familyGroup = (String) map.get("family_group");
                        if (familyGroup != null) {
                            familyId = Integer.parseInt(familyGroup);
                        }
                    } catch (Throwable t) {
                        ResultKt.createFailure(t);
                    }
                }
                if (familyId > 0) {
                    RoomApi.INSTANCE.request(RoomApi.INSTANCE.getFamilyInfo(familyId), new ContinuationCallback((CancellableContinuation) continuation, 8));
                } else {
                    continuation.resumeWith(null);
                }
            } break;
            default: {
                // Kind 3 and every other unlisted kind land here and must receive a
                // V2TIMConversationResult; the awaiting code gets only its conversation list.
                V2TIMConversationResult result = (V2TIMConversationResult) value;
                Intrinsics.checkNotNullParameter(result, "v2TIMConversationResult");
                continuation.resumeWith(result.getConversationList());
            } break;
        }
    }

    /**
     * Unlike the single-argument onFailure, this error resumes as a failure, so the awaiting
     * coroutine throws t.
     */
    @Override
    public void onError(Throwable t) {
        Object failure = ResultKt.createFailure(t);
        continuation.resumeWith(failure);
    }
}

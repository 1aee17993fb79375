/*
 * Finishes the create-room request for CreateRoomFragment. Builder kinds 1 and the default set up
 * a request's ResponseCallbacks with a success handler of this class (kind 0 or 2) and an error
 * handler from ResultCallback (kind 0 or 1), all sharing one continuation. When a success handler
 * receives room data, it passes the room id to the fragment's subscription, calls the fragment's
 * onBackPressed and opens the chat room. Either way it then resumes the coroutine with the room
 * data or null. Kind 2 also posts a home-refresh event and sets CreateRoomFragment's static flag
 * when the room type is 2.
 */
package app.room;

import android.content.Context;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomInfoBean;

import topic.bus.EventBus2;
import net.ellazo.ResponseCallbacks;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class RoomJoinCallback implements Function1 {
    public final int kind;
    public final CancellableContinuation continuation;
    public final CreateRoomFragment fragment;

    public RoomJoinCallback(CancellableContinuationImpl continuation, CreateRoomFragment createRoomFragment, int kind) {
        this.kind = kind;
        this.continuation = continuation;
        this.fragment = createRoomFragment;
    }

    /** The form CreateRoomFragment.doCreateRoom builds (its continuation is a CancellableContinuationImpl). */
    public RoomJoinCallback(CancellableContinuation continuation, CreateRoomFragment createRoomFragment, int kind) {
        this.kind = kind;
        this.continuation = continuation;
        this.fragment = createRoomFragment;
    }

    /**
     * Builder kinds use this form when installing a success handler, passing the builder they were
     * given.
     */
    public RoomJoinCallback(CancellableContinuationImpl continuation, CreateRoomFragment createRoomFragment, ResponseCallbacks builder, int kind) {
        this.kind = kind;
        this.continuation = continuation;
        this.fragment = createRoomFragment;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ApiResponse apiResponse = (ApiResponse) obj;
                RoomInfoBean roomInfoBean;
                // When the response or its data is null, nothing happens except the resume below.
                if (apiResponse != null && (roomInfoBean = (RoomInfoBean) apiResponse.getData()) != null) {
                    Function1 subscription = this.fragment.subscription;
                    if (subscription != null) {
                        subscription.invoke(roomInfoBean.getRoom_id());
                    }
                    // onBackPressed runs before the launch. requireContext throws
                    // IllegalStateException if the fragment is no longer attached, and the try
                    // block catches that as well as any launch failure.
                    this.fragment.onBackPressed();
                    try {
                        Context requireContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        ChatRoomLauncher.launch(requireContext, null, roomInfoBean.getRoom_id());
                    } catch (Throwable e) {
                        // A failed launch does not stop the method, and execution continues to the
                        // resume below.
                        ResultKt.createFailure(e);
                    }
                }
                // The data is read again from the response, so the caller gets null whether the
                // response itself or only its data is null.
                this.continuation.resumeWith(apiResponse != null ? (RoomInfoBean) apiResponse.getData() : null);
                return Unit.INSTANCE;
            }
            case 1: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                CancellableContinuationImpl impl = (CancellableContinuationImpl) this.continuation;
                // Kind 1 pairs success kind 0 with ResultCallback kind 0, which toasts the error
                // and resumes with null.
                builder.onSuccess = new RoomJoinCallback(impl, this.fragment, builder, 0);
                builder.onError = new ResultCallback(impl, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                ApiResponse apiResponse = (ApiResponse) obj;
                RoomInfoBean roomInfoBean;
                if (apiResponse != null && (roomInfoBean = (RoomInfoBean) apiResponse.getData()) != null) {
                    Function1 subscription = this.fragment.subscription;
                    if (subscription != null) {
                        subscription.invoke(roomInfoBean.getRoom_id());
                    }
                    EventBus2.post(0L, "REFRESH_HOME_DATA");
                    this.fragment.onBackPressed();
                    // Only room type 2 sets the static sInitialized flag. It is never cleared in
                    // this class.
                    if (this.fragment.getRoomType() == 2) {
                        CreateRoomFragment.sInitialized = true;
                    }
                    try {
                        Context requireContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        ChatRoomLauncher.launch(requireContext, null, roomInfoBean.getRoom_id());
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
                this.continuation.resumeWith(apiResponse != null ? (RoomInfoBean) apiResponse.getData() : null);
                return Unit.INSTANCE;
            }
            default: {
                ResponseCallbacks builder = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$requestAsync");
                CancellableContinuationImpl impl = (CancellableContinuationImpl) this.continuation;
                // The default builder kind installs success kind 2 and ResultCallback kind 1,
                // whose error handling matches kind 0.
                builder.onSuccess = new RoomJoinCallback(impl, this.fragment, builder, 2);
                builder.onError = new ResultCallback(impl, 1);
                return Unit.INSTANCE;
            }
        }
    }
}

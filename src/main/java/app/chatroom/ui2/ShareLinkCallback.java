/*
 * Bridges the callback-based room-share request and link builder to a coroutine in
 * RoomShareFragment that is suspended on a continuation, resuming it with the fragment's
 * shareLink. index picks the role. A set-up step wires the request's reply and error handlers. The
 * reply handler stores the share data and asks ShareHelper for a link, and two link handlers
 * either store the new link or show a toast. Request errors, missing data and link failures all
 * resume with the value already held, so the caller gets a fallback rather than an exception.
 */
package app.chatroom.ui2;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.ShareRoomBean;

import util.JsonUtils;
import helper.ShareHelper;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import net.ellazo.ResponseCallbacks;
import sharelink.ShareLinkError;
import util.Logger2;
import util.ResourceUtils;

public final class ShareLinkCallback implements Function1 {
    public final int index;
    public final RoomShareFragment fragment;
    /**
     * The suspended caller that is waiting for a link; each path that completes resumes it once.
     */
    public final CancellableContinuation continuation;

    /**
     * The callbacks argument is not kept; this form always builds the reply handler, index 2.
     */
    public ShareLinkCallback(ResponseCallbacks responseCallbacks, RoomShareFragment roomShareFragment, CancellableContinuationImpl cancellableContinuation) {
        this.index = 2;
        this.continuation = cancellableContinuation;
        this.fragment = roomShareFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2;
        CancellableContinuation continuation2 = this.continuation;
        RoomShareFragment roomShareFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // If the fragment is already destroyed, the link is dropped and this branch does
                // not resume the continuation.
                if (roomShareFragment.isDestroy()) {
                    return unit;
                }
                roomShareFragment.shareLink = str;
                Logger2.log("create share link:" + roomShareFragment.shareLink);
                // Passing the plain string to resumeWith resumes the caller with the link as its
                // result.
                continuation2.resumeWith(roomShareFragment.shareLink);
                return unit;
            case 1:
                ShareLinkError shareLinkError = (ShareLinkError) obj;
                Intrinsics.checkNotNullParameter(shareLinkError, "it");
                if (roomShareFragment.isDestroy()) {
                    return unit;
                }
                Logger2.log("create share link error:" + shareLinkError.message);
                JsonUtils.showToast(ResourceUtils.getString(2131887290, null));
                // After telling the user the link failed, it resumes with shareLink as it stands,
                // which is the value held before this request.
                continuation2.resumeWith(roomShareFragment.shareLink);
                return unit;
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                try {
                    // With share data, resuming passes to the link callbacks built below (indexes
                    // 0 and 1); without it, the caller is resumed at once.
                    if ((apiResponse != null ? (ShareRoomBean) apiResponse.getData() : null) != null) {
                        ShareRoomBean shareRoomBean = (ShareRoomBean) apiResponse.getData();
                        roomShareFragment.shareRoom = shareRoomBean;
                        Logger2.log("shareBean:" + (shareRoomBean != null ? JsonUtils.toJson(shareRoomBean) : null));
                        RoomDetailBean roomDetail = roomShareFragment.getRoomDetail();
                        ShareRoomBean shareRoomBean2 = (ShareRoomBean) apiResponse.getData();
                        // The room key from the reply is copied into the room details before
                        // createShareLink reads them.
                        roomDetail.setRoom_key(shareRoomBean2 != null ? shareRoomBean2.getRoom_key() : null);
                        RoomDetailBean roomDetail2 = roomShareFragment.getRoomDetail();
                        Object data = apiResponse.getData();
                        Intrinsics.checkNotNull(data);
                        ShareHelper.createShareLink(roomDetail2, (ShareRoomBean) data, new ShareLinkCallback(roomShareFragment, (CancellableContinuationImpl) continuation2, 0), new ShareLinkCallback(roomShareFragment, (CancellableContinuationImpl) continuation2, 1));
                    } else {
                        continuation2.resumeWith(roomShareFragment.shareLink);
                    }
                    obj2 = unit;
                } catch (Throwable th) {
                    // Any throwable from the steps above is wrapped as a failure result and only
                    // printed; it is not rethrown to the network layer.
                    obj2 = ShareHelper.createFailure(th);
                }
                Throwable error = (obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null);
                if (error != null) {
                    error.printStackTrace();
                }
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Request error: resume with the existing shareLink.
                continuation2.resumeWith(roomShareFragment.shareLink);
                return unit;
            default:
                // Set-up step: installs index 2 on success and index 3 on error, both sharing this
                // continuation.
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                CancellableContinuationImpl cancellableContinuation = (CancellableContinuationImpl) continuation2;
                responseCallbacks.onSuccess = new ShareLinkCallback(responseCallbacks, roomShareFragment, cancellableContinuation);
                responseCallbacks.onError = new ShareLinkCallback(cancellableContinuation, roomShareFragment);
                return unit;
        }
    }

    /**
     * General form used for the link callbacks, where the caller chooses index 0 or 1.
     */
    public ShareLinkCallback(RoomShareFragment roomShareFragment, CancellableContinuationImpl cancellableContinuation, int i) {
        this.index = i;
        this.fragment = roomShareFragment;
        this.continuation = cancellableContinuation;
    }

    /** The request set-up (the default branch): fetchRoomInfo's form. */
    public ShareLinkCallback(RoomShareFragment roomShareFragment, CancellableContinuation cancellableContinuation) {
        this.index = 4;
        this.continuation = cancellableContinuation;
        this.fragment = roomShareFragment;
    }

    /**
     * Error-handler form: only its argument order sets it apart from the index-4 constructor, and
     * it yields index 3.
     */
    public ShareLinkCallback(CancellableContinuation cancellableContinuation, RoomShareFragment roomShareFragment) {
        this.index = 3;
        this.continuation = cancellableContinuation;
        this.fragment = roomShareFragment;
    }
}

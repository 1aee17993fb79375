/*
 * Produces a share link for the invite editor as a chain of callbacks that ends by resuming a
 * suspended coroutine with the fragment's shareLink. The default kind installs handlers on the
 * share-room request. Its success handler (kind 2) saves the returned room key into roomDetail and
 * calls shareRoom with link-success (kind 0) and link-error (kind 1) handlers. Its error handler
 * (kind 3) resumes at once. Only kind 0 changes shareLink; every other path resumes with the link
 * the fragment already held, which may be null.
 */
package app.room;

import com.prilevio.app.R;
import com.prilevio.app.ui.room.InviteEditorFragment;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.ShareRoomBean;
import app.ext.ExtensionsKt;
import app.link.ErrorResult;
import util.JsonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import net.ellazo.ResponseCallbacks;
import util.Logger2;
import util.ResourceUtils;

public final class ShareLinkCallback implements Function1 {
    public final CancellableContinuation continuation;
    public final int kind;
    public final InviteEditorFragment fragment;

    public ShareLinkCallback(InviteEditorFragment inviteEditorFragment, CancellableContinuationImpl cancellableContinuation, int i) {
        this.kind = i;
        this.fragment = inviteEditorFragment;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        InviteEditorFragment inviteEditorFragment = this.fragment;
        Continuation continuation2 = this.continuation;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Stored before resuming, so the coroutine and the fragment both see the new link.
                inviteEditorFragment.shareLink = str;
                Logger2.logInfo("create share link:".concat(str));
                continuation2.resumeWith(inviteEditorFragment.shareLink);
                return unit;
            case 1:
                ErrorResult errorResult = (ErrorResult) obj;
                Logger2.logInfo("create share link error:" + errorResult.message);
                // The user gets a toast, and the coroutine still resumes with the earlier link so
                // the caller can carry on.
                JsonUtils.showToast(ResourceUtils.getString(R.string.create_share_link_error, null));
                continuation2.resumeWith(inviteEditorFragment.shareLink);
                return unit;
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                // Only a response that carries ShareRoomBean data goes on to build a link. A null
                // response or null data resumes straight away with the old link.
                if ((apiResponse != null ? (ShareRoomBean) apiResponse.getData() : null) != null) {
                    RoomDetailBean roomDetailBean = inviteEditorFragment.roomDetail;
                    ShareRoomBean shareRoomBean = (ShareRoomBean) apiResponse.getData();
                    // roomDetail is dereferenced without a null check, so it must be loaded before
                    // this request runs.
                    roomDetailBean.setRoom_key(shareRoomBean != null ? shareRoomBean.getRoom_key() : null);
                    RoomDetailBean roomDetailBean2 = inviteEditorFragment.roomDetail;
                    Object data = apiResponse.getData();
                    CancellableContinuationImpl cancellableContinuation = (CancellableContinuationImpl) this.continuation;
                    // The link handlers reuse this same continuation and fragment, so the chain
                    // finishes through whichever of them shareRoom calls.
                    ExtensionsKt.shareRoom(roomDetailBean2, (ShareRoomBean) data, new ShareLinkCallback(inviteEditorFragment, cancellableContinuation, 0), new ShareLinkCallback(cancellableContinuation, inviteEditorFragment, 1));
                } else {
                    continuation2.resumeWith(inviteEditorFragment.shareLink);
                }
                return unit;
            case 3:
                continuation2.resumeWith(inviteEditorFragment.shareLink);
                return unit;
            default:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                CancellableContinuationImpl cancellableContinuation2 = (CancellableContinuationImpl) this.continuation;
                // Request success builds the link through kind 2, and request failure resumes at
                // once through kind 3.
                responseCallbacks.onSuccess = new ShareLinkCallback(inviteEditorFragment, cancellableContinuation2, 2);
                responseCallbacks.onError = new ShareLinkCallback(cancellableContinuation2, inviteEditorFragment, 3);
                return unit;
        }
    }

    /**
     * Takes the same arguments as the first constructor in a different order and sets the same
     * fields.
     */
    public ShareLinkCallback(CancellableContinuationImpl cancellableContinuation, InviteEditorFragment inviteEditorFragment, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation;
        this.fragment = inviteEditorFragment;
    }
}

/*
 * Builds the callbacks for a synchronous tribe detail request. With action 0 it fills the
 * callbacks receiver: on success it installs a copy of itself with action 1, and on error it
 * installs a `RequestSyncBlock`. Both share one `loaded` flag. With action 1 it stores the
 * response data on the fragment and marks `loaded`.
 */
package app.conversation;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.TribeDetailBean;

import app.room.RequestSyncBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import net.ellazo.ResponseCallbacks;

public final class TribeDetailRequestHandler implements Function1 {
    public final int action;
    public final TribeMembersFragment viewModel;
    /**
     * Shared with the caller, which reads it after the request to see whether the success path
     * ran.
     */
    public final Ref.BooleanRef loaded;

    public TribeDetailRequestHandler(TribeMembersFragment tribeMembersFragment, Ref.BooleanRef loaded, int action) {
        this.action = action;
        this.viewModel = tribeMembersFragment;
        this.loaded = loaded;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                ResponseCallbacks requestSync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestSync, "$this$requestSync");
                requestSync.onSuccess = new TribeDetailRequestHandler(this.viewModel, this.loaded, 1);
                requestSync.onError = new RequestSyncBlock(this.loaded, 6);
                return Unit.INSTANCE;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response clears any earlier detail to null rather than keeping it, yet
                // `loaded` is still set to true.
                this.viewModel.tribeDetail = apiResponse != null ? (TribeDetailBean) apiResponse.getData() : null;
                this.loaded.element = true;
                return Unit.INSTANCE;
        }
    }
}

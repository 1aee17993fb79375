/*
 * Wires and handles a loading request for GiftVoteFragment: kind 0 installs success and error
 * handlers on the request's ResponseCallbacks, kind 1 reacts to success and any other kind to
 * failure. Both outcomes hide the fragment's loading indicator.
 */
package app.room;

import com.prilevio.common.net.bean.ApiResponse;

import app.ui.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import util.ErrorToast;

public final class LoadingRequestHandler implements Function1 {
    public final int kind;
    public final GiftVoteFragment owner;

    public LoadingRequestHandler(GiftVoteFragment giftVoteFragment, int i) {
        this.kind = i;
        this.owner = giftVoteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BaseFragment baseFragment = this.owner;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Success is routed to kind 1 and errors to kind 2, both bound to the same
                // fragment.
                responseCallbacks.onSuccess = new LoadingRequestHandler((GiftVoteFragment) baseFragment, 1);
                responseCallbacks.onError = new LoadingRequestHandler((GiftVoteFragment) baseFragment, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                baseFragment.hideLoading();
                // On success the fragment is closed through onBackPressed, after the indicator has
                // been hidden.
                baseFragment.onBackPressed();
                return unit;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                baseFragment.hideLoading();
                // On failure the fragment stays open and the error is shown as a toast.
                ErrorToast.show(th);
                return unit;
        }
    }
}

/*
 * Receives the outcome of creating a share link for TribeDetailFragment and resumes the waiting
 * continuation. Type 0 gets the new link, stores it in shareLink, logs it and resumes with it. Any
 * other type gets a ShareLinkError, logs its message, shows a toast and resumes with whatever
 * shareLink already held. Both paths skip everything, including the resume, while the fragment
 * reports isDestroy.
 */
package app.tribe.detail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import util.Logger2;
import util.ResourceUtils;

import util.JsonUtils;

import sharelink.ShareLinkError;

public final class ShareLinkCallback implements Function1 {
    // 0: share link created, other: creation failed
    public final int type;
    public final TribeDetailFragment dialog;
    public final CancellableContinuation continuation;

    public ShareLinkCallback(TribeDetailFragment tribeDetailFragment, CancellableContinuation cancellableContinuation, int i) {
        this.type = i;
        this.dialog = tribeDetailFragment;
        this.continuation = cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Continuation continuation2 = this.continuation;
        TribeDetailFragment tribeDetailFragment = this.dialog;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                if (!tribeDetailFragment.isDestroy()) {
                    tribeDetailFragment.shareLink = str;
                    Logger2.log("create share link:".concat(str));
                    continuation2.resumeWith(tribeDetailFragment.shareLink);
                }
                return unit;
            default:
                ShareLinkError apiError = (ShareLinkError) obj;
                Intrinsics.checkNotNullParameter(apiError, "it");
                if (!tribeDetailFragment.isDestroy()) {
                    Logger2.log("create share link error:" + apiError.message);
                    JsonUtils.showToast(ResourceUtils.getString(2131887290, null));
                    // On failure the caller receives the earlier shareLink, which is null if no
                    // link has been stored yet.
                    continuation2.resumeWith(tribeDetailFragment.shareLink);
                }
                return unit;
        }
    }
}

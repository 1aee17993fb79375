package app.chatroom.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

/**
 * The close-vote request of the vote panel (CloseVoteClickListener): kind 2 wires the request, kind 0 is its
 * success, which closes the panel (errors keep the request's default handling).
 */
public final class VoteInfoLambda implements Function1 {
    public final VotePkFragment fragment;
    public final int kind;

    public VoteInfoLambda(VotePkFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (kind == 2) {
            ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
            Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
            responseCallbacks.onSuccess = new VoteInfoLambda(fragment, 0);
        } else {
            fragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Installs the reply handlers of an approve-or-reject request for one applicant. Mode 0, sent
 * after agree, installs a MemberRemoveCallback in its reloading mode. Mode 1, sent after reject,
 * installs one that only removes the row from the local lists. Each mode sets its own
 * MiscCallbacks error handler.
 */
package app.tribe;

import com.prilevio.common.net.bean.UserBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResponseCallbacks;

public final class MemberApplyRequest implements Function1 {
    public final int mode;
    public final TribeMemberFragment fragment;
    public final UserBean user;
    public final int position;

    public MemberApplyRequest(TribeMemberFragment fragment, UserBean user, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.user = user;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        ResponseCallbacks requestAsync = (ResponseCallbacks) o;
        switch (mode) {
            case 0:
                // This is invoked with the request's callbacks as its receiver, so it only assigns
                // handlers and sends nothing itself.
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new MemberRemoveCallback(fragment, user, position, 1);
                requestAsync.onError = new MiscCallbacks(5);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new MemberRemoveCallback(fragment, user, position, 0);
                requestAsync.onError = new MiscCallbacks(4);
                return Unit.INSTANCE;
        }
    }
}

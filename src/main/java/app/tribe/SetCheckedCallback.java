/*
 * Drives the tribe info toggle switch through a request in two steps. Mode 0 fills in the
 * request's callbacks, using a mode 1 copy as the success handler and MiscCallbacks(7) on error.
 * Mode 1 then sets the switch to the requested state. As a result the switch only changes after
 * the request succeeds, and this class leaves it untouched on failure.
 */
package app.tribe;

import com.prilevio.common.net.bean.ApiResponse;

import app.ui.binding.FragmentTribeInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResponseCallbacks;

public final class SetCheckedCallback implements Function1 {
    public final int mode;
    public final TribeDetailFragment owner;
    public final boolean checked;

    public SetCheckedCallback(TribeDetailFragment owner, boolean checked, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object o) {
        Object result;
        switch (mode) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) o;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new SetCheckedCallback(owner, checked, 1);
                requestAsync.onError = new MiscCallbacks(7);
                result = Unit.INSTANCE;
                break;
            default:
                ApiResponse response = (ApiResponse) o;
                ((FragmentTribeInfoBinding) owner.getBinding()).switchToggle.setChecked(checked);
                result = Unit.INSTANCE;
        }

        return result;
    }
}

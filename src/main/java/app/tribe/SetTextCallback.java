/*
 * Same two-step pattern for the tvText field of the tribe info screen. Mode 0 sets the request's
 * success handler to a mode 1 copy carrying the same text, and its error handler to
 * MiscCallbacks(8). Mode 1 writes that text once the request succeeds. The text is captured at
 * construction, so the field shows what was sent, not anything read from the response.
 */
package app.tribe;

import com.prilevio.common.net.bean.ApiResponse;

import app.ui.binding.FragmentTribeInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResponseCallbacks;

public final class SetTextCallback implements Function1 {
    public final int mode;
    public final TribeDetailFragment owner;
    public final String text;

    public SetTextCallback(TribeDetailFragment owner, String text, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o) {
        Object result;
        switch (mode) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) o;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new SetTextCallback(owner, text, 1);
                requestAsync.onError = new MiscCallbacks(8);
                result = Unit.INSTANCE;
                break;
            default:
                ApiResponse response = (ApiResponse) o;
                ((FragmentTribeInfoBinding) owner.getBinding()).tvText.setText(text);
                result = Unit.INSTANCE;
        }

        return result;
    }
}

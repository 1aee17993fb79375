/*
 * A three-stage callback for a list request on ListViewModel. Kind 0 installs kind 1 as the
 * request's success handler and kind 2 as its error handler. Kind 1 stores the response data as
 * the view model's list and queues follow-up work on TaskExecutor. Any other kind hides the
 * loading state and shows the error as a toast.
 */
package app.level;

import com.prilevio.common.net.bean.ApiResponse;

import java.util.ArrayList;

import app.chat.LoginManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import net.ellazo.ResponseCallbacks;
import tools.TaskExecutor;
import util.ErrorToast;

public final class ListLoadHandler implements Function1 {
    public final int kind;
    public final ListViewModel viewModel;

    public ListLoadHandler(ListViewModel listViewModel, int kind) {
        this.kind = kind;
        this.viewModel = listViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ListViewModel listViewModel = this.viewModel;
        switch (kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Both handlers share this view model, so the success and error paths update the
                // same state.
                responseCallbacks.onSuccess = new ListLoadHandler(listViewModel, 1);
                responseCallbacks.onError = new ListLoadHandler(listViewModel, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response sets dataList to null; the data is cast to ArrayList with no
                // type check, so other data types throw ClassCastException.
                listViewModel.dataList = apiResponse != null ? (ArrayList) apiResponse.getData() : null;
                Lazy loginManager = LoginManager.lazyInstance;
                // The task is queued only after dataList is assigned, so it runs against the new
                // list.
                TaskExecutor.getInstance().execute(new AboutFragment(listViewModel, 2));
                return unit;
            default:
                Throwable error = (Throwable) obj;
                // Error stage: the Throwable must be non-null; loading is hidden before the toast
                // so the indicator does not stay up behind the message.
                Intrinsics.checkNotNullParameter(error, "it");
                listViewModel.hideLoading();
                ErrorToast.show(error);
                return unit;
        }
    }
}

package app.game;

import com.prilevio.common.net.bean.AgentRecordBean;
import com.prilevio.common.net.bean.ApiResponse;

import java.util.ArrayList;

import app.ui.binding.RefreshOnlyBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;
import util.ErrorToast;

/**
 * Page callbacks of TypedListFragment's record list, selected by action: 0 registers the next
 * page handlers (2, 3), 1 the first page handlers (4, 5); 2 next page loaded (an empty page ends
 * load more), 3 next page failed, 4 first page loaded, 5 first page failed.
 */
public final class LoadCallback implements Function1 {
    public final TypedListFragment fragment;
    public final int action;

    public LoadCallback(TypedListFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Object invoke(Object param) {
        RefreshOnlyBinding binding = (RefreshOnlyBinding) fragment.getBinding();
        switch (action) {
            case 0:
                ((ResponseCallbacks) param).onSuccess = new LoadCallback(fragment, 2);
                ((ResponseCallbacks) param).onError = new LoadCallback(fragment, 3);
                break;
            case 1:
                ((ResponseCallbacks) param).onSuccess = new LoadCallback(fragment, 4);
                ((ResponseCallbacks) param).onError = new LoadCallback(fragment, 5);
                break;
            case 2: {
                ArrayList<AgentRecordBean> data = param != null ? (ArrayList<AgentRecordBean>) ((ApiResponse) param).getData() : null;
                binding.recyclerView.finishLoadMore();
                if (data == null || data.isEmpty()) {
                    binding.recyclerView.setNoMoreData();
                } else {
                    binding.recyclerView.addData(data);
                    fragment.pageIndex++;
                }
                break;
            }
            case 3:
                ErrorToast.show((Throwable) param);
                binding.recyclerView.finishLoadMore();
                break;
            case 4: {
                ArrayList<AgentRecordBean> data = param != null ? (ArrayList<AgentRecordBean>) ((ApiResponse) param).getData() : null;
                binding.recyclerView.setData(data);
                break;
            }
            default:
                ErrorToast.show((Throwable) param);
                binding.recyclerView.showError();
                break;
        }
        return Unit.INSTANCE;
    }
}

package refreshevent;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import topic.bus.EventBus2;

/**
 * Pull-to-refresh listeners that carry no screen of their own; kind 19: the IM tab's conversation
 * list (ConversationFragment): a pull asks every screen to load its data again through the app's
 * "RETRY_REFRESH_DATA" event, as the retry button does (ConversationFragment answers it by loading
 * friends and tribes again, and the list follows), and the pull ends.
 */
public final class RefreshCallback implements OnRefreshListener {
    public final int kind;

    public RefreshCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        EventBus2.post(0L, "RETRY_REFRESH_DATA");
        refreshLayout.finishRefresh();
    }
}

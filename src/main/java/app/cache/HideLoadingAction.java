/*
 * Callback that hides the fragment's loading view. For action id 0 it then opens the chat screen
 * for ChatSession.currentGroupId with type 2 and null extras; any other id only hides the loader.
 */
package app.cache;

import app.chat.ChatSession;

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideLoadingAction implements Function0 {
    // Selects what invoke() does after hiding the loading view
    public final int actionId;
    public final HomeFragment fragment;

    public HideLoadingAction(HomeFragment homeFragment, int i) {
        this.actionId = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.fragment.hideLoading();
                // Hiding runs first, so the loader is gone before the chat activity starts.
                TIMCommonService.startChatActivity(ChatSession.currentGroupId, 2, null, null);
                break;
            default:
                this.fragment.hideLoading();
                break;
        }
        return Unit.INSTANCE;
    }
}

package app.conversation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilevio.common.net.bean.ApiResponse;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;

/**
 * The tribe details request of the messages tab's tribe section (RoomApi.getTribeInfo of the
 * user's tribes). Kind 0 fills in the request's callbacks; kind 1 gets the answer and shows the
 * tribes it lists (name, avatar, groups) in the section's list.
 */
public final class TribeInfoCallback implements Function1 {
    public final ConversationFragment fragment;
    public final int kind;

    public TribeInfoCallback(ConversationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((ResponseCallbacks) value).onSuccess = new TribeInfoCallback(this.fragment, 1);
                break;
            default: {
                ApiResponse response = (ApiResponse) value;
                if (response != null && response.getData() != null) {
                    ((BaseQuickAdapter) this.fragment.getListAdapter()).setList((Collection) response.getData());
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

package app.level;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The end of sending a message the chat list already shows (kind 9: the room's image message):
 * the sent V2TIMMessage replaces the local one's attributes (id, time, status); a failure marks it
 * failed.
 */
public final class SendMessageAction implements Function1<Object, Object> {
    public final TUIMessageBean message;
    public final int kind;

    public SendMessageAction(TUIMessageBean message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (message != null) {
            if (result instanceof V2TIMMessage) {
                message.setCommonAttribute((V2TIMMessage) result);
            } else {
                message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            }
        }
        return Unit.INSTANCE;
    }
}

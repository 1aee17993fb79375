// Stand-in for Tencent TUIKit (TUIConversation; not served by any registry), written from the app's calls.
// Loads the logged-in user's conversations for a list: LOAD_TYPE_COMMON = all but hidden and greeting ones,
// LOAD_TYPE_GREETING_SEND / _RECEIVE = those with that greeting mark.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    public static final int LOAD_TYPE_COMMON = 0;
    public static final int LOAD_TYPE_GREETING_SEND = 1;
    public static final int LOAD_TYPE_GREETING_RECEIVE = 2;

    /** All conversations of the logged-in user, newest first. */
    public void loadConversations(V2TIMValueCallback<List<ConversationInfo>> callback) {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                callback.onSuccess(ConversationUtils.convertV2TIMConversationList(result.getConversationList()));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /** The conversations of all that a list of loadType shows. */
    public static List<ConversationInfo> filter(int loadType, List<ConversationInfo> all) {
        List<ConversationInfo> out = new ArrayList<>();
        for (ConversationInfo info : all) {
            boolean keep;
            switch (loadType) {
                case LOAD_TYPE_GREETING_SEND:
                    keep = info.isMarkGreetingSend();
                    break;
                case LOAD_TYPE_GREETING_RECEIVE:
                    keep = info.isMarkGreetingReceive();
                    break;
                default:
                    keep = !info.isMarkHide() && !info.isMarkGreetingSend() && !info.isMarkGreetingReceive();
            }
            if (keep) out.add(info);
        }
        return out;
    }
}

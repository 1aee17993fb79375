// Stand-in for Tencent TUIKit (TUIOfflinePush; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Intent;

import com.tencent.qcloud.tim.tuiofflinepush.bean.OfflineMessageBean;

import org.json.JSONObject;

public class OfflineMessageDispatcher {
    private OfflineMessageDispatcher() {
    }

    /** The chat a notification tap leads to: the "entity" of the intent's "ext" JSON extra, or null. */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        if (intent == null || intent.getExtras() == null) return null;
        Object ext = intent.getExtras().get("ext");
        if (!(ext instanceof String) || ((String) ext).isEmpty()) return null;
        try {
            JSONObject entity = new JSONObject((String) ext).optJSONObject("entity");
            if (entity == null) return null;
            OfflineMessageBean bean = new OfflineMessageBean();
            bean.version = entity.optInt("version", OfflineMessageBean.DEFAULT_VERSION);
            bean.chatType = entity.optInt("chatType", 1);
            bean.action = entity.optInt("action", OfflineMessageBean.REDIRECT_ACTION_CHAT);
            bean.sender = entity.optString("sender", "");
            bean.nickname = entity.optString("nickname", "");
            bean.faceUrl = entity.optString("faceUrl", "");
            bean.content = entity.optString("content", "");
            bean.sendTime = entity.optLong("sendTime", 0);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }
}

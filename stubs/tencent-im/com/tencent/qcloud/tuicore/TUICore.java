// Stand-in for Tencent TUIKit (TUICore; not served by any registry), written from the app's calls.
// The event bus of TUIKit: registerEvent / unRegisterEvent / notifyEvent. The chat screen stand-in notifies
// ("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", {chatId, v2TIMMessage}) after each message it sends.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUICore {
    private static final Map<String, List<ITUINotification>> EVENTS = new HashMap<>();

    private TUICore() {
    }

    private static String eventKey(String key, String subKey) {
        return key + "|" + subKey;
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || subKey == null || notification == null) return;
        synchronized (EVENTS) {
            List<ITUINotification> list = EVENTS.computeIfAbsent(eventKey(key, subKey), k -> new ArrayList<>());
            if (!list.contains(notification)) list.add(notification);
        }
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        synchronized (EVENTS) {
            List<ITUINotification> list = EVENTS.get(eventKey(key, subKey));
            if (list != null) list.remove(notification);
        }
    }

    public static void unRegisterEvent(ITUINotification notification) {
        synchronized (EVENTS) {
            for (List<ITUINotification> list : EVENTS.values()) list.remove(notification);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list;
        synchronized (EVENTS) {
            List<ITUINotification> l = EVENTS.get(eventKey(key, subKey));
            list = l == null ? new ArrayList<>() : new ArrayList<>(l);
        }
        for (ITUINotification n : list) n.onNotifyEvent(key, subKey, param);
    }
}

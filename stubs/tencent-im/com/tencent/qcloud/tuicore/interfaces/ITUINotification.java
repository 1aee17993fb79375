// Stand-in for Tencent TUIKit (TUICore; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}

// Stand-in for Tencent TUIKit (TUIOfflinePush; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tim.tuiofflinepush;

public class PrivateConstants {
    /** Notification channel of the app's push messages. */
    public static String fcmPushChannelId = "fcm_push_channel";
}

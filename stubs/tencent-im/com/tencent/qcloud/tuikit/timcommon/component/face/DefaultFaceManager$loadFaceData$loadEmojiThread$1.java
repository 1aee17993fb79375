// Stand-in for TUIKit's emoji loading thread body (TaskRunnable kind 19): stores one loaded emoji under its key.
package com.tencent.qcloud.tuikit.timcommon.component.face;

public final class DefaultFaceManager$loadFaceData$loadEmojiThread$1 {
    private DefaultFaceManager$loadFaceData$loadEmojiThread$1() {
    }

    public static void a(DefaultFaceManager manager, String faceKey, Emoji emoji) {
        manager.addEmoji(faceKey, emoji);
    }
}

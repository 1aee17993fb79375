package level;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.List;

import app.family.ui.GroupNoticeDialogFragment;
import util.ApiEnvHolder;

/**
 * Group info lookup result for a group chat that was opened. Kind 20 (ChatCardEventHandler, the
 * community group): a group notice the user has not ticked "don't show again" for (the
 * "groupId_content" flag GroupNoticeDialogFragment saves) is shown in GroupNoticeDialogFragment.
 */
public final class GroupInfoCallback implements V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    public final ChatInfo chatInfo;
    public final int kind;

    public GroupInfoCallback(ChatInfo chatInfo, int kind) {
        this.chatInfo = chatInfo;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List<V2TIMGroupInfoResult> results) {
        if (kind != 20 || results == null || results.isEmpty()) {
            return;
        }
        V2TIMGroupInfo info = results.get(0).getGroupInfo();
        if (info == null) {
            return;
        }
        String content = info.getNotification();
        String groupId = info.getGroupID();
        if (content == null || content.isEmpty() || groupId == null) {
            return;
        }
        if (ApiEnvHolder.of("").prefs.getBoolean(groupId + "_" + content, false)) {
            return;
        }
        GroupNoticeDialogFragment dialog = new GroupNoticeDialogFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("groupId", groupId);
        dialog.setArguments(args);
        dialog.showSafely();
    }

    @Override
    public void onError(int code, String desc) {
    }
}

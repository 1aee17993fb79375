package app.family.ui;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;

import kotlin.jvm.functions.Function1;
import util.JsonUtils;
import util.ResourceUtils;

/**
 * The answer to setGroupInfo of the group notification dialog (NotificationSaveClickListener; the first commit merged
 * it into draw.DrawState as kind 27): on success the dialog's callback gets the new notification, a toast confirms and
 * the dialog closes, as the group name dialog does (CallbackAdapter kind 15); an error only shows its text.
 */
public final class GroupNotificationCallback implements V2TIMCallback {
    public final GroupNotificationDialog dialog;
    public final V2TIMGroupInfo info;

    public GroupNotificationCallback(GroupNotificationDialog dialog, V2TIMGroupInfo info) {
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onError(int code, String desc) {
        JsonUtils.showToast(desc);
    }

    @Override
    public void onSuccess() {
        Function1 callback = this.dialog.callback;
        if (callback != null) {
            callback.invoke(this.info.getNotification());
        }
        JsonUtils.showToast(ResourceUtils.getString(2131887774, (Object[]) null));
        this.dialog.dismiss();
    }
}

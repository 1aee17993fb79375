/*
 * Three-argument callback with two unrelated behaviours picked by mode. Mode 0 handles download
 * progress: it replaces the url's task with a DOWNLOADING status, records total bytes and posts a
 * ProgressTask to the main thread. Any other mode sends a backpack gift through GroupChatManager
 * to the one user held in target. target and value are untyped and cast per mode: a
 * VideoDownloadManager and url String in mode 0, a UserBean and GiftUserDialog otherwise. A
 * mismatch throws ClassCastException.
 */
package app.chat;

import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.UserBean;

import app.gift.box.GiftUserDialog;
import app.level.ActionDispatcher;
import app.util.SdkUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.Lazy;
import kotlin.Unit;
import app.params.KeyParamsBuilder;
import progress.ProgressTask;
import util.MainThreadRunner;

import java.util.ArrayList;
import app.chat.GroupChatManager;

public final class ProgressCallback implements Function3 {
    public final int mode;
    public final Object target;
    public final Object value;

    public ProgressCallback(int mode, Object target, Object value) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        Object value = this.value;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                int progress = ((Integer) first).intValue();
                ((Long) second).longValue();
                long totalBytes = ((Long) third).longValue();
                VideoDownloadManager videoDownloadManager = (VideoDownloadManager) target;
                // A new status object is stored on every update, replacing the previous one.
                videoDownloadManager.tasks.put((String) value, new DownloadStatus((String) value, DownloadState.STATE_DOWNLOADING, progress));
                // getTask returns the object just put, so totalBytes lands on the current entry.
                // It has to be set again on each update because the new object starts at zero.
                DownloadStatus taskProgress = videoDownloadManager.getTask((String) value);
                if (taskProgress != null) {
                    taskProgress.totalBytes = totalBytes;
                }
                ProgressTask progressTask = new ProgressTask(videoDownloadManager, (String) value, progress, 4);
                MainThreadRunner.post(progressTask);
                break;
            default:
                GiftBean giftBean = (GiftBean) first;
                ArrayList users = (ArrayList) second;
                int count = ((Integer) third).intValue();
                Intrinsics.checkNotNullParameter(giftBean, "gift");
                Intrinsics.checkNotNullParameter(users, "users");
                Lazy lazy = GroupChatManager.sharedLazy;
                GroupChatManager groupChatManager = GroupChatManager.getInstance();
                // The receiver list holds only the target user's id, so the gift goes to one
                // person.
                ArrayList receiverIds = SdkUtils.newArrayList(Integer.valueOf(((UserBean) target).userId()));
                GiftUserDialog giftUserDialog = (GiftUserDialog) value;
                // The ActionDispatcher carries the dialog and gift.
                GroupChatManager.sendBackpackGift(groupChatManager, 0, giftBean, receiverIds, count, false, new ActionDispatcher(15, giftUserDialog, giftBean), 81);
                break;
        }
        return unit;
    }
}

/*
 * Handles debounced clicks on the user settings page, and kind picks the action. Kind 0 shows a
 * confirmation dialog whose OK runs MemberRemoveCallback, and kind 1 shows one whose OK runs
 * PlayerCallback. Any other kind flips message receiving for the user straight through the IM
 * message manager. Both dialog paths build a MessageDialog on the top activity, so the real work
 * happens only if OK is tapped.
 */
package app.conversation;

import android.app.Activity;
import android.view.View;

import app.dialog2.MessageDialog;
import app.message.MessageOptCallback;
import app.player.PlayerCallback;
import app.tribe.MemberRemoveCallback;
import app.ui.binding.UserSettingsBinding;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import util.ResourceUtils;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener extends util.DebouncingClickListener {
    public final int kind;
    public final UserSettingsFragment host;

    public DebouncedClickListener(UserSettingsFragment userSettingsFragment, int kind) {
        this.kind = kind;
        this.host = userSettingsFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        UserSettingsFragment userSettingsFragment = this.host;
        int kind = this.kind;
        Intrinsics.checkNotNullParameter(view, "v");
        switch (kind) {
            case 0:
                // Kind 0 does nothing until the fragment's userInfo is set.
                V2TIMUserInfo v2TIMUserInfo = userSettingsFragment.userInfo;
                if (v2TIMUserInfo != null) {
                    // getUserId must be a decimal integer string here, because parseInt runs
                    // before the try block and would throw NumberFormatException out of the click.
                    int parseInt = Integer.parseInt(userSettingsFragment.getUserId());
                    String charSequence = v2TIMUserInfo.getNickName().toString();
                    try {
                        Activity activity = ResourceUtils.getTopActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "getTopActivity(...)");
                        MessageDialog messageDialog = new MessageDialog(activity);
                        messageDialog.setTitle(ResourceUtils.getString(2131886484, null));
                        messageDialog.setMessage(ResourceUtils.getString(2131886485, charSequence));
                        messageDialog.setOkText(ResourceUtils.getString(2131886484, null));
                        // The user id is captured as an int at click time and given to the OK
                        // callback together with the fragment.
                        messageDialog.onOkClick = new MemberRemoveCallback(userSettingsFragment, parseInt);
                        messageDialog.show();
                        return;
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                        return;
                    }
                }
                return;
            case 1:
                String userId = userSettingsFragment.getUserId();
                try {
                    Activity activity = ResourceUtils.getTopActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "getTopActivity(...)");
                    MessageDialog messageDialog2 = new MessageDialog(activity);
                    messageDialog2.setMessage(ResourceUtils.getString(2131886728, null));
                    messageDialog2.setOkText(ResourceUtils.getString(2131886720, null));
                    messageDialog2.okBgResId = 2131231611;
                    // PlayerCallback gets the user id as a string with argument 2, and it runs
                    // only when OK is tapped.
                    messageDialog2.onOkClick = new PlayerCallback(userId, 2);
                    messageDialog2.show();
                    return;
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                    return;
                }
            default:
                // The new state is the inverse of the switch's current checked flag. A checked
                // switch gives muted false, so option 0 is sent, and an unchecked switch gives
                // muted true, so option 2 is sent.
                boolean muted = !((UserSettingsBinding) userSettingsFragment.getBinding()).muteSwitch.checked;
                // The option is set for a one-item list holding just this user, and
                // MessageOptCallback receives the fragment, argument 9 and the computed muted
                // flag.
                V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(CollectionsKt.listOf(new String[]{userSettingsFragment.getUserId()}), muted ? 2 : 0, new MessageOptCallback(userSettingsFragment, 9, muted));
                return;
        }
    }
}

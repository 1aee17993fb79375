package app.message;

import app.conversation.UserSettingsFragment;
import app.ui.binding.UserSettingsBinding;
import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * The answer to a receive-option change, kind as the caller gives it. Kind 9 (DebouncedClickListener,
 * the mute switch): once the option is set, the switch shows the muted value that was applied.
 */
public final class MessageOptCallback implements V2TIMCallback {
    public final UserSettingsFragment fragment;
    public final int kind;
    public final boolean muted;

    public MessageOptCallback(UserSettingsFragment fragment, int kind, boolean muted) {
        this.fragment = fragment;
        this.kind = kind;
        this.muted = muted;
    }

    @Override
    public void onSuccess() {
        ((UserSettingsBinding) fragment.getBinding()).muteSwitch.setChecked(muted);
    }

    @Override
    public void onError(int code, String desc) {
    }
}

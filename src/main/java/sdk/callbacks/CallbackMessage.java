package sdk.callbacks;

import com.prilevio.common.im.cmd.BecomeFriendsCmd;

import app.core.AppServiceLocator;
import topic.bus.EventBus;
import topic.bus.EventBus2;

/**
 * Main-thread work handed on by the IM command listener; kind 27: the server says two users
 * became friends (cmd 118): the friend is added to the cached friend ids and, when new, the
 * command is posted to BECOME_FRIENDS (as FriendCheckTask does for a friendship it learns of).
 */
public final class CallbackMessage implements Runnable {
    public final Object value;
    public final int kind;

    public CallbackMessage(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BecomeFriendsCmd cmd = (BecomeFriendsCmd) this.value;
        if (cmd != null && AppServiceLocator.getInstance().addFriendUid(cmd.friendId())) {
            EventBus.post(EventBus2.event("BECOME_FRIENDS"), cmd);
        }
    }
}

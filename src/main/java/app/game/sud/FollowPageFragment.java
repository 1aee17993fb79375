package app.game.sud;

import androidx.fragment.app.FragmentActivity;

/** The game-code answer of RoomPlayerManager.enterGame under the name it uses there: a {@link GameLoader}. */
public final class FollowPageFragment extends GameLoader {
    public FollowPageFragment(RoomPlayerManager roomPlayerManager, long gameId, FragmentActivity activity, int mode, String secret, int kind) {
        super(roomPlayerManager, gameId, activity, mode, secret, kind);
    }
}

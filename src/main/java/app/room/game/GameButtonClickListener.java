/*
 * A debounced click listener that turns a tap on one of the game buttons into the matching
 * GameButtonClickAction. It passes the clicked view and the fragment to JsonUtils.handleClick. The
 * mode picks the action: 0, 1 and 2 map directly.
 */
package app.room.game;

import android.view.View;

import util.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import util.DebouncingClickListener;

public final class GameButtonClickListener extends DebouncingClickListener {

    public final int mode;

    public final RoomGameFragment fragment;

    public GameButtonClickListener(RoomGameFragment roomGameFragment, int i) {
        super();
        this.mode = i;
        this.fragment = roomGameFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                JsonUtils.handleClick(view, new GameButtonClickAction(view, this.fragment, 0));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                JsonUtils.handleClick(view, new GameButtonClickAction(view, this.fragment, 1));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                JsonUtils.handleClick(view, new GameButtonClickAction(view, this.fragment, 2));
                break;
            // Any mode outside 0 to 2 maps to action 3, the leave-game request.
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                JsonUtils.handleClick(view, new GameButtonClickAction(view, this.fragment, 3));
                break;
        }
    }
}

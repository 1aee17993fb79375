/*
 * A no-argument factory that returns a new GameAdapter for the owning game fragment on each call;
 * every kind, including the default branch, builds the same adapter type.
 */
package app.chatroom.ui2;

import kotlin.jvm.functions.Function0;

public final class GameAdapterFactory implements Function0 {
    public final int kind;
    public final HomeGameFragment owner;

    public GameAdapterFactory(HomeGameFragment homeGameFragment, int i) {
        this.kind = i;
        this.owner = homeGameFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new GameAdapter(owner);
            default:
                return new GameAdapter(owner);
        }
    }
}

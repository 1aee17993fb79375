// Stand-in for a media3 renderer's event listener holder as TaskRunnable kinds 5 and 10 use it: the listener and the
// player that owns it.
package playback;

import session.PlayerSession;

public final class PlayerHost {
    public Listener listener;

    public static final class Listener {
        public PlayerSession owner;
    }
}

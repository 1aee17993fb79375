/*
 * Deferred task that calls the manager's initGame with the game id, secret, activity, mode and
 * code it captured, so a game start can be repeated later with the same arguments.
 */
package app.game.sud;

import androidx.fragment.app.FragmentActivity;

public final class RetryRunnable implements Runnable {
    public final FragmentActivity activity;
    public final String code;
    public final RoomPlayerManager host;
    public final long gameId;
    public final int mode;
    public final String secret;

    /**
     * The constructor's argument order (mode, game id, activity, secret, code, manager) differs
     * from initGame's order.
     */
    public RetryRunnable(int mode, long gameId, FragmentActivity activity, String secret, String code, RoomPlayerManager host) {
        this.host = host;
        this.gameId = gameId;
        this.secret = secret;
        this.activity = activity;
        this.mode = mode;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.host.initGame(this.gameId, this.secret, this.activity, this.mode, this.code);
    }
}

package session;

import loading.LoadingView;
import stats.GameStats;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudFSTAPP;

/**
 * One running game's session (the second half of ProxyStateManager.gameSession): its load statistics, and what
 * DispatchRunnable kind 9 (the reload after the game view is attached again) reads: whether it was released, the
 * game app, the loading view, the game and its url.
 */
public final class GameSession {
    public static final String TAG = "GameSession";

    public GameStats loadStats = new GameStats();
    public GameStats gameStats = loadStats;
    public boolean released;
    public ISudFSTAPP fstApp;
    public LoadingView loadingView;
    public GameInfo gameInfo;
    public String gameUrl;
}

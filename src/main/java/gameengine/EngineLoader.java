// Stand-in for the SUD mini-game SDK's game-engine loader (the SDK and its engines are not served and cannot run
// here): gets the loading adapter of a game once its package is ready, and the engine's update events.
package gameengine;

import app.game.MultiTypeAdapter;
import transport.runtime.JobInfo;

public abstract class EngineLoader {
    public MultiTypeAdapter adapter;

    public void attach(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public void dispatch(int code, long now, String info, JobInfo jobType) {
    }

    /** Loads an engine for a game (app/game/StageHolder kind 16); the engines cannot run here, so nothing is loaded. */
    public void load(int engine, long mgId, String version, Object listener) {
    }
}

// Stand-in for the SUD mini-game SDK's game runtime (not served) as app.game.StageHolder kind 16 reads it: the loaders
// of engine 1 (engineone.EngineOneLoader) and engine 5 (enginefive.EngineFiveLoader). The same pair is held by
// app.runtime2.PermissionCallback kind 17 (first, second).
package runtime;

public class EngineRuntime {
    public Object engineOneLoader;
    public Object engineFiveLoader;
}

// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the status handler of the preload tasks (kind 22).
package app.callback;

public final class MappingCallback {
    public final Object owner;
    public final int kind;

    public MappingCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

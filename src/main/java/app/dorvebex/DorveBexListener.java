package app.dorvebex;

/**
 * The listener DorveBexManager holds for its game (the SDK's SudDorveBexListener role): its callers only cast it to
 * the game's state object (app.sudgame.SudGameState) to read its handle, proxy callback and owner.
 */
public interface DorveBexListener {
}

// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: the package types.
package app.preload;

public enum CoreSpec {
    PreloadPackageGamePackage,
    PreloadPackageCore,
    LoadMGPackageCore
}

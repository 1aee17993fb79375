// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// the listener a game-core load reports to.
package sud.listener;

public interface CoreListener {
}

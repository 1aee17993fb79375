/*
 * Runnable that carries one payload from the web page bridge onto the main thread and, when run,
 * passes it to one of the bridge's static handlers chosen by its action number.
 */
package app.game.sud;

public final class BridgeCall implements Runnable {
    public final int action;
    public final WebViewModel.NativeBridge bridge;
    public final String payload;

    public BridgeCall(WebViewModel.NativeBridge bridge, String payload, int action) {
        this.action = action;
        this.bridge = bridge;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 is call, 1 is event and 2 is message; any other value, including the 3 that result()
        // posts, goes to handleResult.
        switch (this.action) {
            case 0:
                WebViewModel.NativeBridge.handleCall(this.bridge, this.payload);
                return;
            case 1:
                WebViewModel.NativeBridge.handleEvent(this.bridge, this.payload);
                return;
            case 2:
                WebViewModel.NativeBridge.handleMessage(this.bridge, this.payload);
                return;
            default:
                WebViewModel.NativeBridge.handleResult(this.bridge, this.payload);
                return;
        }
    }
}

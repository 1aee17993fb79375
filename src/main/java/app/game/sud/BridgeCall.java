package app.game.sud;

import com.prilevio.app.ui.game.viewmodel.BSGameViewModel;

public final class BridgeCall implements Runnable {
    public final int action;
    public final BSGameViewModel.NativeBridge bridge;
    public final String payload;

    public BridgeCall(BSGameViewModel.NativeBridge bridge, String payload, int action) {
        this.action = action;
        this.bridge = bridge;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                BSGameViewModel.NativeBridge.handleCall(this.bridge, this.payload);
                return;
            case 1:
                BSGameViewModel.NativeBridge.handleEvent(this.bridge, this.payload);
                return;
            case 2:
                BSGameViewModel.NativeBridge.handleMessage(this.bridge, this.payload);
                return;
            default:
                BSGameViewModel.NativeBridge.handleResult(this.bridge, this.payload);
                return;
        }
    }
}

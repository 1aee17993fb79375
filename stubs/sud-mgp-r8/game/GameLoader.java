// Stand-in for a SUD MGP SDK loader (the SDK is not served here) under the first commit's name: the view group the
// game is shown in (app.platform.CameraConfig's kind-13 constructor adds its hidden placeholder view there).
package game;

import android.widget.FrameLayout;

public class GameLoader {
    public final FrameLayout container;

    public GameLoader(FrameLayout container) {
        this.container = container;
    }
}

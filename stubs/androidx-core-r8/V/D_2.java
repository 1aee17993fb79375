// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (served in core 1.6.0, but package-private there)
// under its shrunk name (app.game.StageHolder kind 27): the API 30 controller, over the view's or the given
// platform WindowInsetsController c.
package V;

import android.view.View;
import android.view.WindowInsetsController;

public class D_2 extends C_2 {
    public WindowInsetsController c;

    public D_2(View view) {
        super(view);
    }
}

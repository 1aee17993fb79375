// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20 (served in core 1.6.0, but package-private there)
// under its shrunk name, as the app's merged copy of WindowInsetsControllerCompat's constructors builds it
// (app.game.StageHolder kind 27): the controller of the view's window before API 30.
package V;

import android.view.View;

public class C_2 {
    public View b;

    public C_2(View view) {
        b = view;
    }
}

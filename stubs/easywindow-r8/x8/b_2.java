// Stand-in for EasyWindow's EasyWindow.OnClickListener (not served) under its shrunk name (x8.b_2):
// d(window, view) = onClick. app.home.CallbackRouter implements it (MatchGameWindow's cancel tap).
package x8;

import android.view.View;

public interface b_2 {
    void d(d_2 window, View view);
}

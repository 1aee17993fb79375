// Stand-in for androidx.transition's API 29 view helper (ViewUtilsApi29's direct View calls; not public in transition
// 1.2.0) under the first commit's name: the view's transition alpha.
package transition;

import android.view.View;

public final class AlphaApi {
    private AlphaApi() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public static float getAlpha(View view) {
        return view.getTransitionAlpha();
    }
}

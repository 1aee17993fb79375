/*
 * Supplies the animators to run for a given view.
 */
package animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {

    Animator[] createAnimators(View view);
}

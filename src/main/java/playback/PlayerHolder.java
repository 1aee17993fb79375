package playback;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the view the shared Unity player is shown in (UnityPlayerManager.holder); detach takes the attached
 * player view out of its parent again.
 */
public final class PlayerHolder {
    public void detach(Object attached) {
        if (attached instanceof View) {
            View view = (View) attached;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}

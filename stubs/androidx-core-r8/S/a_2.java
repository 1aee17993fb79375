// Stand-in for androidx.core's ContentInfoCompat.Compat (private in the served core 1.6.0) under its shrunk name:
// the view of a platform ContentInfo that app.game.StageHolder kind 25 wraps.
package S;

import android.content.ClipData;
import android.view.ContentInfo;

public interface a_2 {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getWrapped();
}

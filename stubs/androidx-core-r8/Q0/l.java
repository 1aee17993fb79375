// Stand-in for androidx.core's FontProvider.ContentQueryWrapper (private in the served core 1.6.0) under its shrunk
// name: the font provider query over a content provider client (app.game.StageHolder kind 20).
package Q0;

import android.database.Cursor;
import android.net.Uri;

public interface l {
    Cursor t(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}

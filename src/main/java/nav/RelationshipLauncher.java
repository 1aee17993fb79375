package nav;

import android.content.Context;

import com.prilevio.app.ui.mine.RelationshipTabActivity;

/**
 * Opens the relationship screen (RelationshipTabActivity) on the given tab.
 */
public final class RelationshipLauncher {
    private RelationshipLauncher() {
    }

    public static void open(Context context, int index) {
        RelationshipTabActivity.start(context, index);
    }
}

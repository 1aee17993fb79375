/*
 * Builds one explicit intent carrying a type and tribe id and starts LevelInfoActivity from any
 * caller's Context.
 */
package level;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prilevio.app.ui.mine.LevelInfoActivity;

/**
 * Opens the tribe's level page: LevelInfoActivity type 4 (TribeWebFragment) for the tribe id.
 */
public final class LevelInfoLauncher {
    private LevelInfoLauncher() {
    }

    public static void start(Context context, int tribeId) {
        Intent intent = new Intent(context, LevelInfoActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("tribeId", tribeId);
        // A non-Activity context has no task of its own, so Android needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

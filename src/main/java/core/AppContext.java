package core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.settings.CleanupOption;
import app.settings.DownloadOption;

import com.blankj.utilcode.util.ActivityUtils;
import com.prilevio.app.ui.MainActivity;
import com.prilevio.app.ui.mine.LevelInfoActivity;

import image.ImageLoader;

import util.ApiEnvHolder;

/**
 * App-wide access used across the screens: the shared image loader, the main screen while it is
 * open, the level info screen, and the cached-video settings (auto download of KTV videos, auto
 * clean of the video cache) kept in the default preferences.
 */
public final class AppContext {
    public static final ImageLoader imageLoader = ImageLoader.getInstance();

    private AppContext() {
    }

    // ---- the shared image loader, under the names callers use

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static ImageLoader imageLoader() {
        return imageLoader;
    }

    public static ImageLoader getLoader() {
        return imageLoader;
    }

    public static ImageLoader get() {
        return imageLoader;
    }

    public static ImageLoader getInstance() {
        return imageLoader;
    }

    public static ImageLoader getContext() {
        return imageLoader;
    }

    // ---- the main screen, null when it is not open

    public static MainActivity getMainActivity() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof MainActivity && !activity.isFinishing()) {
                return (MainActivity) activity;
            }
        }
        return null;
    }

    public static MainActivity currentActivity() {
        return getMainActivity();
    }

    public static MainActivity getTopActivity() {
        return getMainActivity();
    }

    public static MainActivity getCurrentSupportActivity() {
        return getMainActivity();
    }

    // ---- level info screen (LevelInfoActivity reads "type", then "userId" or "roomId")

    /** Types 0 to 2 open the level pager at that page for the user. */
    public static void openLevelInfo(Context context, int type, int userId) {
        Intent intent = new Intent(context, LevelInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        start(context, intent);
    }

    /** Type 3: the room's level page. */
    public static void startLevelInfo(Context context, int roomId) {
        Intent intent = new Intent(context, LevelInfoActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("roomId", roomId);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Callers pass the Application, which can start an activity only into a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- cached-video settings (AutoDeleteSettingsFragment writes them)

    public static ApiEnvHolder preferences() {
        return ApiEnvHolder.getInstance("");
    }

    public static boolean isAutoDownloadEnabled() {
        return preferences().preferences.getBoolean("autoDownloadVideoOpen", false);
    }

    public static boolean isAutoCleanEnabled() {
        return preferences().preferences.getBoolean("autoCleanVideoOpen", false);
    }

    public static DownloadOption getAutoDownloadOption() {
        String name = preferences().preferences.getString("autoDownloadVideo", DownloadOption.RECENT_3_VIDEOS.name());
        try {
            return DownloadOption.valueOf(name);
        } catch (IllegalArgumentException e) {
            return DownloadOption.RECENT_3_VIDEOS;
        }
    }

    public static CleanupOption getAutoCleanOption() {
        String name = preferences().preferences.getString("autoCleanVideo", CleanupOption.LAST_MONTH.name());
        try {
            return CleanupOption.valueOf(name);
        } catch (IllegalArgumentException e) {
            return CleanupOption.LAST_MONTH;
        }
    }
}

/*
 * Builds one Unity player whose native libraries come from a directory named in the launching
 * intent, hands it to a waiting listener, and then sends its own task to the back. Callers store a
 * listener in the static onUnityViewCreatedListener before the activity starts. onCreate builds
 * the player only while the static _unityPlayer is null, delivers it once and clears the listener.
 * Because the player is held statically, it outlives this activity instance and later launches
 * reuse it. The other lifecycle methods only log.
 */
package tech.renlefen.mgp.engine.hub.real.unity.activity;

import analytics.Analytics;

import util.JsonUtils;

import player.UnityPlayerContainer;
import player.UnityViewListener;
import player.UnityPlayerManager;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;
import app.util.SdkUtils;

public class SudUnityPlayerActivity extends Activity {

    private static final String _TAG = Analytics.concatTag("SudMGP ", SudUnityPlayerActivity.class.getSimpleName());

    private static final String FILE_TAG = "SudUnityPlayerActivity";

    /**
     * Assigned by callers before launch, then cleared in onCreate after one delivery, so each
     * launch needs a fresh assignment.
     */
    public static UnityViewListener onUnityViewCreatedListener;

    public static final String LIBRARY_PATH = "SudUnityPlayer-LIBRARYPATH";

    /**
     * Shared across activity instances and null until a creation succeeds; once it is set, later
     * onCreate calls skip construction.
     */
    public static UnityPlayerContainer _unityPlayer;

    private void createUnityPlayer() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // With no listener there is nobody to receive the player, so creation is skipped and
        // _unityPlayer stays null.
        if (onUnityViewCreatedListener == null) {
            SudLogger.e(_TAG, "createUnityPlayer listener is null");
            LogUtils.file(FILE_TAG, "createUnityPlayer listener is null");
            return;
        }

        // Null if the extra is missing; new File(null) then throws NullPointerException, which
        // onCreate catches and logs.
        String libraryPath = getIntent().getStringExtra(LIBRARY_PATH);

        LogUtils.file(FILE_TAG, "init dynamic so");
        SudLogger.d(_TAG, "init dynamic so");
        SdkUtils.addNativeLibraryDir(getClassLoader(), new File(libraryPath));

        // Point the native library dir at the dynamic so path while the player loads
        ApplicationInfo applicationInfo = getApplicationInfo();
        String nativeLibraryDir = applicationInfo.nativeLibraryDir;
        // The path is swapped only around player construction and restored right after, so later
        // native loads see the real directory, even when construction throws.
        applicationInfo.nativeLibraryDir = libraryPath;
        try {
            _unityPlayer = new UnityPlayerContainer(this, UnityPlayerManager.defaultListener);
        } finally {
            applicationInfo.nativeLibraryDir = nativeLibraryDir;
        }

        // The id is resolved by name at runtime, and getIdentifier returns 0 for an unknown name;
        // the null check below covers a surface view that is not found.
        int unitySurfaceViewId = getResources().getIdentifier("unitySurfaceView", "id", getPackageName());
        SurfaceView surfaceView = _unityPlayer.findViewById(unitySurfaceViewId);
        if (surfaceView != null) {
            // A translucent surface format lets whatever is behind the surface show through
            // transparent pixels, and setZOrderOnTop(false) keeps the surface below the window's
            // other content.
            surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            surfaceView.setZOrderOnTop(false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        SudLogger.d(_TAG, "onCreate");
        LogUtils.file(FILE_TAG, "onCreate");

        if (_unityPlayer == null) {
            // Catching Throwable means any failure, such as reflection errors or a bad path, is
            // only logged; the activity carries on and still moves its task to the back.
            try {
                createUnityPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.file(FILE_TAG, "发生了错误：" + LogUtils.getErrorInfo(e));
                SudLogger.e(_TAG, "发生了错误：" + e.getMessage());
            }
        }

        // The static is read once into a local, so the null check and the callback see the same
        // player.
        UnityPlayerContainer unityPlayer = _unityPlayer;
        if (unityPlayer != null && onUnityViewCreatedListener != null) {
            onUnityViewCreatedListener.onUnityViewCreated(unityPlayer);
            // Cleared so that a later launch reusing the static player does not notify the same
            // listener a second time.
            onUnityViewCreatedListener = null;
        }

        // The whole task moves to the back right after setup, so this activity acts as a host for
        // the player rather than as a screen the user stays on.
        moveTaskToBack(true);
    }

    /**
     * This and the lifecycle overrides below only log to both loggers and leave the player
     * untouched.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SudLogger.d(_TAG, "onDestroy");
        LogUtils.file(FILE_TAG, "onDestroy");
    }


    @Override
    public void onPause() {
        super.onPause();
        SudLogger.d(_TAG, "onPause");
        LogUtils.file(FILE_TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        SudLogger.d(_TAG, "onResume");
        LogUtils.file(FILE_TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        SudLogger.d(_TAG, "onStart");
        LogUtils.file(FILE_TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        SudLogger.d(_TAG, "onStop");
        LogUtils.file(FILE_TAG, "onStop");
    }

}

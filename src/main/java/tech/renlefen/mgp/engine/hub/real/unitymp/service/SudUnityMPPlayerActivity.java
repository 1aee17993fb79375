/*
 * Builds a Unity player in a short-lived activity and then detaches the player from it, so the
 * player stays alive after the activity finishes and can be handed to a listener. onCreate builds
 * the player while the static unityPlayer is null. By reflection it points the player's internal
 * context fields at the application context and clears its activity references. It then notifies
 * the listener and calls finish. A listener registered through setOnUnityMPPlayerActivityListener
 * receives an existing player at once, so registering before or after creation both work.
 * onDestroy tells the listener that the activity is gone.
 */
package tech.renlefen.mgp.engine.hub.real.unitymp.service;

import dataprocessing.PlatformUtils;

import player.UnityViewCreatedListener;

import analytics.Analytics;

import util.JsonUtils;

import player.UnityPlayerWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.unity3d.player.AudioVolumeHandler;
import com.unity3d.player.Camera2Wrapper;
import com.unity3d.player.HFPStatus;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.OrientationLockListener;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;
import app.util.SdkUtils;

public class SudUnityMPPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {

    private static final String _TAG = Analytics.concatTag("SudMGP ", SudUnityMPPlayerActivity.class.getSimpleName());

    private static final String FILE_TAG = "SudUnityMPPlayerActivity";

    /**
     * Not cleared after delivery, so the same listener also receives onActivityDestroy and is
     * notified again by any later onCreate.
     */
    private static UnityViewCreatedListener onUnityViewCreatedListener;

    public static final String LIBRARY_PATH = "SudUnityPlayer-LIBRARYPATH";

    /**
     * Held statically so the player survives this activity's finish(); it stays null until a
     * creation succeeds.
     */
    private static UnityPlayerWrapper unityPlayer;

    /**
     * Set to true on every onCreate and never reset in this class.
     */
    public static boolean isCreated;

    private void createUnityPlayer() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // A missing extra gives null, and new File(null) then throws NullPointerException, which
        // onCreate catches and logs.
        String libraryPath = getIntent().getStringExtra(LIBRARY_PATH);

        LogUtils.file(FILE_TAG, "init dynamic so");
        SudLogger.d(_TAG, "init dynamic so");
        SdkUtils.addNativeLibraryDir(getClassLoader(), new File(libraryPath));

        // Point the native library dir at the dynamic so path while the player loads
        ApplicationInfo applicationInfo = getApplicationInfo();
        String nativeLibraryDir = applicationInfo.nativeLibraryDir;
        applicationInfo.nativeLibraryDir = libraryPath;
        try {
            // The activity itself is passed twice: once as the context and once as the
            // IUnityPlayerLifecycleEvents this class implements.
            UnityPlayerWrapper unityPlayerWrapper = new UnityPlayerWrapper(this, this);
            unityPlayerWrapper.setBackgroundColor(Color.TRANSPARENT);
            // Published only after construction and setup succeed, so a failure leaves unityPlayer
            // null and a later onCreate tries again.
            unityPlayer = unityPlayerWrapper;
        } finally {
            // Restored after construction and the static assignment, also when either throws.
            applicationInfo.nativeLibraryDir = nativeLibraryDir;
        }

        int unitySurfaceViewId = getResources().getIdentifier("unitySurfaceView", "id", getPackageName());
        SurfaceView surfaceView = unityPlayer.findViewById(unitySurfaceViewId);
        if (surfaceView != null) {
            // The surface is opaque and not placed on top, so ordinary views in the window can
            // draw over it.
            surfaceView.getHolder().setFormat(PixelFormat.OPAQUE);
            surfaceView.setZOrderOnTop(false);
        }
    }

    /**
     * Replaces the listener, and null clears it. If the player already exists, it is delivered
     * immediately, so a late registrant does not have to wait for another onCreate.
     */
    public static void setOnUnityMPPlayerActivityListener(UnityViewCreatedListener listener) {
        SudLogger.d(_TAG, "setOnUnityMPPlayerActivityListener");
        LogUtils.file(FILE_TAG, "setOnUnityMPPlayerActivityListener");

        SudUnityMPPlayerActivity.onUnityViewCreatedListener = listener;
        if (unityPlayer != null && listener != null) {
            listener.onUnityViewCreated(unityPlayer);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before creation is attempted, so it is true even when creation fails.
        isCreated = true;

        SudLogger.d(_TAG, "onCreate");
        LogUtils.file(FILE_TAG, "onCreate");

        if (unityPlayer == null) {
            try {
                createUnityPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.file(FILE_TAG, "发生了错误：" + LogUtils.getErrorInfo(e));
                SudLogger.e(_TAG, "发生了错误：" + e.getMessage());
            }
        }

        // This local shadows the static field. The rebinding below runs on every onCreate that has
        // a player, including when the player is reused.
        UnityPlayerWrapper unityPlayer = SudUnityMPPlayerActivity.unityPlayer;
        if (unityPlayer != null) {
            // Rebind the player's context references to the application context so the activity can go away
            Context applicationContext = getApplicationContext();
            PlatformUtils.setDeclaredFieldValue(UnityPlayer.class, unityPlayer, "mContext", applicationContext);
            PlatformUtils.setDeclaredFieldValue(View.class, unityPlayer, "mContext", applicationContext); // 需要设置 View父类的mContext 字段
            Object m_HFPStatus = PlatformUtils.getDeclaredFieldValue(UnityPlayer.class, unityPlayer, "m_HFPStatus");
            if (m_HFPStatus != null) {
                PlatformUtils.setDeclaredFieldValue(HFPStatus.class, m_HFPStatus, "a", applicationContext);
            }
            Object m_Camera2Wrapper = PlatformUtils.getDeclaredFieldValue(UnityPlayer.class, unityPlayer, "m_Camera2Wrapper");
            if (m_Camera2Wrapper != null) {
                PlatformUtils.setDeclaredFieldValue(Camera2Wrapper.class, m_Camera2Wrapper, "a", applicationContext);
            }
            Object mGlView = PlatformUtils.getDeclaredFieldValue(UnityPlayer.class, unityPlayer, "mGlView");
            if (mGlView != null) {
                PlatformUtils.setDeclaredFieldValue(View.class, mGlView, "mContext", applicationContext);
            }
            Object m_AudioVolumeHandler = PlatformUtils.getDeclaredFieldValue(UnityPlayer.class, unityPlayer, "m_AudioVolumeHandler");
            if (m_AudioVolumeHandler != null) {
                // The value read from the handler's field a is treated as an object in its own
                // right, and the context is written into that object's field a, found through its
                // runtime class.
                Object mContext = PlatformUtils.getDeclaredFieldValue(AudioVolumeHandler.class, m_AudioVolumeHandler, "a");
                if (mContext != null) {
                    PlatformUtils.setDeclaredFieldValue(mContext.getClass(), mContext, "a", applicationContext);
                }
            }
            Object m_OrientationLockListener = PlatformUtils.getDeclaredFieldValue(UnityPlayer.class, unityPlayer, "m_OrientationLockListener");
            if (m_OrientationLockListener != null) {
                PlatformUtils.setDeclaredFieldValue(OrientationLockListener.class, m_OrientationLockListener, "b", applicationContext);
            }

            // Clears the player's direct activity references: its mActivity field, field b of the
            // persistent surface, and the shared static UnityPlayer.currentActivity.
            PlatformUtils.setDeclaredFieldValue(UnityPlayer.class, unityPlayer, "mActivity", null);
            Object m_PersistentUnitySurface = PlatformUtils.getDeclaredFieldValue(UnityPlayer.class, unityPlayer, "m_PersistentUnitySurface");
            if (m_PersistentUnitySurface != null) {
                PlatformUtils.setDeclaredFieldValue(m_PersistentUnitySurface.getClass(), m_PersistentUnitySurface, "b", null);
            }
            UnityPlayer.currentActivity = null;
        }

        // The static is read again and the listener keeps its registration after this call, so it
        // is also notified on every later onCreate.
        UnityPlayerWrapper unityPlayerWrapper = SudUnityMPPlayerActivity.unityPlayer;
        if (unityPlayerWrapper != null && onUnityViewCreatedListener != null) {
            onUnityViewCreatedListener.onUnityViewCreated(unityPlayerWrapper);
        }
        // Finishes immediately; the player lives on through the static field and whatever the
        // listener does with it.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SudLogger.d(_TAG, "onDestroy");
        LogUtils.file(FILE_TAG, "onDestroy");

        // The listener stays registered after this call, so it can still receive the player from a
        // later onCreate or a later registration.
        if (onUnityViewCreatedListener != null) {
            onUnityViewCreatedListener.onActivityDestroy();
        }
    }

    @Override
    public void finish() {
        // Logged before delegating, so the log shows the finish request even if super.finish()
        // fails.
        SudLogger.d(_TAG, "finish");
        LogUtils.file(FILE_TAG, "finish");

        super.finish();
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

    /**
     * Player lifecycle callbacks, received because this activity was passed to the player's
     * constructor; they only log and change no state.
     */
    @Override
    public void onUnityPlayerUnloaded() {
        SudLogger.w(_TAG, "onUnityPlayerUnloaded");
        LogUtils.file(FILE_TAG, "onUnityPlayerUnloaded");
    }

    @Override
    public void onUnityPlayerQuitted() {
        SudLogger.w(_TAG, "onUnityPlayerQuitted");
        LogUtils.file(FILE_TAG, "onUnityPlayerQuitted");
    }

}

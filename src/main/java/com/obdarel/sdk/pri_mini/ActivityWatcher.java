/*
 * Watches the activity lifecycle in one of two modes, fixed by which constructor was used. In mode
 * 0, built with an EventHandler, each resumed Activity's window is hooked once: its
 * Window.Callback is wrapped in WindowCallbackWrapper and a PreDrawListener is added to the decor
 * view. WindowRegistry.windowCallbacks records which activities are already hooked, and an
 * AtomicBoolean kept in activity is set on pause and cleared on resume. In mode 1, built with no
 * arguments, the caller must assign a tracked Activity and its Recorder.Session. That session is
 * stopped when the Activity pauses while finishing and released when it is destroyed.
 */
package com.obdarel.sdk.pri_mini;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * state 0: activity holds an AtomicBoolean pause flag and resumed windows get hooked;
 * state 1: activity holds the tracked Activity and listener its session.
 */
public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Mode selector: 0 from the EventHandler constructor, 1 from the no-argument one; every
     * callback branches on it.
     */
    public final int state;

    private final void notifyCreated(Activity activity, Bundle bundle) {
    }

    private final void notifyStarted(Activity activity, Bundle bundle) {
    }

    private final void notifyResumedWithBundle(Activity activity, Bundle bundle) {
    }

    private final void notifySaved(Activity activity, Bundle bundle) {
    }

    private final void notifyStopped(Activity activity) {
    }

    private final void notifyPaused(Activity activity) {
    }

    private final void notifyDestroyed(Activity activity) {
    }

    private final void notifyResumed(Activity activity) {
    }

    private final void notifyFinishing(Activity activity) {
    }

    private final void notifyDrawn(Activity activity) {
    }

    /**
     * Holds an AtomicBoolean pause flag in mode 0 and the tracked Activity in mode 1, so each read
     * casts according to state.
     */
    public Object activity;
    /**
     * Holds the EventHandler in mode 0 and a Recorder.Session in mode 1; nulled once the session
     * is released.
     */
    public Object listener;

    /**
     * Leaves activity and listener null, so the caller must assign both before pause and destroy
     * events can act on a session.
     */
    public ActivityWatcher() {
        this.state = 0x1;
    }

    /**
     * The pause flag starts false, meaning not paused.
     */
    public ActivityWatcher(final EventHandler listener) {
        this.state = 0x0;
        this.activity = new AtomicBoolean(false);
        this.listener = listener;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        int state = this.state;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        switch (this.state) {
            // Hooks the window at most once per Activity, then clears the pause flag even if the
            // Activity or its window was null.
            case 0x0: {
                if (activity != null) {
                    final Window window = activity.getWindow();
                    if (window != null) {
                        final String name = activity.getClass().getName();
                        // Any Throwable from hooking is swallowed so a lifecycle callback never
                        // fails.
                        try {
                            final WeakHashMap<Activity, Object> activities = WindowRegistry.windowCallbacks;
                            // The Activity is marked before hooking, so a later resume does not
                            // add a second pre-draw listener, even if this attempt throws. Keys
                            // are weak, so entries go away once the Activity is collected.
                            if (!activities.containsKey(activity)) {
                                activities.put(activity, null);
                                final Window.Callback callback = window.getCallback();
                                // Skips wrapping when the callback is already a
                                // WindowCallbackWrapper, which avoids nesting wrappers.
                                if (callback != null && !(callback instanceof WindowCallbackWrapper)) {
                                    window.setCallback(new WindowCallbackWrapper(callback, name, this));
                                }
                                final ViewTreeObserver viewTreeObserver = window.getDecorView().getViewTreeObserver();
                                if (viewTreeObserver != null) {
                                    viewTreeObserver.addOnPreDrawListener(new PreDrawListener(window, this, name));
                                }
                            }
                        } catch (final Throwable t) {
                        }
                    }
                }
                ((AtomicBoolean) this.activity).set(false);
                return;
            }
            default:
                return;
        }
    }


    @Override
    public final void onActivityPaused(final Activity activity) {
        switch (this.state) {
            case 0x0: {
                ((AtomicBoolean) this.activity).set(true);
                return;
            }
            default: {
                Activity tracked = (Activity)this.activity;
                // Stops the session only when the paused Activity is the tracked one and it is
                // finishing, and only while the session reports running.
                if(tracked == activity && tracked.isFinishing()) {
                    Recorder.Session session = (Recorder.Session)this.listener;
                    if(session != null && session.running) {
                        session.stop();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        int state = this.state;
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        int state = this.state;
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        int state = this.state;
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        switch (this.state) {
            case 0x0:
                break;
            default: {
                // Compares by identity; only the tracked Activity's destruction releases the
                // session and clears both fields, so later events do nothing.
                if ((Activity) this.activity == activity) {
                    this.activity = null;
                    final Recorder.Session session = (Recorder.Session) this.listener;
                    if (session != null) {
                        session.release();
                        this.listener = null;
                    }
                }
                break;
            }
        }
    }
}

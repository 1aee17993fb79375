package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

/**
 * Callbacks for {@link Activity} lifecycle.
 *
 * <p>
 * On API 29/Q and later, unregisters via
 * {@link Activity#unregisterActivityLifecycleCallbacks}.<br/>
 * On older API versions, unregisters via
 * {@link Application#unregisterActivityLifecycleCallbacks}.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  /** {@linkplain Activity} instance to track lifecycle for. */
  public Activity activity;

  /** Listener released when the tracked activity pauses or is destroyed. */
  public ActivityListener listener;

  /**
   * Only read by callers; onActivityDestroyed unregisters through the activity itself.
   */
  public Application application;

  /**
   * Callback for {@link Activity#onCreate}.
   *
   * @param activity The activity that is created.
   * @param savedState The {@link Bundle} of saved instance state.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedState) {}

  /**
   * Callback for {@link Activity#onStart}.
   *
   * @param activity The activity that is started.
   */
  @Override
  public void onActivityStarted(Activity activity) {}

  /**
   * Callback for {@link Activity#onResume}.
   *
   * @param activity The activity that is resumed.
   */
  @Override
  public void onActivityResumed(Activity activity) {}

  /**
   * Callback for {@link Activity#onPause}.
   *
   * @param activity The activity that is paused.
   */
  @Override
  public void onActivityPaused(Activity activity) {
    // Ignore events from other activities
    if (this.activity != activity) return;

    // Read once into a local so a concurrent unregister() clearing the field cannot cause a null
    // call between the check and release().
    var listener = this.listener;
    if (listener == null) return;

    listener.release();
  }

  /**
   * Callback for {@link Activity#onStop}.
   *
   * @param activity The activity that is stopped.
   */
  @Override
  public void onActivityStopped(Activity activity) {}

  /**
   * Callback for {@link Activity#onSaveInstanceState}.
   *
   * @param activity The activity whose state is saved.
   * @param savedState The {@link Bundle} of saved instance state.
   */
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle savedState) {}

  /**
   * Callback for {@link Activity#onDestroy}.
   *
   * @param activity The activity that is destroyed.
   */
  @Override
  public void onActivityDestroyed(Activity activity) {
    // Ignore events from other activities
    if (this.activity != activity) return;

    // Release the listener and stop receiving events for the destroyed activity
    var listener = this.listener;
    // Release comes before unregister(), because unregister() clears the listener field.
    if (listener != null) listener.release();
    // unregister() must run while this.activity is still set; it returns early once activity is
    // null.
    unregister();
    // Cleared last so later events, including a repeat destroy, fail the identity check above.
    this.activity = null;
  }

  /**
   * Stops callbacks for the tracked activity. The listener is dropped even when no activity is
   * set, so it is never released after this call.
   */
  public void unregister() {
    listener = null;
    var activity = this.activity;
    if (activity == null) return;

    // API 29 added per-activity callback registration; older levels only have the Application-wide
    // registry.
    if (Build.VERSION.SDK_INT >= 29) {
      activity.unregisterActivityLifecycleCallbacks(this);
      return;
    }

    // The activity must still be attached to read its Application here.
    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
  }

}

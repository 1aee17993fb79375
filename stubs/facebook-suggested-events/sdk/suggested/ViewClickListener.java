// Stand-in for the Facebook SDK's suggested-events / on-device ML pieces (facebook-core is not on the class path), under
// the readable names the app's merged callback sdk.callbacks.CallbackRunnable (kind 2) imports:
// ViewOnClickListener: the click listener put on a view whose clicks may be suggested events; activityName is
// the name of the activity the view is in.
package sdk.suggested;

public class ViewClickListener {
    public final String activityName;

    public ViewClickListener(String activityName) {
        this.activityName = activityName;
    }
}

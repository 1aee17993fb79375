// Stand-in for a history record of the fingerprint SDK com.obdarel.sdk.pri_mini (not public) under the first commit's
// name: sdk.callbacks.DispatchRunnable's default case appends its text (toString) to the history file.
package records;

public class TimeRange {
    public final String text;

    public TimeRange(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

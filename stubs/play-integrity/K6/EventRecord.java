// Stand-in for the event record of the Play Integrity library (com.google.android.play:integrity; its internal event
// class has only shrunk names): the kind of a request event and the time it happened, which the library hands to the
// Play Store service as a list of bundles (app.util.SdkUtils.toEventBundles).
package K6;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }
}

// Stand-in for Google DataTransport (transport-runtime; not on the class path), under the readable name the app's
// merged callback sdk.callbacks.CallbackRunnable (kind 5, DefaultScheduler.schedule) imports:
// TransportScheduleCallback: told whether an event was scheduled (null) or why not.
package transport;

public interface TransportSender {
    void onSchedule(Exception error);
}

// Stand-in for Google DataTransport (transport-runtime; not on the class path), under the readable name the app's
// merged callback sdk.callbacks.CallbackRunnable (kind 5, DefaultScheduler.schedule) imports:
// EventInternal: one event to be sent.
package transport.runtime;

public class JobInfo {
}

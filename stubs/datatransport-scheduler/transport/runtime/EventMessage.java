// Stand-in for Google DataTransport (transport-runtime; not on the class path), under the readable name the app's
// merged callback sdk.callbacks.CallbackRunnable (kind 5, DefaultScheduler.schedule) imports:
// TransportContext: the backend an event goes to.
package transport.runtime;

public class EventMessage {
    public final String backendName;

    public EventMessage(String backendName) {
        this.backendName = backendName;
    }
}

// Stand-in for Google DataTransport (transport-runtime; not on the class path), under the readable name the app's
// merged callback sdk.callbacks.CallbackRunnable (kind 5, DefaultScheduler.schedule) imports:
// DefaultScheduler: its logger, its backends by name (BackendRegistry.get) and the guard of its event store
// (transport.persistence.EventStore).
package transport.scheduling;

import java.util.Map;
import java.util.logging.Logger;

public class Schedulers {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Map<String, Object> backendRegistry;
    public final Object guard;

    public Schedulers(Map<String, Object> backendRegistry, Object guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}

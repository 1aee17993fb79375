// Stand-in for Google DataTransport (transport-runtime; not on the class path), under the readable name the app's
// merged callback sdk.callbacks.CallbackRunnable (kind 5, DefaultScheduler.schedule) imports:
// SynchronizationGuard: runs a unit of work (a CriticalSection, w5.b_2) under the event store's lock.
package transport.persistence;

public interface EventStore {
    Object runCriticalSection(w5.b_2 criticalSection);
}

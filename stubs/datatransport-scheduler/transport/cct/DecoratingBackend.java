// Stand-in for Google DataTransport (transport-runtime; not on the class path), under the readable name the app's
// merged callback sdk.callbacks.CallbackRunnable (kind 5, DefaultScheduler.schedule) imports:
// TransportBackend.decorate: adds the backend's own metadata to an event before it is stored.
package transport.cct;

import transport.runtime.JobInfo;

public interface DecoratingBackend {
    JobInfo decorate(JobInfo event);
}

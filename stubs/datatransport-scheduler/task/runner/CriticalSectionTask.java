// Stand-in for Google DataTransport (transport-runtime; not on the class path), under the readable name the app's
// merged callback sdk.callbacks.CallbackRunnable (kind 5, DefaultScheduler.schedule) imports:
// the CriticalSection of DefaultScheduler.schedule (kind 5), which stores the decorated event and schedules its
// upload. The event store and upload scheduler are not here: nothing is stored.
package task.runner;

import transport.runtime.EventMessage;
import transport.runtime.JobInfo;
import transport.scheduling.Schedulers;

public final class CriticalSectionTask implements w5.b_2 {
    public final Schedulers schedulers;
    public final EventMessage context;
    public final JobInfo event;
    public final int kind;

    public CriticalSectionTask(Schedulers schedulers, EventMessage context, JobInfo event, int kind) {
        this.schedulers = schedulers;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object i() {
        return null;
    }
}

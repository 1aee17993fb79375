// Stand-in for DataTransport's Uploader (not served) under its shrunk name (u5.g_2): b = event store, c = work
// scheduler; app.home.CallbackRouter's default case of i() reschedules every transport context through c.
package u5;

public class g_2 {
    /** The work scheduler: a(context, attemptNumber, force) = schedule. */
    public interface WorkScheduler {
        void a(o5.i_2 transportContext, int attemptNumber, boolean force);
    }

    public final Object b;
    public final WorkScheduler c;

    public g_2(Object store, WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}

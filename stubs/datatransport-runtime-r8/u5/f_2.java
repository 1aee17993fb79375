// Stand-in for a DataTransport job-scheduling class under its shrunk name (u5.f_2) whose field i is the event store
// (app.home.CallbackRouter kind 19 clears the client metrics through it).
package u5;

public class f_2 {
    public final Object i;

    public f_2(Object store) {
        this.i = store;
    }
}

// Stand-in for DataTransport's SynchronizationGuard.CriticalSection (not served) under its shrunk name (w5.b_2):
// i() = execute(). app.home.CallbackRouter implements it (kinds 17-19 and default).
package w5;

public interface b_2 {
    Object i();
}

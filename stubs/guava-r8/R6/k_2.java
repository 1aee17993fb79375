// Stand-in for Guava's AbstractFuture.AtomicHelper (private there) under its shrunk name: g is the helper,
// e(future, expect, update) = casValue, static d(future) = complete (wakes the future's waiters).
package R6;

public class k_2 {
    public static final k_2 g = new k_2();

    public boolean e(o_2 future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    public static void d(o_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}

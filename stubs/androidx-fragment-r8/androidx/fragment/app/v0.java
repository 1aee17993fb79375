// Stand-in for androidx fragment's FragmentTransition holder of the platform transition impl (R8 name; TaskRunnable
// kind 16 reads a).
package androidx.fragment.app;

public final class v0 {
    public static A0_2 a = new A0_2();

    private v0() {
    }
}

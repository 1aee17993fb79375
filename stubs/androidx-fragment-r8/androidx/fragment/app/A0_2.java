// Stand-in for androidx fragment's FragmentTransitionImpl (R8 name; TaskRunnable kinds 16, 17).
package androidx.fragment.app;

public class A0_2 {
}

// Stand-in for androidx fragment's DefaultSpecialEffectsController transition info (R8 name; TaskRunnable kind 16):
// the shared elements and whether the pop direction is used.
package androidx.fragment.app;

public class o_2 {
    public Object n;
    public boolean o;
}

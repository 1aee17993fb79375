// Stand-in for androidx fragment's SpecialEffectsController.Operation (R8 name; TaskRunnable kind 16): its fragment.
package androidx.fragment.app;

public class H0_2 {
    public I_2 c;
}

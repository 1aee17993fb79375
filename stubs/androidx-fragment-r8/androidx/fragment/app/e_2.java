// Stand-in for androidx fragment's DefaultSpecialEffectsController.AnimationInfo (R8 name; TaskRunnable kind 15): the
// operation info whose special effect completes (c.a.c(effect)).
package androidx.fragment.app;

public class e_2 {
    public final Info c = new Info();

    public static final class Info {
        public final Operation a = new Operation();
    }

    public static final class Operation {
        public boolean completed;

        /** Marks the operation's special effect done. */
        public void c(e_2 effect) {
            completed = true;
        }
    }
}

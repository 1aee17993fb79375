// Stand-in for Remote Config's interop implementation (firebase-config, not served) under its shrunk name (N7.j_2):
// a() gives the Remote Config instance, whose c is the rollouts holder (a com.google.firebase.messaging.n_2: c = the
// rollouts state handler (O7.d_2), e = the executor, f = the set of subscribers) (app.home.CallbackRouter default
// case of handle()).
package N7;

public class j_2 implements Q7.a_2 {
    /** The Remote Config instance: c = its rollouts holder. */
    public static class Instance {
        public final com.google.firebase.messaging.n_2 c;

        public Instance(com.google.firebase.messaging.n_2 holder) {
            this.c = holder;
        }
    }

    private final Instance instance;

    public j_2(Instance instance) {
        this.instance = instance;
    }

    public Instance a() {
        return instance;
    }
}

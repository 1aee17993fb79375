// Stand-in for the Remote Config interop component (firebase-config-interop, not served) under its shrunk name
// (Q7.a_2), which Crashlytics asks for to register its rollouts subscriber (app.home.CallbackRouter default case of
// handle()). N7.j_2 is its implementation.
package Q7;

public interface a_2 {
}

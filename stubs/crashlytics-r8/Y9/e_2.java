// Stand-in for Crashlytics' rollouts subscriber (RolloutsStateSubscriber, firebase-crashlytics, not served) under its
// shrunk name (Y9.e_2); app.home.CallbackRouter's default case of handle() registers it with Remote Config.
package Y9;

public class e_2 {
}

// Stand-in for the R8 name of androidx.transition's Transition.TransitionListener (as app.core.DispatchAdapter's
// notification role calls it: start, end, cancel, pause, resume).
package screens;

public interface StateListener {
    void onStarted(StateSource source);

    void onEnded(StateSource source);

    void onCancelled(StateSource source);

    void onPaused();

    void onResumed();
}

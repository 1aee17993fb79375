// Stand-in for the R8 name of androidx.transition's Transition.TransitionNotification (transition 1.5; the served
// 1.2.0 has none), as app.core.DispatchAdapter implements it: tells a listener one event of a transition.
package screens;

public interface AboutFragment {
    void notifyListener(StateListener listener, StateSource source, boolean flag);
}

// Stand-in for the R8 name of androidx.transition's Transition, as screens.StateListener is told of it.
package screens;

public interface StateSource {
}

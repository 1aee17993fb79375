// Stand-in for an R8-renamed library interface that could not be identified: app.core.DispatchAdapter implements it,
// but none of its methods tells which one it is. Marker only.
package callbacks;

public interface Callback {
}

// Stand-in for an R8-renamed library class that could not be identified: app.core.DispatchAdapter's consumer role
// releases the resource it holds. Shape only.
package media;

public class ReleasableHolder {
    public Releasable resource;

    public interface Releasable {
        void release();
    }
}

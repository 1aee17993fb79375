// Stand-in for a library interface that the first commit names factory.ObjectFactory and that is not identified:
// makes the empty collection a caller fills (app.platform.CameraConfig: a TreeSet for type 18, else a
// ConcurrentHashMap).
package factory;

public interface ObjectFactory {
    Object createEmptyCollection();
}

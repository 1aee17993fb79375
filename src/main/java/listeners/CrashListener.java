// Stand-in for a library factory of empty containers (an object constructor of a JSON binding; library not
// identified) under the name the first commit uses.
package listeners;

public interface CrashListener {
    Object createContainer();
}

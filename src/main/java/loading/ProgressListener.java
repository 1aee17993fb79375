// Stand-in for the SUD mini-game SDK's loading-progress listener (not served).
package loading;

public interface ProgressListener {
}

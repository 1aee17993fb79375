// Stand-in for the SUD mini-game SDK's loading controller (not served): the listener shown the loading progress.
package loading;

public class LoadingController {
    public ProgressListener progressListener;
}

// Stand-in for media3's MediaSourceList (package-private there) as TaskRunnable kinds 2 and 3 use it: its event listener.
package playlist;

public final class SourceList {
    public Object listener;
}

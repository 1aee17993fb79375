// Stand-in for media3's MediaSourceList.ForwardingEventListener (private there) as TaskRunnable kinds 2 and 3 use it.
package forwarding;

public final class ForwardingListener {
    public Object mediaSources;
}

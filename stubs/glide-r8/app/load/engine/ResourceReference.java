// Stand-in for Glide's ActiveResources.ResourceWeakReference (package-private in the served Glide) under the first
// commit's name: the weak reference to an active resource that the cleaner thread (sdk.callbacks.DispatchRunnable
// kind 6) takes off the reference queue.
package app.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ResourceReference extends WeakReference<Object> {
    public final Object key;

    public ResourceReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}

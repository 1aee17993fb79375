// Stand-in for the anonymous LifecycleListener of Glide 4.16's LifecycleRequestManagerRetriever.getOrCreate (an
// anonymous class, so nothing in the served jar can be named), under the name the first commit uses: when the
// lifecycle is destroyed its request manager is dropped from app.runtime2.PermissionCallback's map (kind 23).
package manager;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Map;

import app.runtime2.PermissionCallback;

public final class LifecycleRemover implements LifecycleListener {
    private final PermissionCallback retriever;
    private final Lifecycle lifecycle;

    public LifecycleRemover(PermissionCallback retriever, Lifecycle lifecycle) {
        this.retriever = retriever;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        ((Map) retriever.first).remove(lifecycle);
    }
}

// Stand-in for Glide's RequestManagerTreeNode (served) under the first commit's name. The app's merged copy of
// SupportRequestManagerTreeNode (app.platform.CameraConfig, kind 17) has no getDescendants in the first commit and
// its constructor keeps no FragmentManager, so the node has no descendants to report.
package manager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

public interface RequestTreeNode extends RequestManagerTreeNode {
    @Override
    default Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }
}

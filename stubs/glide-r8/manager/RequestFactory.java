// Stand-in for Glide's RequestManagerRetriever.RequestManagerFactory (served as build(Glide, Lifecycle,
// RequestManagerTreeNode, Context); the app's merged copy, app.platform.CameraConfig, implements it under the name
// createRequestManager with the first commit's tree node type) under the first commit's name.
package manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;

public interface RequestFactory {
    RequestManager createRequestManager(Glide glide, Lifecycle lifecycle, RequestTreeNode treeNode, Context context);
}

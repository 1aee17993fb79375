// Stand-in for Glide's LifecycleRequestManagerRetriever (the outer class of SupportRequestManagerTreeNode) under the
// first commit's name: app.platform.CameraConfig's tree-node constructor (kind 17) takes it; the app's merged copy of
// the retriever, app.runtime2.PermissionCallback, passes itself.
package host;

public interface HostCallback {
}

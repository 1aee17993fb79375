// Stand-in for Glide's bitmap_recycle.Poolable (package-private there): the key type app.runtime2.PermissionCallback's
// shrunk GroupedLinkedMap takes; offer() hands a key back to its pool. Only the called member.
package pool;

public interface Poolable {
    void offer();
}

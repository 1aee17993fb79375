// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (package-private there): app.runtime2.PermissionCallback (kind 13,
// the shrunk GroupedLinkedMap) reads and writes its key, values, next and prev as fields, which no accessor can give
// outside Glide's package, so only those fields are written here, from that caller.
package pool;

import java.util.ArrayList;

public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}

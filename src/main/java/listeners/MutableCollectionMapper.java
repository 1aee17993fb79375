// Stand-in for a library container (library not identified) made by CrashHandler.createContainer: an empty list
// that remembers whether it may be changed.
package listeners;

import java.util.ArrayList;

public final class MutableCollectionMapper extends ArrayList<Object> {
    public final boolean mutable;

    public MutableCollectionMapper(boolean mutable) {
        this.mutable = mutable;
    }
}

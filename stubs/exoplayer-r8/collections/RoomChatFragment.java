// Stand-in for Guava's ImmutableList as TaskRunnable kind 1 names the built media period queue.
package collections;

import java.util.Collection;

public final class RoomChatFragment extends BaseList {
    public RoomChatFragment(Collection items) {
        super(items);
    }
}

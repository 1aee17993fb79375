// Stand-in for Guava's ImmutableList.Builder as TaskRunnable kind 1 names it: collects the queue's period ids.
package collections;

import java.util.ArrayList;

public final class ListBuilder {
    private final ArrayList items = new ArrayList();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public RoomChatFragment build() {
        return new RoomChatFragment(items);
    }
}

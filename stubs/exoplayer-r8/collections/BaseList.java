// Stand-in for Guava's ImmutableList as the merged copy of media3's queue tracker names it (TaskRunnable kind 1).
package collections;

import java.util.ArrayList;
import java.util.Collection;

public class BaseList extends ArrayList {
    public BaseList() {
    }

    public BaseList(Collection items) {
        super(items);
    }

    public static BaseList copyOf(Collection items) {
        return new BaseList(items);
    }
}

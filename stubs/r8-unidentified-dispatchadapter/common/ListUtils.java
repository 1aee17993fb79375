// Stand-in for the R8 name of Guava's ImmutableList (served guava): toList = ImmutableList.copyOf
// (app.core.DispatchAdapter variant 2).
package common;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    public static <E> ImmutableList<E> toList(Collection<? extends E> elements) {
        return ImmutableList.copyOf(elements);
    }
}

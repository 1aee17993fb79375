package app.lists;

import java.util.AbstractList;
import java.util.List;

/** Read-only view of a list that BitmapUtils.requireNoNulls has checked to hold no null. */
public final class NoNullList extends AbstractList {
    public final List list;

    public NoNullList(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}

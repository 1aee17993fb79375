package app.lists;

import java.util.List;

/** Holds the list that BitmapUtils.requireNoNulls checks for nulls. */
public final class NullCheckedHolder {
    public List list;

    public NullCheckedHolder(List list) {
        this.list = list;
    }
}

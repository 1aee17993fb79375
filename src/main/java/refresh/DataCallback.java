/*
 * RecyclerEventHandler sends child taps to onItemClick and child long taps, with their position,
 * to onItemChanged.
 */
package refresh;

public interface DataCallback {
    void onItemChanged(int i, Object obj);

    void onItemClick(Object obj);
}

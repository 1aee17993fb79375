package ui.overlay;

import item.DrawItem;

import java.util.List;

/**
 * Drawable layer held by OverlayManager; items from every layer are merged and sorted together
 * before drawing.
 */
public interface Layer {

    void addItem(DrawItem item);

    int getCount();

    int getPriority();

    void update(long now, List<DrawItem> visibleList);

    List<DrawItem> getItems();

    int dispatchUpdate(boolean checkSizeChanged, boolean full, long now);

    void setSize(int width, int height);
}

/*
 * Contract for a layer of drawable items, which OverlayManager reads items from, touches and sums
 * update counts over.
 */
package ui.overlay;

import model.DanmakuItem;

import java.util.List;

public interface Layer {

    void addItem(DanmakuItem item);

    int getCount();

    int getPriority();

    void update(long now, List<DanmakuItem> visibleList);

    List<DanmakuItem> getItems();

    int dispatchUpdate(boolean checkSizeChanged, boolean full, long now);

    void setSize(int width, int height);
}

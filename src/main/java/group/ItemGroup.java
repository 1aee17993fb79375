package group;

import model.DanmakuItem;

/**
 * Makes the danmaku items of one draw type (OverlayManager registers one per type in the shared item registry,
 * keyed by {@link #getKey}).
 */
public final class ItemGroup {
    public final int kind;

    public ItemGroup(int kind) {
        this.kind = kind;
    }

    public final int getKey() {
        return kind;
    }

    public final DanmakuItem create() {
        return new DanmakuItem();
    }
}

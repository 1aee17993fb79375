/*
 * Supplies the three shared key extractors that OverlayManager.draw passes to compareBy to order
 * DanmakuItem objects. The keys are anchor presence, then group, then flag. The anchor key is 1
 * with an anchor and null without. Kotlin's comparison puts null before non-null, so unanchored
 * items sort first.
 */
package ui.overlay;

import model.DanmakuItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSelector extends Lambda implements Function1 {
    public static final ItemSelector ANCHOR_SELECTOR = new ItemSelector(1, 0);
    public static final ItemSelector GROUP_SELECTOR = new ItemSelector(1, 1);
    public static final ItemSelector FLAG_SELECTOR = new ItemSelector(1, 2);
    public final int kind;

    /**
     * arity is passed to Lambda; all three selectors use 1.
     */
    public ItemSelector(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        DanmakuItem drawItem = (DanmakuItem) o;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(drawItem, "it");
                return drawItem.anchor != null ? 1 : null;
            case 1:
                Intrinsics.checkNotNullParameter(drawItem, "it");
                return drawItem.group;
            default:
                Intrinsics.checkNotNullParameter(drawItem, "it");
                return drawItem.flag;
        }
    }
}

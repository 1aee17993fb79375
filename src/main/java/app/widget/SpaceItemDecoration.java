package app.widget;

import decoration.SpacingDecoration;

/** Item spacing of a list (SpacingDecoration) without the edge space: SpaceItemDecoration(space). */
public class SpaceItemDecoration extends SpacingDecoration {
    public SpaceItemDecoration(int space) {
        super(space, false);
    }

    public SpaceItemDecoration(int space, boolean includeEdge) {
        super(space, includeEdge);
    }
}

package app.geometry;

/** A point of two floats (the SVG path parser's current point, ConversationListCallback.appendSvgCommand). */
public final class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

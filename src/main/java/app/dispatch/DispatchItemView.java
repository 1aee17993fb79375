package app.dispatch;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that fades its drawing by alphaFactor (AnimatorUpdateHandler mode 1 sets it each frame) and redraws only
 * dirtyRect, the area it last drew in.
 */
public class DispatchItemView extends View {
    public float alphaFactor = 1.0f;
    public final Rect dirtyRect = new Rect();

    public DispatchItemView(Context context) {
        super(context);
    }

    public DispatchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getAlphaFactor() {
        return alphaFactor;
    }

    public void setAlphaFactor(float alphaFactor) {
        this.alphaFactor = alphaFactor;
    }

    public Rect getDirtyRect() {
        return dirtyRect;
    }
}

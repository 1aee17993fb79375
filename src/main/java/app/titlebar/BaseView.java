package app.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the app's compound views (title bars, avatar header). Built from XML it inflates its
 * layout and reads its attributes at once; built in code, the caller sets its view and calls
 * initViews.
 */
public abstract class BaseView extends FrameLayout {
    /** The inflated content view. */
    public View view;
    /** Optional view that takes the background color instead of this one. */
    public View backgroundView;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = inflate(context, getLayoutId(), null);
        addView(view);
        initAttrs(context, attrs);
    }

    /** Layout inflated by the XML constructor. */
    public int getLayoutId() {
        return getLayoutResId();
    }

    /** Layout of a view built in code. */
    public int getLayoutResId() {
        return 0;
    }

    /** Reads the XML attributes once the layout is inflated. */
    public void initAttrs(Context context, AttributeSet attrs) {
    }

    /** Binds the child views of a view built in code. */
    public void initViews(Context context, AttributeSet attrs) {
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public View inflatedView() {
        return view;
    }

    /** Called once the view has been added to its container (the page's title bar frame). */
    public void attachToParent(ViewGroup parent) {
    }

    public void attachToContainer(ViewGroup parent) {
        attachToParent(parent);
    }
}

/*
 * Binds the pop_room layout, a LinearLayout root with one tip label. The inflate overloads load
 * the layout and call bind, which throws at once if the label is missing. Only getView gives the
 * root back, since there is no getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * The small popup the room chat list shows on a tap (layout pop_room).
 */
public final class PopRoomBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvTip;

    public PopRoomBinding(LinearLayout root, TextView tvTip) {
        this.root = root;
        this.tvTip = tvTip;
    }

    /**
     * A null parent means the root's layout_ size attributes are not applied until some container
     * adds it.
     */
    public static PopRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams here. When attachToParent is true, the explicit
        // addView attaches the view and requires a non-null parent.
        View view = inflater.inflate(R.layout.pop_room, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static PopRoomBinding bind(View view) {
        // tvTip is the only view checked, so the binding builds whenever this id exists.
        TextView tvTip = view.findViewById(R.id.tvTip);
        if (tvTip == null) throw missing(view, R.id.tvTip);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new PopRoomBinding((LinearLayout) view, tvTip);
    }

    /**
     * This returns the exception for the caller to throw, with the id's full resource name in the
     * message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getView() {
        return root;
    }
}

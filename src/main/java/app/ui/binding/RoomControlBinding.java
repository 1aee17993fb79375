/*
 * Gives typed access to the room_control layout. Inflate creates it, and bind checks the three
 * LinearLayout children lyMin, lyExit and ly in that order, throwing on the first one absent. Bind
 * then wraps them with the root, which must itself be a LinearLayout. getRoot and getView return
 * the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the room's leave sheet (RoomControlFragment): minimise, leave, cancel; layout room_control.
 */
public final class RoomControlBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lyMin;
    public final LinearLayout lyExit;
    public final LinearLayout ly;

    public RoomControlBinding(LinearLayout root, LinearLayout lyMin, LinearLayout lyExit, LinearLayout ly) {
        this.root = root;
        this.lyMin = lyMin;
        this.lyExit = lyExit;
        this.ly = ly;
    }

    public static RoomControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but with attachToRoot false keeps the returned view as the
        // layout's own root. Attaching happens afterwards, only when asked, and then parent must
        // not be null.
        View view = inflater.inflate(R.layout.room_control, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomControlBinding bind(View view) {
        LinearLayout lyMin = view.findViewById(R.id.lyMin);
        if (lyMin == null) throw missing(view, R.id.lyMin);
        LinearLayout lyExit = view.findViewById(R.id.lyExit);
        if (lyExit == null) throw missing(view, R.id.lyExit);
        LinearLayout ly = view.findViewById(R.id.ly);
        if (ly == null) throw missing(view, R.id.ly);
        // A root of any other class fails this cast with ClassCastException, after all three child
        // checks have already passed.
        return new RoomControlBinding((LinearLayout) view, lyMin, lyExit, ly);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}

/*
 * Inflates or wraps the room share sheet layout and holds its root plus five child views, so
 * callers use fields instead of repeated lookups. Both inflate overloads go through bind, which
 * looks each view up once, throws on the first one that is absent, and then builds the instance.
 * getRoot and getView return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the room share sheet (RoomShareFragment), layout dialog_room_share.
 */
public final class RoomShareBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView rvMembers;
    public final LinearLayout lyCopy;
    public final LinearLayout lyMessage;
    public final LinearLayout lyMore;
    public final LinearLayout lyCancel;

    public RoomShareBinding(LinearLayout root, RecyclerView rvMembers, LinearLayout lyCopy, LinearLayout lyMessage, LinearLayout lyMore, LinearLayout lyCancel) {
        this.root = root;
        this.rvMembers = rvMembers;
        this.lyCopy = lyCopy;
        this.lyMessage = lyMessage;
        this.lyMore = lyMore;
        this.lyCancel = lyCancel;
    }

    public static RoomShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    public static RoomShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the root's layout attributes resolve
        // against parent, while the explicit addView below decides attachment.
        View view = inflater.inflate(R.layout.dialog_room_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomShareBinding bind(View view) {
        RecyclerView rvMembers = view.findViewById(R.id.rvMembers);
        // Checks run in field order, so a layout lacking both lyCopy and lyMore reports lyCopy.
        if (rvMembers == null) throw missing(view, R.id.rvMembers);
        LinearLayout lyCopy = view.findViewById(R.id.lyCopy);
        if (lyCopy == null) throw missing(view, R.id.lyCopy);
        LinearLayout lyMessage = view.findViewById(R.id.lyMessage);
        if (lyMessage == null) throw missing(view, R.id.lyMessage);
        LinearLayout lyMore = view.findViewById(R.id.lyMore);
        if (lyMore == null) throw missing(view, R.id.lyMore);
        LinearLayout lyCancel = view.findViewById(R.id.lyCancel);
        if (lyCancel == null) throw missing(view, R.id.lyCancel);
        // The top view itself must be a LinearLayout, or this cast throws ClassCastException after
        // every child was already found.
        return new RoomShareBinding((LinearLayout) view, rvMembers, lyCopy, lyMessage, lyMore, lyCancel);
    }

    private static NullPointerException missing(View view, int id) {
        // The message carries the full resource name, in the form package:id/rvMembers, so the
        // absent ID can be read from the stack trace.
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

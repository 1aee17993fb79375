/*
 * Binds the room tool sheet layout: inflate builds dialog_room_tools and passes its root to bind,
 * which finds the block and vote containers. The binding exposes them, with the root LinearLayout,
 * through getRoot and getView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the room tool sheet (BlockPkFragment): the block list and the gift vote, layout dialog_room_tools.
 */
public final class BlockPkBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lyBlock;
    public final LinearLayout lyVote;

    public BlockPkBinding(LinearLayout root, LinearLayout lyBlock, LinearLayout lyVote) {
        this.root = root;
        this.lyBlock = lyBlock;
        this.lyVote = lyVote;
    }

    public static BlockPkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout params to inflation; the view is attached separately, and a
     * null parent with attachToParent true fails at addView.
     */
    public static BlockPkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_room_tools, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static BlockPkBinding bind(View view) {
        LinearLayout lyBlock = view.findViewById(R.id.lyBlock);
        if (lyBlock == null) throw missing(view, R.id.lyBlock);
        LinearLayout lyVote = view.findViewById(R.id.lyVote);
        if (lyVote == null) throw missing(view, R.id.lyVote);
        // Reached only when both containers exist; the cast needs the layout's top element to be a
        // LinearLayout.
        return new BlockPkBinding((LinearLayout) view, lyBlock, lyVote);
    }

    /**
     * Builds, but does not throw, the exception; callers throw it, so bind reads as one check per
     * view.
     */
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

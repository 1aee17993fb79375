/*
 * Gives typed access to the four child views of the item_ready_player layout and its LinearLayout
 * root. inflate builds the layout detached, optionally adds it to the parent, and then calls bind.
 * bind checks each required child in a fixed order and throws NullPointerException with the
 * resource name of the first one missing. A layout that no longer matches this class therefore
 * fails at bind time rather than at first use. getRoot and getView return the same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * The play mode row of a Ludo game panel (BaseGameFragment.itemBinding), layout item_ready_player.
 */
public final class ItemReadyPlayerBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvPlayMode;
    public final LinearLayout lySp;
    /** The number of pieces (chess_num) of the chosen mode. */
    public final TextView tvChessNum;
    /** The settings icon (shown to the room owner; opens the play mode dialog). */
    public final android.widget.ImageView ivSet;

    public ItemReadyPlayerBinding(LinearLayout root, TextView tvPlayMode, LinearLayout lySp, TextView tvChessNum,
            android.widget.ImageView ivSet) {
        this.root = root;
        this.tvPlayMode = tvPlayMode;
        this.lySp = lySp;
        this.tvChessNum = tvChessNum;
        this.ivSet = ivSet;
    }

    public static ItemReadyPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReadyPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, which bind needs; calling addView
        // afterwards attaches it to the parent just as attachToRoot true would.
        View view = inflater.inflate(R.layout.item_ready_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ItemReadyPlayerBinding bind(View view) {
        TextView tvPlayMode = view.findViewById(R.id.tvPlayMode);
        if (tvPlayMode == null) throw missing(view, R.id.tvPlayMode);
        LinearLayout lySp = view.findViewById(R.id.lySp);
        if (lySp == null) throw missing(view, R.id.lySp);
        TextView tvChessNum = view.findViewById(R.id.tvChessNum);
        if (tvChessNum == null) throw missing(view, R.id.tvChessNum);
        android.widget.ImageView ivSet = view.findViewById(R.id.ivSet);
        if (ivSet == null) throw missing(view, R.id.ivSet);
        // The root cast assumes a LinearLayout; a different root type throws ClassCastException
        // here, after all four lookups have succeeded.
        return new ItemReadyPlayerBinding((LinearLayout) view, tvPlayMode, lySp, tvChessNum, ivSet);
    }

    private static NullPointerException missing(View view, int id) {
        // Returns the exception for bind to throw rather than throwing it; getResourceName
        // supplies the full package:id/name for the message.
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

/*
 * Binds the dialog_play_mode layout: a close button, three mode labels and four LinearLayout rows
 * under a LinearLayout root. The inflate overloads load the layout and call bind. bind looks up
 * each view in field order and throws through missing at the first absent one, so a built instance
 * has no null fields. getRoot and getView return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the Ludo play mode picker (PlayModeDialog), layout dialog_play_mode.
 */
public final class PlayModeBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final TextView tvModeQuick;
    public final TextView tvModeClassic;
    public final TextView tvModeComp;
    public final LinearLayout lyToken1;
    public final LinearLayout lyToken2;
    public final LinearLayout lySp1;
    public final LinearLayout lySp2;

    public PlayModeBinding(LinearLayout root, ImageView ivClose, TextView tvModeQuick, TextView tvModeClassic, TextView tvModeComp, LinearLayout lyToken1, LinearLayout lyToken2, LinearLayout lySp1, LinearLayout lySp2) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvModeQuick = tvModeQuick;
        this.tvModeClassic = tvModeClassic;
        this.tvModeComp = tvModeComp;
        this.lyToken1 = lyToken1;
        this.lyToken2 = lyToken2;
        this.lySp1 = lySp1;
        this.lySp2 = lySp2;
    }

    /**
     * With no parent, the root's size attributes wait for whichever container later adds the view.
     */
    public static PlayModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent here only gives LayoutParams, because attaching is left to the addView call.
        // addView fails on a null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_play_mode, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static PlayModeBinding bind(View view) {
        // The checks follow constructor order, so with several ids missing, only the earliest,
        // starting with ivClose, appears in the exception.
        ImageView ivClose = view.findViewById(R.id.ivClose);
        if (ivClose == null) throw missing(view, R.id.ivClose);
        TextView tvModeQuick = view.findViewById(R.id.tvModeQuick);
        if (tvModeQuick == null) throw missing(view, R.id.tvModeQuick);
        TextView tvModeClassic = view.findViewById(R.id.tvModeClassic);
        if (tvModeClassic == null) throw missing(view, R.id.tvModeClassic);
        TextView tvModeComp = view.findViewById(R.id.tvModeComp);
        if (tvModeComp == null) throw missing(view, R.id.tvModeComp);
        LinearLayout lyToken1 = view.findViewById(R.id.lyToken1);
        if (lyToken1 == null) throw missing(view, R.id.lyToken1);
        LinearLayout lyToken2 = view.findViewById(R.id.lyToken2);
        if (lyToken2 == null) throw missing(view, R.id.lyToken2);
        LinearLayout lySp1 = view.findViewById(R.id.lySp1);
        if (lySp1 == null) throw missing(view, R.id.lySp1);
        LinearLayout lySp2 = view.findViewById(R.id.lySp2);
        if (lySp2 == null) throw missing(view, R.id.lySp2);
        // The LinearLayout cast on the root runs after every child is found. A root of another
        // type throws ClassCastException.
        return new PlayModeBinding((LinearLayout) view, ivClose, tvModeQuick, tvModeClassic, tvModeComp, lyToken1, lyToken2, lySp1, lySp2);
    }

    /**
     * This creates the exception without throwing it, so each check in bind can read throw
     * missing(...). The message uses the id's full resource name.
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

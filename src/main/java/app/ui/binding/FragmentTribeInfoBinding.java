/*
 * Inflates fragment_tribe_settings and binds its root LinearLayout with twelve required children.
 * bind walks a fixed id array through ViewFinder.findChildViewById and stops with a
 * NullPointerException at the first id that yields null. It then casts each array slot to the type
 * of the matching constructor parameter. Callers read the views from the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;
import com.yzion.widgetlib.SwitchButton;
import util.ViewFinder;

/**
 * Tribe settings page (app.tribe.TribeDetailFragment): avatar, name, bulletin, join mode, members with the application badge, major-tribe switch and the leave button.
 */
public final class FragmentTribeInfoBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lyHeader;
    public final ShapeableImageView ivHeader;
    public final LinearLayout lyEditName;
    public final TextView tvTribeName;
    public final LinearLayout lyEditBoard;
    public final TextView tvBoardContent;
    public final LinearLayout lyJoinMode;
    public final TextView tvText;
    public final LinearLayout lyMember;
    public final TextView tvApplyCount;
    public final SwitchButton switchToggle;
    public final TextView btnDisbandTribe;

    /**
     * Parameters follow the field order, and bind passes slots 0 to 11 into them in that same
     * order.
     */
    public FragmentTribeInfoBinding(LinearLayout root, LinearLayout lyHeader, ShapeableImageView ivHeader, LinearLayout lyEditName, TextView tvTribeName, LinearLayout lyEditBoard, TextView tvBoardContent, LinearLayout lyJoinMode, TextView tvText, LinearLayout lyMember, TextView tvApplyCount, SwitchButton switchToggle, TextView btnDisbandTribe) {
        this.root = root;
        this.lyHeader = lyHeader;
        this.ivHeader = ivHeader;
        this.lyEditName = lyEditName;
        this.tvTribeName = tvTribeName;
        this.lyEditBoard = lyEditBoard;
        this.tvBoardContent = tvBoardContent;
        this.lyJoinMode = lyJoinMode;
        this.tvText = tvText;
        this.lyMember = lyMember;
        this.tvApplyCount = tvApplyCount;
        this.switchToggle = switchToggle;
        this.btnDisbandTribe = btnDisbandTribe;
    }

    public static FragmentTribeInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTribeInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The view is attached below only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tribe_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTribeInfoBinding bind(View root) {
        // The index in this array decides the field: slot 0 ly_header becomes lyHeader, slot 10
        // switch_toggle becomes switchToggle, and slot 11 btn_disband_tribe becomes
        // btnDisbandTribe. Adding or moving an id means shifting every later index in the
        // constructor call too.
        int[] ids = {R.id.ly_header, R.id.iv_header, R.id.ly_edit_name, R.id.tv_tribe_name, R.id.ly_edit_board, R.id.tv_board_content, R.id.ly_join_mode, R.id.tv_text, R.id.ly_member, R.id.tv_apply_count, R.id.switch_toggle, R.id.btn_disband_tribe};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // The loop stops at the first miss, so with tv_text and switch_toggle both missing,
            // the message names tv_text.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if the found view is of another type; for example,
        // slot 1 must be a ShapeableImageView.
        return new FragmentTribeInfoBinding((LinearLayout) root, (LinearLayout) views[0], (ShapeableImageView) views[1], (LinearLayout) views[2], (TextView) views[3], (LinearLayout) views[4], (TextView) views[5], (LinearLayout) views[6], (TextView) views[7], (LinearLayout) views[8], (TextView) views[9], (SwitchButton) views[10], (TextView) views[11]);
    }

    @Override
    public View getView() {
        return root;
    }
}

/*
 * Binds the dialog_medal layout, a LinearLayout holding a close button, a header frame image and
 * five text labels for the medal's name, owner, id, details and expiry. The inflate overloads load
 * the layout and delegate to bind. bind looks up each view in field order and refuses to build the
 * binding while any is missing, so every field of a returned instance is non-null.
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
 * Views of layout dialog_medal. A medal's detail (MedalDialog).
 */
public final class MedalDialogBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final ImageView ivHeaderFrame;
    public final TextView tvPropName;
    public final TextView tvUserName;
    public final TextView tvId;
    public final TextView tvDetails;
    public final TextView tvExpire;

    public MedalDialogBinding(LinearLayout root, ImageView ivClose, ImageView ivHeaderFrame, TextView tvPropName, TextView tvUserName, TextView tvId, TextView tvDetails, TextView tvExpire) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivHeaderFrame = ivHeaderFrame;
        this.tvPropName = tvPropName;
        this.tvUserName = tvUserName;
        this.tvId = tvId;
        this.tvDetails = tvDetails;
        this.tvExpire = tvExpire;
    }

    public static MedalDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MedalDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams, because the inflater is told not to
        // attach. A true attachToParent with a null parent throws at addView.
        View view = inflater.inflate(R.layout.dialog_medal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static MedalDialogBinding bind(View view) {
        // The checks run in field order, so when several ids are missing, only the one looked up
        // first is reported, for example iv_close before tv_expire.
        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_close));
        ImageView ivHeaderFrame = view.findViewById(R.id.iv_header_frame);
        if (ivHeaderFrame == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_header_frame));
        TextView tvPropName = view.findViewById(R.id.tv_prop_name);
        if (tvPropName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_prop_name));
        TextView tvUserName = view.findViewById(R.id.tv_user_name);
        if (tvUserName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_user_name));
        TextView tvId = view.findViewById(R.id.tv_id);
        if (tvId == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_id));
        TextView tvDetails = view.findViewById(R.id.tv_details);
        if (tvDetails == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_details));
        TextView tvExpire = view.findViewById(R.id.tv_expire);
        if (tvExpire == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_expire));
        // The root is cast only after all lookups succeed, so a layout missing children reports a
        // NullPointerException before any ClassCastException for a non-LinearLayout root.
        return new MedalDialogBinding((LinearLayout) view, ivClose, ivHeaderFrame, tvPropName, tvUserName, tvId, tvDetails, tvExpire);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * This returns the same root as getRoot; getView satisfies ViewProvider.
     */
    @Override
    public View getView() {
        return root;
    }
}

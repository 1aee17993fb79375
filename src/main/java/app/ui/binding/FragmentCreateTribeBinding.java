/*
 * Binds the create-tribe layout, fragment_create_tribe, to typed fields. inflate creates the
 * layout and hands its root to bind. bind finds twelve children through ViewFinder, throws
 * NullPointerException on the first one missing, and casts each result to its field type by
 * position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * Create-tribe form: avatar, name, intro with its character counter, the join-mode choice and the create button.
 */
public final class FragmentCreateTribeBinding implements ViewProvider {
    public final LinearLayout root;
    public final NestedScrollView scrollView;
    public final LinearLayout lyCreateForm;
    public final ShapeableImageView ivPhoto;
    public final EditText etName;
    public final FrameLayout flIntro;
    public final EditText etContent;
    public final TextView counter;
    public final LinearLayout lyNeedApproval;
    public final ImageView ivCasual;
    public final LinearLayout lyNoApproval;
    public final ImageView ivongoing;
    public final TextView btnCreate;

    public FragmentCreateTribeBinding(LinearLayout root, NestedScrollView scrollView, LinearLayout lyCreateForm, ShapeableImageView ivPhoto, EditText etName, FrameLayout flIntro, EditText etContent, TextView counter, LinearLayout lyNeedApproval, ImageView ivCasual, LinearLayout lyNoApproval, ImageView ivongoing, TextView btnCreate) {
        this.root = root;
        this.scrollView = scrollView;
        this.lyCreateForm = lyCreateForm;
        this.ivPhoto = ivPhoto;
        this.etName = etName;
        this.flIntro = flIntro;
        this.etContent = etContent;
        this.counter = counter;
        this.lyNeedApproval = lyNeedApproval;
        this.ivCasual = ivCasual;
        this.lyNoApproval = lyNoApproval;
        this.ivongoing = ivongoing;
        this.btnCreate = btnCreate;
    }

    public static FragmentCreateTribeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateTribeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the root take layout params from the parent without joining it.
        // addView attaches it when attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_tribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreateTribeBinding bind(View root) {
        // Index order ties this array to the casts below: views[0] is scroll_view and views[11] is
        // btn_create. The constructor gets the root plus these twelve views, thirteen arguments in
        // all. Two ids of the same type, such as iv_casual and iv_ongoing, can be swapped without
        // a compile error but would fill each other's field.
        int[] ids = {R.id.scroll_view, R.id.ly_create_form, R.id.iv_photo, R.id.et_name, R.id.fl_intro, R.id.et_content, R.id.tv_counter, R.id.ly_need_approval, R.id.iv_casual, R.id.ly_no_approval, R.id.iv_ongoing, R.id.btn_create};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // The message carries the resource name of the failing id, and the ids after it are
            // not looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A view whose class differs from its cast, for example a plain View at et_name, throws
        // ClassCastException here rather than the NullPointerException above.
        return new FragmentCreateTribeBinding((LinearLayout) root, (NestedScrollView) views[0], (LinearLayout) views[1], (ShapeableImageView) views[2], (EditText) views[3], (FrameLayout) views[4], (EditText) views[5], (TextView) views[6], (LinearLayout) views[7], (ImageView) views[8], (LinearLayout) views[9], (ImageView) views[10], (TextView) views[11]);
    }

    @Override
    public View getView() {
        return root;
    }
}

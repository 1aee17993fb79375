/*
 * Holds typed references to the views of the fragment_invite_editor layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout unattached and pass its root
 * to bind. bind looks up eight required children and throws at the first one it cannot find, so
 * the constructor runs only once all eight are found. Two fields are aliases: rvBackground holds
 * the same RecyclerView as rvMembers, and countText holds the same TextView as tvCount, so changes
 * made through either name reach one view. getRoot and getView both return the root layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the room invitation editor (InviteEditorFragment, which binds them itself), layout fragment_invite_editor.
 */
public final class InviteEditorBinding implements ViewProvider {
    public final RelativeLayout root;
    public final Button btnInvite;
    public final Button btnPreview;
    public final EditText etInfo;
    public final ImageView ivCover;
    public final RecyclerView rvMembers;
    /** rvMembers, the list of backgrounds to pick (the fragment's adapter), under the name the pick handler scrolls. */
    public final RecyclerView rvBackground;
    public final TextView tvName;
    public final TextView tvSelect;
    public final TextView tvCount;
    /** tvCount under the name the text watcher reads it by. */
    public final TextView countText;

    public InviteEditorBinding(RelativeLayout root, Button btnInvite, Button btnPreview, EditText etInfo, ImageView ivCover, RecyclerView rvMembers, TextView tvName, TextView tvSelect, TextView tvCount) {
        this.root = root;
        this.btnInvite = btnInvite;
        this.btnPreview = btnPreview;
        this.etInfo = etInfo;
        this.ivCover = ivCover;
        this.rvMembers = rvMembers;
        // This is the same object as rvMembers, not a second lookup, so setting an adapter or
        // scrolling through one field affects the other.
        this.rvBackground = rvMembers;
        this.tvName = tvName;
        this.tvSelect = tvSelect;
        this.tvCount = tvCount;
        // This is the same TextView as tvCount, so text set through countText shows in tvCount
        // too.
        this.countText = tvCount;
    }

    public static InviteEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InviteEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; attaching is done by hand below, which lets bind receive the RelativeLayout
        // itself.
        View view = inflater.inflate(R.layout.fragment_invite_editor, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException;
            // the one-argument overload avoids that by passing false.
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static InviteEditorBinding bind(View view) {
        Button btnInvite = view.findViewById(R.id.btn_invite);
        if (btnInvite == null) throw missing(view, R.id.btn_invite);
        Button btnPreview = view.findViewById(R.id.btn_preview);
        if (btnPreview == null) throw missing(view, R.id.btn_preview);
        EditText etInfo = view.findViewById(R.id.et_info);
        if (etInfo == null) throw missing(view, R.id.et_info);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        if (ivCover == null) throw missing(view, R.id.iv_cover);
        RecyclerView rvMembers = view.findViewById(R.id.rv_members);
        if (rvMembers == null) throw missing(view, R.id.rv_members);
        TextView tvName = view.findViewById(R.id.tv_name);
        if (tvName == null) throw missing(view, R.id.tv_name);
        TextView tvSelect = view.findViewById(R.id.tv_select);
        if (tvSelect == null) throw missing(view, R.id.tv_select);
        TextView tvCount = view.findViewById(R.id.tv_count);
        if (tvCount == null) throw missing(view, R.id.tv_count);
        // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
        // ClassCastException here.
        return new InviteEditorBinding((RelativeLayout) view, btnInvite, btnPreview, etInfo, ivCover, rvMembers, tvName, tvSelect, tvCount);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the int ID into its package:type/name form so the message names
        // the view; it throws Resources.NotFoundException if the ID is not a known resource.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}

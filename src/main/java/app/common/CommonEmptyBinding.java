/*
 * Inflates layout_common_empty and wraps its root, icon and tip text. Both inflate overloads end
 * in bind, which checks each required view and fails fast if one is missing. The root fills both
 * root and emptyLayout.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * The empty view of a list (an icon and a tip), layout layout_common_empty.
 */
public final class CommonEmptyBinding implements ViewProvider {
    public final LinearLayout root;
    /** The root view itself (its id is emptyLayout). */
    public final LinearLayout emptyLayout;
    public final ImageView ivEmpty;
    public final TextView tvEmpty;

    public CommonEmptyBinding(LinearLayout root, ImageView ivEmpty, TextView tvEmpty) {
        this.root = root;
        this.emptyLayout = root;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    public static CommonEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand makes inflate return the layout's own
        // root, which bind then casts. Passing attachToParent true with a null parent throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.layout_common_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static CommonEmptyBinding bind(View view) {
        ImageView ivEmpty = view.findViewById(R.id.ivEmpty);
        if (ivEmpty == null) throw missing(view, R.id.ivEmpty);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        if (tvEmpty == null) throw missing(view, R.id.tvEmpty);
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new CommonEmptyBinding((LinearLayout) view, ivEmpty, tvEmpty);
    }

    private static NullPointerException missing(View view, int id) {
        // The message carries the resource's full name (package:type/entry), not its numeric id.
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

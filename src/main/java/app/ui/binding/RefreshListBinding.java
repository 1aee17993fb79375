package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import app.common.base.ViewProvider;
import util.ViewFinder;

/**
 * Binding with a root layout holding a refresh recycler view.
 * Root, a refreshable list and an image. Note the constructor takes the list before the image.
 * (The image only in the RelativeLayout form.)
 */
public final class RefreshListBinding implements ViewProvider {

    public final ViewGroup root;
    public final RefreshRecyclerView recyclerView;
    public final ImageView image;

    /**
     * Stores both views as given, with no checks.
     */
    public RefreshListBinding(LinearLayout root, RefreshRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.image = null;
    }

    /**
     * Argument order (list, image) differs from field order; callers must follow this signature.
     */
    public RefreshListBinding(RelativeLayout rootView, RefreshRecyclerView recyclerView,
            ImageView image) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.image = image;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_refresh_list, null, false);
        RefreshRecyclerView recyclerView = (RefreshRecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, root);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view)));
        }
        return new RefreshListBinding((LinearLayout) root, recyclerView);
    }

    @Override
    public View getView() {
        return root;
    }
}

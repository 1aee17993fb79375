/*
 * Inflates a layout with a relative root holding a RecyclerView and keeps both; getView returns
 * the root.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ViewProvider;

public final class RelativeRecyclerBinding implements ViewProvider {
    public final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public RelativeRecyclerBinding(RelativeLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }

    /** Inflates layout fragment_gift_list (no parent). */
    public static RelativeRecyclerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_gift_list, null, false);
        // findViewById returns null for an absent ID, and with no check here that null lands in
        // recyclerView instead of raising an error at inflate time.
        return new RelativeRecyclerBinding((RelativeLayout) root, (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}

/*
 * Holds a FrameLayout root, a HorizontalRecyclerView and a TextView exactly as given to the
 * constructor, which only stores them; callers find the views themselves, and getView returns the
 * root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prilevio.app.widget.HorizontalRecyclerView;

import app.common.base.ViewProvider;

public final class HorizontalListBinding implements ViewProvider {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final HorizontalRecyclerView list;

    @NonNull
    public final TextView label;

    public HorizontalListBinding(
        @NonNull FrameLayout root,
        @NonNull HorizontalRecyclerView list,
        @NonNull TextView label
    ) {
        this.root = root;
        this.list = list;
        this.label = label;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}

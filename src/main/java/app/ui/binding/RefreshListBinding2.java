/*
 * Holds a relative-layout root with a linear header container and a refresh list, all passed in by
 * the caller; getView returns the root so the holder fits ViewProvider code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

public final class RefreshListBinding2 implements ViewProvider {
    public final RelativeLayout rootView;

    public final LinearLayout headerLayout;

    public final RefreshRecyclerView recyclerView;

    public RefreshListBinding2(RelativeLayout rootView, LinearLayout headerLayout,
            RefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}

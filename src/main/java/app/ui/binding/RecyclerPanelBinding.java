/*
 * Same shape as the list holder beside it: a linear root, a RecyclerView and a text view, stored
 * as given, with getView returning the root for ViewProvider callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ViewProvider;

public final class RecyclerPanelBinding implements ViewProvider {
    public final LinearLayout rootView;

    public final TextView emptyText;

    public final RecyclerView recyclerView;

    /**
     * The parameters take the list before the text, while the fields declare them the other way
     * round.
     */
    public RecyclerPanelBinding(LinearLayout rootView, RecyclerView recyclerView,
            TextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}

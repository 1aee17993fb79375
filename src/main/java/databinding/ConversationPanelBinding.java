package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ViewProvider;

/**
 * Binding of the bottom list dialog (layout dialog_bottom_list): the root (also the header that
 * closes the dialog), the list, the title and the cancel action.
 */
public final class ConversationPanelBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final LinearLayout header;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView actionView;

    public ConversationPanelBinding(LinearLayout rootView, LinearLayout header, RecyclerView recyclerView, TextView actionView, TextView titleView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.actionView = actionView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}

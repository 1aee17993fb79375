package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prilevio.app.R;

import app.common.base.ViewProvider;
import util.ViewFinder;

/**
 * Binding of the tribe section above the conversation list (layout view_chat_conversation_tribe,
 * inflated by the conversation UI proxy): the list of the user's tribes.
 */
public final class ConversationTribeBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView familyList;

    public ConversationTribeBinding(LinearLayout rootView, RecyclerView familyList) {
        this.rootView = rootView;
        this.familyList = familyList;
    }

    public static ConversationTribeBinding bind(View root) {
        RecyclerView familyList = ViewFinder.findChildViewById(R.id.familyList, root);
        if (familyList == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.familyList));
        }
        return new ConversationTribeBinding((LinearLayout) root, familyList);
    }

    @Override
    public final View getView() {
        return rootView;
    }
}

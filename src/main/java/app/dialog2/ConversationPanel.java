/*
 * Shows a titled list dialog. createBinding inflates the layout and throws if any of the three
 * looked-up views is missing. setupViews then reads the binding and hands items to the adapter,
 * attaches the adapter and a vertical LinearLayoutManager to the RecyclerView, and routes item
 * clicks through a CallbackRouter. The title is kept in a field, so setTitle works before or after
 * binding; setupViews reapplies it and picks the list background by whether a title is present.
 * setupViews reads items, adapter and title once, so callers set them before the views are set up;
 * onBound runs last.
 */
package app.dialog2;

import adapter.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialog;
import app.common.base.ViewProvider;

import databinding.ConversationPanelBinding;

import app.home.CallbackRouter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.level.ActionClickListener2;

import app.params.KeyParamsBuilder;

import com.prilevio.app.R;

import util.ViewFinder;

public final class ConversationPanel extends BaseDialog {
    public ItemClickListener itemClickListener;
    /**
     * Handed to the adapter only inside setupViews; replacing this list afterwards does not reach
     * the adapter unless setupViews runs again.
     */
    public java.util.List<TextWithId> items;
    public BaseListAdapter adapter;
    /**
     * Invoked at the very end of setupViews, after texts, listeners and backgrounds are applied,
     * so it sees the finished views.
     */
    public Function0<Unit> onBound;
    public String title;

    @Override // app.base.BaseDialog
    public final ViewProvider createBinding(LayoutInflater inflater) {
        // Inflated without a parent; the root LinearLayout is passed twice to the binding, once as
        // root and once as a child reference.
        View viewInflate = inflater.inflate(2131558584, null, false);
        LinearLayout linearLayout = (LinearLayout) viewInflate;
        // id is set to each lookup's resource just before the lookup, so when one returns null the
        // exception below names exactly that view's resource entry.
        int id = 2131363426;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131363426, viewInflate);
        if (recyclerView != null) {
            id = 2131364068;
            TextView textView = (TextView) ViewFinder.find(2131364068, viewInflate);
            if (textView != null) {
                id = 2131364018;
                TextView textView2 = (TextView) ViewFinder.find(2131364018, viewInflate);
                if (textView2 != null) {
                    return new ConversationPanelBinding(linearLayout, linearLayout, recyclerView, textView, textView2);
                }
            }
        }
        // Reached only when a required view lookup returned null; getResourceName turns the
        // remembered id into its entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * Stores the title before touching the view, so a call made before binding is kept and applied
     * by setupViews. Only the text changes here; title visibility and the list background are
     * decided in setupViews alone.
     */
    public final void setTitle(String title) {
        this.title = title;
        ConversationPanelBinding conversationPanelBinding = (ConversationPanelBinding) this.binding;
        TextView textView = conversationPanelBinding != null ? conversationPanelBinding.titleView : null;
        if (textView == null) {
            return;
        }
        textView.setText(title);
    }

    // The names some callers use: setTitleText = setTitle, listener = itemClickListener.
    public final void setTitleText(String title) {
        setTitle(title);
    }

    public final ItemClickListener getListener() {
        return this.itemClickListener;
    }

    public final void setListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override // app.base.BaseDialog
    public final void setupViews() {
        ConversationPanelBinding conversationPanelBinding = (ConversationPanelBinding) this.binding;
        if (conversationPanelBinding != null) {
            View actionView = conversationPanelBinding.actionView;
            if (actionView != null) {
                actionView.setOnClickListener(new ActionClickListener2(this, 17));
            }
        }
        // With a null adapter nothing is listed: setList is skipped and the RecyclerView below is
        // given a null adapter.
        BaseListAdapter baseListAdapter = this.adapter;
        if (baseListAdapter != null) {
            baseListAdapter.setList(this.items);
        }
        ConversationPanelBinding conversationPanelBinding2 = (ConversationPanelBinding) this.binding;
        if (conversationPanelBinding2 != null) {
            RecyclerView recyclerView = conversationPanelBinding2.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.adapter);
            }
        }
        ConversationPanelBinding conversationPanelBinding3 = (ConversationPanelBinding) this.binding;
        if (conversationPanelBinding3 != null) {
            RecyclerView recyclerView2 = conversationPanelBinding3.recyclerView;
            if (recyclerView2 != null) {
                getContext();
                // LinearLayoutManager defaults to vertical orientation, so rows stack top to
                // bottom.
                recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        }
        BaseListAdapter baseListAdapter2 = this.adapter;
        if (baseListAdapter2 != null) {
            // Item clicks from the adapter go through a CallbackRouter that holds this dialog.
            baseListAdapter2.setOnItemClickListener(new CallbackRouter(this, 4));
        }
        ConversationPanelBinding conversationPanelBinding4 = (ConversationPanelBinding) this.binding;
        if (conversationPanelBinding4 != null) {
            TextView textView2 = conversationPanelBinding4.titleView;
            if (textView2 != null) {
                textView2.setText(this.title);
            }
        }
        String title = this.title;
        View listView;
        Context context;
        int attrId;
        // A null or empty title hides the title view (8 is GONE) and gives the list the
        // bg_dialog_list background. A non-empty title shows the view (0 is VISIBLE) and uses
        // bg_dialog_list_title. Both attributes go through KeyParamsBuilder.resolveAttr with the
        // dialog context. For example, a title of "" takes the else branch exactly like null.
        if (title != null && title.length() != 0) {
            ViewProvider viewBinding = this.binding;
            // Unlike the null-tolerant lookups above, checkNotNull throws when binding is null, so
            // setupViews must only run after createBinding has produced the binding.
            Intrinsics.checkNotNull(viewBinding);
            View titleView = ((ConversationPanelBinding) viewBinding).titleView;
            Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
            titleView.setVisibility(0);
            ConversationPanelBinding conversationPanelBinding5 = (ConversationPanelBinding) this.binding;
            if (conversationPanelBinding5 != null) {
                listView = conversationPanelBinding5.recyclerView;
                if (listView != null) {
                    context = getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    attrId = R.attr.bg_dialog_list_title;
                    listView.setBackgroundResource(KeyParamsBuilder.resolveAttr(context, attrId));
                }
            }
        } else {
            ViewProvider viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            View titleView = ((ConversationPanelBinding) viewBinding).titleView;
            Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
            titleView.setVisibility(8);
            ConversationPanelBinding conversationPanelBinding5 = (ConversationPanelBinding) this.binding;
            if (conversationPanelBinding5 != null) {
                listView = conversationPanelBinding5.recyclerView;
                if (listView != null) {
                    context = getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    attrId = R.attr.bg_dialog_list;
                    listView.setBackgroundResource(KeyParamsBuilder.resolveAttr(context, attrId));
                }
            }
        }
        ConversationPanelBinding conversationPanelBinding9 = (ConversationPanelBinding) this.binding;
        if (conversationPanelBinding9 != null) {
            View header = conversationPanelBinding9.header;
            if (header != null) {
                header.setOnClickListener(new ActionClickListener2(this, 17));
            }
        }
        Function0<Unit> function0 = this.onBound;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * The theme resource is passed straight to BaseDialog.
     */
    public ConversationPanel(Context context, int themeResId) {
        super(context, themeResId);
    }
}

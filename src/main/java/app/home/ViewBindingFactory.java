/*
 * Inflates one of three item layouts for a RoomListFragment and binds its child views by hand into
 * a binding object. Type 0 builds a RoomTabsBinding, type 1 a HorizontalListBinding, and any other
 * type a LabelBinding. Each branch looks up every required child in turn and builds the binding
 * only once all are found. Otherwise it throws a NullPointerException naming the missing view's
 * resource.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.app.widget.HorizontalRecyclerView;

import app.ui.binding.CardBinding;
import app.ui.binding.HorizontalListBinding;
import app.ui.binding.LabelBinding;
import app.ui.binding.RoomTabsBinding;
import kotlin.jvm.functions.Function0;
import util.ViewFinder;

public final class ViewBindingFactory implements Function0<Object> {
    public final int type;
    public final RoomListFragment fragment;

    public ViewBindingFactory(RoomListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    // Inflated with a null parent and attachToRoot false, so the caller decides
                    // where the root view goes.
                    View view = fragment.getLayoutInflater().inflate(2131558782, null, false);
                    // id is updated before each lookup, so after a failed lookup it still holds
                    // that view's ID; if the second relative layout is missing, the message names
                    // that layout and not the first.
                    int id = 2131362870;
                    RelativeLayout layout = (RelativeLayout) ViewFinder.findChildViewById(2131362870, view);
                    if (layout != null) {
                        id = 2131362871;
                        RelativeLayout secondLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362871, view);
                        if (secondLayout != null) {
                            id = 2131363044;
                            View firstCardView = ViewFinder.findChildViewById(2131363044, view);
                            if (firstCardView != null) {
                                // Each card child is bound as its own CardBinding, so the tabs
                                // binding holds two nested bindings.
                                CardBinding firstCard = CardBinding.bind(firstCardView);
                                id = 2131363045;
                                View secondCardView = ViewFinder.findChildViewById(2131363045, view);
                                if (secondCardView != null) {
                                    CardBinding secondCard = CardBinding.bind(secondCardView);
                                    // The layout's root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    LinearLayout root = (LinearLayout) view;
                                    return new RoomTabsBinding(root, layout, secondLayout, firstCard, secondCard);
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null; getResourceName turns the ID into
                    // its resource name for the message.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 1:
                {
                    View view = fragment.getLayoutInflater().inflate(2131558785, null, false);
                    int id = 2131363467;
                    HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) ViewFinder.findChildViewById(2131363467, view);
                    if (recyclerView != null) {
                        id = 2131363802;
                        TextView textView = (TextView) ViewFinder.findChildViewById(2131363802, view);
                        if (textView != null) {
                            // The root must be a FrameLayout for this cast to succeed.
                            return new HorizontalListBinding((FrameLayout) view, recyclerView, textView);
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    View view = fragment.getLayoutInflater().inflate(2131558788, null, false);
                    TextView textView = (TextView) ViewFinder.findChildViewById(2131363938, view);
                    if (textView == null) {
                        // The label layout has a single required child, so its ID is used directly
                        // in the message.
                        String resourceName = view.getResources().getResourceName(2131363938);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    return new LabelBinding((LinearLayout) view, textView);
                }
        }
    }
}

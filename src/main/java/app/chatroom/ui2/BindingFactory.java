/*
 * Supplies one object per kind for a room-info dialog. Kinds 0 to 2 build one of three user or
 * request list adapters bound to the owner. Kinds 3 and 4 inflate a layout holding a RecyclerView
 * and a TextView and wrap it in a list or panel binding, and any other kind inflates a FrameLayout
 * with one TextView. Each invoke call creates a new object. Layouts are inflated with a null
 * parent and attachToRoot false, so the caller has to attach the returned root itself.
 */
package app.chatroom.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewFinder;
import kotlin.jvm.functions.Function0;
import app.chatroom.ui.RoomRequestAdapter;
import app.chatroom.ui.RoomUserAdapter;
import app.chatroom.ui.RoomUserAdminAdapter;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.TextFrameBinding;

public final class BindingFactory implements Function0 {
    /**
     * Selects which object invoke builds; any value other than 0 to 4 goes to the default
     * text-frame branch.
     */
    public final int kind;
    public final RoomInfoDialog owner;

    public BindingFactory(RoomInfoDialog roomInfoDialog, int i) {
        this.kind = i;
        this.owner = roomInfoDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new RoomRequestAdapter(owner);
            case 1:
                return new RoomUserAdapter(owner);
            case 2:
                return new RoomUserAdminAdapter(owner);
            case 3:
                {
                    View inflate = owner.getLayoutInflater().inflate(2131558813, null, false);
                    // id2 tracks the view currently being looked up, first the RecyclerView and
                    // then the TextView, so the failure message below names whichever required
                    // child was missing.
                    int id2 = 2131363492;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131363492, inflate);
                    if (recyclerView != null) {
                        id2 = 2131363945;
                        TextView textView = (TextView) ViewFinder.findChildViewById(2131363945, inflate);
                        if (textView != null) {
                            // The inflated root is cast to LinearLayout; a layout whose root is
                            // another type would throw ClassCastException here.
                            return new RecyclerListBinding((LinearLayout) inflate, recyclerView, textView);
                        }
                    }
                    // Reached only when a required child is absent; getResourceName turns the
                    // tracked id into its resource name for the NullPointerException message.
                    String resourceName = inflate.getResources().getResourceName(id2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 4:
                {
                    View inflate = owner.getLayoutInflater().inflate(2131558814, null, false);
                    int id2 = 2131363497;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131363497, inflate);
                    if (recyclerView != null) {
                        id2 = 2131363986;
                        TextView textView = (TextView) ViewFinder.findChildViewById(2131363986, inflate);
                        if (textView != null) {
                            return new RecyclerPanelBinding((LinearLayout) inflate, recyclerView, textView);
                        }
                    }
                    String resourceName = inflate.getResources().getResourceName(id2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    // Only one child is required in this layout, so the missing-view message uses
                    // the TextView id directly instead of a tracked variable.
                    View inflate = owner.getLayoutInflater().inflate(2131558812, null, false);
                    TextView findChildViewById = (TextView) ViewFinder.findChildViewById(2131363877, inflate);
                    if (findChildViewById == null) {
                        String resourceName = inflate.getResources().getResourceName(2131363877);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    return new TextFrameBinding((FrameLayout) inflate, findChildViewById);
                }
        }
    }
}

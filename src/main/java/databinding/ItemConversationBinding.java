/*
 * Binds the item_agent_record row layout to typed fields: an icon, a text container and four text
 * views. bind walks a fixed array of IDs in order and searches for each under the row root with
 * ViewFinder.findChildViewById. It stops with a NullPointerException at the first ID not found.
 * The found views are then cast by array position into the constructor. inflate creates the row
 * unattached, adds it to the parent only when asked, and then binds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * One row of the agent record list (AgentRecordProvider): the icon, the name, the optional ID line, the gold amount and the pay time.
 */
public final class ItemConversationBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivIcon;
    public final LinearLayout lyText;
    public final TextView tvName;
    public final TextView tvDes;
    public final TextView tvDate;
    public final TextView tvGolds;

    public ItemConversationBinding(LinearLayout root, ImageView ivIcon, LinearLayout lyText, TextView tvName, TextView tvDes, TextView tvDate, TextView tvGolds) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.lyText = lyText;
        this.tvName = tvName;
        this.tvDes = tvDes;
        this.tvDate = tvDate;
        this.tvGolds = tvGolds;
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemConversationBinding bind(View root) {
        // The order of this array fixes the index each view takes in views[], and the constructor
        // call below reads them by those indexes. For example, iv_icon is views[0] and tv_golds is
        // views[5]. Inserting an ID shifts every later index.
        int[] ids = {R.id.iv_icon, R.id.ly_agent_record_text, R.id.tv_name, R.id.tv_des, R.id.tv_date, R.id.tv_golds};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match the real widget type at that index, and the root must be a
        // LinearLayout; otherwise ClassCastException is thrown.
        return new ItemConversationBinding((LinearLayout) root, (ImageView) views[0], (LinearLayout) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
    }

    @Override
    public View getView() {
        return root;
    }
}

/*
 * Holds the inflated views of one text message row so callers reach them without repeated
 * look-ups. Both inflate overloads funnel into bind, which finds each child by id, checks it and
 * wraps the root. getView and getRoot hand back the same root, which lets the row be used wherever
 * a ViewProvider is expected.
 */
package app.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of layout message_adapter_content_text. One text message row (TextMessageAdapter): sender name, text, failed-send mark.
 */
public final class ViewChatTextMessageBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvName;
    public final TextView messageBody;
    public final ImageView tvWarning;

    public ViewChatTextMessageBinding(LinearLayout root, TextView tvName, TextView messageBody, ImageView tvWarning) {
        this.root = root;
        this.tvName = tvName;
        this.messageBody = messageBody;
        this.tvWarning = tvWarning;
    }

    public static ViewChatTextMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached and only added afterwards, so parent just supplies
     * layout params; with attachToParent true, parent must not be null, since addView is called on
     * it.
     */
    public static ViewChatTextMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.message_adapter_content_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static ViewChatTextMessageBinding bind(View view) {
        TextView tvName = view.findViewById(R.id.tv_name);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name));
        TextView messageBody = view.findViewById(R.id.msg_body_tv);
        if (messageBody == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.msg_body_tv));
        ImageView tvWarning = view.findViewById(R.id.iv_warning);
        if (tvWarning == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_warning));
        // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
        // here with ClassCastException.
        return new ViewChatTextMessageBinding((LinearLayout) view, tvName, messageBody, tvWarning);
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}

/*
 * Wraps the store-item dialog's views in typed fields. inflate builds dialog_prop and passes the
 * root to bind. bind looks up each child by id, throws at the first absent one, and hands the rest
 * to the constructor, which stores tvPay twice. Callers then read the fields, or the root through
 * getRoot or getView; nothing is reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.prilevio.app.widget.UserHeaderView;

/**
 * Views of layout dialog_prop. A store item with its price and buy button (PropDialog); tvPay is also called buyButton (turned off while the purchase runs).
 */
public final class PropDialogBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final UserHeaderView ivHeader;
    public final ImageView ivLock;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvLocked2;
    public final TextView tvPay;
    public final TextView tvPayTip;
    public final TextView apply;
    /**
     * Not a constructor parameter: it is set from tvPay, so disabling buyButton disables the pay
     * text itself.
     */
    public final TextView buyButton;
    public final TextView tvDesc;

    /**
     * Takes one argument fewer than there are fields, because buyButton is derived from tvPay and
     * not looked up.
     */
    public PropDialogBinding(LinearLayout root, ImageView ivClose, UserHeaderView ivHeader, ImageView ivLock, TextView tvName, TextView tvTime, TextView tvLocked2, TextView tvPay, TextView tvPayTip, TextView apply, TextView tvDesc) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivHeader = ivHeader;
        this.ivLock = ivLock;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvLocked2 = tvLocked2;
        this.tvPay = tvPay;
        this.tvPayTip = tvPayTip;
        this.apply = apply;
        this.buyButton = tvPay;
        this.tvDesc = tvDesc;
    }

    public static PropDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PropDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, so layout params come from the parent.
        // The addView below attaches it only when asked, and then needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_prop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static PropDialogBinding bind(View view) {
        // Lookups run in the constructor's parameter order and throw at the first gap. If both
        // iv_header and tv_pay were missing, the message would name iv_header.
        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_close));
        UserHeaderView ivHeader = view.findViewById(R.id.iv_header);
        if (ivHeader == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_header));
        ImageView ivLock = view.findViewById(R.id.iv_lock);
        if (ivLock == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_lock));
        TextView tvName = view.findViewById(R.id.tv_name);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name));
        TextView tvTime = view.findViewById(R.id.tv_time);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_time));
        TextView tvLocked2 = view.findViewById(R.id.tv_locked2);
        if (tvLocked2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_locked2));
        TextView tvPay = view.findViewById(R.id.tv_pay);
        if (tvPay == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_pay));
        TextView tvPayTip = view.findViewById(R.id.tv_pay_tip);
        if (tvPayTip == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_pay_tip));
        // The local and the field are named apply, while the id they are read from is tv_apply.
        TextView apply = view.findViewById(R.id.tv_apply);
        if (apply == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_apply));
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        if (tvDesc == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_desc));
        // The root is cast to LinearLayout only after every child lookup passes, so a layout whose
        // top element is another type fails here with ClassCastException.
        return new PropDialogBinding((LinearLayout) view, ivClose, ivHeader, ivLock, tvName, tvTime, tvLocked2, tvPay, tvPayTip, apply, tvDesc);
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}

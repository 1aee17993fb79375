/*
 * Holds the seven views of the fragment_gift_detail layout: a FrameLayout root with a background
 * image, an icon container, the gift icon, the no-gift image, and the name and gold texts. Callers
 * either inflate the layout, which leads into bind, or pass an already inflated root to bind
 * directly. bind looks each child up by id and hands the results to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of GiftDetailBinding (layout fragment_gift_detail).
 */
public final class GiftDetailBinding implements ViewProvider {
    /**
     * Root of the layout, returned by both getRoot and getView.
     */
    public final FrameLayout rootView;
    public final ImageView ivBg;
    public final FrameLayout iconContainer;
    public final ImageView giftIvIcon;
    public final ImageView ivNoGift;
    public final TextView giftName;
    public final TextView giftGold;

    public GiftDetailBinding(FrameLayout rootView, ImageView ivBg, FrameLayout iconContainer, ImageView giftIvIcon, ImageView ivNoGift, TextView giftName, TextView giftGold) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.iconContainer = iconContainer;
        this.giftIvIcon = giftIvIcon;
        this.ivNoGift = ivNoGift;
        this.giftName = giftName;
        this.giftGold = giftGold;
    }

    public static GiftDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params, then adds the root
     * itself when asked. parent must be non-null when attachToParent is true.
     */
    public static GiftDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout or the cast throws ClassCastException. No lookup here is
     * checked, so a child whose id the layout lacks is stored as null.
     */
    public static GiftDetailBinding bind(View root) {
        return new GiftDetailBinding((FrameLayout) root,
                root.findViewById(R.id.iv_bg),
                root.findViewById(R.id.icon_container),
                root.findViewById(R.id.gift_iv_icon),
                root.findViewById(R.id.iv_no_gift),
                root.findViewById(R.id.gift_name),
                root.findViewById(R.id.gift_gold));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}

/*
 * Binds the fragment_gift_wall layout: a RelativeLayout root holding a gift grid, a send-gift row,
 * a content area, a sender list, a ViewPager2, and the tip and title texts. bind looks up seven
 * children. The constructor also fills giftRv and lyVP as second names for giftGrid and
 * contentLayout, so code using either name works on the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of GiftWallBinding (layout fragment_gift_wall).
 */
public final class GiftWallBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RecyclerView giftGrid;
    public final LinearLayout sendGiftLayout;
    public final RelativeLayout contentLayout;
    public final RecyclerView senderList;
    public final TextView tipText;
    public final TextView titleText;
    /**
     * Looked up from id view_pager_2, not view_pager as in the gift user layout.
     */
    public final ViewPager2 viewPager;
    /** The same view as giftGrid (other callers use this name). */
    public final RecyclerView giftRv;
    /** The same view as contentLayout (other callers use this name). */
    public final RelativeLayout lyVP;

    /**
     * The two alias fields are assigned from parameters, not looked up, so each is null exactly
     * when giftGrid or contentLayout is null.
     */
    public GiftWallBinding(RelativeLayout rootView, RecyclerView giftGrid, LinearLayout sendGiftLayout, RelativeLayout contentLayout, RecyclerView senderList, TextView tipText, TextView titleText, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.giftGrid = giftGrid;
        this.sendGiftLayout = sendGiftLayout;
        this.contentLayout = contentLayout;
        this.senderList = senderList;
        this.tipText = tipText;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.giftRv = giftGrid;
        this.lyVP = contentLayout;
    }

    public static GiftWallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true, because addView is called on it after the
     * layout is inflated detached.
     */
    public static GiftWallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout or the cast throws. The lookups are unchecked, so a
     * missing view leaves its field null.
     */
    public static GiftWallBinding bind(View root) {
        return new GiftWallBinding((RelativeLayout) root,
                root.findViewById(R.id.gift_grid),
                root.findViewById(R.id.send_gift_layout),
                root.findViewById(R.id.content_layout),
                root.findViewById(R.id.sender_list),
                root.findViewById(R.id.tip_text),
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.view_pager_2));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}

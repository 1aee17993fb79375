/*
 * Binds the ten views of the fragment_gift_vote layout: a LinearLayout root, the selected-user and
 * gift lists, the gift, person and time rows, the gift count and time texts, and the OK text.
 * inflate hands the inflated root to bind, which looks the children up by their camel-case ids and
 * passes them to the constructor in declaration order. Only getView exposes the root; this class
 * has no getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of a room's gift vote page (GiftVoteFragment), layout fragment_gift_vote.
 */
public final class GiftVoteBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView rvSelectedUsers;
    public final LinearLayout lySelGift;
    public final LinearLayout lyVoteGift;
    public final RecyclerView giftRv;
    public final LinearLayout lyPerson;
    public final TextView tvGiftNumber;
    public final LinearLayout lyTime;
    public final TextView tvTime;
    public final TextView btnOK;

    public GiftVoteBinding(LinearLayout root, RecyclerView rvSelectedUsers, LinearLayout lySelGift, LinearLayout lyVoteGift, RecyclerView giftRv, LinearLayout lyPerson, TextView tvGiftNumber, LinearLayout lyTime, TextView tvTime, TextView btnOK) {
        this.root = root;
        this.rvSelectedUsers = rvSelectedUsers;
        this.lySelGift = lySelGift;
        this.lyVoteGift = lyVoteGift;
        this.giftRv = giftRv;
        this.lyPerson = lyPerson;
        this.tvGiftNumber = tvGiftNumber;
        this.lyTime = lyTime;
        this.tvTime = tvTime;
        this.btnOK = btnOK;
    }

    public static GiftVoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GiftVoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflation, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_gift_vote, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The root is cast to LinearLayout, and the lookups are unchecked, so any id missing from the
     * layout yields a null field. The argument order must match the constructor, with btnOK last
     * after tvTime.
     */
    public static GiftVoteBinding bind(View view) {
        return new GiftVoteBinding((LinearLayout) view, view.findViewById(R.id.rvSelectedUsers), view.findViewById(R.id.lySelGift),
                view.findViewById(R.id.lyVoteGift), view.findViewById(R.id.giftRv), view.findViewById(R.id.lyPerson),
                view.findViewById(R.id.tvGiftNumber), view.findViewById(R.id.lyTime), view.findViewById(R.id.tvTime),
                view.findViewById(R.id.btnOK));
    }

    @Override
    public View getView() {
        return root;
    }
}

/*
 * Binds the fragment_wallet layout, whose root must be a NestedScrollView, to two balance texts, a
 * recharge entry view and three RecyclerViews. bind looks up the six required IDs in array order
 * and throws NullPointerException with the resource name of the first one missing. It then casts
 * the views by position into the constructor. inflate inflates without attaching, adds to the
 * parent only when attachToParent is true, and binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * The wallet screen (WalletFragment), layout fragment_wallet: the balances, the web recharge
 * entry and the three recharge lists.
 */
public final class WalletBinding implements ViewProvider {
    public final NestedScrollView root;
    public final TextView tvGold;
    public final TextView tvDiamond;
    public final View lyWebCoin;
    public final RecyclerView goldRV;
    public final RecyclerView diamondRV;
    public final RecyclerView weightRV;

    public WalletBinding(NestedScrollView root, TextView tvGold, TextView tvDiamond, View lyWebCoin, RecyclerView goldRV,
            RecyclerView diamondRV, RecyclerView weightRV) {
        this.root = root;
        this.tvGold = tvGold;
        this.tvDiamond = tvDiamond;
        this.lyWebCoin = lyWebCoin;
        this.goldRV = goldRV;
        this.diamondRV = diamondRV;
        this.weightRV = weightRV;
    }

    public static WalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static WalletBinding bind(View view) {
        // Index order is tvGold 0, tvDiamond 1, lyWebCoin 2, goldRV 3, diamondRV 4 and weightRV 5;
        // the constructor call reads views[] by these positions.
        int[] ids = {R.id.tvGold, R.id.tvDiamond, R.id.lyWebCoin, R.id.goldRV, R.id.diamondRV, R.id.weightRV};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // lyWebCoin stays a plain View with no cast. The NestedScrollView root cast and the other
        // casts throw ClassCastException on a type mismatch.
        return new WalletBinding((NestedScrollView) view, (TextView) views[0], (TextView) views[1], views[2],
                (RecyclerView) views[3], (RecyclerView) views[4], (RecyclerView) views[5]);
    }

    public NestedScrollView getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}

package app.level;

import android.view.View;

/**
 * The right-hand title icon of the record tab screens; kind 2: GiftTabFragment, 3: BoxTabFragment.
 * What the tap opens is not told anywhere in the tree (no caller, string or layout names it), so
 * the tap does nothing here.
 */
public final class TitleAction implements View.OnClickListener {
    public final int kind;

    public TitleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}

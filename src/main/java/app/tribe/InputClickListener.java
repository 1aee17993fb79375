/*
 * Debounced click handler for the search box of a TribeMemberFragment. Mode 0 takes focus off the
 * search field and hides the soft keyboard, and any other mode empties the field. The fragment's
 * binding is cast to FragmentRoomCreateBinding, so the fragment must be bound to that layout when
 * a click arrives.
 */
package app.tribe;

import android.view.View;

import app.ui.binding.FragmentRoomCreateBinding;

import kotlin.jvm.internal.Intrinsics;

import util.DebouncingClickListener;

public final class InputClickListener extends DebouncingClickListener {
    public final int mode;
    public final TribeMemberFragment fragment;

    public InputClickListener(TribeMemberFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncingClick(View v) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                TribeMemberFragment memberFragment = this.fragment;
                ((FragmentRoomCreateBinding) memberFragment.getBinding()).etSearch.clearFocus();
                memberFragment.hideSoftInput();
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                // This empties the field, since a TextView shows null text as blank.
                TribeMemberFragment spaceFragment1 = this.fragment;
                ((FragmentRoomCreateBinding) spaceFragment1.getBinding()).etSearch.setText(null);
        }
    }
}

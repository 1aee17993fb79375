/*
 * Performs one of several debounced click actions on a RoomMicFragment, chosen by kind. Kind 0
 * hides the keyboard and unfocuses the text input. Kinds 1 and 2 apply mic option 0 or 1. Kinds 3
 * to 5 set micStyle to 1, 2 or 3 and redraw the mic views. Any other kind opens a
 * CountrySelectFragment preloaded with the current selection.
 */
package app.room;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.level.SelectionCallback;
import app.ui.binding.RoomBinding;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class RoomEditClickListener extends DebouncingClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    public final RoomMicFragment fragment;

    public RoomEditClickListener(RoomMicFragment roomMicFragment, int i) {
        this.kind = i;
        this.fragment = roomMicFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        RoomMicFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                fragment.hideSoftInput();
                ((RoomBinding) fragment.getBinding()).etInput.clearFocus();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                RoomMicFragment.applyMicOption(fragment, 0);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                RoomMicFragment.applyMicOption(fragment, 1);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                fragment.micStyle = 1;
                // refreshMicViews redraws from micStyle, so the field must be set before this
                // call.
                fragment.refreshMicViews();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                fragment.micStyle = 2;
                fragment.refreshMicViews();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                fragment.micStyle = 3;
                fragment.refreshMicViews();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                ArrayList arrayList = fragment.selectedCountries;
                CountrySelectFragment countrySelectFragment = new CountrySelectFragment();
                Bundle bundle = new Bundle();
                // With no current selection the key is left out of the bundle rather than stored
                // as null.
                if (arrayList != null) {
                    bundle.putParcelableArrayList("selectedCountryList", arrayList);
                }
                countrySelectFragment.setArguments(bundle);
                // The subscription is set before the fragment is started, binding it back to this
                // fragment through SelectionCallback kind 9.
                countrySelectFragment.subscription = new SelectionCallback(fragment, 9);
                fragment.rootStart(countrySelectFragment);
                return;
        }
    }
}

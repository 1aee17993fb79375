/*
 * Debounced click handler for CreateRoomFragment whose k value picks one of three actions. It
 * either hides the soft keyboard, starts the create-room task in the fragment's lifecycle scope,
 * or opens a country picker preloaded with the current selection. The picker is given a
 * SelectionCallback bound to this fragment.
 */
package app.room;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.level.SelectionCallback;
import util.DebouncingClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickHandler extends DebouncingClickListener {
    public final int k;
    public final CreateRoomFragment fragment;


    public ToolbarClickHandler(CreateRoomFragment createRoomFragment, int p_k) {
        this.k = p_k;
        this.fragment = createRoomFragment;
    }

    @Override
    public void onDebouncingClick(View view) {
        switch (k){
            case 0: Intrinsics.checkNotNullParameter(view, "v");fragment.hideSoftInput();break;
            case 1:{
                Intrinsics.checkNotNullParameter(view, "v");
                CreateRoomFragment fragment = this.fragment;

                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
                // Launching in the fragment's lifecycle scope ties the task to that lifecycle, so
                // the task is cancelled when the lifecycle is destroyed.
                CoroutineLauncher.launch(3, null, new CreateRoomTask(fragment, null), lifecycleScope);
                break;
            }default:{
                Intrinsics.checkNotNullParameter(view, "v");
                fragment.hideSoftInput();
                ArrayList selected = fragment.selectedCountries;
                CountrySelectFragment fragment2 = new CountrySelectFragment();
                Bundle args = new Bundle();
                // With no earlier selection the argument is left out, so the picker receives an
                // empty bundle.
                if (selected != null) {
                    args.putParcelableArrayList("selectedCountryList", selected);
                }
                fragment2.setArguments(args);
                // The callback is attached before rootStart, so it is already in place when the
                // picker opens.
                fragment2.subscription = new SelectionCallback( fragment, 7);
                fragment.rootStart(fragment2);
            }

        }

    }
}

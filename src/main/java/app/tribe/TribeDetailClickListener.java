/*
 * Routes debounced clicks on the create-tribe screen to one of five actions, chosen by the type
 * given at construction. The actions launch an image picker, start the create coroutine on the IO
 * dispatcher, drop the keyboard and focus from both text fields, or pick one of two tribe types.
 * Every action goes through the shared CreateTribeFragment, which InputTextWatcher also writes to.
 */
package app.tribe;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.FragmentCreateTribeBinding;
import app.level.SelectionCallback;
import anim.player.ImagePickerHelper;
import util.DebouncingClickListener;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class TribeDetailClickListener extends DebouncingClickListener {
    // selects which view this listener handles
    public final int type;
    public final CreateTribeFragment fragment;

    public TribeDetailClickListener(CreateTribeFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncingClick(View v) {
        switch (this.type) {
            case 0:
                // The picker's selection is delivered to a SelectionCallback bound to this
                // fragment.
                ImagePickerHelper.launch(0.0F, 0.0F, true, null, new SelectionCallback(this.fragment, 14), 11);
                return;
            case 1: {
                CreateTribeFragment createTribeFragment = this.fragment;
                // The fragment's lifecycle scope ties the create coroutine to that lifecycle, so
                // the coroutine is cancelled when the lifecycle is destroyed.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(createTribeFragment);
                CoroutineLauncher.launch(2, Dispatchers.getIO(), new CreateFamilySuspend(createTribeFragment, null), scope);
                return;
            }
            case 2: {
                CreateTribeFragment createTribeFragment2 = this.fragment;
                // Focus is cleared on both fields because either one may hold it.
                createTribeFragment2.hideSoftInput();
                ((FragmentCreateTribeBinding) createTribeFragment2.getBinding()).etName.clearFocus();
                ((FragmentCreateTribeBinding) createTribeFragment2.getBinding()).etContent.clearFocus();
                return;
            }
            case 3:
                this.fragment.selectType(1);
                return;
            // Type 4 and any unrecognised type both select type 0, so an out-of-range value does
            // not fail.
            case 4:
            default:
                this.fragment.selectType(0);
                return;
        }
    }
}

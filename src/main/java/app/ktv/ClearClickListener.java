/*
 * Debounced click handler tied to a MusicSearchFragment. One class serves two controls of that
 * screen, and the type given to the constructor decides which action a click runs.
 */
package app.ktv;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui.binding.MusicSearchBinding;

public final class ClearClickListener extends util.DebouncingClickListener {
    // 0 clears the search input, anything else calls requestAudioPermission()
    public final int type;
    public final MusicSearchFragment viewModel;

    public ClearClickListener(MusicSearchFragment musicSearchFragment, int type) {
        this.type = type;
        this.viewModel = musicSearchFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        switch (this.type) {
            case 0:
                // Setting null text empties the field, then clearFocus drops focus from the input.
                Intrinsics.checkNotNullParameter(view, "v");
                ((MusicSearchBinding) this.viewModel.getBinding()).searchInput.setText(null);
                ((MusicSearchBinding) this.viewModel.getBinding()).searchInput.clearFocus();
                return;
            default:
                // Only the view is null-checked here; the permission request itself is left to the
                // fragment.
                Intrinsics.checkNotNullParameter(view, "v");
                this.viewModel.requestAudioPermission();
                return;
        }
    }
}

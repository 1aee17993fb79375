/*
 * Debounced click handler for two controls of a SearchFragment. Type 0 navigates back through the
 * fragment's onBackPressed, and any other type clears the search field.
 */
package app.game;

import android.view.View;

import app.conversation.SearchFragment;
import app.ui.binding.SearchTabBinding;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class BackOrClearClickListener extends DebouncingClickListener {
    public final int type;
    public final SearchFragment fragment;

    @Override
    public final void onDebouncingClick(View view) {
        SearchFragment fragment_this = fragment;
        switch (type) {
            case 0:
                View v = view;
                Intrinsics.checkNotNullParameter(v, "v");
                fragment_this.onBackPressed();
                break;
            // Setting null text empties the search EditText. The cast assumes the fragment's
            // binding is a SearchTabBinding.
            default:
                View v2 = view;
                Intrinsics.checkNotNullParameter(v2, "v");
                ((SearchTabBinding) fragment_this.getBinding()).etSearch.setText((CharSequence) null);
                break;
        }
    }

    public BackOrClearClickListener(SearchFragment searchFragment, int i) {
        this.type = i;
        this.fragment = searchFragment;
    }
}

package app.conversation;

import android.view.View;

import app.ui.binding.SearchTabBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.BaseFragment;
import util.DebouncingClickListener;

public final class SearchClickListener extends DebouncingClickListener {
    public final int action;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, int action) {
        super();
        this.action = action;
        this.fragment = searchFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                BaseFragment baseFragment = this.fragment;
                baseFragment.hideSoftInput();
                baseFragment.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                ((SearchTabBinding) this.fragment.getBinding()).inputEdit.setText((CharSequence) null);
                return;
        }
    }
}

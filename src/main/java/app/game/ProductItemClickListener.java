/*
 * Handles taps and long presses on the user rows of a SearchFragment's result list. A tap on a
 * row's status_desc child hands that row's UserBean to the fragment's searchJob callback, if one
 * is set, and then leaves the search page. A long press on a row child opens a profile page for
 * that row's user id.
 */
package app.game;

import android.view.View;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.UserBean;

import adapter.BaseListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.conversation.SearchFragment;
import app.family.ui.OwnProfileFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import ui.listener.ItemChildClickListener;
import ui.listener.ItemChildLongClickListener;
import app.ui.DialogLauncher;

public final class ProductItemClickListener implements ItemChildLongClickListener, ItemChildClickListener {
    public final SearchFragment fragment;

    @Override
    public void onItemChildClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        SearchFragment fragment = this.fragment;
        // The item is read by position from the fragment's own result adapter rather than from the
        // adapter argument, so both click overloads see the same data.
        final UserBean item = (UserBean) fragment.getResultAdapter().getItem(i);
        if (view.getId() == R.id.status_desc) {
            Function1 function1 = fragment.searchJob;
            if (function1 != null) {
                function1.invoke(item);
            }
            // Going back happens even without a searchJob, so a pick with no receiver simply
            // closes the page.
            fragment.onBackPressed();
        }
    }

    /**
     * The search page's user rows come from app.conversation.SearchResultAdapter, a BaseQuickAdapter that is no
     * BaseListAdapter, so ItemChildClickListener's default (a cast to BaseListAdapter) would throw: the pick above is
     * answered here as it comes. Goes once SearchResultAdapter extends BaseListAdapter.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.status_desc) {
            Function1 function1 = fragment.searchJob;
            if (function1 != null) {
                function1.invoke((UserBean) fragment.getResultAdapter().getItem(i));
            }
            fragment.onBackPressed();
        }
    }

    @Override
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        SearchFragment fragment = this.fragment;
        final Object item = fragment.getResultAdapter().getItem(i);
        // The row must hold a UserBean, and the profile page receives its id under the "userId"
        // argument.
        DialogLauncher.showWithIntArgument("userId", ((UserBean) item).userId(), new OwnProfileFragment());
    }

    /**
     * One instance serves both the click and long-click hooks of the same fragment.
     */
    public ProductItemClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }
}

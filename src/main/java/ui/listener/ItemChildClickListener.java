package ui.listener;

import android.view.View;

import adapter.BaseListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * A click on a child view of a list row, for the app's BaseListAdapter lists; registered on the
 * adapter as its OnItemChildClickListener.
 */
public interface ItemChildClickListener extends OnItemChildClickListener {

    void onItemChildClick(BaseListAdapter<?> adapter, View view, int position);

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemChildClick((BaseListAdapter<?>) adapter, view, position);
    }
}

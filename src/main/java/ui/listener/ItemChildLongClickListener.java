package ui.listener;

import android.view.View;

import adapter.BaseListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A long click on a child view of a list row, for the app's BaseListAdapter lists; registered on
 * the adapter as its OnItemChildLongClickListener, which then consumes the long click. Several
 * lists register the same handlers as their OnItemClickListener; a row click then reaches the
 * same method.
 */
public interface ItemChildLongClickListener extends OnItemChildLongClickListener, OnItemClickListener {

    void onItemChildLongClick(BaseListAdapter<?> adapter, View view, int position);

    @Override
    default boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemChildLongClick((BaseListAdapter<?>) adapter, view, position);
        return true;
    }

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemChildLongClick((BaseListAdapter<?>) adapter, view, position);
    }
}

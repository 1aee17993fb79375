package app.game

import android.view.View

/**
 * Item click listener that is handed the tapped item itself (CpPropListFragment imports it as
 * OnItemClickListener<T>); a different thing from BaseRecyclerViewAdapterHelper's
 * OnItemClickListener (adapter, view, position) that app.common.listener.OnItemClickListener names.
 */
fun interface DataItemClickListener<T> {
    fun onItemClick(data: T?, position: Int, view: View)
}

package app.common.listener

/** The list-item click listener of BaseRecyclerViewAdapterHelper, under the name the callers import. */
typealias OnItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener

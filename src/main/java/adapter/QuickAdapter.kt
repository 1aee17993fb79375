package adapter

/** The BaseRecyclerViewAdapterHelper adapter (any item and holder type), under the name FramePool's list callbacks use. */
typealias QuickAdapter = com.chad.library.adapter.base.BaseQuickAdapter<*, *>

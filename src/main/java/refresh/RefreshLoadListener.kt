package refresh

/** The refresh/load-more listener of a RefreshRecyclerView (refresh.RefreshListener). */
typealias RefreshLoadListener = RefreshListener

package app.ui.binding

/** The tab pager panel of the record tab screens (BoxTabFragment, GiftTabFragment): [TabPagerPanelBinding]. */
typealias TabPagerPanelBinding2 = TabPagerPanelBinding

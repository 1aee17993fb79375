package app.level

/** Once the pages are set up, shows the tab the page was opened on (the "index" argument). */
fun nobilityTabsDataCoroutine(fragment: NobilityTabsFragment) {
    fragment.binding.viewPager.setCurrentItem(fragment.tabIndex, false)
}

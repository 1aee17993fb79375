package app.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

suspend fun HotTabFragment.checkDataEmpty() {
    // Polls every 50 ms for at most 2000 ms; after the timeout it goes on even if isInitialized is
    // still false.
    withTimeoutOrNull(2000) {
        while (!isInitialized) {
            delay(50)
        }
    }

    // An empty adapter starts the list's own (animated) refresh; otherwise the data is refreshed.
    if (adapter.data.isEmpty())
        binding.recyclerView.autoRefresh()
    else
        refreshData()

}

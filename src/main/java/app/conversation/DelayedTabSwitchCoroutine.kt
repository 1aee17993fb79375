package app.conversation

import kotlinx.coroutines.delay

class DelayedTabSwitchCoroutine(private val fragment: ListStateFragment) {
    suspend fun invoke() {
        // Waits half a second before switching to the second page.
        delay(500)
        // Throws ClassCastException if this fragment is not hosted inside a SearchFragment.
        val binding = (fragment.parentFragment as SearchFragment).binding
        binding.viewPager.setCurrentItem(1)
    }
}

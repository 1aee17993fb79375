package app.level

import kotlinx.coroutines.delay

class ScrollToFocusCoroutine(
    val mode: Int,
    val fragment: EditProfileFragment
) {
    suspend fun run() {
        // The 200 ms wait lets focus and layout settle before scrolling.
        delay(200L)
        val d = fragment
        // Mode 0 clears focus first, so etContent never has focus afterwards and the view always
        // scrolls back to the top.
        if (mode == 0) {
            val binding = d.binding
            binding.etName.clearFocus()
            d.binding.etContent.clearFocus()
        }
        val binding = d.binding
        if (binding.etContent.hasFocus()) {
            EditProfileFragment.scrollToContent(d)
        } else {
            val binding2 = d.binding
            // Scrolls by minus the current offsets, so the view returns to 0,0.
            binding2.scrollView.smoothScrollBy(0 - binding2.scrollView.scrollX, 0 - binding2.scrollView.getScrollY())
        }
    }
}

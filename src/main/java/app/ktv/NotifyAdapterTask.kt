package app.ktv

import kotlinx.coroutines.delay

class NotifyAdapterTask(private val owner: MusicSearchFragment) {

    suspend fun run() {
        // Waits 100 ms, then redraws the whole list.
        delay(100)
        owner.getAdapter().notifyDataSetChanged()
    }

}

/** The fragment's adapter, under the getter name this task calls. */
private fun MusicSearchFragment.getAdapter() = adapter

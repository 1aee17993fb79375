package app.room

import android.view.View
import util.DebouncingClickListener

/** The music picker's buttons: kind 0 clears the search text, 1 adds music (asks for the audio permission first). */
class ClickListener(
    private val fragment: MusicPickerFragment,
    private val kind: Int
) : DebouncingClickListener() {
    override fun onDebouncingClick(v: View) {
        when (kind) {
            0 -> {
                fragment.binding.etSearch.setText(null)
                fragment.binding.etSearch.clearFocus()
            }
            else -> fragment.requestAudioPermission()
        }
    }
}

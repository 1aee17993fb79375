/*
 * Handles debounced clicks for `AudioSelectFragment`. Kind 0 is the select-all box: checking it
 * marks every loaded item and copies all of them into `selected`. Unchecking clears both. Every
 * other kind shows the loading state and scans eight public storage folders for audio. The results
 * go to a callback built from the fragment.
 */
package app.room

import android.os.Environment
import android.view.View
import app.callback.ScanResultCallback
import app.chat.AudioFileScanner
import util.DebouncingClickListener

class MediaClickListener(
    val fragment: AudioSelectFragment,
    val kind: Int
) : DebouncingClickListener() {
    override fun onDebouncingClick(v: View) {
        when(kind) {
            0 -> {
                // A CheckBox toggles itself before its click listener runs, so this is the state
                // the user just chose.
                val checked = fragment.binding.cbAll.isChecked
                val selected = fragment.selected
                if (checked) {
                    fragment.adapter.data.forEach {
                        it.isChecked = true
                    }
                    // Clearing and then adding all rows rebuilds the set to match the list, so no
                    // stale entries remain.
                    selected.clear()
                    selected.addAll(fragment.adapter.data)
                } else {
                    fragment.adapter.data.forEach {
                        it.isChecked = false
                    }
                    selected.clear()
                }
                // Every row's check state may have changed, so the whole list is redrawn. The
                // counter and title action then follow the new size.
                fragment.adapter.notifyDataSetChanged()
                fragment.updateSelectedCount()
            }
            else -> {
                fragment.showLoading()
                val onScanned = ScanResultCallback(fragment, 3)
                // Music, DCIM, Downloads, Alarms, Documents, Movies, Notifications and Ringtones
                // are all passed in one call.
                AudioFileScanner.scanAll(
                    arrayListOf(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
                    ),
                    onScanned
                )
            }
        }
    }
}

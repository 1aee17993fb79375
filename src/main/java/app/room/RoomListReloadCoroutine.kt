package app.room

import app.chat.MusicLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the music list into the fragment's selection, then continues on the
 * main thread.
 */
suspend fun RoomListReloadCoroutine(viewModel: MusicPickerFragment) {
    // Clears the selection only after loading, so a failed load leaves it unchanged.
    val newList = MusicLibrary.loadPlaylist()
    viewModel.selectedMusic.clear()
    viewModel.selectedMusic.addAll(newList)
    // Switches to the main thread because the list update touches the UI.
    withContext(Dispatchers.Main) {
        viewModel.adapter.setList(viewModel.selectedMusic)
        viewModel.updateEmptyView()
    }
}

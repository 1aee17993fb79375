package app.chat

import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMManager
import util.ApiEnvHolder
import util.JsonUtils

/**
 * The room music playlist of the logged-in user: JSON list of LocalMedia under "musicPlaylist" and the
 * play mode under "playMusicMode" ("1" next in list, "2" random, "3" repeat the current track), in the
 * preferences "<IM user>-PlaylistManager".
 */
object MusicLibrary {
    @JvmStatic
    fun getPlaylistStore(): ApiEnvHolder = ApiEnvHolder.of(V2TIMManager.getInstance().loginUser + "-PlaylistManager")

    /** The saved playlist; an empty or unreadable entry gives an empty list. */
    @JvmStatic
    fun loadPlaylist(): ArrayList<LocalMedia> {
        val json = getPlaylistStore().preferences.getString("musicPlaylist", null)
        if (json.isNullOrEmpty()) return ArrayList()
        return runCatching {
            JsonUtils.fromJson<ArrayList<LocalMedia>>(json, object : TypeToken<ArrayList<LocalMedia>>() {}.type)
        }.getOrNull() ?: ArrayList()
    }

    /** The saved playlist, as the KTV music list reads it (RefreshListTask). */
    @JvmStatic
    fun getMediaList(): ArrayList<LocalMedia> = loadPlaylist()

    /** The track after the one with [id], wrapping to the first; the first track when [id] is not in the list. */
    @JvmStatic
    fun getNextMusic(id: Long?): LocalMedia? {
        val list = loadPlaylist()
        if (list.isEmpty()) return null
        val index = list.indexOfFirst { it.id == id }
        return list[(index + 1) % list.size]
    }

    /** Switches the play mode 1 -> 2 -> 3 -> 1. */
    @JvmStatic
    fun togglePlayMode() {
        val store = getPlaylistStore()
        val mode = store.preferences.getString("playMusicMode", "1")?.toIntOrNull() ?: 1
        store.put("playMusicMode", (mode % 3 + 1).toString(), false)
    }
}

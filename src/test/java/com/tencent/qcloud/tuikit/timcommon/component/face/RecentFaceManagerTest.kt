/*
 * Robolectric test of the recent-emoji list that RecentFaceManager keeps: it logs a user in, adds
 * faces with setRecentEmojiKey, then checks the JSON saved in that user's ApiEnvHolder store and
 * the manager's face group.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face

import android.os.Looper
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.ApiEnvHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentFaceManagerTest {
    private fun login(user: String) {
        V2TIMManager.getInstance().login(user, "sig", null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun emoji(key: String) = Emoji().apply { faceKey = key }

    private fun stored(user: String) =
        ApiEnvHolder.getInstance("$user-RecentEmojiManager").getString("recentFaces")

    @Test
    fun recentFacesMoveToTheEndEvictTheOldestAtTheCapAndAreKeptPerUser() {
        login("u1")
        val manager = RecentFaceManager.get()
        manager.setRecentEmojiKey(emoji("[a]"))
        manager.setRecentEmojiKey(emoji("[b]"))
        manager.setRecentEmojiKey(emoji("[a]"))
        // Adding [a] again moves it to the end instead of storing it twice, so [a], [b], [a] is
        // saved as ["[b]","[a]"].
        assertEquals("[\"[b]\",\"[a]\"]", stored("u1"))

        // MAX_RECENT_COUNT new keys push out [b] and [a], so [k0] comes first; [k23] is last only
        // when MAX_RECENT_COUNT is 24.
        for (i in 0 until RecentFaceManager.MAX_RECENT_COUNT) manager.setRecentEmojiKey(emoji("[k$i]"))
        val keys = manager.faceGroup.faces.map { it.faceKey }
        assertEquals(RecentFaceManager.MAX_RECENT_COUNT, keys.size)
        assertEquals("[k0]", keys.first())
        assertEquals("[k23]", keys.last())

        login("u2")
        // u2 reads its own store, so u1's faces are not there and the read gives an empty string.
        assertEquals("", stored("u2"))
    }
}

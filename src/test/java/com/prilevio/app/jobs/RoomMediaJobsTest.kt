package com.prilevio.app.jobs

import app.chatroom.ui2.BlockPkFragment
import app.chatroom.ui2.EffectPanelFragment
import app.chatroom.ui2.tvEffect3
import app.chatroom.ui2.MicSettingsFragment
import app.gift.AudioEffectManager
import app.chat.MusicLibrary
import app.chatroom.ui2.MusicPlayerFragment
import app.room.AudioSelectFragment
import app.room.MusicPickerFragment
import app.room.lyScanMusic
import io.agora.mediaplayer.Constants.MediaPlayerState
import app.chatroom.ui2.RoomInfoFragment
import app.chatroom.ui2.VotePkFragment
import app.dialog2.ConversationPanel
import app.room.GiftVoteFragment
import app.room.RoomFragment
import app.room.UserSelectFragment2
import app.ui.TitleBars
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.apiserver.Room

/** Part P2 (voice rooms) media jobs: the gift vote, music, voice effects, watching video together, KTV. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomMediaJobsTest {
    @get:Rule
    val driver = StartDriver()

    /** The page (or dialog) of that class once it is the room activity's top fragment. */
    private inline fun <reified T> topOf(fragment: RoomFragment, timeoutMs: Long = 3000): T {
        var found: T? = null
        assertTrue("${T::class.java.simpleName} did not open",
            driver.pumpUntil(timeoutMs) { (driver.top(fragment.requireActivity()) as? T).also { found = it } != null })
        return found!!
    }

    /** A tap on the row at that position of a list. */
    private fun tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.scrollToPosition(position)
        assertTrue(driver.pumpUntil(3000) { list.findViewHolderForAdapterPosition(position) != null })
        driver.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Picks the entry at that position of the list dialog (ConversationPanel) open now. */
    private fun pickInPanel(position: Int) {
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog() is ConversationPanel })
        val panel = ShadowDialog.getLatestDialog() as ConversationPanel
        val list = driver.all(panel.window!!.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        tapRow(list, position)
    }

    @Test
    fun startAGiftVoteAndCloseIt() {
        val room = driver.room("102501", "Vote Room", online = listOf("302501", "302502", "302503"))
        driver.account("102501").goldBalance = 5000
        val fragment = driver.enter(driver.loggedIn("102501"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Vote Room" })
        // the room name opens the info panel; the owner's tool box offers the gift vote
        driver.tap(fragment.binding.tvRoomName)
        val info = topOf<RoomInfoFragment>(fragment)
        driver.pumpUntil(1000) { info.binding.lyToolBox.isShown }
        driver.tap(info.binding.lyToolBox)
        val tools = topOf<BlockPkFragment>(fragment)
        driver.tap(tools.binding.lyVote)
        val vote = topOf<GiftVoteFragment>(fragment)
        // nothing chosen yet: the start button is off
        assertFalse(vote.binding.btnOK.isEnabled)
        // the gift grid opens; the user picks the second gift
        driver.tap(vote.binding.lySelGift)
        assertTrue(driver.pumpUntil { vote.mUserAdapter.data.size > 1 })
        tapRow(vote.binding.giftRv, 1)
        assertEquals(vote.mUserAdapter.data[1], vote.selectedGift)
        driver.pumpUntil(500) { false }
        driver.picture(fragment.requireActivity(), "room-gift-vote")
        // the add button opens the room's users; one alone can't be confirmed (two at least)
        driver.tap(driver.all(vote.mGiftAdapter.footerLayout!!).filterIsInstance<android.widget.ImageView>().first { it.visibility == android.view.View.VISIBLE })
        val picker = topOf<UserSelectFragment2>(fragment)
        val users = picker.binding.recyclerview.recyclerView
        assertTrue(driver.pumpUntil { picker.userAdapter.data.size >= 3 })
        tapRow(users, 0)
        assertFalse((TitleBars.of(picker)!!.binding.rootView as android.view.View).isEnabled)
        tapRow(users, 1)
        assertTrue((TitleBars.of(picker)!!.binding.rootView as android.view.View).isEnabled)
        val chosen = picker.userAdapter.data.take(2).map { it.userId() }
        driver.tap((TitleBars.of(picker)!!.binding.rootView as android.view.View))
        assertTrue(driver.pumpUntil { vote.selectedUsers?.size == 2 && vote.isResumed })
        // ten minutes, ten gifts a vote
        driver.tap(vote.binding.lyTime)
        pickInPanel(1)
        driver.tap(vote.binding.lyPerson)
        pickInPanel(1)
        assertEquals(600, vote.totalTime)
        assertEquals(10, vote.giftNumber)
        assertTrue(vote.binding.btnOK.isEnabled)
        driver.tap(vote.binding.btnOK)
        // the server holds the vote among the two; the room hears it (301) and shows the vote banner
        assertTrue(driver.pumpUntil { driver.called("create_vote") && room.voteId != 0 })
        val held = driver.server.store().votes[room.voteId]!!
        // the picker keeps its choice in a set: the vote holds both, in no set order
        assertEquals(chosen.toSet(), (held["user"] as List<*>).map { (it as Map<*, *>)["user_id"] }.toSet())
        assertEquals(600L, (held["end_time"] as Number).toLong() - (held["start_time"] as Number).toLong())
        assertTrue(driver.pumpUntil { fragment.voteCmd?.vote_id == room.voteId && fragment.binding.viewFlipper.isShown })
        // the banner opens the vote; the owner closes it
        driver.tap(fragment.binding.viewFlipper)
        val pk = topOf<VotePkFragment>(fragment)
        assertTrue(driver.pumpUntil { pk.getAdapter().data.size == 2 })
        driver.picture(fragment.requireActivity(), "room-vote-panel")
        // a vote for the second candidate: the vote's gift goes to them, its golds are their score (301, status 2)
        val candidate = (pk.getAdapter().data[1] as com.prilevio.common.im.cmd.RoomVoteCmd.User).user_id
        assertTrue(driver.pumpUntil(3000) { pk.binding.rvUsers.findViewHolderForAdapterPosition(1) != null })
        driver.tap(pk.binding.rvUsers.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(com.prilevio.app.R.id.btnVote))
        val golds = (held["gift_info"] as Map<*, *>)["gift_gold"] as Number
        assertTrue(driver.pumpUntil { driver.called("send_gift") && (pk.getAdapter().data.first() as com.prilevio.common.im.cmd.RoomVoteCmd.User).user_id == candidate })
        assertEquals(golds.toInt(), (pk.getAdapter().data.first() as com.prilevio.common.im.cmd.RoomVoteCmd.User).vote_score)
        driver.tap(pk.binding.tvCloseVote)
        assertTrue(driver.pumpUntil { driver.called("close_vote") && (held["status"] as Number).toInt() == 3 })
        assertTrue(driver.pumpUntil { fragment.voteCmd == null })
    }

    @Test
    fun pickAVoiceEffect() {
        val room = driver.room("302511", "Effect Room")
        val me = driver.account("102511")
        synchronized(driver.server.store()) { room.seats[2].userId = me.id; room.seats[2].update() }
        val fragment = driver.enter(driver.loggedIn("102511"), room)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.isUserOnMic(me.id) == true && RoomFragment.roomState?.rtcEngine != null })
        // the sound button of the bottom bar: the sheet with the music and effect switches
        driver.tap(fragment.binding.soundButton!!)
        val sheet = topOf<MicSettingsFragment>(fragment)
        // no effect chosen yet: the effect switch stays off and opens the effect panel instead
        assertEquals(null, AudioEffectManager.getSavedAudioEffect())
        driver.tap(sheet.binding.effectSwitch)
        assertFalse(sheet.binding.effectSwitch.checked)
        val panel = topOf<EffectPanelFragment>(fragment)
        // the first tab shows its first group's effects; the user picks the third
        assertTrue(driver.pumpUntil { panel.getSubEffectAdapter().data.size > 2 })
        tapRow(panel.binding.secondaryListView, 2)
        val chosen = AudioEffectManager.ktvEffectGroupOne[0].effectList!![2]
        assertEquals(chosen.effect, RoomFragment.roomState!!.rtcEngine!!.audioEffectPreset)
        assertTrue(panel.binding.toggleSwitch.checked)
        assertEquals(chosen.effect, AudioEffectManager.getSavedAudioEffect()?.effect)
        // the room shows the effect tag beside its name (the user is on a seat)
        assertTrue(driver.pumpUntil { fragment.binding.ivEffectTag.visibility == android.view.View.VISIBLE })
        driver.picture(fragment.requireActivity(), "room-effect-tag")
        // the voice-change tab: its first voice replaces the preset
        driver.tap(panel.binding.tvEffect3)
        assertTrue(driver.pumpUntil { panel.getEffectAdapter().data == AudioEffectManager.voiceConversionEffects })
        tapRow(panel.binding.listView, 0)
        assertEquals(AudioEffectManager.voiceConversionEffects[0].effect, RoomFragment.roomState!!.rtcEngine!!.voiceConversionPreset)
        assertEquals(0, RoomFragment.roomState!!.rtcEngine!!.audioEffectPreset)
    }

    @Test
    fun playBackgroundMusicOnASeat() {
        // two audio files of the user's in the shared music folder
        val dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC).apply { mkdirs() }
        java.io.File(dir, "first song.mp3").writeBytes(ByteArray(64))
        java.io.File(dir, "second song.mp3").writeBytes(ByteArray(64))
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        val room = driver.room("302521", "Music Room")
        val me = driver.account("102521")
        synchronized(driver.server.store()) { room.seats[1].userId = me.id; room.seats[1].update() }
        val fragment = driver.enter(driver.loggedIn("102521"), room)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.isUserOnMic(me.id) == true })
        // the music disc of the bottom bar opens the player; with no playlist its play button plays nothing
        driver.tap(fragment.binding.ivRotate)
        val player = topOf<MusicPlayerFragment>(fragment)
        driver.tap(player.binding.ivPlay)
        assertEquals(null, RoomFragment.roomState!!.localMedia)
        // the playlist button opens the user's playlist (empty), its add button the audio picker
        driver.tap(player.binding.ivPlaylist)
        val playlist = topOf<MusicPickerFragment>(fragment)
        assertTrue(driver.pumpUntil { playlist.binding.lyEmptyTip.isShown })
        driver.tap(playlist.binding.tvAddMusic)
        val picker = topOf<AudioSelectFragment>(fragment)
        // the media store has nothing here: after its wait the picker offers to scan the folders, which finds both
        assertTrue(driver.pumpUntil(30000) { picker.footerBinding.rootView.visibility == android.view.View.VISIBLE })
        driver.tap(picker.footerBinding.lyScanMusic)
        assertTrue(driver.pumpUntil { picker.adapter.data.size == 2 })
        val confirm = TitleBars.of(picker)!!.binding.rootView as android.view.View
        assertFalse(confirm.isEnabled)
        driver.tap(picker.binding.cbAll)
        assertTrue(confirm.isEnabled)
        driver.tap(confirm)
        // both tracks are the playlist, kept in the user's prefs
        assertTrue(driver.pumpUntil { playlist.isResumed && playlist.adapter.data.size == 2 })
        assertEquals(listOf("first song.mp3", "second song.mp3"), MusicLibrary.loadPlaylist().map { it.fileName }.sorted())
        driver.picture(fragment.requireActivity(), "room-music-playlist")
        // a tap on a track plays it through the room's media player
        tapRow(playlist.binding.rv, 0)
        val first = (playlist.adapter.data[0] as com.luck.picture.lib.entity.LocalMedia).fileName
        val second = (playlist.adapter.data[1] as com.luck.picture.lib.entity.LocalMedia).fileName
        val state = RoomFragment.roomState!!
        assertTrue(driver.pumpUntil { state.localMedia?.fileName == first && state.mediaPlayer?.state == MediaPlayerState.PLAYER_STATE_PLAYING })
        // back in the room, the player pauses, then skips to the next track
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()) !is MusicPickerFragment })
        driver.tap(fragment.binding.ivRotate)
        val again = topOf<MusicPlayerFragment>(fragment)
        assertTrue(driver.pumpUntil { again.binding.ivPause.isShown })
        driver.tap(again.binding.ivPause)
        assertTrue(driver.pumpUntil { state.mediaPlayer?.state == MediaPlayerState.PLAYER_STATE_PAUSED })
        driver.tap(again.binding.ivNext)
        assertTrue(driver.pumpUntil { state.localMedia?.fileName == second && state.mediaPlayer?.state == MediaPlayerState.PLAYER_STATE_PLAYING })
    }
}

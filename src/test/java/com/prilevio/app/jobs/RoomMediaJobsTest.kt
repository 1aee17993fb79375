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

/** Voice room media jobs: the gift vote, music, voice effects, watching video together, KTV. */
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

    /** The user on seat 2 of a new room, once the room has them on the mic with its audio engine. */
    private fun onSeat(owner: String, name: String, login: String): RoomFragment {
        val room = driver.room(owner, name)
        val me = driver.account(login)
        synchronized(driver.server.store()) { room.seats[2].userId = me.id; room.seats[2].update() }
        val fragment = driver.enter(driver.loggedIn(login), room)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.isUserOnMic(me.id) == true && RoomFragment.roomState?.rtcEngine != null })
        return fragment
    }

    /** A tap on the row at that position of a list. */
    /** The room's info panel, its tool box, then the gift vote (the tools pictured on the way). */
    private fun votePage(fragment: RoomFragment): GiftVoteFragment {
        val info = driver.infoPanel(fragment)
        driver.pumpUntil(1000) { info.binding.lyToolBox.isShown }
        driver.tap(info.binding.lyToolBox)
        val tools = topOf<BlockPkFragment>(fragment)
        driver.picture(tools.requireDialog(), "room-tools")
        driver.tap(tools.binding.lyVote)
        return topOf<GiftVoteFragment>(fragment)
    }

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
        // five coins: fewer than the vote's gift costs
        driver.account("102501").goldBalance = 5
        val fragment = driver.enter(driver.loggedIn("102501"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Vote Room" })
        // the room name opens the info panel; the owner's tool box offers the gift vote
        val vote = votePage(fragment)
        // nothing chosen yet: the start button is off
        assertFalse(vote.binding.btnOK.isEnabled)
        // the gift grid opens; the user picks the second gift
        driver.tap(vote.binding.lySelGift)
        assertTrue(driver.pumpUntil { vote.mUserAdapter.data.size > 1 })
        tapRow(vote.binding.giftRv, 1)
        assertEquals(vote.mUserAdapter.data[1], vote.selectedGift)
        driver.pumpUntil(500) { false }
        val shot = android.graphics.BitmapFactory.decodeFile(driver.picture(fragment.requireActivity(), "room-gift-vote").path)
        // the bar's white title lies over the dark page (just above the title: the page's colour)
        val title = TitleBars.of(vote)!!.binding.titleText as android.widget.TextView
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        assertEquals(0xFF1E1A2E.toInt(), shot.getPixel(at[0] + title.width / 2, at[1] - 1))
        // the records icon opens the room's vote records
        driver.tap(TitleBars.of(vote)!!.binding.rootView as android.view.View)
        assertEquals(room.id, topOf<app.room.RoomUserListFragment>(fragment).roomId)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()) === vote })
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
        // the two chosen candidates' names read on the dark page
        assertTrue(driver.pumpUntil(3000) { (0..1).all { vote.binding.rvSelectedUsers.findViewHolderForAdapterPosition(it) != null } })
        driver.picture(fragment.requireActivity(), "room-gift-vote-users")
        for (position in 0..1) {
            val name = vote.binding.rvSelectedUsers.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.TextView>(com.prilevio.app.R.id.tvName)
            assertTrue("${name.text} ${driver.contrast(name)}", driver.contrast(name) >= 3.0)
        }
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
        // the banner counts the ten minutes down ("mm:ss"), readable on its pill; the open panel shows the same time
        fun left(text: android.widget.TextView) = Regex("(\\d\\d):(\\d\\d)").matchEntire(text.text)?.let { it.groupValues[1].toInt() * 60 + it.groupValues[2].toInt() }
        val banner = fragment.binding.tvVoteCountdown
        assertTrue("'${banner.text}'", driver.pumpUntil(3000) { (left(banner) ?: 0) in 590..600 })
        val bannerAt = banner.text.toString()
        val bannerLeft = left(banner)!!
        assertTrue("$bannerAt '${banner.text}'", driver.pumpUntil(3000) { left(banner)!! < bannerLeft })
        assertTrue("${banner.text} ${driver.contrast(banner)}", driver.contrast(banner) >= 3.0)
        driver.picture(fragment.requireActivity(), "room-vote-banner")
        println("vote banner: $bannerAt, then ${banner.text}")
        // the banner opens the vote; the owner closes it
        driver.tap(fragment.binding.viewFlipper)
        var pk = topOf<VotePkFragment>(fragment)
        assertTrue(driver.pumpUntil { pk.getAdapter().data.size == 2 })
        val time = pk.binding.tvCountdown
        assertTrue("'${time.text}'", driver.pumpUntil(3000) { left(time) != null })
        val timeAt = time.text.toString()
        val timeLeft = left(time)!!
        assertTrue("$timeAt '${time.text}'", driver.pumpUntil(3000) { left(time)!! < timeLeft && left(time) == left(banner) })
        assertTrue("${time.text} ${driver.contrast(time)}", driver.contrast(time) >= 3.0)
        println("vote panel: $timeAt, then ${time.text}")
        driver.picture(pk.requireDialog(), "room-vote-panel")
        // each candidate's rank number, name and score read on the panel
        for (position in 0..1) {
            assertTrue(driver.pumpUntil(3000) { pk.binding.rvUsers.findViewHolderForAdapterPosition(position) != null })
            val row = pk.binding.rvUsers.findViewHolderForAdapterPosition(position)!!.itemView
            for (id in listOf(com.prilevio.app.R.id.id_844, com.prilevio.app.R.id.title_text, com.prilevio.app.R.id.tvVoteScore)) {
                val text = row.findViewById<android.widget.TextView>(id)
                assertTrue("$position ${text.text} ${driver.contrast(text)}", driver.contrast(text) >= 3.0)
            }
        }
        // the close mark closes the panel, and it stays closed while the room's vote banner shows
        fun panelOpen() = fragment.requireActivity().supportFragmentManager.fragments.any { it is VotePkFragment && it.isAdded }
        driver.tap(pk.binding.ivClose)
        assertTrue(driver.pumpUntil { !pk.isAdded })
        assertFalse(driver.pumpUntil(2000) { panelOpen() })
        assertTrue(fragment.binding.viewFlipper.isShown)
        driver.picture(fragment.requireActivity(), "room-vote-closed")
        // the banner opens it again; Back closes it, and it stays closed
        driver.tap(fragment.binding.viewFlipper)
        pk = topOf<VotePkFragment>(fragment)
        assertTrue(driver.pumpUntil { pk.isResumed })
        pk.requireDialog().onBackPressed()
        assertTrue(driver.pumpUntil { !pk.isAdded })
        assertFalse(driver.pumpUntil(2000) { panelOpen() })
        assertTrue(fragment.binding.viewFlipper.isShown)
        // a vote with too few coins: the panel closes and the short-balance confirm shows on top, nothing over it
        driver.tap(fragment.binding.viewFlipper)
        pk = topOf<VotePkFragment>(fragment)
        assertTrue(driver.pumpUntil(3000) { pk.getAdapter().data.size == 2 && pk.binding.rvUsers.findViewHolderForAdapterPosition(1) != null })
        driver.tap(pk.binding.rvUsers.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(com.prilevio.app.R.id.btnVote))
        assertTrue(driver.pumpUntil { ShadowDialog.getLatestDialog() is app.dialog2.MessageDialog })
        val confirm = ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
        assertFalse(driver.pumpUntil(2000) { panelOpen() })
        assertTrue(ShadowDialog.getShownDialogs().last { it.isShowing } === confirm)
        driver.picture(confirm, "room-vote-short-balance")
        val words = confirm.binding as databinding.CountdownDialogBinding
        for (text in listOf(words.titleText, words.tipText, words.btnOk, words.btnCancel)) {
            assertTrue("${text.text} ${driver.contrast(text)}", driver.contrast(text) >= 3.0)
        }
        driver.tap(words.btnCancel)
        assertTrue(driver.pumpUntil { !confirm.isShowing })
        // the owner has coins again: the gift panel reads the balance
        driver.account("102501").goldBalance = 5000
        driver.tap(fragment.binding.ivGame)
        assertTrue(driver.pumpUntil { fragment.micFragment?.isResumed == true && com.prilevio.common.net.bean.LoginUserBean.getLoginUser()?.gold_balance == 5000 })
        fragment.micFragment!!.requireDialog().onBackPressed()
        assertTrue(driver.pumpUntil { fragment.micFragment?.isAdded != true })
        driver.tap(fragment.binding.viewFlipper)
        pk = topOf<VotePkFragment>(fragment)
        assertTrue(driver.pumpUntil { pk.getAdapter().data.size == 2 })
        // a vote for the second candidate: the vote's gift goes to them, its golds are their score (301, status 2)
        val candidate = (pk.getAdapter().data[1] as com.prilevio.common.im.cmd.RoomVoteCmd.User).user_id
        assertTrue(driver.pumpUntil(3000) { pk.binding.rvUsers.findViewHolderForAdapterPosition(1) != null })
        driver.tap(pk.binding.rvUsers.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(com.prilevio.app.R.id.btnVote))
        val golds = (held["gift_info"] as Map<*, *>)["gift_gold"] as Number
        assertTrue(driver.pumpUntil { driver.called("send_gift") && (pk.getAdapter().data.first() as com.prilevio.common.im.cmd.RoomVoteCmd.User).user_id == candidate })
        assertEquals(golds.toInt(), (pk.getAdapter().data.first() as com.prilevio.common.im.cmd.RoomVoteCmd.User).vote_score)
        // the requests still under way (the vote's state) are answered before the owner closes it: an answer that still
        // holds the open vote, arriving after the close, would show it again
        driver.settle()
        driver.tap(pk.binding.tvCloseVote)
        assertTrue(driver.pumpUntil { driver.called("close_vote") && (held["status"] as Number).toInt() == 3 })
        assertTrue(driver.pumpUntil { fragment.voteCmd == null })
        // and it stays closed: an answer of the room's refresh asked for before the close, arriving after it, held the open vote
        assertFalse(driver.pumpUntil(2000) { fragment.voteCmd != null || fragment.binding.viewFlipper.isShown })
    }

    @Test
    fun aGiftVoteThatRunsOutLeavesTheRoom() {
        val room = driver.room("102502", "Short Vote", online = listOf("302504", "302505"))
        val fragment = driver.enter(driver.loggedIn("102503"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Short Vote" })
        driver.settle()
        // the owner starts a three-second vote once the member's room has loaded: the 301 starts the member's count
        val candidates = listOf("302504", "302505").map { driver.account(it).id }
        assertTrue(driver.callAs("102502", "/game/gameservice", "create_vote", "room_id" to room.id, "gift_id" to 2,
            "other_ids" to candidates, "total_time" to 3, "gift_number" to 1).contains("\"code\":\"200\""))
        val banner = fragment.binding.tvVoteCountdown
        assertTrue("'${banner.text}'", driver.pumpUntil { fragment.binding.viewFlipper.isShown && banner.text.toString() in listOf("00:03", "00:02") })
        // at zero the member's app asks for the vote again; the server has ended it, and the banner goes
        assertTrue(driver.pumpUntil { driver.called("vote_info") && fragment.voteCmd == null && !fragment.binding.viewFlipper.isShown })
        assertEquals(3, (driver.server.store().votes.values.single { it["room_id"] == room.id }["status"] as Number).toInt())
    }

    @Test
    fun pickAVoiceEffect() {
        val fragment = onSeat("302511", "Effect Room", "102511")
        // the sound button of the bottom bar: the sheet with the music and effect switches
        driver.tap(fragment.binding.soundButton!!)
        val sheet = topOf<MicSettingsFragment>(fragment)
        driver.picture(sheet.requireDialog(), "room-sound-sheet")
        // no effect chosen yet: the effect switch stays off and opens the effect panel instead
        assertEquals(null, AudioEffectManager.getSavedAudioEffect())
        driver.tap(sheet.binding.effectSwitch)
        assertFalse(sheet.binding.effectSwitch.checked)
        val panel = topOf<EffectPanelFragment>(fragment)
        // the first tab shows its first group's effects; the user picks the third
        assertTrue(driver.pumpUntil { panel.getSubEffectAdapter().data.size > 2 })
        driver.picture(panel.requireDialog(), "room-effect-panel")
        tapRow(panel.binding.secondaryListView, 2)
        val chosen = AudioEffectManager.ktvEffectGroupOne[0].effectList!![2]
        assertEquals(chosen.effect, RoomFragment.roomState!!.rtcEngine!!.audioEffectPreset)
        assertTrue(driver.pumpUntil(1000) { panel.binding.toggleSwitch.checked }) // the switch turns on at its slide's end
        assertEquals(chosen.effect, AudioEffectManager.getSavedAudioEffect()?.effect)
        // the room shows the effect tag beside its name (the user is on a seat)
        assertTrue(driver.pumpUntil { fragment.binding.ivEffectTag.visibility == android.view.View.VISIBLE })
        assertTrue(driver.draws(fragment.binding.ivEffectTag))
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
        // three audio files of the user's in the shared music folder
        val dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC).apply { mkdirs() }
        listOf("first song.mp3", "second song.mp3", "third song.mp3").forEach { java.io.File(dir, it).writeBytes(ByteArray(64)) }
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        val room = driver.room("302521", "Music Room")
        val me = driver.account("102521")
        synchronized(driver.server.store()) { room.seats[1].userId = me.id; room.seats[1].update() }
        val fragment = driver.enter(driver.loggedIn("102521"), room)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.isUserOnMic(me.id) == true })
        // the music disc of the bottom bar opens the player; with no playlist its play button plays nothing
        driver.tap(fragment.binding.ivRotate)
        val player = topOf<MusicPlayerFragment>(fragment)
        driver.picture(player.requireDialog(), "room-music-player")
        driver.tap(player.binding.ivPlay)
        assertEquals(null, RoomFragment.roomState!!.localMedia)
        // the playlist button opens the user's playlist (empty), its add button the audio picker
        driver.tap(player.binding.ivPlaylist)
        val playlist = topOf<MusicPickerFragment>(fragment)
        assertTrue(driver.pumpUntil { playlist.binding.lyEmptyTip.isShown })
        driver.tap(playlist.binding.tvAddMusic)
        val picker = topOf<AudioSelectFragment>(fragment)
        // the media store has nothing here: after its wait the picker offers to scan the folders, which finds all three
        assertTrue(driver.pumpUntil(30000) { picker.footerBinding.rootView.visibility == android.view.View.VISIBLE })
        driver.tap(picker.footerBinding.lyScanMusic)
        assertTrue(driver.pumpUntil { picker.adapter.data.size == 3 })
        val confirm = TitleBars.of(picker)!!.binding.rootView as android.view.View
        assertFalse(confirm.isEnabled)
        // "All" picks every track and, tapped again, none
        driver.tap(picker.binding.cbAll)
        assertTrue(confirm.isEnabled)
        assertEquals("Selected (3)", picker.binding.tv.text.toString())
        driver.tap(picker.binding.cbAll)
        assertFalse(confirm.isEnabled)
        // a tap on a track's row picks it: the first and the third; a second tap on the third unpicks it, a third picks it again
        val rows = picker.binding.srv.recyclerView
        fun box(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.CheckBox>(com.prilevio.app.R.id.s6p2b_media_check)
        tapRow(rows, 0)
        tapRow(rows, 2)
        assertTrue(driver.pumpUntil { box(0).isChecked && !box(1).isChecked && box(2).isChecked })
        assertEquals("Selected (2)", picker.binding.tv.text.toString())
        assertTrue(confirm.isEnabled)
        assertFalse(picker.binding.cbAll.isChecked)
        tapRow(rows, 2)
        assertTrue(driver.pumpUntil { !box(2).isChecked })
        assertEquals("Selected (1)", picker.binding.tv.text.toString())
        tapRow(rows, 2)
        assertTrue(driver.pumpUntil { box(2).isChecked })
        assertEquals("Selected (2)", picker.binding.tv.text.toString())
        // a row shows its box (the playlist's buttons are not the picker's), picked or not
        assertTrue(driver.draws(box(0)) && driver.draws(box(1)))
        assertFalse(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.prilevio.app.R.id.pcard_pres_431).isShown)
        // the select-all box's checked-to-empty animation doesn't run in Robolectric (a device ends it): drawn at its end
        picker.binding.cbAll.jumpDrawablesToCurrentState()
        driver.picture(fragment.requireActivity(), "room-audio-picker-two")
        val picked = listOf(0, 2).map { picker.adapter.data[it].fileName }
        driver.tap(confirm)
        // the two picked tracks are the playlist, kept in the user's prefs
        assertTrue(driver.pumpUntil { playlist.isResumed && playlist.adapter.data.size == 2 })
        assertEquals(picked.sorted(), MusicLibrary.loadPlaylist().map { it.fileName }.sorted())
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

    @Test
    fun singInAKtvRoom() {
        val store = driver.server.store()
        // the user's downloads are these two alone (the download store outlives a test in this JVM)
        val cache = util.ApiEnvHolder.getStore("ktv-media-cache")
        cache.prefs.all.keys.toList().forEach { cache.remove(it) }
        // two videos the user downloaded earlier (the download's own last step records them)
        for (v in synchronized(store) { store.catalog.videos.take(2) }) {
            val bean = com.prilevio.common.net.bean.VideoBean().apply {
                id = (v["id"] as Number).toInt(); video_name = v["video_name"] as String
                video_url = v["video_url"] as String; author = v["author"] as String
            }
            val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "ktv-media/${bean.id}.mp4")
            file.parentFile!!.mkdirs(); file.writeBytes(ByteArray(64))
            app.chat.DownloadResultCallback(bean, app.chat.VideoDownloadManager.getInstance(), bean.video_url).invoke(file.path)
        }
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        // the owner's KTV room (the owner on a seat); another user's song is queued
        val room = driver.room("103001", "KTV Room", seated = listOf("103001"))
        val other = driver.account("103002")
        synchronized(store) {
            room.model = 2
            room.music.add(stubs.apiserver.M.of("id", store.nextMusicId(), "file_name", "theirs.mp3", "music_name", "Their Song", "author", null,
                "room_id", room.id, "total_time", 180, "continue_time", 0, "user_id", other.id, "status", 0, "video_id", 0, "video_url", null))
        }
        val me = driver.account("103001")
        // the home tab's karaoke entry opens a KTV room: the KTV panel shows the room's queue
        val main = driver.loggedIn("103001")
        val home = driver.host(main).fragments[0] as app.cache.HomeFragment
        assertTrue(driver.pumpUntil { home.gameMatch?.karaoke_room?.contains(room.id) == true })
        driver.tap(home.headerBinding.lyKtvRoom)
        val activity = driver.follow(com.prilevio.app.ui.room.ChatRoomActivity::class.java)
        assertTrue(driver.pumpUntil { activity.getRoomFragment()?.getKtvFragment()?.songQueue?.size == 1 })
        val fragment = activity.getRoomFragment()!!
        val ktv = fragment.getKtvFragment()!!
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.isUserOnMic(me.id) == true })
        driver.picture(activity, "room-ktv")
        // join: the song picker opens on its videos; the downloaded tab lists both videos
        driver.tap(ktv.binding.tvJoinSing)
        val picker = topOf<app.ktv.MusicVideoFragment>(fragment)
        var media: app.ktv.MediaTabFragment? = null
        assertTrue(driver.pumpUntil { picker.childFragmentManager.fragments.filterIsInstance<app.ktv.MediaTabFragment>().firstOrNull().also { media = it }?.isResumed == true })
        // its first tab lists the server's videos (video_url)
        assertTrue(driver.pumpUntil { media!!.childFragmentManager.fragments.filterIsInstance<app.ktv.VideoListFragment>().any { it.adapter.data.size >= 2 } })
        assertTrue(driver.called("video_url"))
        driver.tap(media!!.binding.tabLayout.getTabAt(2)!!.view)
        var local: app.ktv.MusicSearchFragment? = null
        assertTrue(driver.pumpUntil { media!!.childFragmentManager.fragments.filterIsInstance<app.ktv.MusicSearchFragment>().firstOrNull().also { local = it }?.adapter?.data?.size == 2 })
        driver.pumpUntil(500) { false }
        val list = local!!.binding.rv
        assertTrue(driver.pumpUntil(3000) { list.findViewHolderForAdapterPosition(1) != null })
        // the sing button's word reads: no bar runs through its middle (mid-height at its edge as at its top)
        val shot = android.graphics.BitmapFactory.decodeFile(driver.picture(activity, "room-ktv-picker").path)
        val bar = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(com.prilevio.app.R.id.progressBar)
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        assertEquals(shot.getPixel(at[0] + 2, at[1] + 2), shot.getPixel(at[0] + 2, at[1] + bar.height / 2))
        val picked = local!!.adapter.data[1] as com.luck.picture.lib.entity.LocalMedia
        driver.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(com.prilevio.app.R.id.ly_content))
        // the video is queued after the other song (add_music, then the queue's order), and the panel names the next singer
        assertTrue(driver.pumpUntil { driver.called("add_music") && ktv.songQueue.size == 2 })
        assertTrue(driver.called("sort_music"))
        val mine = synchronized(store) { room.music[1] }
        assertEquals(me.id, mine["user_id"])
        assertEquals(picked.fileName, mine["music_name"])
        assertTrue(driver.pumpUntil { ktv.binding.tvNextSinger.text.toString().contains(me.nickname) })
        driver.picture(activity, "room-ktv-queue")
        assertTrue("${driver.contrast(ktv.binding.tvNextSinger)}", driver.contrast(ktv.binding.tvNextSinger) >= 3.0)
        // the song list: the owner takes the other song off; the user's own song starts (start_music), played in the room
        driver.pumpUntil(1100) { false }
        driver.tap(ktv.binding.bottomBar)
        assertTrue(driver.pumpUntil { (ktv.loadingDialog as? app.ktv2.KtvChatFragment)?.adapter?.data?.size == 2 })
        val sheet = ktv.loadingDialog as app.ktv2.KtvChatFragment
        driver.pumpUntil(500) { false }
        driver.picture(sheet.dialog!!, "room-ktv-songs")
        assertTrue(driver.pumpUntil(3000) { sheet.binding.rv.findViewHolderForAdapterPosition(0) != null })
        driver.tap(sheet.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.prilevio.app.R.id.tv2_chat_delete))
        assertTrue(driver.pumpUntil { driver.called("remove_music") && sheet.adapter.data.size == 1 })
        assertTrue(driver.pumpUntil { driver.called("start_music") && ktv.binding.tvFinish.isShown })
        assertEquals(1, synchronized(store) { room.music.single()["status"] })
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.localMedia?.path == picked.path })
        sheet.dismiss()
        // finish: cancelled once, the song stays; confirmed, it leaves the queue and the singer the seat
        driver.pumpUntil(1100) { false }
        driver.tap(ktv.binding.tvFinish)
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog() is app.dialog2.MessageDialog && ShadowDialog.getLatestDialog().isShowing })
        driver.tap(((ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog).binding as databinding.CountdownDialogBinding).btnCancel)
        driver.pumpUntil(1100) { false }
        assertEquals(1, synchronized(store) { room.music.size })
        driver.tap(ktv.binding.tvFinish)
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog().isShowing })
        driver.tap(((ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog).binding as databinding.CountdownDialogBinding).btnOk)
        assertTrue(driver.pumpUntil { synchronized(store) { room.music.isEmpty() } && ktv.songQueue.isEmpty() })
        assertTrue(driver.pumpUntil { synchronized(store) { room.seatOf(me.id) == null } })
    }

    /** The owner's KTV room (the owner on a seat): Join opens the song picker on its video tabs, shown here. */
    private fun openVideoTabs(login: String): Triple<RoomFragment, com.prilevio.app.ui.ktv.sub.KtvGameFragment, app.ktv.MediaTabFragment> {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        val room = driver.room(login, "KTV $login", seated = listOf(login))
        synchronized(driver.server.store()) { room.model = 2 }
        val me = driver.account(login)
        val fragment = driver.enter(driver.loggedIn(login), room)
        assertTrue(driver.pumpUntil { fragment.getKtvFragment() != null && RoomFragment.roomState?.isUserOnMic(me.id) == true })
        val ktv = fragment.getKtvFragment()!!
        driver.tap(ktv.binding.tvJoinSing)
        val picker = topOf<app.ktv.MusicVideoFragment>(fragment)
        var media: app.ktv.MediaTabFragment? = null
        assertTrue(driver.pumpUntil { picker.childFragmentManager.fragments.filterIsInstance<app.ktv.MediaTabFragment>().firstOrNull().also { media = it }?.isResumed == true })
        return Triple(fragment, ktv, media!!)
    }

    /** The song the user queued in their room (add_music): its singer and video. */
    private fun queued(login: String) = synchronized(driver.server.store()) {
        driver.server.store().rooms.values.single { it.creator == driver.account(login).id }.music.single().let { listOf(it["user_id"], it["video_id"]) }
    }

    private fun videoId(name: String) = synchronized(driver.server.store()) { (driver.server.store().catalog.videos.first { it["video_name"] == name }["id"] as Number).toInt() }

    @Test
    fun pickAnOnlineKtvVideo() {
        val (fragment, ktv, tab) = openVideoTabs("103040")
        // the first tab lists the server's videos, laid out on the screen
        var page: app.ktv.VideoListFragment? = null
        assertTrue(driver.pumpUntil {
            page = tab.childFragmentManager.fragments.filterIsInstance<app.ktv.VideoListFragment>().firstOrNull { it.isResumed && it.adapter.data.size >= 2 }
            (page?.binding?.recyclerView?.recyclerView?.findViewHolderForAdapterPosition(1)?.itemView?.height ?: 0) > 0
        })
        driver.picture(fragment.requireActivity(), "room-ktv-online")
        // the picker's add button, Add: the link page, whose OK is off while the link is empty (typed and erased)
        driver.tap(topOf<app.ktv.MusicVideoFragment>(fragment).binding.ivAdd)
        pickInPanel(0)
        val edit = topOf<app.ktv.TextEditFragment>(fragment)
        edit.binding.etContent.setText("h")
        assertTrue(edit.binding.tvOK.isEnabled)
        edit.binding.etContent.setText("")
        driver.picture(fragment.requireActivity(), "room-ktv-link")
        driver.tap(edit.binding.tvOK)
        assertFalse(edit.binding.tvOK.isEnabled || driver.called("add_video"))
        // its copy button draws and pastes the link the user copied; OK adds a video of that link (add_video), shown done
        val link = driver.server.url() + "/media/video/mine.mp4"
        RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java).setPrimaryClip(android.content.ClipData.newPlainText("", link))
        assertTrue(driver.draws(edit.binding.ivCopy))
        driver.tap(edit.binding.ivCopy)
        assertEquals(link, edit.binding.etContent.text.toString())
        driver.tap(edit.binding.tvOK)
        assertTrue(driver.pumpUntil { driver.draws(edit.binding.lySuccess) })
        val added = synchronized(driver.server.store()) { driver.server.store().catalog.videos.last() }
        assertEquals(listOf(link, link, driver.account("103040").nickname), listOf(added["video_url"], added["video_name"], added["author"]))
        driver.picture(fragment.requireActivity(), "room-ktv-add-link")
        // Back leaves it for the picker
        driver.tap(edit.binding.tvBack)
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()) is app.ktv.MusicVideoFragment })
        // the sing button of a video not downloaded yet: it downloads under a progress dialog; once it is in, Use queues it
        val rows = page!!.binding.recyclerView.recyclerView
        val at = page!!.adapter.data.indexOfFirst { !app.chat.VideoDownloadManager.hasCache((it as com.prilevio.common.net.bean.VideoBean).video_url) }
        val picked = page!!.adapter.data[at] as com.prilevio.common.net.bean.VideoBean
        rows.scrollToPosition(at)
        assertTrue(driver.pumpUntil(3000) { rows.findViewHolderForAdapterPosition(at) != null })
        driver.tap(rows.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(com.prilevio.app.R.id.tvSel))
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.prilevio.app.R.id.btn_video_use) != null })
        val dialog = ShadowDialog.getLatestDialog()
        val use = dialog.findViewById<android.view.View>(com.prilevio.app.R.id.btn_video_use)
        assertTrue(driver.pumpUntil { use.isEnabled })
        driver.picture(dialog, "room-ktv-download")
        driver.tap(use)
        assertTrue(driver.pumpUntil { driver.called("add_music") && ktv.songQueue.size == 1 })
        assertEquals(listOf(driver.account("103040").id, picked.id), queued("103040"))
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()) !is app.ktv.MusicVideoFragment })
    }

    @Test
    fun aVideoTheServerLacksIsNotTakenAsDownloaded() {
        // a video of the list whose file the server no longer has (its address answers 404)
        synchronized(driver.server.store()) {
            val videos = driver.server.store().catalog.videos
            videos.add(stubs.apiserver.M.of("id", videos.size + 1, "video_name", "Lost Song", "video_url", stubs.apiserver.Catalog.CDN + "video/lost.mov",
                "video_cover", null, "video_size", 0L, "author", "Someone", "video_source", "user", "sing_number", 0))
        }
        val (_, _, tab) = openVideoTabs("103042")
        // the search finds it
        tab.binding.etSearch.setText("Lost")
        tab.binding.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(driver.pumpUntil { tab.getPageAdapter().data.size == 1 && tab.binding.recyclerView.isShown })
        val url = (tab.getPageAdapter().data[0] as com.prilevio.common.net.bean.VideoBean).video_url
        val list = tab.binding.recyclerView
        assertTrue(driver.pumpUntil(3000) { list.findViewHolderForAdapterPosition(0) != null })
        // its sing button downloads it under the progress dialog: the download fails, the dialog says so and Use stays off
        driver.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.prilevio.app.R.id.tvSel))
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.prilevio.app.R.id.btn_video_use) != null })
        val dialog = ShadowDialog.getLatestDialog()
        val progress = dialog.findViewById<android.widget.TextView>(com.prilevio.app.R.id.tv_video_progress)
        assertTrue(progress.text.toString(), driver.pumpUntil(5000) { progress.text.contains("404") })
        driver.pumpUntil(1500) { false }
        assertTrue(progress.text.toString(), progress.text.contains("404"))
        assertFalse(dialog.findViewById<android.view.View>(com.prilevio.app.R.id.btn_video_use).isEnabled)
        assertFalse(app.chat.VideoDownloadManager.hasCache(url))
        driver.picture(dialog, "room-ktv-download-lost")
    }

    @Test
    fun searchTheKtvVideosAndSingADownloadedOne() {
        // the user downloaded "Morning Light" earlier (the download's own last step records it)
        val first = synchronized(driver.server.store()) { driver.server.store().catalog.videos.first { it["video_name"] == "Morning Light" } }
        val earlier = com.prilevio.common.net.bean.VideoBean().apply {
            id = (first["id"] as Number).toInt(); video_name = "Morning Light"
            video_url = (first["video_url"] as String).replace(stubs.apiserver.Catalog.CDN, driver.server.url() + "/media/")
        }
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "ktv-media/${earlier.id}.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        app.chat.DownloadResultCallback(earlier, app.chat.VideoDownloadManager.getInstance(), earlier.video_url).invoke(file.path)
        val (fragment, ktv, tab) = openVideoTabs("103041")
        // a search that finds nothing shows the empty view; "ight" finds two videos
        fun search(text: String) {
            tab.binding.etSearch.setText(text)
            tab.binding.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        search("zzz")
        assertTrue(driver.pumpUntil { driver.called("search_video") && tab.binding.emptyLayout.root.isShown })
        search("ight")
        assertTrue(driver.pumpUntil { tab.getPageAdapter().data.size == 2 && tab.binding.recyclerView.isShown })
        assertEquals(listOf("Morning Light", "City Night"), tab.getPageAdapter().data.map { (it as com.prilevio.common.net.bean.VideoBean).video_name })
        val list = tab.binding.recyclerView
        assertTrue(driver.pumpUntil(3000) { list.findViewHolderForAdapterPosition(1) != null })
        val shot = android.graphics.BitmapFactory.decodeFile(driver.picture(fragment.requireActivity(), "room-ktv-search").path)
        // the downloaded one shows its play button, which plays it; the other its download tag
        fun row(position: Int, id: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(id)
        // the downloaded one's sing button is filled by its full download bar (its colour), no line through its word
        val bar = row(0, com.prilevio.app.R.id.progressBar)
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        assertEquals(List(2) { 0xFF4A22C9.toInt() }, listOf(shot.getPixel(at[0] + 4, at[1] + 2), shot.getPixel(at[0] + 4, at[1] + bar.height / 2)))
        assertTrue(row(0, com.prilevio.app.R.id.ivPlayVideo).isShown && !row(0, com.prilevio.app.R.id.ivDownTag).isShown)
        assertTrue(!row(1, com.prilevio.app.R.id.ivPlayVideo).isShown && row(1, com.prilevio.app.R.id.ivDownTag).isShown)
        driver.tap(row(0, com.prilevio.app.R.id.ivPlayVideo))
        assertEquals(file.path, topOf<app.ktv.VideoPlayerFragment>(fragment).localPath)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()) is app.ktv.MusicVideoFragment })
        // its sing button queues it at once (no download)
        driver.tap(row(0, com.prilevio.app.R.id.tvSel))
        assertTrue(driver.pumpUntil { driver.called("add_music") && ktv.songQueue.size == 1 })
        assertEquals(listOf(driver.account("103041").id, videoId("Morning Light")), queued("103041"))
        assertTrue(driver.pumpUntil(3000) { driver.top(fragment.requireActivity()) !is app.ktv.MusicVideoFragment })
    }

    @Test
    fun arrangeThePlaylistByItsRowButtons() {
        // the user's saved playlist: two tracks of the music folder
        val dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC).apply { mkdirs() }
        val tracks = listOf("one.mp3", "two.mp3").mapIndexed { i, name ->
            val file = java.io.File(dir, name).apply { writeBytes(ByteArray(64)) }
            com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.path).apply { id = i + 1L; fileName = name }
        }
        val room = driver.room("103011", "Playlist Room", seated = listOf("103010"))
        val me = driver.account("103010")
        val main = driver.loggedIn("103010")
        MusicLibrary.getPlaylistStore().put("musicPlaylist", util.JsonUtils.toJson(ArrayList(tracks)), false)
        val fragment = driver.enter(main, room)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.isUserOnMic(me.id) == true })
        driver.tap(fragment.binding.ivRotate)
        driver.tap(topOf<MusicPlayerFragment>(fragment).binding.ivPlaylist)
        val playlist = topOf<MusicPickerFragment>(fragment)
        assertTrue(driver.pumpUntil { playlist.adapter.data.size == 2 })
        val rows = playlist.binding.rv
        fun button(position: Int, id: Int): android.view.View {
            assertTrue(driver.pumpUntil(3000) { rows.findViewHolderForAdapterPosition(position) != null })
            return rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
        }
        val state = RoomFragment.roomState!!
        // a tap on the first track plays it; its row's pause and play buttons pause and resume it
        tapRow(rows, 0)
        assertTrue(driver.pumpUntil { state.localMedia?.fileName == "one.mp3" && state.mediaPlayer?.state == MediaPlayerState.PLAYER_STATE_PLAYING })
        driver.tap(button(0, com.prilevio.app.R.id.s6p2b_media_pause))
        assertTrue(driver.pumpUntil { state.mediaPlayer?.state == MediaPlayerState.PLAYER_STATE_PAUSED })
        driver.tap(button(0, com.prilevio.app.R.id.s6p2b_media_play))
        assertTrue(driver.pumpUntil { state.mediaPlayer?.state == MediaPlayerState.PLAYER_STATE_PLAYING })
        // the first row has no move-up button; the second track's moves it to the top, kept in the user's prefs
        assertEquals(android.view.View.GONE, button(0, com.prilevio.app.R.id.s6p2b_media_top).visibility)
        driver.tap(button(1, com.prilevio.app.R.id.s6p2b_media_top))
        assertTrue(driver.pumpUntil { playlist.adapter.data.map { (it as com.luck.picture.lib.entity.LocalMedia).fileName } == listOf("two.mp3", "one.mp3") })
        assertEquals(listOf("two.mp3", "one.mp3"), MusicLibrary.loadPlaylist().map { it.fileName })
        driver.picture(fragment.requireActivity(), "room-music-playlist-moved")
        // the delete button of a row takes that track out of the playlist
        driver.tap(button(1, com.prilevio.app.R.id.s6p2b_media_delete))
        assertTrue(driver.pumpUntil { playlist.adapter.data.size == 1 })
        assertEquals(listOf("two.mp3"), MusicLibrary.loadPlaylist().map { it.fileName })
    }

    /**
     * The stage's player (the served YouTube player) waits for the device's network, then loads its page; the page (no
     * network here) reports it is ready through the player's own bridge, as its script does. The player's web view.
     */
    private fun readyThePlayer(state: app.liveroom.ChatRoomRtcController): android.webkit.WebView {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        for (callback in org.robolectric.Shadows.shadowOf(connectivity).networkCallbacks) {
            callback.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1))
        }
        val web = driver.all(state.youTubePlayerView!!).filterIsInstance<android.webkit.WebView>().first()
        assertTrue(driver.pumpUntil(3000) { org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") != null })
        val bridge = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("YouTubePlayerBridge")
            as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        assertTrue(driver.pumpUntil { state.youTubeBridge != null })
        return web
    }

    private fun played(web: android.webkit.WebView) = org.robolectric.Shadows.shadowOf(web).lastLoadedUrl.orEmpty()

    @Test
    fun playAVideoOnTheStage() {
        // the owner's room in the video model: the stage hosts the player
        val room = driver.room("103030", "Video Room")
        synchronized(driver.server.store()) { room.model = 4 }
        val fragment = driver.enter(driver.loggedIn("103030"), room)
        assertTrue(driver.pumpUntil { fragment.getVideoFragment()?.isResumed == true && RoomFragment.roomState?.youTubePlayerView != null })
        val stage = fragment.getVideoFragment()!!
        val web = readyThePlayer(RoomFragment.roomState!!)
        assertTrue(driver.pumpUntil { !stage.binding.lyPlayerInit.isShown && stage.binding.lyInput.isShown })
        // a link without a video id: nothing is loaded, nothing sent
        stage.binding.etUrl.setText("https://example.com/page")
        driver.tap(stage.binding.ivGoToPlay)
        driver.pumpUntil(1100) { false }
        assertFalse(played(web).contains("loadVideo"))
        assertFalse(driver.called("update_room"))
        // a video's link: the room takes it (update_room), its members hear it (140), the owner's player loads it from 0
        val link = "https://www.youtube.com/watch?v=h20Video420"
        stage.binding.etUrl.setText(link)
        driver.picture(fragment.requireActivity(), "room-video-stage")
        // the typed link reads on the room, and so does its hint's colour where it lies
        assertTrue("${driver.contrast(stage.binding.etUrl)}", driver.contrast(stage.binding.etUrl) >= 3.0)
        assertTrue(driver.contrast(stage.binding.etUrl, stage.binding.etUrl.currentHintTextColor) >= 3.0)
        driver.tap(stage.binding.ivGoToPlay)
        assertTrue(driver.pumpUntil { played(web).contains("loadVideo") && played(web).contains("h20Video420") })
        val host = driver.account("103030").id
        synchronized(driver.server.store()) { assertEquals(listOf(link, host, 1), listOf(room.videoUrl, room.videoHost, room.videoStatus)) }
        assertTrue(synchronized(driver.server.store().push.sent) { driver.server.store().push.sent.any { it.startsWith("group:${room.groupId()} {\"cmd\":140,") && it.contains("h20Video420") } })
        assertEquals(host, RoomFragment.roomState!!.roomDetail!!.video_host)
        // the stage's line names the owner, who picked the video
        val line = "${driver.account("103030").nickname} is sharing a video"
        driver.pumpUntil { stage.binding.tvName.text.toString() == line }
        assertEquals(line, stage.binding.tvName.text.toString())
        driver.picture(fragment.requireActivity(), "room-video-owner-shared")
    }

    @Test
    fun aMemberFollowsTheHostsVideo() {
        // the host plays a video in their room, 30 seconds in
        val room = driver.room("103031", "Watch Room", online = listOf("103031"))
        val host = driver.account("103031")
        val admin = driver.account("103033")
        synchronized(driver.server.store()) {
            room.admins.add(admin.id)
            room.model = 4; room.videoUrl = "https://www.youtube.com/watch?v=h20Video421"
            room.videoStatus = 1; room.videoProgress = 30; room.videoHost = host.id
        }
        // a member enters: once the player is ready it plays the room's video at the host's second, the input hidden
        val fragment = driver.enter(driver.loggedIn("103032"), room)
        assertTrue(driver.pumpUntil { fragment.getVideoFragment()?.isResumed == true && RoomFragment.roomState?.youTubePlayerView != null })
        val stage = fragment.getVideoFragment()!!
        val web = readyThePlayer(RoomFragment.roomState!!)
        assertTrue(driver.pumpUntil { played(web).contains("loadVideo") && played(web).contains("h20Video421") && played(web).contains("30") })
        assertFalse(stage.binding.lyInput.isShown)
        assertTrue(stage.binding.tvWaitingTip.isShown)
        // the host's line ("<name> is playing a video") and the waiting tip read on the room
        assertTrue(driver.pumpUntil { stage.binding.tvName.text.toString() == "${host.nickname} is playing a video" })
        driver.picture(fragment.requireActivity(), "room-video-member")
        for (text in listOf(stage.binding.tvName, stage.binding.tvWaitingTip)) assertTrue("${text.text} ${driver.contrast(text)}", driver.contrast(text) >= 3.0)
        // the host's heartbeat (command 143) names its second, far from the member's: the member's player seeks there
        driver.callAs("103031", "/room/roomservice", "send_cmd", "room_id" to room.id, "type" to 143, "content" to "90")
        assertTrue(driver.pumpUntil { played(web).contains("seekTo") && played(web).contains("90") })
        // the host pauses: their app's command 142 reaches the room; the member's player pauses
        driver.callAs("103031", "/room/roomservice", "send_cmd", "room_id" to room.id, "type" to 142, "content" to "2")
        assertTrue(driver.pumpUntil { played(web).contains("pauseVideo") })
        assertEquals(2, RoomFragment.roomState!!.roomDetail!!.video_status)
        // the pause reloads the host's line; that answer lands before the admin acts (a later one would name the host)
        driver.settle()
        // an admin sets another video: the room's 140 reaches the member, whose player loads it from its start, and the
        // stage's line names the admin, who picked it
        driver.callAs("103033", "/room/roomservice", "update_room", "room_id" to room.id, "type" to 14, "content" to "https://youtu.be/h20Video422")
        assertTrue(driver.pumpUntil { played(web).contains("loadVideo") && played(web).contains("h20Video422") })
        assertEquals("https://youtu.be/h20Video422", RoomFragment.roomState!!.roomDetail!!.video_url)
        driver.pumpUntil { stage.binding.tvName.text.toString() == "${admin.nickname} is sharing a video" }
        assertEquals("${admin.nickname} is sharing a video", stage.binding.tvName.text.toString())
        driver.picture(fragment.requireActivity(), "room-video-member-shared")
    }

    @Test
    fun aKickedAdminsVoteSubmitLeavesThePageFree() {
        // an admin readies a gift vote; the owner kicks them out before they submit it
        val room = driver.room("102521", "Kick Vote Room", online = listOf("302521", "302522"))
        val admin = driver.account("102522")
        synchronized(driver.server.store()) { room.admins.add(admin.id) }
        val fragment = driver.enter(driver.loggedIn("102522"), room)
        val vote = votePage(fragment)
        driver.tap(vote.binding.lySelGift)
        assertTrue(driver.pumpUntil { vote.mUserAdapter.data.size > 1 })
        tapRow(vote.binding.giftRv, 1)
        driver.tap(driver.all(vote.mGiftAdapter.footerLayout!!).filterIsInstance<android.widget.ImageView>().first { it.visibility == android.view.View.VISIBLE })
        val picker = topOf<UserSelectFragment2>(fragment)
        assertTrue(driver.pumpUntil { picker.userAdapter.data.size >= 2 })
        tapRow(picker.binding.recyclerview.recyclerView, 0)
        tapRow(picker.binding.recyclerview.recyclerView, 1)
        driver.tap((TitleBars.of(picker)!!.binding.rootView as android.view.View))
        assertTrue(driver.pumpUntil { vote.isResumed && vote.binding.btnOK.isEnabled })
        driver.callAs("102521", "/room/roomservice", "kick_room", "room_id" to room.id, "other_id" to admin.id)
        assertTrue(driver.pumpUntil { RoomFragment.roomState == null })
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // with no room the submit sends nothing, and no loading dialog is left over the page
        driver.tap(vote.binding.btnOK)
        assertFalse("a loading dialog stays over the vote page", driver.pumpUntil(2000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertFalse(driver.called("create_vote"))
    }

    @Test
    fun theEffectPanelsSwitchFollowsTheEffectNotTheInEarMonitor() {
        val fragment = onSeat("302512", "Effect Switch Room", "102512")
        driver.tap(fragment.binding.soundButton!!)
        driver.tap(topOf<MicSettingsFragment>(fragment).binding.effectSwitch)
        val panel = topOf<EffectPanelFragment>(fragment)
        // the panel turned the in-ear monitor on, but no effect is on: its switch shows off
        assertTrue(RoomFragment.roomState!!.isInEarMonitorOn)
        assertFalse(panel.binding.toggleSwitch.checked)
        assertTrue(driver.pumpUntil { panel.getSubEffectAdapter().data.size > 2 })
        tapRow(panel.binding.secondaryListView, 2)
        val chosen = AudioEffectManager.ktvEffectGroupOne[0].effectList!![2]
        // the switch (its thumb slides before it reads checked) turns the chosen effect off, and on again
        driver.tap(panel.binding.toggleSwitch)
        assertTrue(driver.pumpUntil(1000) { !panel.binding.toggleSwitch.checked })
        assertEquals(0, RoomFragment.roomState!!.rtcEngine!!.audioEffectPreset)
        driver.tap(panel.binding.toggleSwitch)
        assertTrue(driver.pumpUntil(1000) { panel.binding.toggleSwitch.checked })
        assertEquals(chosen.effect, RoomFragment.roomState!!.rtcEngine!!.audioEffectPreset)
        assertTrue(RoomFragment.roomState!!.audioEffectOpen)
    }

    @Test
    fun selectAllInTheVotePickerStopsAtTenUsers() {
        val room = driver.room("102531", "Big Vote", online = (302531..302542).map { it.toString() })
        val fragment = driver.enter(driver.loggedIn("102531"), room)
        assertTrue(driver.pumpUntil { fragment.binding.tvRoomName.text.toString() == "Big Vote" })
        val vote = votePage(fragment)
        driver.tap(driver.all(vote.mGiftAdapter.footerLayout!!).filterIsInstance<android.widget.ImageView>().first { it.visibility == android.view.View.VISIBLE })
        // twelve users are online; the vote takes ten at most, one at a time or all at once
        val picker = topOf<UserSelectFragment2>(fragment)
        assertTrue(driver.pumpUntil { picker.userAdapter.data.size >= 12 })
        driver.tap(picker.binding.checkBox)
        assertEquals(10, picker.selectedUsers.size)
        assertEquals(10, picker.userAdapter.data.count { it.isSelected })
        // a second tap clears them
        driver.tap(picker.binding.checkBox)
        assertEquals(0, picker.selectedUsers.size)
    }
}

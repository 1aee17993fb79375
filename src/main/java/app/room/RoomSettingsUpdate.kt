/*
 * Saves a room's edited settings by sending one update request per changed field, in a fixed
 * order, and then leaves the screen. Each value is read from screen and compared with
 * screen.roomDetail. An unchanged field resumes its step at once. A changed field launches a
 * request, and its callback is given the step's continuation. Because each step stays suspended
 * until resumed, requests run one after another and never overlap. Local background and cover
 * images are uploaded with awaitRequest before their update is sent.
 */
package app.room

import anim.player.ImageCompressor
import app.api.BaseApi
import app.api.GameApi
import app.api.RoomApi
import com.tencent.qcloud.tuikit.tuichat.R_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import request.RequestLauncher
import util.Logger2
import util.ResourceUtils
import kotlin.coroutines.resume
import maps.MapBuilder
import kotlinx.coroutines.CoroutineScope
import app.room.RoomMicFragment as RoomSettingsViewModel

class RoomSettingsUpdate(private val screen: RoomSettingsViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Delegates to run, so an instance can be used wherever a suspend block that takes a
     * CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Returns the Int that the continuation is resumed with, which run ignores. If the coroutine
     * is cancelled while waiting, this throws CancellationException and the later steps don't run.
     */
    private suspend fun step(block: (CancellableContinuation<Int>) -> Unit): Int =
        suspendCancellableCoroutine(block)

    suspend fun run() {
        val loading = screen.showLoading(ResourceUtils.getString(R_2.string.saving, null))
        // The dialog may be null, hence the safe call. Making it non-cancelable stops the user
        // from dismissing it while the chain runs.
        loading?.setCancelable(false)

        // 1 name
        val name = screen.inviteCode!!
        // If name equals the current room_name, no request is made and the step resumes with 1
        // immediately.
        step { cont ->
            val detail = screen.roomDetail
            if (name == detail?.room_name) {
                cont.resume(1)
            } else {
                Logger2.log("updateRoomName:" + name)
                val room = screen.roomDetail!!
                // Nothing resumes cont here. The step stays suspended until ResultCallback, which
                // holds cont, resumes it.
                RequestLauncher.launch(
                    GameApi.instance.executeAsync(
                        RoomApi.updateRoom(room.room_id, 2, name),
                        ResultCallback(cont, 18)
                    ),
                    screen
                )
            }
        }

        // 2 seat type
        val micStyle = screen.micStyle
        step { cont ->
            val detail = screen.roomDetail
            // A null roomDetail counts as changed, as does any micStyle that differs from
            // mic_style.
            if (detail == null || micStyle != detail.mic_style) {
                Logger2.log("updateRoomSeatType:" + micStyle)
                val room = screen.roomDetail!!
                RequestLauncher.launch(
                    GameApi.instance.executeAsync(
                        RoomApi.updateRoom(room.room_id, 8, micStyle.toString()),
                        ResultCallback(cont, 21)
                    ),
                    screen
                )
            } else {
                cont.resume(1)
            }
        }

        // 3 mic mode
        val micOn = screen.micOn
        step { cont ->
            val detail = screen.roomDetail
            if (detail == null || micOn != detail.mic_on) {
                Logger2.log("updateRoomMicMode:" + micOn)
                val room = screen.roomDetail!!
                RequestLauncher.launch(
                    GameApi.instance.executeAsync(
                        RoomApi.updateRoom(room.room_id, 12, micOn.toString()),
                        ResultCallback(cont, 15)
                    ),
                    screen
                )
            } else {
                cont.resume(1)
            }
        }

        // 4 country list
        val countries = screen.selectedCountries
        // A null selectedCountries skips this whole step. An empty list still goes through the
        // comparison.
        if (countries != null) {
            val ids = countries.map { it.id }
            val idStr = ArrayList(ids)
            step { cont ->
                val detail = screen.roomDetail
                // The lists are compared as sets, so order and duplicates don't count: ids [3, 1,
                // 3] against [1, 3] are equal and no request is sent.
                if (detail == null || detail.country_list == null ||
                    idStr.toSet() != detail.country_list!!.toSet()
                ) {
                    Logger2.log("updateRoomCountryIds:" + idStr)
                    val room = screen.roomDetail!!
                    // This update is built as a raw payload posted to /room/roomservice, not
                    // through RoomApi.updateRoom.
                    val payload = MapBuilder.of("method", "update_room")
                    payload["room_id"] = room.room_id
                    payload["type"] = 13
                    payload["country_list"] = idStr
                    RequestLauncher.launch(
                        GameApi.instance.executeAsync(
                            (RoomApi.createApi() as app.api2.RoomApi).request(
                                BaseApi.wrapApiData(payload),
                                "/room/roomservice"
                            ), ListResultCallback(idStr, cont, 1)
                        ), screen
                    )
                } else {
                    cont.resume(1)
                }
            }
        }

        // 5 bg index
        val bgIndex = screen.pendingIndex
        step { cont ->
            val detail = screen.roomDetail
            // A bgIndex of 0 is never sent. Any other value is sent when background_id differs:
            // for example, 4 against 2 sends, while 4 against 4 skips.
            if (bgIndex != 0 && (detail == null || bgIndex != detail.background_id)) {
                Logger2.log("updateRoomBgIndex:" + bgIndex)
                val room = screen.roomDetail!!
                RequestLauncher.launch(
                    GameApi.instance.executeAsync(
                        RoomApi.updateRoom(room.room_id, 6, bgIndex.toString()),
                        ResultCallback(cont, 7)
                    ),
                    screen
                )
            } else {
                cont.resume(1)
            }
        }

        // 6 bg file
        val bgPath = screen.backgroundPath
        // A null path, or one starting with http, skips this step. Only local paths are uploaded.
        if (bgPath != null && !bgPath.startsWith("http")) {
            // A null upload result drops the update without sending anything.
            val uploaded = screen.awaitRequest(bgPath)
            if (uploaded != null) {
                // There is no comparison with roomDetail here, so every successful upload is sent.
                step { cont ->
                    Logger2.log("updateRoomBg:$uploaded")
                    val room = screen.roomDetail!!
                    RequestLauncher.launch(
                        GameApi.instance.executeAsync(
                            RoomApi.updateRoom(
                                room.room_id,
                                5,
                                ImageCompressor.toUploadPath(uploaded)
                            ),
                            ResultCallback(cont, 4)
                        ), screen
                    )
                }
            }
        }

        // 7 cover index
        val coverIndex = screen.pendingCount
        step { cont ->
            val detail = screen.roomDetail
            // The same zero rule as the background index applies, compared against avatar_id.
            if (coverIndex != 0 && (detail == null || coverIndex != detail.avatar_id)) {
                Logger2.log("updateRoomCoverIndex:" + coverIndex)
                val room = screen.roomDetail!!
                RequestLauncher.launch(
                    GameApi.instance.executeAsync(
                        RoomApi.updateRoom(room.room_id, 10, coverIndex.toString()),
                        ResultCallback(cont, 12)
                    ),
                    screen
                )
            } else {
                cont.resume(1)
            }
        }

        // 8 cover file
        val coverPath = screen.avatarUrl
        if (coverPath != null && !coverPath.startsWith("http")) {
            val uploaded = screen.awaitRequest(coverPath)
            if (uploaded != null) {
                step { cont ->
                    Logger2.log("updateRoomCover:$uploaded")
                    val room = screen.roomDetail!!
                    RequestLauncher.launch(
                        GameApi.instance.executeAsync(
                            RoomApi.updateRoom(
                                room.room_id,
                                1,
                                ImageCompressor.toUploadPath(uploaded)
                            ),
                            GroupCallback(uploaded, cont, 1)
                        ), screen
                    )
                }
            }
        }

        // This runs only after every step has resumed, so the dialog stays up through all requests
        // and uploads.
        screen.hideLoading()

        if (screen.hasLoaded || screen.isEditing) {
            // The paths are read again from screen instead of reusing bgPath and coverPath.
            val bgUrl = screen.backgroundPath
            if (bgUrl == null || bgUrl.startsWith("http")) {
                val coverUrl = screen.avatarUrl
                if (coverUrl == null || coverUrl.startsWith("http")) {
                    // If both images are null or remote, the screen goes back on the current
                    // dispatcher and returns.
                    screen.onBackPressed(); return
                }
            }
            // If either path is still local, lazyPanel.value decides the dispatcher: true calls
            // onBackPressed in place, and false switches to Dispatchers.Main first.
            if (screen.lazyPanel.value) {
                screen.onBackPressed()
            } else {
                withContext(Dispatchers.Main) { screen.onBackPressed() }
            }
        } else {
            screen.onBackPressed()
        }
    }
}

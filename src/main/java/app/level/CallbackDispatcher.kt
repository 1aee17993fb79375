/*
 * Turns many small one-argument callbacks into one callable class. The constructor fixes a target
 * and an integer type, and each call to invoke passes one argument. The type picks a branch, which
 * casts the target (and the argument when it uses it) to the types that branch expects and then
 * acts on them. The caller must pair each type with matching target and argument types, or the
 * casts throw ClassCastException. Every branch returns Unit except 13 and 14. Any type outside 0
 * to 25 cancels a Retrofit call. The private extension below routes a game match request to the
 * main screen.
 */
package app.level

import app.room.RoomFragment as ChatRoomFragment
import app.chatroom.ui.RoomInfoAdapter
import app.chatroom.ui.RoomRequestAdapter
import app.chatroom.ui.RoomUserAdapter
import app.chatroom.ui.RoomUserAdminAdapter
import app.conversation.GroupSettingsFragment
import app.game.PageFragment
import app.ui.BaseFragment as GroupInfoRepository
import app.gift.AudioEffectManager
import app.gift.GiftComboPanel
import app.gift.box.GiftUserDialog as ChooseGiftDialog
import app.gift2.GiftListFragment
import app.home.RankTabFragment
import app.home.RankTabsFragment
import app.ktv.MusicSearchFragment
import app.liveroom.RoomMicSeatController
import app.room2.RoomChatFragment
import app.ui.binding.FlowTagsBinding
import app.ui.binding.GroupMemberCache as ItemUserBinding
import app.ui.binding.GroupMemberCache as ItemUserCardBinding
import app.ui.binding.ReceiverState
import app.ui.binding.TabPagerBinding as TabsBinding
import app.ui.matchgame.MatchGameController
import com.prilevio.app.App
import com.prilevio.app.ui.game.dialog.MatchGameWindow
import com.prilevio.app.ui.ktv.EffectVerticalSeekBar
import com.prilevio.app.ui.wallet.MyWalletActivity
import com.prilevio.app.widget.UserHeaderView
import com.prilevio.common.im.cmd.RoomGameCmd
import com.prilevio.common.im.cmd.RoomGiftCmd
import com.prilevio.common.im.cmd.RoomUserCmd
import com.prilevio.common.net.bean.GameBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.UserBean
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face.FaceFragment
import io.agora.rtc2.Constants
import tech.renlefen.mgp.SudMGPWrapper.state.MGStateResponse
import tech.renlefen.mgp.core.ISudFSMStateHandle
import util.ApiEnvHolder
import util.JsonUtils
import util.Logger2
import util.ResourceUtils
import strings.StringBuilderUtils
import graphics.BitmapPoolProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as EventHolder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener as ListenerCallback
import topic.bus.EventBus
import retrofit2.Call as RequestHandle
import core.AppContext
import support.JsonConverter
import app.navigation.WalletNavigator

/**
 * One-argument callback whose action is chosen by [type], applied to [target].
 */
class CallbackDispatcher(
    val target: Any?,
    val type: Int,
) : (Any?) -> Any? {
    /**
     * The branch depends only on type, which is fixed at construction, so one instance always does
     * the same action. Early returns inside branches skip the final return Unit; otherwise Unit is
     * returned.
     */
    override fun invoke(o: Any?): Any? {
        when(type){
            0 -> {
                // A null target still writes a value, under the key "showNobilityNotice_null",
                // because user?.id yields null and string concatenation turns it into text.
                val user = target as LoginUserBean?
                ResourceUtils.putBoolean("showNobilityNotice_" + user?.id, false)
            }
            1 -> {
                val vipLevelFragment = target as VipLevelFragment
                vipLevelFragment.updateVipInfo()
            }
            2 -> {
                // Types 2 and 4 do the same work on two aliases of the same binding class: they
                // load the user's headgear and avatar into that binding's header view.
                val item0 = o as UserBean
                val binding = target as ItemUserBinding
                UserHeaderView.loadHeadgear(binding.header, item0.headgear, item0.avatar)
            }
            3 -> {
                val repository = target as GroupInfoRepository
                repository.hideLoading()
            }
            4 -> {
                val item0 = o as UserBean
                val binding = target as ItemUserCardBinding
                UserHeaderView.loadHeadgear(binding.header, item0.headgear, item0.avatar)
            }
            5 -> {
                // Types 5 to 8 each dismiss the dialog held by a different room adapter.
                val adapter = target as RoomInfoAdapter
                adapter.dialog.dismiss()
            }
            6 -> {
                val adapter = target as RoomUserAdapter
                adapter.dialog.dismiss()
            }
            7 -> {
                val adapter = target as RoomRequestAdapter
                adapter.dialog.dismiss()
            }
            8 -> {
                val adapter = target as RoomUserAdminAdapter
                adapter.dialog.dismiss()
            }
            9 -> {
                val item0 = o as RoomUserCmd
                val roomChatFragment = target as RoomChatFragment
                val chatRoomFragment = roomChatFragment.chatRoomFragment
                // The event is handled only when a chat room fragment is attached and the event's
                // room_id equals that fragment's roomId. Events for other rooms, or events that
                // arrive with no room fragment, do nothing.
                if (chatRoomFragment != null && item0.room_id == chatRoomFragment.roomId) {
                    // The scan is wrapped in runCatching, so any exception during removal or
                    // refresh is printed rather than thrown to the caller.
                    val result = runCatching {
                        val data = roomChatFragment.adapter.data
                        val iterator = data.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (next is TextMessageBean) {
                                // Removing through the iterator lets the loop drop every
                                // TextMessageBean while walking the list without a
                                // ConcurrentModificationException. Items of other message types
                                // stay.
                                iterator.remove()
                            }
                        }
                        // A full notifyDataSetChanged is used because removals can be anywhere in
                        // the list.
                        roomChatFragment.adapter.notifyDataSetChanged()
                    }
                    result.exceptionOrNull()?.printStackTrace()
                }
            }
            10 -> {
                val roomMicSeatController = target as RoomMicSeatController
                roomMicSeatController.requestRecordPermission(roomMicSeatController.mode)
            }
            11 -> {
                val pageFragment = target as PageFragment
                pageFragment.refresh()
            }
            12 -> {
                // Here the argument is the player and the target is the listener, so the listener
                // is registered on whichever player is passed in.
                val callback = o as EventHolder
                val listener = target as ListenerCallback
                callback.addListener(listener)
            }
            13 -> {
                val inputView = target as InputView
                // Types 13 and 14 return the static helper's result to the caller instead of Unit.
                return InputView.x(inputView, o)
            }
            14 -> {
                val item0 = o as Int
                val faceFragment = target as FaceFragment
                return FaceFragment.s(faceFragment, item0)
            }
            15 -> {
                val item0 = o as RoomGiftCmd
                val giftComboPanel = target as GiftComboPanel
                val giftComboHelper = giftComboPanel.getGiftComboHelper()
                val roomResult2 = (giftComboPanel.getBinding().flowTags as FlowTagsBinding).root
                // The flow-tags root view slides out, and a second dispatcher on the same panel
                // with type 22 is passed to slideOut.
                giftComboHelper.slideOut(roomResult2, ActionDispatcher2(giftComboPanel,22))
                val animEnd = item0.onAnimEnd
                // onAnimEnd runs right after slideOut is called, not from slideOut's callback. If
                // the command carries no onAnimEnd, nothing more happens.
                animEnd?.invoke()
            }
            16 -> {
                val item0 = o as Int
                val rankTabFragment = target as RankTabFragment
                // The pager jumps to index o with no smooth scroll. Any Throwable is swallowed,
                // including a failed cast of the binding or a binding that is not available, so
                // the call then does nothing.
                try {
                    val binding = rankTabFragment.binding
                    (binding as TabsBinding).pager.setCurrentItem(item0,false)
                } catch (_: Throwable) {
                }
            }
            17 -> {
                val item0 = o as Int
                val tabsFragment = target as RankTabsFragment
                try {
                    // Same as type 16, but for the tabs fragment, whose binding is cast to a
                    // different class.
                    val binding = tabsFragment.binding
                    (binding as ReceiverState).pager.setCurrentItem(item0,false)
                } catch (_: Throwable) {
                }
            }
            18 -> {
                val item0 = o as RoomGameCmd
                val matchGameController = target as MatchGameController
                Logger2.debug(StringBuilderUtils.wrap(item0.room_id, "收到cmd:[", "]"))
                // Reading windowLazy.value creates the match window if it does not exist yet.
                val matchGameWindowLazy2 = matchGameController.windowLazy
                if ((matchGameWindowLazy2.value as MatchGameWindow).isShowing()) {
                    val roomGameCmd = (matchGameWindowLazy2.value as MatchGameWindow).roomGameCmd
                    // The command is dropped only when the window is showing and holds a command
                    // for the same room_id. Example: the window shows room 12 and a command for 12
                    // arrives, so it returns. A command for 13 is queued instead.
                    if (roomGameCmd != null && roomGameCmd.room_id == item0.room_id) {
                        Logger2.debug(StringBuilderUtils.wrap(item0.room_id, "收到cmd状态[弹窗中]->[", "]与弹窗中的相同->不处理cmd"))
                        return Unit
                    }
                    Logger2.debug(StringBuilderUtils.wrap(item0.room_id, "收到cmd状态[弹窗中]->先加入队列:[", "]"))
                } else {
                    Logger2.debug(StringBuilderUtils.wrap(item0.room_id, "收到cmd状态[没弹窗]->先加入队列:[", "]"))
                }
                // The command is queued first and then processNext is called, so the new command
                // is already in the queue when processing runs. A hidden window takes the same
                // path.
                matchGameController.enqueue(item0)
                matchGameController.processNext()
            }
            19 -> {
                val iSudFSMStateHandle = target as ISudFSMStateHandle
                val mGStateResponse = MGStateResponse()
                // A response with ret_code -1 is turned into JSON and passed to the state handle's
                // failure callback.
                mGStateResponse.ret_code = -1
                val json = JsonUtils.toJson(mGStateResponse)
                iSudFSMStateHandle.failure(json)
            }
            20 -> {
                val giftListFragment = target as GiftListFragment
                // The parent fragment must be the gift dialog, or the cast throws. The dialog is
                // dismissed before the wallet screen opens with the fragment's context, and
                // requireContext throws if the fragment is detached.
                val parentFragment = giftListFragment.parentFragment
                (parentFragment as ChooseGiftDialog).dismiss()
                MyWalletActivity.DEFAULT_CONTAINER_ID
                val requireContext = giftListFragment.requireContext()
                WalletNavigator.open(requireContext )
            }
            21 -> {
                val gameBean = target as GameBean
                val typefaceMedium = App.typefaceMedium
                // When there is no top activity, nothing happens. The extension below casts the
                // top activity to the main screen, so that must be the top activity, or the cast
                // throws.
                AppContext.getTopActivity()?.startGameMatch(gameBean)
            }
            22 -> {
                val item0 = o as Throwable?
                val eventBus = target as EventBus<*>
                // The entry stored under the bus's topic is removed from its timedJobs. The
                // Throwable argument is not used.
                eventBus.timedJobs.remove(eventBus.topic)
            }
            23 -> {
                val value = (o as ArrayList<LocalMedia>?)
                val musicSearchFragment = target as MusicSearchFragment
                if (value != null) {
                    for (localMedia in value) {
                        // Duplicates are skipped through contains, which relies on LocalMedia
                        // equality. A null list adds nothing, but the empty state is still
                        // refreshed below.
                        if (!musicSearchFragment.selectedItems.contains(localMedia)) {
                            musicSearchFragment.selectedItems.add(localMedia)
                            musicSearchFragment.adapter.addData(localMedia)
                            // The whole selected list is saved as JSON after each new item. The
                            // preferences are keyed by the logged-in IM user, so each account
                            // keeps its own playlist.
                            ApiEnvHolder.getPrefs(V2TIMManager.getInstance().loginUser + "-PlaylistManager")
                                .put("musicPlaylist", JsonConverter.toJson(musicSearchFragment.selectedItems), false)
                        }
                    }
                }
                musicSearchFragment.updateEmptyState()
            }
            24 -> {
                // The seek bar's tag must parse as an integer, or parseInt throws
                // NumberFormatException. Tags 0 to 9 pick the bands 31, 62, 125, 250, 500, 1K, 2K,
                // 4K, 8K and 16K in order. Example: tag 3 with value 7.4 stores effect250 = 7 and
                // selects band 250.
                val value: Float = o as Float //音量
                //频率
                val frequency = when (Integer.parseInt((target as EffectVerticalSeekBar).getTag().toString())) {
                    0 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect31", roundToInt)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_31
                    }
                     1 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt2 = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect62", roundToInt2)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_62
                    }
                    2 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt3 = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect125", roundToInt3)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_125
                    }
                     3 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt4 = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect250", roundToInt4)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_250
                    }
                    4 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt5 = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect500", roundToInt5)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_500
                    }
                     5 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt6 = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect1K", roundToInt6)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_1K
                    }
                    6 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt7 = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect2K", roundToInt7)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_2K
                    }
                    7 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt8 = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect4K", roundToInt8)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_4K
                    }
                    8 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt9 = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect8K", roundToInt9)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_8K
                    }
                    9 -> {
                        AudioEffectManager.presetEffects
                        val roundToInt10 = BitmapPoolProvider.roundToInt(value)
                        AudioEffectManager.getKtvVolumeSetting().putInt("effect16K", roundToInt10)
                        Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_16K
                    }

                    else -> {
                        // A numeric tag outside 0 to 9 returns without saving or applying
                        // anything.
                        return Unit
                    }
                }
                // The rounded value is saved before this check, so with no room engine the setting
                // persists but is not applied until some later code reads it.
                val rtcEngine = ChatRoomFragment.roomState?.rtcEngine ?: return Unit
                // The applied value is rounded the same way as the saved value. For example, 4.6
                // is stored as 5 and applied as 5.
                rtcEngine.setLocalVoiceEqualization(frequency,BitmapPoolProvider.roundToInt(value))
            }
            25 -> {
                val item0 = o as Int
                val groupSettingsFragment = target as GroupSettingsFragment
                // Each removal builds a fresh UserBean with only the id set, so it matches stored
                // entries only through UserBean's equals. The member and block caches must be
                // non-null, or the !! operators throw.
                GroupSettingsFragment.memberCache!!.remove(UserBean(id = item0))
                groupSettingsFragment.memberAdapter.remove(UserBean(id = item0))
                GroupSettingsFragment.blockCache!!.remove(UserBean(id = item0))
                groupSettingsFragment.updateViews()
                // The adapter list is rebuilt from the block cache, with userInfo put first when
                // present. Example: blockCache [A, B] and userInfo U give [U, A, B]. Without
                // userInfo the list is [A, B].
                val arrayList = ArrayList<UserBean?>()
                val blockCache = GroupSettingsFragment.blockCache
                arrayList.addAll(0, blockCache!!)
                val userInfo = GroupSettingsFragment.userInfo
                if (userInfo != null) {
                    arrayList.add(0, userInfo)
                }
                groupSettingsFragment.memberAdapter.setList(arrayList)
            }
            else -> {
                val item0 = o as Throwable?
                val requestHandle = target as RequestHandle<*>
                // The fallback for every other type cancels the target Retrofit call. The
                // Throwable argument is not used.
                requestHandle.cancel()
            }
        }
        return Unit
    }
}

/** Asks the server for a match of this game from the main screen, which then opens the matched room. */
private fun android.app.Activity.startGameMatch(game: GameBean) {
    (this as com.prilevio.app.ui.MainActivity).startGameMatch(game)
}

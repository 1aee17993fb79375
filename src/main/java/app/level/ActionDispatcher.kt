/*
 * Runs one of many unrelated UI or network actions when a one-argument callback fires, choosing
 * the action by the integer kind fixed at construction. target and arg hold whatever that action
 * needs, and they are cast to the expected types only inside invoke, so a wrong pairing of kind,
 * target and arg shows up only as a ClassCastException when the callback fires. Several branches
 * build further adapters (Function1Adapter, Function0Adapter, RoomEventHandler, DrawState) with
 * their own numeric kinds, so control passes on through more kind-keyed objects. The private
 * extensions at the end give InviteEditorFragment's imageUrl, contentId and adapter the names kind
 * 7 uses.
 */
package app.level

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.GameApi
import app.api.RoomApi
import app.api.UserApi
import app.api2.ApiService
import app.api2.MatchRoomApi
import draw.DrawState
import app.chat.GroupChatManager
import app.chat.VideoDownloadManager
import app.chatroom.ui2.RoomCardFragment
import util.JsonUtils
import app.conversation.GroupSettingsFragment
import app.conversation.TribeDetailFragment
import app.evnotia.CpInfoDialog
import app.dialog2.MessageDialog
import app.game.OrderListRequestHandler
import app.game.PropItemHolder as PropSelection
import app.game.WalletFragment
import app.gift.GroupMessageLoader
import app.gift.PostGiftOverlayTask
import app.ktv.MediaTabFragment
import app.ktv.MusicVideoFragment
import app.ktv.VideoListFragment
import app.liveroom.ChatRoomRtcController
import app.liveroom.RoomEventHandler
import app.gift.box.GiftUserDialog as MicFragment
import app.parcel.CompanionFactory
import app.room.ChatRoomLauncher
import app.room.CreateRoomFragment
import app.room.DeferredAction
import app.room.Function0Adapter
import app.room.Function1Adapter
import app.room.RoomFragment as RoomChatFragment
import app.room.game.BaseGameFragment
import app.room2.ApplySeatRoutine
import app.room2.RoomVideoFragment
import app.tribe.MiscCallbacks
import app.tribe.detail.TribeInfoFragment
import app.ui.binding.FragmentRoomBinding
import databinding.ItemReadyPlayerBinding as LayoutLudoModeBinding
import app.ui.binding.MultiLayoutBinding
import graphics.BitmapPoolProvider
import com.prilevio.app.R
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.message.VerifyUserActivity
import com.prilevio.app.ui.room.InviteEditorFragment
import com.prilevio.common.net.bean.CpInfoBean
import com.prilevio.common.net.bean.GameBean
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.LudoPlayMode
import com.prilevio.common.net.bean.RechargeBean
import com.prilevio.common.net.bean.RoomBgBean
import com.prilevio.common.net.bean.RoomDetailBean
import com.prilevio.common.net.bean.ShareRoomBean
import com.prilevio.common.net.bean.ShareTribeBean
import com.prilevio.common.net.bean.TribeInfoBean
import com.prilevio.common.net.bean.UserBean
import com.prilevio.common.net.bean.VideoBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.tuiofflinepush.bean.OfflineMessageBean
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRelationshipCardMessage
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIBaseChatMinimalistActivity
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.yzion.baselib.utils.ImageFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import net.ellazo.ResponseCallbacks
import request.RequestLauncher
import util.Logger2
import util.ResourceUtils
import com.prilevio.app.ui.tribe.TribeDetailActivity
import util.ErrorToast

/**
 * Generic single-argument function adapter.
 *
 * [kind] selects which captured lambda body runs, and [target]/[arg]
 * are the captured values of that lambda.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Function1<Any?, Any?> {
    /** The (target, kind) form RoomGameFragment builds (kind 28, the game panel's action listener). */
    constructor(target: Any?, kind: Int) : this(kind, target, null)

    /**
     * Each branch casts p0 to the type its caller supplies and returns Unit, except kind 11, which
     * returns true. Any kind not listed falls to the else branch, which expects a UserBean
     * argument and a ConversationInfo target.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Error path: target is an optional (Throwable) -> Any? handler, so a null target just
            // skips that call. arg must be the RoomChatFragment whose takeMicPending flag is
            // cleared last, after the toast and the handler.
            4 -> {
                // The throwable is handed to ErrorToast.show before the optional handler
                // in target runs.
                ErrorToast.show(p0 as Throwable)
                (target as ((Throwable) -> Any?)?)?.invoke(p0)
                (arg as RoomChatFragment).takeMicPending = false
                return Unit
            }

            13 -> {
                val drawable = p0 as Drawable
                val consumer = target as GroupMessageLoader
                val scope = consumer.host.lifecycleScope
                val receiving = arg as GroupMessageLoader
                // PostGiftOverlayTask runs in the host's lifecycleScope, so the coroutine is
                // cancelled when that lifecycle ends. target supplies both the scope and the
                // consumer loader, and arg is passed as the receiving loader.
                scope.launch { PostGiftOverlayTask(consumer, receiving).run() }
                return Unit
            }

            16 -> {//从通知栏跳转返回聊天详情页面
                val ret = p0 as UserBean
                val offlineMessage = target as OfflineMessageBean
                // Friends go straight to the chat screen and non-friends go to verification. Each
                // path first checks the top activity, so a repeat tap while that screen is already
                // in front does not open a second copy.
                if (ret.is_friend) {
                    //好友 跳转对话页面
                    val activity = ResourceUtils.topActivity()
                    if (activity !is TUIBaseChatMinimalistActivity) {
                        Logger2.debug("by net 好友跳转对聊界面 -> jump to C2CChatActivity")
                        TIMCommonService.startChatActivity(
                            offlineMessage.sender,
                            offlineMessage.chatType,
                            offlineMessage.nickname,
                            offlineMessage.faceUrl
                        )
                    }
                } else {
                    //非好友 跳转验证页面
                    val activity = ResourceUtils.topActivity()
                    if (activity !is VerifyUserActivity) {
                        Logger2.debug("非好友跳转好友验证界面 -> jump to VerifyUserActivity")
                        val mainActivity = arg as MainActivity
                        val context = mainActivity.context
                        // sender is a string id, and toInt throws NumberFormatException if it is
                        // not numeric. VerifyUserActivity receives the id as an Int extra under
                        // userId.
                        val id = offlineMessage.sender.toInt()
                        val intent = Intent(context, VerifyUserActivity::class.java)
                        intent.putExtra("userId", id)
                        // Assigning flags replaces any flags already on the intent, so NEW_TASK is
                        // the only one set.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                }
                return Unit
            }

            18 -> {//检测app更新
                val view = p0 as View
                val pgyerResponse = arg as MainActivity.PgyerResponse
                // Uri.parse does not validate its input. A malformed buildShortcutUrl only fails
                // at startActivity, with ActivityNotFoundException, if no app handles ACTION_VIEW
                // for it.
                val uri = Uri.parse(pgyerResponse.buildShortcutUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                (target as MainActivity).startActivity(intent)
                return Unit
            }

            22 -> {
                val view = p0 as View
                val binding = ((target as BaseGameFragment).binding as FragmentRoomBinding)
                // The exit button is hidden first, before the view model is asked to exit.
                binding.ivExitGame.visibility = View.GONE
                val r = arg as BaseGameFragment
                r.viewModel?.exitGame()
                // closeSudGameMode runs only when isExitHandled reports false. With a null
                // viewModel the comparison is null == false, which is false, so neither the exit
                // nor the close happens.
                if (r.viewModel?.isExitHandled() == false) {
                    val roomFragment = r.roomFragment
                    roomFragment?.closeSudGameMode()
                }
                return Unit
            }

            24 -> {
                val info = p0 as VideoBean
                // 检查视频是否已经缓存
                val manager = VideoDownloadManager.instance
                // The cache is looked up by the captured target's video_url. On a hit, the media
                // is delivered and the tab popped only when the MediaTabFragment sits inside a
                // MusicVideoFragment; on a miss nothing happens.
                val cachedMedia = manager.getCachedMedia((target as VideoBean).video_url)

                if (cachedMedia != null) {
                    // 视频已缓存，通知回调并关闭该 Fragment
                    val vl = arg as MediaTabFragment
                    val mvFragment = vl.parentFragment as? MusicVideoFragment
                    if (mvFragment != null) {
                        mvFragment.listener?.invoke(cachedMedia)
                        vl.onBackPressed()
                    }
                }
                return Unit
            }

            9 -> {
                val ret = p0 as ResponseCallbacks
                // This wires callbacks onto the response object before the request runs. Success
                // goes through Function1Adapter kind 13 wrapping the target lambda, and errors go
                // to RoomEventHandler kind 12 on the RTC controller.
                ret.onSuccess = Function1Adapter(
                    13, target as (Any?) -> Any?
                )
                ret.onError =
                    RoomEventHandler(arg as ChatRoomRtcController, 12)
                return Unit
            }

            10 -> {
                val view = p0 as View
                val fragment = target as WalletFragment
                val msg = ResourceUtils.getString(2131886734, null)
                // Loading is shown before the API is created. If the next steps throw, the loading
                // state stays on screen.
                fragment.showLoading(msg)
                val diamond = (arg as RechargeBean).money.toInt()
                val map = HashMap<String, Any>()
                map["method"] = "currency_exchange"
                map["diamond"] = diamond
                // createApi is force-unwrapped and cast, so a null API or a different service type
                // throws here before any request is queued. The result goes to
                // OrderListRequestHandler kind 0 with the fragment.
                val service = UserApi.createApi()!! as ApiService
                RoomApi.executeAsync(
                    service.exchangeCurrency(map, "/user/userservice"),
                    OrderListRequestHandler(fragment, 0),
                )
                return Unit
            }

            11 -> {
                val recharge = arg as RechargeBean
                val animation = p0 as Animation
                val binding = MultiLayoutBinding.bind(target as View)
                val tvGolds = binding.tvGolds
                val tvZK = binding.tvZK
                // The restyle runs inside runCatching, so a missing view or resource is logged
                // through Logger2 instead of crashing. Steps that ran before the failure stay
                // applied.
                runCatching {
                    binding.ivTopBg.setImageResource(R.mipmap.nvshen_tongyong_bg)
                    binding.lyBg.setBackgroundResource(R.drawable.xml_kuang)
                    // scaleX of -1 mirrors rlContent horizontally.
                    binding.rlContent.scaleX = -1f

                    tvZK.visibility = View.VISIBLE
                    tvZK.text = recharge.reward_word
                    BitmapPoolProvider.setTextColorRes(tvZK, R.color.white)
                    tvZK.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)

                    binding.vLine.visibility = View.VISIBLE
                    BitmapPoolProvider.setTextColorRes(binding.tvMoney, R.color.white)
                    binding.lyCoinExt.visibility = View.VISIBLE

                    // The gold amount is shown through JsonUtils.formatAmount rather than as the
                    // raw recharge_golds value.
                    tvGolds.text = JsonUtils.formatAmount(recharge.recharge_golds)
                    BitmapPoolProvider.setTextColorRes(tvGolds, R.color.white)
                }.exceptionOrNull()?.let { Logger2.error(it) }
                // This is the only branch that returns true instead of Unit.
                return true
            }

            12 -> {
                val ret = p0 as UserBean
                val chatManager = GroupChatManager.getInstance()
                val customRelationshipCardMessage =
                    CustomRelationshipCardMessage()
                val cpInfo = target as CpInfoBean
                // This builds a relationship-card reply. id, type and other_id come from the CP
                // application. user_id comes from the logged-in user, force-unwrapped, so having
                // no logged-in user throws. The logo and name come from the selected prop, which
                // may be null here.
                customRelationshipCardMessage.id = cpInfo.apply_id
                customRelationshipCardMessage.type = cpInfo.type
                customRelationshipCardMessage.other_id = cpInfo.user_id
                customRelationshipCardMessage.user_id = CompanionFactory.loginUser()!!.id
                val propBean = (arg as PropSelection).prop
                customRelationshipCardMessage.logo_url = propBean?.prop_url
                customRelationshipCardMessage.name = propBean?.prop_name
                // status 3 and handled 1 are the same values kind 1 sends, so both paths produce
                // the same card state and differ only in where the prop comes from.
                customRelationshipCardMessage.status = 3
                customRelationshipCardMessage.handled = 1
                chatManager
                    .sendRelationshipResult(
                        ret,
                        customRelationshipCardMessage,
                        true
                    )
                return Unit
            }

            7 -> {
                val ret = p0 as ImageFile
                val contentId = ret.getPath()
                val bean = target as RoomBgBean
                // The picked image's path becomes the background bean's url, and the bean is
                // marked selected. The editor stores the url and id through the bgUrl and bgId
                // extensions below. Only then are the list redrawn and the buttons re-evaluated,
                // so both reflect the new background.
                bean.url = contentId
                val dialog = arg as InviteEditorFragment
                dialog.bgUrl = bean.url
                dialog.bgId = bean.id
                bean.isSelected = true
                dialog.getAdapter().notifyDataSetChanged()
                dialog.updateButtonStates()
                return Unit
            }

            6 -> {
                val response = p0 as ImageFile
                val coverPath = response.getPath()
                val bean = target as RoomBgBean
                // The picked cover path becomes the bean's url and then the fragment's coverImage.
                // updateCreateButton re-checks the button after coverImage changes, and the
                // adapter redraw follows.
                bean.url = coverPath
                bean.isSelected = true
                val fragment = arg as CreateRoomFragment
                fragment.coverImage = bean.url
                fragment.updateCreateButton()
                fragment.getCountryAdapter().notifyDataSetChanged()
                return Unit
            }

            5 -> {
                val data = p0 as GiftBean
                val roomChatFragment = target as RoomChatFragment
                val micFragment = roomChatFragment.micFragment
                // Without a micFragment the count update is skipped. When it runs, it is given the
                // captured arg gift, not the p0 passed in.
                if (micFragment != null) {
                    val gift = arg as GiftBean
                    micFragment.updateGiftCount(gift)
                }
                return Unit
            }

            15 -> {
                val newGift = p0 as GiftBean
                (target as MicFragment).updateGiftCount(arg as GiftBean)
                return Unit
            }

            21 -> {//对局配置部分事件
                val mode = p0 as LudoPlayMode
                val binding4layoutChessModeBinding = target as LayoutLudoModeBinding
                // The mode layout's text, chess count and visibility are refreshed from the chosen
                // mode before the room state is touched, so the UI updates even when no roomState
                // exists.
                BaseGameFragment.applyPlayModeText(binding4layoutChessModeBinding, mode)
                //设置对局个数或局数
                binding4layoutChessModeBinding.tvChessNum.setText(mode.chess_num.toString())
                BaseGameFragment.applyPlayModeVisibility(binding4layoutChessModeBinding, mode)

                val verifyState = RoomChatFragment.roomState
                // The mode is stored on the shared static room state. If roomState or roomGameCmd
                // is null, neither this assignment nor the config request below happens.
                verifyState?.roomGameCmd?.ludoPlayMode = mode

                // The game_config request reads room_id, game_id, mode, chess_num and item from
                // roomGameCmd. RequestLauncher.bindTo ties the request to the BaseGameFragment in
                // arg, and MiscCallbacks kind 29 receives the response.
                RoomChatFragment.roomState?.roomGameCmd?.let { d ->
                    val map = HashMap<String, Any>()
                    map["method"] = "game_config"
                    map["room_id"] = d.room_id
                    map["game_id"] = d.game_id
                    map["mode"] = d.mode
                    map["chess_num"] = d.chess_num
                    map["item"] = d.item
                    val service = GameApi.instance.createApi()!! as MatchRoomApi
                    RequestLauncher
                        .bindTo(
                            RoomApi.executeAsync(
                                service.voteMatchSong(map, "/game/gameservice"),
                                MiscCallbacks(29)
                            ),
                            arg as BaseGameFragment
                        )
                }
                return Unit
            }

            1 -> {
                val user = p0 as UserBean
                val chatManager = GroupChatManager.getInstance()
                val customRelationshipCardMessage =
                    CustomRelationshipCardMessage()
                val cpInfo = target as CpInfoBean
                customRelationshipCardMessage.id = cpInfo.apply_id
                customRelationshipCardMessage.type = cpInfo.type
                customRelationshipCardMessage.other_id = cpInfo.user_id
                customRelationshipCardMessage.user_id = CompanionFactory.loginUser()!!.id
                // This builds the same card as kind 12, except the prop comes from the
                // CpInfoDialog's propBean, read with no null check.
                val dialog = arg as CpInfoDialog
                customRelationshipCardMessage.logo_url = dialog.propBean.prop_url
                customRelationshipCardMessage.name = dialog.propBean.prop_name
                customRelationshipCardMessage.status = 3
                customRelationshipCardMessage.handled = 1
                chatManager
                    .sendRelationshipResult(
                        user,
                        customRelationshipCardMessage,
                        true
                    )
                return Unit
            }

            14 -> {//删除一个字符时，整体删除所在的表情或 @ 提及
                val ret = p0 as Editable?
                if (ret != null) {
                    val contained = ret.toString()
                    val beforeRef = target as Ref.ObjectRef<String>
                    // Only shrinking edits are examined. beforeRef holds the text from before the
                    // change, so a new text that is longer or the same length falls through
                    // untouched.
                    if (contained.length < beforeRef.element.length) {
                        val beforeText = beforeRef.element

                        // 找到原始字符串和缩短后字符串开始不同的位置
                        var shorter = -1
                        // Only a one-character deletion qualifies. For "ab]c" becoming "abc", the
                        // scan stops at index 2, where ']' and 'c' first differ. If the scan runs
                        // past the end of the shorter text, the removed character was the last
                        // one.
                        if (beforeText.length - contained.length == 1) {
                            for (index2 in 0 until beforeText.length) {
                                if (index2 >= contained.length || beforeText[index2] != contained[index2]) {
                                    shorter =
                                        index2 // Found the position where the shorter string differs
                                    break
                                }
                            }
                        }
                        if (shorter >= 0) {
                            val deletedChar = beforeRef.element[shorter]
                            val editText = arg as EditText
                            // 删除了一个字符
                            if (deletedChar == ']') {
                                // 表情被删除
                                if (deletedChar == ']') {
                                    // selectionStart is the cursor after the deletion, and the
                                    // backward search starts two positions before it. With
                                    // "hi[smile" and the cursor at 8, i runs from 6 down and stops
                                    // at the '[' at index 2, giving faceName "[smile]". A cursor
                                    // of 1 makes the loop empty.
                                    val cursorPosition = editText.selectionStart
                                    val editable = editText.text
                                    if (cursorPosition > 0) {
                                        // 从光标位置向前面搜索 `[`
                                        for (i2 in cursorPosition - 2 downTo 0) {
                                            if (editable[i2] == '[') {
                                                val faceName = editable.subSequence(
                                                    i2,
                                                    cursorPosition
                                                ).toString() + deletedChar

                                                // Text from '[' to the cursor is removed only when
                                                // DefaultFaceManager recognises the rebuilt name.
                                                // The first '[' found ends the search either way.
                                                if (DefaultFaceManager.isFaceChar(
                                                        faceName
                                                    )
                                                ) {
                                                    // 删除整个表情
                                                    editable.delete(
                                                        i2,
                                                        cursorPosition
                                                    )
                                                }
                                                break
                                            }
                                        }
                                    }
                                }
                            } else if (deletedChar == '\u2005') {
                                // @ 提及被删除
                                if (deletedChar == '\u2005') {
                                    // For a mention, the search walks back from the character
                                    // before the cursor to the nearest '@' and deletes from there
                                    // to the cursor. The @name whose U+2005 separator was just
                                    // removed therefore goes in one step; with no '@', nothing
                                    // changes.
                                    val cur =
                                        editText.selectionStart
                                    val text = editText.text
                                    var atPos = -1
                                    for (i in cur - 1 downTo 0) {
                                        if (text != null && text[i] == '@') {
                                            atPos = i
                                            break
                                        }
                                    }

                                    if (atPos >= 0) {
                                        // 删除 @ 提及
                                        if (text != null) {
                                            text.delete(
                                                atPos,
                                                cur
                                            )
                                        }
                                    }
                                }
                                return Unit
                            }
                        }
                    }
                }
                return Unit
            }

            17 -> {
                val ret = p0 as ResponseCallbacks
                // This is like kind 9 but with no-argument handlers. target becomes the success
                // callback through Function0Adapter kind 16, and arg becomes the error callback
                // through kind 17.
                ret.onSuccess = Function0Adapter(
                    target as (() -> Any?), 16
                )
                ret.onError = Function0Adapter(
                    arg as (() -> Any?), 17
                )
                return Unit
            }

            0 -> {//兑换提交
                val view = p0 as View
                val fragment = target as VipSubscribeFragment
                val loadingDialog = fragment.showLoading()
                // showLoading may return null, and the call is skipped then. Otherwise the dialog
                // cannot be dismissed by back press or by touching outside it.
                loadingDialog?.setCancelable(false)
                val map = HashMap<String, Any>()
                map["method"] = "point_exchange"
                map["vip_level"] = fragment.selectedLevel
                val service = UserApi.createApi()!! as ApiService
                // The point_exchange request is bound to the fragment's lifecycle through
                // RequestLauncher, and VipPageCallback kind 13 handles the result. The
                // confirmation MessageDialog in arg is dismissed only after the request is queued.
                RequestLauncher.bindTo(
                    RoomApi.executeAsync(
                        service.exchangePoints(map, "/user/userservice"),
                        VipPageCallback(fragment, 13)
                    ),
                    fragment
                )
                (arg as MessageDialog).dismiss()
                return Unit
            }

            2 -> {
                val ret = p0 as UserBean
                val fragment = target as UserSelectFragment

                // Always hide the loading indicator before acting on the response.
                fragment.hideLoading()
                val dismiss = fragment.dismissListener
                // A null dismissListener accepts the user. Otherwise the listener's result, cast
                // to Boolean, decides; false leaves the screen open with nothing added, although
                // loading is already hidden.
                if (dismiss == null || dismiss.invoke(ret) as Boolean) {
                    val selectedUsers = fragment.selectedUsers
                    // The captured arg user is added, not the p0 response.
                    selectedUsers.add(arg as UserBean)

                    val selectionListener =
                        fragment.selectionListener
                    if (selectionListener != null) {
                        // The listener receives a new ArrayList copy, so later changes to
                        // selectedUsers do not alter the list it was given.
                        val snapshot = ArrayList<UserBean>()
                        selectedUsers.toCollection(snapshot)
                        selectionListener.invoke(snapshot)
                    }
                    fragment.onBackPressed()
                }
                return Unit
            }

            23 -> {
                val info = p0 as VideoBean
                val manager = VideoDownloadManager.instance
                // This is the same cache lookup as kind 24, keyed by the captured video's url. A
                // hit goes straight to onMediaSelected, and a miss does nothing.
                val cachedMedia = manager.getCachedMedia((target as VideoBean).video_url)

                if (cachedMedia != null) {
                    (arg as VideoListFragment).onMediaSelected(cachedMedia)
                }
                return Unit
            }

            26 -> {
                val view = p0 as View
                // This leaves the group through V2TIMManager using the static
                // TribeDetailFragment.groupId. The result callback is DrawState kind 24, which
                // carries the fragment and the confirmation dialog.
                V2TIMManager.getInstance()
                    .quitGroup(
                        TribeDetailFragment.groupId,
                        DrawState(24, target as TribeDetailFragment, arg as MessageDialog)
                    )
                return Unit
            }

            25 -> {
                val view = p0 as View
                // This is the same group exit for the group settings screen, using
                // GroupSettingsFragment.groupId and DrawState kind 21.
                V2TIMManager.getInstance()
                    .quitGroup(
                        GroupSettingsFragment.groupId,
                        DrawState(21, target as GroupSettingsFragment, arg as MessageDialog)
                    )
                return Unit
            }

            3 -> {
                val view = p0 as View
                val fragment = target as RoomChatFragment
                val gameBean = arg as GameBean
                // The chosen game is not started here. DeferredAction kind 0, holding the fragment
                // and the GameBean, is handed to closeCurrentMode to run as its follow-up.
                fragment.closeCurrentMode(DeferredAction(0, fragment, gameBean))
                return Unit
            }

            8 -> {
                val error = p0 as Throwable?
                val card = target as RoomVideoFragment
                val lifecycleScope =
                    card.lifecycleScope
                val mic = arg as Int?
                lifecycleScope.launch(block = ApplySeatRoutine(card, null, mic))
                return Unit
            }

            19 -> {
                val dialogStandard = p0 as RoomDetailBean
                val requireContext =
                    (target as RoomCardFragment).requireContext()
                val room_id = (arg as ShareRoomBean).room_id
                // The chat room is opened with room_key and room_id from the shared room bean in
                // arg, using the card fragment's context. requireContext throws if the fragment is
                // detached.
                ChatRoomLauncher.start(
                    requireContext,
                    (arg as ShareRoomBean).room_key,
                    room_id
                )
                return Unit
            }

            20 -> {
                val familyDetailBean = p0 as TribeInfoBean
                val requireContext =
                    (target as TribeInfoFragment).requireContext()
                // Tribe detail is opened with the shared family_id and the fetched TribeInfoBean,
                // using the info fragment's context; requireContext throws if the fragment is
                // detached.
                TribeDetailActivity.start(
                    requireContext,
                    (arg as ShareTribeBean).family_id,
                    familyDetailBean
                )
                return Unit
            }

            else -> {
                val ret = p0 as UserBean
                // This is the fallback for unlisted kinds. The nickname is set on the TextView
                // held in DrawState's arg only when the conversation id equals the fetched user's
                // id as a string, so a response for a different conversation leaves the view
                // unchanged.
                if ((target as ConversationInfo).id == ret.userId().toString()) {
                    ((arg as DrawState).arg as TextView).setText(ret.nickname)
                }
                return Unit
            }
        }
    }
}

// The invite editor's card background under kind 7's names: the card image (imageUrl) and its id (contentId),
// the two MultiActionListener case 7 sets for a stored background.
private var InviteEditorFragment.bgUrl: String?
    get() = imageUrl
    set(value) {
        // Writes go straight through to imageUrl, because an extension property has no backing
        // field of its own.
        imageUrl = value
    }

private var InviteEditorFragment.bgId: Int
    get() = contentId
    set(value) {
        // bgId reads and writes contentId directly and, like bgUrl, keeps no separate storage.
        contentId = value
    }

/**
 * This exposes the editor's adapter so kind 7 can call notifyDataSetChanged on it.
 */
private fun InviteEditorFragment.getAdapter() = adapter

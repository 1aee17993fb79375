/*
 * Handles every tap on the gift-vote form and picks the action by the type number the fragment
 * passed at creation; the base class debounces the taps. It reads and changes the owning
 * GiftVoteFragment's views and form state. It opens the user picker or an option dialog. On submit
 * it sends a create_vote request built from that state.
 */
package app.room

import com.prilevio.app.R
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.api.GameApi
import app.api.RoomApi
import app.api2.MatchRoomApi
import app.chat2.ConversationListCallback
import app.dialog2.ConversationPanel
import app.adapter.DialogItemStyler
import app.dialog2.TextWithId
import vote.VoteDialogChoiceListener
import app.level.SelectionCallback
import util.DebouncingClickListener
import util.ResourceUtils

class VotePageClickListener(val owner: GiftVoteFragment, val type: Int) : DebouncingClickListener() {
    override fun onDebouncingClick(v: View) {
        when (type) {
            0 -> {
                owner.hideSoftInput()
            }
            1 -> {
                // Setting the gift area's weight to 1 lets it grow; the grid is then shown and the
                // tapped selector hides itself so it can't be tapped again.
                owner.binding.lyVoteGift.layoutParams = (owner.binding.lyVoteGift.layoutParams as LinearLayout.LayoutParams).also {
                    it.weight = 1f
                }
                owner.binding.giftRv.isVisible=true
                v.isGone=true
            }
            2 -> { 
                // Opens the picker only while a room state exists, passing the current selection
                // and limits of 2 to 10 users; the picks return through SelectionCallback.
                RoomFragment.roomState?.let {
                    val fragment = UserSelectFragment2()
                    fragment.arguments = Bundle().apply {
                        putParcelableArrayList("selectedUser", owner.selectedUsers)
                        putInt("roomId", it.roomId)
                        putString("title", ResourceUtils.getString(R.string.game_vote_add_user, null))
                        putInt("maxCount", 10)
                        putInt("minCount", 2)
                    }
                    fragment.callback = SelectionCallback(owner, 8)
                    owner.rootStart(fragment)
                }
            }
            3 -> {
                // runCatching swallows the exception requireActivity throws when the fragment is
                // detached, so a late tap does nothing. The options are 5, 10 and 15 minutes, all
                // with id 0.
                runCatching {
                    ConversationPanel(owner.requireActivity(), R.style.Comfirm_dialog).apply {
                        setTitle(ResourceUtils.getString(R.string.dialog_select_time, null))
                        items = arrayListOf(TextWithId(ResourceUtils.getString(R.string.game_vote_5min, null), 0),
                            TextWithId(ResourceUtils.getString(R.string.game_vote_10min, null),0),
                            TextWithId(ResourceUtils.getString(R.string.game_vote_15min, null),0))
                        adapter = DialogItemStyler()
                        itemClickListener = VoteDialogChoiceListener(3,owner,owner)
                    }.show()
                }
            }
            4 -> {
                // Offers 100, 10 and 1 as person counts under the same guard; the choice goes to
                // ConversationListCallback.
                runCatching {
                    ConversationPanel(owner.requireActivity(), R.style.Comfirm_dialog).apply {
                        setTitle(ResourceUtils.getString(R.string.group_vote_person_count, null))
                        items = arrayListOf(TextWithId("100", 0)
                            , TextWithId("10",0), TextWithId("1",0))
                        adapter = DialogItemStyler()
                        itemClickListener = ConversationListCallback(3,owner,owner)
                    }.show()
                }
            }
            else -> {
                //投票
                // The submit only fires while a room state exists (the user may have been put out
                // of the room meanwhile); otherwise the tap does nothing.
                RoomFragment.roomState?.also {
                    // The loading dialog is made non-cancelable while the request runs.
                    owner.showLoading()?.setCancelable(false)
                    val roomId = it.roomId
                    // These !! rely on updateConfirmButton, which enables submit only when users
                    // and a gift are both set.
                    val idList = owner.selectedUsers!!.map { user ->
                        user.userId()
                    }
                    val giftId = owner.selectedGift!!.giftId()
                    val giftNum = owner.giftNumber
                    val totalTime = owner.totalTime

                    val params = hashMapOf<String, Any>("method" to "create_vote").apply {
                        put("room_id", roomId)
                        put("other_ids", idList)
                        put("gift_id", giftId)
                        put("gift_number", giftNum)
                    }
                    // paramsMap is the same map as params, so the request holds six keys: method,
                    // room_id, other_ids, gift_id, gift_number and total_time. For example, room
                    // 12 with users 3 and 7 sends other_ids [3, 7].
                    val paramsMap = params.also {
                        it.put("total_time", totalTime)
                    }
                    RoomApi.executeAsync((GameApi.instance.createApi() as MatchRoomApi)
                        .fetchRoomVote(paramsMap, "/game/gameservice"), LoadingRequestHandler(owner, 0))
                }
            }
        }
    }
}

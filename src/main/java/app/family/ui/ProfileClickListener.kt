/*
 * Routes every click on the user profile sheet through one debounced listener, where value picks
 * the action. The actions include opening another profile, relationship tabs, a public room, the
 * gift wall, an avatar preview, a gift sheet, a chat, the major tribe, or the supporter ranking.
 * Most branches run inside the fragment's scope, so names such as user, dismiss and requireContext
 * belong to it. Several branches dismiss the sheet before starting the next screen. The private
 * extensions at the end supply the setter, show and start calls used by the gift and ranking
 * branches.
 */
package app.family.ui

import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import util.JsonUtils
import app.core.AppServiceLocator
import app.gift.box.GiftUserDialog
import com.prilevio.common.net.bean.UserBean
import app.parcel.CompanionFactory
import anim.player.ImagePickerHelper
import com.prilevio.app.ui.gift.GiftWallDetailActivity
import com.prilevio.app.ui.message.VerifyUserActivity
import com.prilevio.app.ui.mine.RelationshipTabActivity
import com.prilevio.app.ui.mine.SupporterRankListActivity
import com.prilevio.app.ui.room.ChatRoomActivity
import com.prilevio.app.ui.tribe.TribeDetailActivity
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import util.DebouncingClickListener
import util.ResourceUtils
import com.prilevio.app.R
import app.ui.DialogLauncher

class ProfileClickListener(
    val classNum: BaseUserInfoFragment,
    val value: Int
) : DebouncingClickListener() {

    override fun onDebouncingClick(view: View) {
        // Any value outside 0 to 14 falls to else, which opens the supporter ranking.
        when (value) {
            0 -> {
                classNum.run {
                    dismiss()
                    // user!! throws if the profile has not loaded. A fresh OwnProfileFragment
                    // receives the user's id as the "userId" argument.
                    DialogLauncher.showWithIntArgument("userId", user!!.id, OwnProfileFragment())
                }
            }
            1 -> {
                classNum.run {
                    // This return leaves onDebouncingClick, because run is inlined. A profile that
                    // is not the logged-in user's does nothing.
                    if (user?.isSelf() != true) return
                    dismiss()
                    RelationshipTabActivity.start(requireContext(), 1)
                }
            }
            2 -> {
                classNum.run {
                    if (user?.isSelf() != true) return
                    dismiss()
                    RelationshipTabActivity.start(requireContext(), 0)
                }
            }
            3 -> {
                classNum.run {
                    if (user?.isSelf() != true) return
                    dismiss()
                    RelationshipTabActivity.start(requireContext(), 2)
                }
            }
            4 -> {
                // Forwards to the send-gift view's own click listener instead of repeating its
                // logic.
                classNum.binding3.lySendGift.performClick()
            }
            5 -> {
                Analytics.track("Activity_Profile_PublicRoom_Click")
                // The sheet is dismissed before roomInfo is checked, so with no room it simply
                // closes.
                classNum.dismiss()
                classNum.run {
                    roomInfo?.let {
                        ChatRoomActivity.start(requireContext(), null, it.room_id)
                    }
                }

            }
            6 -> {
                classNum.run {
                    // hasLoaded acts as the expanded flag. True means wrap-content height and the
                    // arrow turned 180°. False means the text is clipped to 38dp and the arrow is
                    // at 0°.
                    hasLoaded = !hasLoaded
                    if (hasLoaded) {
                        binding3.tvIntroduction.setLayoutParams(binding3.tvIntroduction.getLayoutParams()
                            .apply {
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            })
                        binding3.ivIntroductionMore.setRotation(180.0f)
                    } else {
                        binding3.tvIntroduction.setLayoutParams(binding3.tvIntroduction.getLayoutParams()
                            .apply {
                                height = ResourceUtils.dp2px(38f)
                            })
                        binding3.ivIntroductionMore.setRotation(0.0f)
                    }
                }
            }
            7 -> {
                classNum.run {
                    dismiss()
                }
            }
            8 -> {
                classNum.run {
                    dismiss()
                }
            }
            9 -> {
                classNum.run {
                    // With no loaded user, the toast shows "null".
                    JsonUtils.showToast(user?.id.toString())
                }
            }
            10 -> {
                classNum.run {
                    // Passes the fragment's userId, which does not depend on user having loaded.
                    GiftWallDetailActivity.start(requireContext(), userId)
                }
            }
            11 -> {
                classNum.run {
                    if (user?.avatar != null) {
                        try {
                            // Opens a preview of only the avatar at index 0. Any exception from
                            // the preview is ignored.
                            ImagePickerHelper.openPreview2(
                                requireActivity(),
                                0, arrayListOf(user!!.avatar!!)

                            )
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
            12 -> {
                Analytics.track("Activity_Profile_SendGifts_Click")
                classNum.run {
                    user?.let { data ->
                        GiftUserDialog().apply {
                            // The user is marked selected and becomes the only recipient.
                            // GiftSendHandler receives the user, the gift sheet and the profile
                            // fragment.
                            data.setSelected(true)
                            setUsers(arrayListOf(data))
                            listener = GiftSendHandler(data, this,this@run)
                        }.show()
                        // Only inside ChatRoomActivity does the profile close. Elsewhere it stays
                        // under the gift sheet.
                        if (ResourceUtils.getTopActivity() is ChatRoomActivity) {
                            dismiss()
                        }
                    }
                }
            }
            13 -> {
                val cachedCompanion = CompanionFactory.getLoginUser()
                // Messaging oneself only shows a toast. Otherwise a friend goes straight to a chat
                // of type 1, and anyone else goes to VerifyUserActivity first.
                if (cachedCompanion != null && classNum.userId == cachedCompanion.id) {
                    JsonUtils.showToast(ResourceUtils.getString(R.string.ad33, null))
                } else {
                    Analytics.track("Activity_Profile_Message_Click")
                    classNum.run {
                        // With no loaded user, the handler returns without dismissing.
                        val user = user ?: return
                        if (AppServiceLocator.getAppDataCache().isFriend(user.userId().toString())) {
                            TIMCommonService.startChatActivity(
                                user.userId().toString(),
                                1,
                                user.nickname,
                                user.avatar
                            )
                        } else {
                            VerifyUserActivity.start(requireContext(), user.userId())
                        }
                        dismiss()
                    }
                }
            }
            14 -> {
                Analytics.track("Activity_Profile_Family_Click")
                classNum.run {
                    // Uses the first tribe marked isMajor. With none, or a null list, nothing
                    // happens and the sheet stays open.
                    val data = tribes?.firstOrNull { it.isMajor } ?: return
                    dismiss()
                    TribeDetailActivity.start(requireContext(), data.familyId(), data)
                }
            }
            else -> {
                Analytics.track("Activity_Profile_GiftRank_Click")
                classNum.run {
                    val data = supportInfo?.support_list ?: return
                    // A null or empty support list leaves the sheet open. If user is null, the
                    // sheet is dismissed but no screen opens.
                    if (data.isEmpty()) return
                    dismiss()
                    user?.let {
                        SupporterRankListActivity.start(requireContext(), it)
                    }
                }
            }
        }
    }
}

// The recipients of the gift sheet, under the setter name this listener calls.
private fun GiftUserDialog.setUsers(list: ArrayList<UserBean>) {
    users = list
}

private fun UserBean.setSelected(selected: Boolean) {
    isSelected = selected
}

// Shows the sheet on the top activity (BaseDialogFragment.showSafely).
private fun GiftUserDialog.show() = showSafely()

// Opens the supporter ranking of a user, who goes in the "userBean" extra the activity requires.
private fun SupporterRankListActivity.Companion.start(context: android.content.Context, user: UserBean) =
    context.startActivity(android.content.Intent(context, SupporterRankListActivity::class.java).putExtra("userBean", user))

/*
 * Member profile sheet for a tribe that shows actions by comparing the viewer's and the viewed
 * user's roles in the tribe's member list, where role 1 is owner and role 2 is admin. initView
 * reads the tribe and family id from the arguments, computes the visible rows and attaches the
 * three role-changing listeners.
 */
package app.tribe.detail

import android.view.View
import app.parcel.CompanionFactory
import app.family.ui.BaseUserInfoFragment
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.TribeDetailBean

class TribeMemberPermissionFragment : BaseUserInfoFragment() {

    @JvmField
    var tribeDetail: TribeDetailBean? = null
    @JvmField
    var familyId: Int = 0

    override fun initView() {
        super.initView()

        arguments?.let {
            tribeDetail = it.getParcelable<TribeDetailBean>("tribeDetailBean")
            // Zero when the tribe or its family info is missing.
            familyId = tribeDetail?.family_info?.familyId() ?:0
        }

        refreshPermissions()

        // 0 kicks out after a confirmation, 1 makes the member an elder, 2 takes that back.
        binding3.lyKickOut.setOnClickListener(TribeMemberClickListener(this, 0))
        binding3.lySetHost.setOnClickListener(TribeMemberClickListener(this, 1))
        binding3.lyCancelAdmin.setOnClickListener(TribeMemberClickListener(this, 2))
    }



    fun refreshPermissions() {
        runCatching {
            // Hiding the admin rows first lets each call start over after a role change;
            // exceptions are only printed.
            hideAdminActions()
            val selfId = CompanionFactory.get()?.id

            // Order matters: owners and admins viewing themselves match the first case and only
            // get send gift.
            when {
                // 1. 自己查看自己
                userId == selfId -> {
                    showSendGift()
                }

                // 2. 群主查看任何人 or 管理员查看成员
                isOwner(selfId) -> showOwnerActions()

                isAdmin(selfId) -> {
                    showSendGift()
                    showSendMsg()
                    // Admins may kick out plain members only.
                    if (!isOwner(userId) && !isAdmin(userId)) {
                        binding3.lyKickOut.visibility = View.VISIBLE
                    }
                }

                // 3. 普通用户查看任何人
                else -> {
                    showSendGift()
                    showSendMsg()
                }
            }

            updateAdminBackground()
        }.onFailure { it.printStackTrace() }
    }
    /** 群主角色时显示的操作 */
    fun showOwnerActions() {
        showSendGift()
        showSendMsg()
        // Set host appears only for plain members and cancel admin only for admins, while kick out
        // appears for anyone the owner views except themselves.
        if (!isAdmin(userId) && !isOwner(userId)) {
            binding3.lySetHost.visibility = View.VISIBLE
        }
        if (isAdmin(userId)) binding3.lyCancelAdmin.visibility = View.VISIBLE
        binding3.lyKickOut.visibility = View.VISIBLE
    }

    /** 判断是否是管理员 */
    fun isAdmin(selfId: Int?): Boolean {
        // A null id, or one missing from the list, gives false; with duplicate ids, the first
        // entry decides.
        val roleId = tribeDetail?.member_list?.find { it.userId() == selfId }?.role
        return roleId == 2
    }

    /** 判断是否是群主 */
    fun isOwner(selfId: Int?): Boolean {
        val roleId = tribeDetail?.member_list?.find { it.userId() == selfId }?.role
        return roleId == 1
    }
}

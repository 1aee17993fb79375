/*
 * A BindingFragment whose shared fields are read and written by its click listeners, dialogs and
 * callbacks: an index, a selected user, CP info, a prop, a CP-mode flag and the open picker
 * dialog. createBinding inflates and checks the layout. initView sets typefaces, reads the "index"
 * argument and attaches five RelationClickListener kinds, 0 to 4, to header and row views.
 * initData hides the page and submits a ReloadAction to the BitmapUtils executor. initEventBus
 * ties RelationshipInviteCallback kind 2 to the "UPDATE_CP_STATUS" bus event for this fragment's
 * lifetime. The companion's static helpers open the confirm dialog and the profile picker on a
 * given instance.
 */
package app.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import topic.bus.EventBus as BusObservers
import topic.bus.EventBus as MessageBus
import app.chat.LoginManager
import app.ui.BindingFragment
import app.dialog.DialogFactory
import app.family.ui.OwnProfileFragment
import app.compat.BitmapUtils
import app.room.gift.ReloadAction
import app.ui.binding.EvnoTiaBinding
import com.prilevio.app.App
import com.prilevio.app.widget.UserHeaderView
import com.prilevio.common.net.bean.CpInfoBean
import com.prilevio.common.net.bean.PropBean
import com.prilevio.common.net.bean.UserBean
import util.ResourceUtils

class EvnoTiaFragment : BindingFragment<EvnoTiaBinding>() {

    companion object {
        @JvmStatic
        fun showConfirmDialog(s: EvnoTiaFragment) {
            val desc = ResourceUtils.getString(2131887642, null)
            val ok = ResourceUtils.getString(2131886601, null)
            val dlg = DialogFactory.newConfirm(null, desc, ok, 1, 1)
            s.selectedUser = null
            dlg.onConfirm = RelationshipInviteCallback(s, 0)
            dlg.onCancel = RelationshipInviteCallback(s, 1)
            s.rootStart(dlg)
        }

        @JvmStatic
        fun showUserPicker(s: EvnoTiaFragment, targetUserId: Int) {
            // Any earlier picker is dismissed first, so only one is open and the dialog field
            // always refers to the latest.
            val prev = s.dialog
            if (prev != null) {
                prev.dismiss()
            }
            val dlg = OwnProfileFragment()
            val b = Bundle()
            // The picker reads the target user from the "userId" argument, and its callback is
            // FragmentLambda kind 0 on this fragment.
            b.putInt("userId", targetUserId)
            dlg.arguments = b
            dlg.callback = FragmentLambda(s, 0)
            dlg.display()
            s.dialog = dlg
        }
    }

    @JvmField
    var index: Int = 0
    @JvmField
    var selectedUser: UserBean? = null
    /**
     * Read by click kinds 2 and 3 only while inCpMode is true.
     */
    var cpInfo: CpInfoBean? = null
    @JvmField
    var prop: PropBean? = null
    /**
     * Decides whether click kind 3 targets cpInfo or selectedUser. While false, click kind 2 does
     * nothing.
     */
    var inCpMode = false
    var dialog: OwnProfileFragment? = null
    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<ListViewModel> = lazy(FragmentLambda(this, 1)) as Lazy<ListViewModel>

    override fun createBinding(inflater: LayoutInflater): EvnoTiaBinding {
        // Inflated without a parent. Each view lookup throws a NullPointerException naming the
        // resource if the view is missing, and the root must be a LinearLayout.
        val v = inflater.inflate(2131558677, null, false)
        val r1 = v.findViewById<ImageView>(2131362459) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362459)}")
        val r2 = v.findViewById<UserHeaderView>(2131362608) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362608)}")
        val r3 = v.findViewById<ImageView>(2131362651) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362651)}")
        val r4 = v.findViewById<TextView>(2131362652) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362652)}")
        val r5 = v.findViewById<TextView>(2131362653) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362653)}")
        val r6 = v.findViewById<ImageView>(2131362666) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362666)}")
        val r7 = v.findViewById<UserHeaderView>(2131362667) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362667)}")
        val r8 = v.findViewById<LinearLayout>(2131362846) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362846)}")
        val r9 = v.findViewById<LinearLayout>(2131363015) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363015)}")
        val r10 = v.findViewById<LinearLayout>(2131363061) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363061)}")
        val r11 = v.findViewById<LinearLayout>(2131363065) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363065)}")
        // Only checked for presence; this view is not passed to the binding.
        v.findViewById<LinearLayout>(2131363106) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363106)}")
        val r13 = v.findViewById<TextView>(2131363953) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363953)}")
        val r14 = v.findViewById<TextView>(2131363955) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363955)}")
        val r15 = v.findViewById<TextView>(2131364007) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131364007)}")
        val r16 = v.findViewById<TextView>(2131364008) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131364008)}")
        return EvnoTiaBinding(v as LinearLayout, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r13, r14, r15, r16)
    }

    override fun initData() {
        val page = binding.root
        // The page starts hidden.
        page.setVisibility(View.GONE)
        val lm = LoginManager.lazyInstance
        // Loading is handed to the BitmapUtils executor as ReloadAction kind 2, so it runs off
        // this call.
        BitmapUtils.getInstance().submit(ReloadAction(this, 2))
    }

    override fun initEventBus() {
        BusObservers.observe(MessageBus.get("UPDATE_CP_STATUS"), this, RelationshipInviteCallback(this, 2))
    }

    override fun initView() {
        val b = binding
        val t1 = App.typefaceRegular
        b.tvOtherTitle.setTypeface(t1)
        val t2 = App.typefaceRegular
        b.tvOtherName.setTypeface(t2)
        val t3 = App.typefaceRegular
        b.tvSelfName.setTypeface(t3)
        val t4 = App.typefaceLight
        b.tvRelationInfo.setTypeface(t4)
        // Without arguments index stays 0. A bundle lacking "index" also yields 0, since getInt
        // defaults to 0.
        val args = getArguments()
        if (args != null) {
            index = args.getInt("index")
        }
        // The listener kind follows view order: 0 select user, 1 send, 2 separation, 3 other
        // header, 4 self header.
        binding.ivSelUser.setOnClickListener(RelationClickListener(this, 0))
        binding.lySend.setOnClickListener(RelationClickListener(this, 1))
        binding.lySeparation.setOnClickListener(RelationClickListener(this, 2))
        binding.ivOtherHeader.setOnClickListener(RelationClickListener(this, 3))
        binding.ivSelfHeader.setOnClickListener(RelationClickListener(this, 4))
    }
}

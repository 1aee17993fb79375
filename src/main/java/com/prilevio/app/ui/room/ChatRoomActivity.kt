/*
 * Hosts one RoomFragment in the contact_list_frame container and passes it the room id and key
 * taken from the launching intent. inflateBinding checks that the container exists before initView
 * builds the fragment. onNewIntent replaces the fragment when the incoming room id differs from
 * the id in the shared RoomFragment.roomState, leaving the old room first. finish may post
 * SHOW_CHAT_ROOM_MIN_VIEW so the floating window takes over, and onDestroy starts
 * HomeRefreshCoroutine. The four companion launchers all go through ChatRoomLauncher.launch.
 */
package com.prilevio.app.ui.room

import app.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.common.base.ViewProvider
import com.prilevio.app.R
import app.ui.binding.SwitchableRelativeBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.room.ChatRoomHost
import app.room.HomeRefreshCoroutine
import app.room.ChatRoomLauncher
import app.room.RoomFragment
import topic.bus.EventBus2
import util.Logger2
import util.ResourceUtils
import util.ViewFinder as ViewLookup

class ChatRoomActivity : BaseActivity(), ChatRoomHost {


    override fun inflateBinding(inflater: LayoutInflater): ViewProvider {
        val view = inflater.inflate(R.layout.layout_chat_room, null, false)
        // Only the container's presence is checked, because the binding is built from the root
        // alone; a missing frame fails here with its resource name instead of later in
        // loadRootFragment.
        if (ViewLookup.findChildViewById<FrameLayout>(R.id.contact_list_frame, view) == null) {
            val resourceName = view.resources.getResourceName(R.id.contact_list_frame)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return SwitchableRelativeBinding(view as RelativeLayout, 0)
    }

    override fun initView() {
        val endColor = ResourceUtils.getColor(R.color.primaryColor)
        // navigationBarColor takes effect only while the window has
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = endColor
        val st = intent
        if (st != null) {
            // A missing roomId extra gives 0 and a missing roomKey gives null, and both are passed
            // to RoomFragment unchanged.
            val room_id = st.getIntExtra("roomId",0)
            val args2 = st.getStringExtra("roomKey")
            val frag = RoomFragment()
            val bd = Bundle()
            bd.putInt("roomId",room_id)
            bd.putString("roomKey",args2)
            frag.arguments = bd

            loadRootFragment(R.id.contact_list_frame, frag)
        }
    }

    override fun getRoomFragment(): RoomFragment? = findFragment(RoomFragment::class.java)

    /** The room screen closed while the room is still on (the leave sheet's minimise, CloseClickListener 1): the floating window shows it. */
    override fun finish() {
        // After super.finish, isFinishing is true, so a second finish call does not post again.
        // The event is posted only when a RoomFragment exists, is not minimised and roomState
        // reports speakerOn; a null fragment or a null state skips it.
        if (!isFinishing && getRoomFragment()?.minimised == false && RoomFragment.roomState?.speakerOn == true) EventBus2.post(0L, "SHOW_CHAT_ROOM_MIN_VIEW")
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity's lifecycleScope is already cancelled at this point, so a fresh MainScope
        // is used; nothing keeps it, and the refresh is not tied to this activity.
        MainScope().launch { HomeRefreshCoroutine() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent lets initView, rerun below, read the new roomId and roomKey.
        this.intent = intent
        val room_id = intent.getIntExtra("roomId",0)
        Logger2.info("onNewIntent:$room_id")
        // The fragment is replaced only when one exists and roomState's id differs from the new
        // id. For example, with room 12 loaded, a new id of 12 does nothing, while 15 removes the
        // fragment, leaves room 12 and rebuilds. If roomState is null, null != id is true, so the
        // fragment is still replaced.
        getRoomFragment()?.takeIf {
            RoomFragment.roomState?.roomId != room_id
        }?.also {
            Logger2.debug("onNewIntent->释放房间数据:${RoomFragment.roomState?.roomId}")
            ResourceUtils.removeFragment(it)
            RoomFragment.roomState?.leaveRoom()
            // 重新加载新房间
            lifecycleScope.launch { initView() }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger2.info("onConfigurationChanged")
    }

    override fun initData() {}



    override fun isEnableImmersive(): Boolean {
        return true
    }


    companion object {

        /**
         * The two aliases below are compile-time copies of this value.
         */
        const val DEFAULT_INDEX = 0
        /** DEFAULT_INDEX under the name CallbackRouter reads. */
        const val defaultValue = DEFAULT_INDEX
        /** DEFAULT_INDEX under the name MainActivityCallbacks reads before opening a room. */
        const val launchFlag = DEFAULT_INDEX

        /** Opens room [roomId] (ChatRoomLauncher.launch). */
        @JvmStatic
        fun start(context: Context, roomKey: String?, roomId: Int) = ChatRoomLauncher.launch(context, roomKey, roomId)

        /** The same as [start] (the minimised window's name for it). */
        @JvmStatic
        fun open(context: Context, roomKey: String?, roomId: Int) = start(context, roomKey, roomId)

        /** The same as [start] (the gift banner's name for it). */
        @JvmStatic
        fun launch(context: Context, roomKey: String?, roomId: Int) = start(context, roomKey, roomId)

        /** The same as [start] (the chat cards' name for it). */
        @JvmStatic
        fun lunch(context: Context, roomKey: String?, roomId: Int) = start(context, roomKey, roomId)
    }
}

/*
 * Lets the user compose a room invitation from a text, a card picture fetched when the screen
 * loads and, in type 0, a list of picked friends, and then preview it or send it as a batch
 * invite. initView reads roomDetail and type from the arguments and wires the views. initData then
 * fetches a card and the room creator's profile, so roomDetail must arrive in the arguments. Each
 * text change, removal and response calls updateButtonStates, which enables the buttons once text
 * and a card picture are present. The suspend helpers wrap callback requests in
 * suspendCancellableCoroutine so click handlers can await them in lifecycleScope.
 */
package com.prilevio.app.ui.room

import app.chatroom.ui.MemberAdapter
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.BaseApi
import app.api.RoomApi
import app.api.UserApi
import app.common.base.ViewProvider
import com.prilevio.app.R
import com.prilevio.common.net.bean.RoomDetailBean
import com.prilevio.common.net.bean.UserBean
import app.core.AppServiceLocator
import databinding.InviteEditorBinding
import app.ui.BindingFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import request.RequestLauncher
import anim.player.ImageCompressor
import util.ResourceUtils
import util.ViewFinder as ViewLookup
import app.ui.TitleBars

class InviteEditorFragment : BindingFragment<InviteEditorBinding>() {

        val adapter: MemberAdapter by lazy { MemberAdapter() }

        /**
         * 0 selects friends mode, with the picker, a picked-of-all-friends count and at least one
         * pick required to invite. Any other value hides the picker and shows the room's favourite
         * count instead.
         */
        @JvmField
        var type:Int = 0

        var extraValue: String? = null

        @JvmField
        var user: UserBean? = null

        @JvmField
        var roomDetail:RoomDetailBean? = null

        /** A private room's key, as fetchRoomDetail read it (submitInviteOne/Two). */
        var roomKey: String? = null

        /**
         * Holds the picked users, and null counts as zero picks in updateTitle and
         * updateButtonStates. batchInvite casts every entry to UserBean, while the picker is
         * handed only the entries that are UserBean.
         */
        var selectedUsers: ArrayList<*>? = null
        //内容
        @JvmField
        var content: String? = null
        //模版图片
        @JvmField
        var imageUrl: String? = null

        /**
         * Id of the card fetched in initData. It stays 0 until that fetch succeeds, and
         * batchInvite sends only a positive value.
         */
        @JvmField
        var contentId: Int = 0

        override fun createBinding(inflater: LayoutInflater): ViewProvider {
                val view = inflater.inflate(R.layout.fragment_invite_editor, null, false)
                // id follows the lookup chain, so the exception names the first required view that
                // is missing. Views are checked in this order, and the first null ends the chain.
                var id = R.id.btn_invite
                val btnInvite = ViewLookup.findChildViewById<Button>(R.id.btn_invite, view)
                if (btnInvite != null) {
                        id = R.id.btn_preview
                        val btnPreview = ViewLookup.findChildViewById<Button>(R.id.btn_preview, view)
                        if (btnPreview != null) {
                                id = R.id.et_info
                                val etInfo = ViewLookup.findChildViewById<EditText>(R.id.et_info, view)
                                if (etInfo != null) {
                                        id = R.id.iv_cover
                                        val ivCover = ViewLookup.findChildViewById<ImageView>(R.id.iv_cover, view)
                                        if (ivCover != null) {
                                                id = R.id.rv_members
                                                val rvMembers = ViewLookup.findChildViewById<RecyclerView>(R.id.rv_members, view)
                                                if (rvMembers != null) {
                                                        id = R.id.tv_name
                                                        val tvName = ViewLookup.findChildViewById<TextView>(R.id.tv_name, view)
                                                        if (tvName != null) {
                                                                id = R.id.tv_select
                                                                val tvSelect = ViewLookup.findChildViewById<TextView>(R.id.tv_select, view)
                                                                if (tvSelect != null) {
                                                                        id = R.id.tv_hint
                                                                        // tv_hint must exist, but it is not passed to the
                                                                        // binding.
                                                                        if (ViewLookup.findChildViewById<TextView>(R.id.tv_hint, view) != null) {
                                                                                id = R.id.tv_count
                                                                                val tvCount = ViewLookup.findChildViewById<TextView>(R.id.tv_count, view)
                                                                                if (tvCount != null) {
                                                                                        return InviteEditorBinding(view as RelativeLayout, btnInvite, btnPreview, etInfo,
                                                                                                ivCover, rvMembers, tvName, tvSelect, tvCount)
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun initView() {
                arguments?.let {
                        // roomDetail must be supplied here, because initData and the request
                        // helpers dereference it with !!. Without arguments, type stays 0.
                        roomDetail = it.getParcelable("roomDetailBean")
                        type = it.getInt("type")
                }
                TitleBars.of(this)?.apply {
                        boldTitle(1)
                        setSubtitleText(ResourceUtils.getString(com.tencent.qcloud.tuikit.tuichat.R.string.invitation, null))
                }
                binding.root.setOnClickListener {
                        binding.etInfo.clearFocus()
                }
                //成员选择
                binding.tvSelect.setOnClickListener {
                        // the friend picker, with the users picked so far; its choice comes back through SelectionCallback 10
                        val picker = app.dialog.DialogFactory.newConfirm(ResourceUtils.getString(R.string.title_select, null), null, null, 0, 0)
                        // A null selection passes a null list. Otherwise the picker gets a new
                        // ArrayList holding only the UserBean entries, so it does not share
                        // selectedUsers itself.
                        picker.requireArguments().putParcelableArrayList("selectedUser", selectedUsers?.let { ArrayList(it.filterIsInstance<UserBean>()) })
                        @Suppress("UNCHECKED_CAST")
                        picker.selectionListener = app.level.SelectionCallback(this, 10) as Function1<Any?, Unit>
                        rootStart(picker)
                }
                //预览
                binding.btnPreview.setOnClickListener {
                        // The link request is awaited before the preview card opens. Its result is
                        // discarded, and the callback resumes even on error, so the preview still
                        // opens when the request fails.
                        lifecycleScope.launch {
                                fetchRoomInviteLink()
                                // the preview card (InviteClickListener 2: the text, the card picture, the creator, the room)
                                app.room.InviteClickListener(this@InviteEditorFragment, 2).onDebouncingClick(binding.btnPreview)
                        }
                }
                //邀请
                binding.btnInvite.setOnClickListener {
                        lifecycleScope.launch {
                                // the invite's type as the history reads it: 1 friends (editor type 0), 2 fans (submitInviteOne/Two)
                                batchInvite(type + 1)
                        }
                }
                //输入内容。
                binding.etInfo.doAfterTextChanged {
                        // The text is trimmed, so input of only spaces counts as empty and keeps
                        // both buttons disabled.
                        content = it.toString().trim()
                        updateButtonStates()
                }
                //头像
                binding.rvMembers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvMembers.adapter = adapter
                //用户选择
                adapter.setOnItemClickListener { _, _, position ->
                        selectedUsers?.removeAt(position)
                        // The entry is removed by position from selectedUsers, so the adapter's
                        // rows must be in the same order as the list. Refreshing the count and
                        // buttons means removing the last friend in type 0 disables invite.
                        adapter.notifyItemRemoved(position)
                        updateTitle()
                        updateButtonStates()
                }

                // Runs once before any data has loaded, so both buttons start disabled until text
                // and a card arrive.
                updateButtonStates()
        }

        override fun initData() {
                // The title is drawn from the selection and the roomDetail that initView has
                // already set, before either request answers.
                updateTitle()
                //随机卡片
                val map = hashMapOf("method" to "card_list")
                // Asks the room service for a card_list, and the result's id and icon become
                // contentId and imageUrl. An error or a null result leaves imageUrl null, which
                // keeps both buttons disabled.
                RequestLauncher.launch(UserApi.executeAsync((RoomApi.createApi() as app.api2.RoomApi).listRoomBackgrounds(map, "/room/roomservice")) { result, ex ->
                        if (ex == null && result != null) {
                                contentId = result.id
                                imageUrl = result.icon
                                updateButtonStates()
                        }
                }, this)

                // Loads the room creator's profile into user. Unlike the card request, a null
                // result without an error is still stored.
                RequestLauncher.launch(UserApi.executeAsync(UserApi.getUserDetails(roomDetail!!.creator)) { result, ex ->
                        if (ex == null) {
                                user = result
                                updateButtonStates()
                        }
                }, this)
        }

        fun updateTitle() {
               // In friends mode, 3 picked users out of 120 friend uids give the count label
               // followed by " (3/120)".
               if( this.type == 0){
                        val head:String = ResourceUtils.getString(R.string.invite_list, null)
                        val selCount = this.selectedUsers?.size ?: 0
                        val zong = AppServiceLocator.getInstance().friendUids.size
                        binding.tvCount.text =  "$head (${selCount}/${zong})"
                        binding.ivCover.setImageResource(R.drawable.default_image)
                }else {
                       binding.tvSelect.visibility = (View.GONE)
                       // For example, a favorite_number of 42 shows "42" followed by the favourite
                       // label.
                       val str = roomDetail?.favorite_number.toString()
                       val str2 = ResourceUtils.getString(R.string.favorite_nb, null)
                       binding.tvCount.text = "${str} ${str2}"
                       binding.ivCover.setImageResource(R.drawable.ic_heart)
               }
        }

        fun updateButtonStates() {
                val selectedCount = selectedUsers?.size ?: 0
                val hasInviteInfo = content?.isNotEmpty() == true
                val hasImageUrl = imageUrl?.isNotEmpty() == true

                // Example: type 0 with 2 picks, the text "hi" and a card icon enables both
                // buttons. Removing both picks disables invite but leaves preview enabled, because
                // preview ignores the selection.
                val isConfirmEnabled1 =  if (type == 0) (selectedCount > 0) else  true
                val isConfirmEnabled =   isConfirmEnabled1 && hasInviteInfo && hasImageUrl
                binding.btnInvite.isEnabled = isConfirmEnabled
                binding.btnInvite.setTextColor(ResourceUtils.getColor(if (isConfirmEnabled) R.color.primaryColor else R.color.lite))

                val isGenerateEnabled = hasInviteInfo && hasImageUrl
                binding.btnPreview.isEnabled = isGenerateEnabled
                binding.btnPreview.setTextColor(ResourceUtils.getColor(if (isGenerateEnabled) R.color.white else R.color.lite) )
        }

    /**
     * Suspends until ImageCompressor.upload calls back and resumes with its result unchanged. No
     * cancellation handler is registered, so cancelling only abandons the wait.
     */
    suspend fun uploadImage(path: String): Any? = suspendCancellableCoroutine { cc ->
        ImageCompressor.upload(path) { result -> cc.resume(result) }
    }

    /** The uploaded card picture's url (submitInviteOne/Two). */
    suspend fun uploadCardImage(path: String): String? = uploadImage(path) as? String

    /** The room's detail anew, keeping its key in [roomKey] (submitInviteOne/Two). */
    suspend fun fetchRoomDetail(): Any? = suspendCancellableCoroutine { cc ->
        UserApi.executeAsync(RoomApi.getRoomInfo(roomDetail!!.room_id)) { result, _ -> roomKey = result?.room_key; cc.resume(result) }
    }

    /**
     * The error argument is ignored, so the caller resumes with whatever result arrived, possibly
     * null.
     */
    suspend fun fetchRoomInviteLink(): Any? = suspendCancellableCoroutine { cc ->
        RequestLauncher.launch(
            UserApi.executeAsync(
                RoomApi.getRoomLink(roomDetail!!.room_id)
            ) { result, _ -> cc.resume(result) },
            this
        )
    }

    /**
     * room_id is forced non-null, so roomDetail must be set; the coroutine resumes with
     * updateRoom's result and ignores any error.
     */
    suspend fun sendRoomCard() : Any? = suspendCancellableCoroutine{ cc ->
        val roomId = roomDetail?.room_id

        UserApi.executeAsync( RoomApi.updateRoom(roomId!!,7,extraValue.toString()) ) { result, _ -> cc.resume(result) }
    }

    /**
     * content!! relies on the invite button being enabled only with non-empty text, and roomDetail
     * must be set as in initView.
     */
    suspend fun batchInvite(inviteType: Int): Any? = suspendCancellableCoroutine { cc ->
        val roomId = roomDetail!!.room_id
        val contentText = content!!
        val uid = contentId
        val localUrlStr = imageUrl

        // The card picture's url goes through ImageCompressor.compress before it is sent; with no
        // imageUrl, card_url is left out.
        val imageURL =  if (localUrlStr != null) ImageCompressor.compress(localUrlStr) else null
        // other_ids is null when nothing was picked, as in fans mode, and every picked entry must
        // be a UserBean for the cast to succeed.
        val map = hashMapOf<String, Any?>(
            "method" to "batch_invite",
            "room_id" to roomId,
            "type" to inviteType,
            "other_ids" to selectedUsers?.map { (it as UserBean).userId() },
            "content" to contentText,
        )
        // A failed card fetch leaves 0 here, so content_id is omitted.
        if (uid > 0) {
            map["content_id"] = uid
        }
        if (imageURL != null) {
            map["card_url"] = imageURL
        }
        // wrapApiData wraps the map before it is posted to /room/roomservice. The callback resumes
        // with the result and ignores the error, and the invite button does not read what comes
        // back.
        RequestLauncher.launch(
            UserApi.executeAsync(
                (RoomApi.createApi() as app.api2.RoomApi).inviteToRoom(BaseApi.wrapApiData(map), "/room/roomservice")
            ) { result, _ -> cc.resume(result) },
            this
        )
    }

        override fun isUseDefaultTitleBar(): Boolean {
                return true
        }


        @Keep
        data class InviteInfoBean(
              var content: String?,
              var bgUrl: String?,
              var creator_avatar: String? = null,
              var room_name: String? = null,
              var room_likes: Int  = 0
        ) : Parcelable {

      /**
       * Fields are written in declaration order, and createFromParcel must read four strings and
       * then one int in exactly this order.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(this.content)
                        dest.writeString(this.bgUrl)
                        dest.writeString(this.creator_avatar)
                        dest.writeString(this.room_name)
                        dest.writeInt(this.room_likes)
      }

                override fun describeContents(): Int {
                        return 0
                }

                companion object {
			  @JvmField val CREATOR: Parcelable.Creator<InviteInfoBean> = InviteInfoBeanCreator()
                }
        }
}

/**
 * Rebuilds InviteInfoBean in the order writeToParcel wrote it, and a null string written there is
 * read back as null.
 */
private class InviteInfoBeanCreator() : Parcelable.Creator<InviteEditorFragment.InviteInfoBean> {
        override fun newArray(size: Int): Array<InviteEditorFragment.InviteInfoBean?> {
                return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): InviteEditorFragment.InviteInfoBean {
                return InviteEditorFragment.InviteInfoBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                )
        }
}

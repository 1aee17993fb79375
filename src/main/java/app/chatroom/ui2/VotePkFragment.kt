package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.GameApi
import app.common.base.ViewProvider
import app.room.RoomFragment
import app.ui.BaseDialogFragment
import app.ui.binding.VotePkBinding
import com.prilevio.common.im.cmd.RoomVoteCmd
import com.prilevio.common.net.bean.ApiResponse
import net.ellazo.ResponseCallbacks
import request.RequestLauncher

/**
 * The gift vote (PK) of a room (argument "voteId"): the candidates ranked by score (VoteRankAdapter;
 * a tap votes, VoteUserClickListener), the time left (VoteCountdown updates tvCountdown) and, for
 * the room's creator or an admin, closing the vote (CloseVoteClickListener 2).
 */
class VotePkFragment : BaseDialogFragment<VotePkBinding>() {
    /** The vote shown, once loaded. */
    @JvmField var voteInfo: RoomVoteCmd? = null

    /** The room screen the vote belongs to. */
    @JvmField var chatRoom: RoomFragment? = null

    /** Runs when the dialog closes (RoomFragment clears its reference). */
    @JvmField var callback: Function0<*>? = null

    @get:JvmName("adapterValue")
    private val adapter by lazy { VoteRankAdapter(this) }

    fun getAdapter(): VoteRankAdapter = adapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewProvider =
        VotePkBinding.inflate(inflater)

    override fun initView() {
        chatRoom = RoomFragment.roomState?.getChatRoom()
        binding.rvUsers.layoutManager = LinearLayoutManager(context)
        binding.rvUsers.adapter = adapter
        adapter.addChildClickViewIds(com.prilevio.app.R.id.id_335, com.prilevio.app.R.id.btnVote)
        adapter.setOnItemChildClickListener(VoteUserClickListener(this))
        binding.ivClose.setOnClickListener(CloseVoteClickListener(this, 0))
        binding.tvCloseVote.setOnClickListener(CloseVoteClickListener(this, 2))
        binding.tvCloseVote.visibility = if (RoomFragment.roomState?.isCreatorOrAdmin() == true) View.VISIBLE else View.GONE
        destroyCallback = { callback?.invoke() }
    }

    override fun initData() {
        val voteId = arguments?.getInt("voteId") ?: return
        RequestLauncher.launch(GameApi.instance.request(GameApi.instance.getVoteInfo(voteId)) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = { response: Any? ->
                ((response as? ApiResponse<*>)?.data as? RoomVoteCmd)?.let { refresh(it) }
                Unit
            }
        }, this)
    }

    /** Shows [cmd]'s candidates by score. */
    fun refresh(cmd: RoomVoteCmd) {
        voteInfo = cmd
        if (!isAdded) return
        binding.tvTitle.text = cmd.gift_info?.gift_name
        adapter.setList(cmd.user?.sortedByDescending { it.vote_score })
    }
}

package app.room

import app.ui.binding.ImagePairBinding

// Names the room screens' first-commit lines use for views of shared bindings (ids sort alphabetically).

/** GiftVoteFragment's footer (layout item_gift_user_a): the add and remove buttons. */
val ImagePairBinding.ivAddUser get() = image1
val ImagePairBinding.ivRemoveUser get() = image2

/** GlobalLayoutListener kind 6: the gift user panel lays out with its count panel hidden at once. */
fun app.gift.box.GiftUserDialog.updateLayout(animate: Boolean) = hidePanel(animate)
val app.gift.box.GiftUserDialog.viewBinding get() = binding
val app.ui.binding.GiftUserBinding.contentView get() = lyCountMask

/** UserSelectFragment's list binding, under the view names of its layout (fragment_user_select). */
val app.ui.binding.SelectableListBinding.srv get() = recyclerView
val app.ui.binding.SelectableListBinding.cbAll get() = checkBox

/** SmartRefreshLayout switches as properties; the kernel has setters only, so they are only set. */
var com.scwang.smartrefresh.layout.SmartRefreshLayout.autoLoadMoreEnabled: Boolean
    get() = error("autoLoadMoreEnabled is only set")
    set(value) { setEnableAutoLoadMore(value) }
var com.scwang.smartrefresh.layout.SmartRefreshLayout.refreshEnabled: Boolean
    get() = error("refreshEnabled is only set")
    set(value) { setEnableRefresh(value) }
fun com.scwang.smartrefresh.layout.SmartRefreshLayout.setLoadMoreEnabled(enabled: Boolean) = setEnableLoadMore(enabled)

/** A tap on the list's empty view reloads it (the callback's onReset); the rows' clicks go to the callback. */
var com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView.itemClickCallback: app.level.CallbackHub?
    get() = null
    set(value) {
        onRetry = if (value == null) null else { _: Int? -> value.onReset() }
        onItemClick = if (value == null) null else { item: Any? -> value.onItemClick(item) }
    }
var com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView.itemChildCallback: refresh.DataCallback?
    get() = dataCallback
    set(value) { dataCallback = value }

/** The tribe member search field (ScrollDispatcher 3). */
val app.ui.binding.FragmentRoomCreateBinding.etInput get() = etSearch

/** The room screen's game images, as the game panels name them. */
val HomeBinding.gameImage get() = ivGameBg
val HomeBinding.gameBg get() = ivRoomBg
/** The game panel's player count (its tvPlayerCount, inside the room screen's views). */
val HomeBinding.playerCount: android.widget.TextView? get() = root.findViewById(com.prilevio.app.R.id.tvPlayerCount)

/** The chat list child (getGameFragment()), as the match game panel reads it. */
val RoomFragment.gameFragment get() = getGameFragment()
/** The room chat panel, as the game panel hides it (micPanel.hidePanelDelayed()). */
val RoomFragment.micPanel get() = getGameFragment()

/** The game's UI settings, under the names the game panels use. */
fun com.prilevio.common.im.cmd.RoomGameCmd.getUIConfig() = uIConfig
var app.liveroom.ChatRoomRtcController.gameUiConfig: com.prilevio.common.im.cmd.RoomGameCmd.UIConfig?
    get() = uiConfig
    set(value) { uiConfig = value }

/** The OK button's action of a message dialog (onOkClick), as the game panels set it. */
var app.dialog2.MessageDialog.okClick: ((android.view.View) -> Unit)?
    get() = onOkClick?.let { f -> { v: android.view.View -> f.invoke(v) } }
    set(value) { onOkClick = value }

/** The room user picker's list binding, under the view names of its first-commit code. */
val app.ui.binding.ListPanelBinding.lyPlatform get() = recyclerview
val app.ui.binding.ListPanelBinding.cbAll get() = checkBox

/** Whether the user is ticked in a picker (UserBean.isSelected). */
var com.prilevio.common.net.bean.UserBean.selected: Boolean
    get() = isSelected
    set(value) { isSelected = value }

/** RefreshRecyclerView calls under the names the room pickers use. */
fun com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView.setRefreshHeaderAdapterAdapter(view: android.view.View) = setEmptyView(view)
fun com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView.startRefresh() = autoRefresh()
fun com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView.setOnItemClickListener(listener: (android.view.View, Int) -> Unit) {
    (getAdapter() as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.setOnItemClickListener { _, view, position -> listener(view, position) }
}
/** A tap on a row or its check box toggles the row at that position (set after the adapter). */
var com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView.onItemCheck: ((Int) -> Unit)?
    get() = null
    set(value) {
        val adapter = getAdapter() as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> ?: return
        adapter.setOnItemClickListener { _, _, position -> value?.invoke(position) }
        adapter.setOnItemChildClickListener { _, _, position -> value?.invoke(position) }
    }

/**
 * A request whose data goes to [onData] (null on failure); a room member answer gives its member
 * list. The pickers bind the returned job to their lifecycle.
 */
@Suppress("UNCHECKED_CAST")
fun <T> net.ellazo.ApiClient.launch(call: retrofit2.Call<*>, onData: (T?) -> Unit): kotlinx.coroutines.Job =
    executeAsync(call) { callbacks: net.ellazo.ResponseCallbacks ->
        callbacks.onSuccess = { response: Any? ->
            val data = (response as? com.prilevio.common.net.bean.ApiResponse<*>)?.data
            onData((if (data is com.prilevio.common.net.bean.RoomMemberBean) data.memberList() else data) as T?)
        }
        callbacks.onError = { _: Any? -> onData(null) }
    }

/** A screen's binding, under the getter names the merged room callbacks call. */
fun <VB : app.common.base.ViewProvider> app.ui.BindingFragment<VB>.getViewBinding(): VB = binding
fun <VB : app.common.base.ViewProvider> app.ui.BindingFragment<VB>.getBinding(): VB = binding
fun <VB : app.common.base.ViewProvider> app.ui.BaseDialogFragment<VB>.getBinding(): VB = binding
fun <VB : app.common.base.ViewProvider> app.ui.BaseDialogFragment<VB>.getViewBinding(): VB = binding

/** The room's chat input bar, whose height the chat list leaves free (ChatMsgLayoutListener). */
val HomeBinding.inputLayout get() = lyBottom

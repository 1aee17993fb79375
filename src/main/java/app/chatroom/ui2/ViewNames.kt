package app.chatroom.ui2

import app.ui.binding.CounterItemBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.TextFrameBinding

// Room panels that use the shared generic bindings read their views by these names.
// The header rows of the online member list (RoomInfoDialog):
val RecyclerListBinding.root get() = rootView
val RecyclerListBinding.tvRequest get() = emptyText
val RecyclerPanelBinding.root get() = rootView
val RecyclerPanelBinding.tvSpeaker get() = emptyText
val TextFrameBinding.root get() = rootView
val TextFrameBinding.tvMember get() = titleText
// The room bulletin (BulletinDialog):
val CounterItemBinding.ivClose get() = rightIcon
val CounterItemBinding.lyCheckTip get() = container

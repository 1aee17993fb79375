package app.liveroom

import app.ui.binding.ProfileHeaderBinding

// The seat view of a room is the profile header layout; its views sort by id, so the seat code's
// own names stand for these fields.
val ProfileHeaderBinding.root get() = rootView
val ProfileHeaderBinding.ivAdminTag get() = icon1
val ProfileHeaderBinding.ivBanMicTag get() = icon2
val ProfileHeaderBinding.ivEmptySeat get() = avatar
val ProfileHeaderBinding.ivFace get() = icon3
val ProfileHeaderBinding.ivMicSvga get() = icon4
val ProfileHeaderBinding.ivPhoto get() = userHeader
val ProfileHeaderBinding.ivPlayingMusicTag get() = icon5
val ProfileHeaderBinding.ivSeatState get() = icon6
val ProfileHeaderBinding.ivSoundSvga get() = icon7
val ProfileHeaderBinding.ivStroke get() = icon8
val ProfileHeaderBinding.ivTribeTag get() = icon9
val ProfileHeaderBinding.ivVipLogo get() = icon10
val ProfileHeaderBinding.lyRect get() = contentLayout
val ProfileHeaderBinding.rippleView get() = rippleButton
val ProfileHeaderBinding.tvName get() = titleText

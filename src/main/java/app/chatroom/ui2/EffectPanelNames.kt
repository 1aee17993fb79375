package app.chatroom.ui2

import app.ui.binding.SettingsItemBinding
import com.prilevio.app.helper.EffectBean

// The voice effect panel (EffectPanelFragment) is the settings item layout; its views sort by id,
// so the panel's own names stand for these fields.
val SettingsItemBinding.ivClose get() = icon1
val SettingsItemBinding.ivPhoto get() = icon2
val SettingsItemBinding.ivTipIcon get() = icon3
val SettingsItemBinding.lyCheckEffect get() = badgeLayout
val SettingsItemBinding.rippleView get() = rippleButton
val SettingsItemBinding.tvEffect1 get() = subtitleText
val SettingsItemBinding.tvEffect2 get() = titleText
val SettingsItemBinding.tvEffect3 get() = valueText

/** The panel's mark on an effect (its row shows as chosen). */
var EffectBean.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }

/** The effects the adapter shows now. */
@Suppress("UNCHECKED_CAST")
fun EffectAdapter.getData(): List<EffectBean> = data as List<EffectBean>

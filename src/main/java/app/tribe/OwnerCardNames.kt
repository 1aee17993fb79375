package app.tribe

import app.ui.binding.MultiLayoutBinding

// The tribe owner card (MultiLayoutBinding.bindThird, variant 2) under the view names the detail page
// uses: iv_active_lv, iv_charm_lv, iv_wealth_lv, ly_bg, ly_content and ly_medal sit in these fields.
val MultiLayoutBinding.root: Any? get() = rootView
val MultiLayoutBinding.ivActiveLv: Any? get() = thumbnail
val MultiLayoutBinding.ivCharmLv: Any? get() = badge
val MultiLayoutBinding.ivWealthLv: Any? get() = iconRight
val MultiLayoutBinding.lyBg: android.view.View get() = contentLayout as android.view.View
val MultiLayoutBinding.lyContent: Any? get() = leftPanel
val MultiLayoutBinding.lyMedal: Any? get() = rightPanel

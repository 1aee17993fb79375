package app.util

import androidx.fragment.app.Fragment
import app.ui.TitleBars
import app.view.ShadowedBaseView

/** The fragment's default title bar (a BaseFragment's ShadowedBaseView), or null. */
val Fragment.titleBar: ShadowedBaseView?
    get() = TitleBars.of(this)

package app.room

import app.ui.binding.FrameLinearBinding

// The audio picker's names for the views of its scan footer (layout 2131558816).
val FrameLinearBinding.root get() = rootView
val FrameLinearBinding.lyScanMusic get() = contentLayout

package fonts

/** Material's CancelableFontCallback.ApplyFont: told the typeface once a font has loaded. */
typealias FontApplier = com.google.android.material.resources.CancelableFontCallback.ApplyFont

package app.extensions

import android.view.View
import analytics.Analytics

/** Sets the drawable [resId] as [view]'s background. */
fun setBackgroundRes(resId: Int, view: View) {
    view.setBackgroundResource(resId)
}

/** Logs the analytics event [event]. */
fun trackEvent(event: String) {
    Analytics.logEvent(event)
}

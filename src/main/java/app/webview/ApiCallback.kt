package app.webview

import android.view.View

/**
 * The web page's title-bar clicks (WebDialogFragment): kind 0 = the back layout (steps back in the
 * page's own history, else closes the screen), kind 1 = the right "more" icon (reloads the page).
 */
class ApiCallback(private val fragment: WebDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val webView = fragment.binding.webView
        when (kind) {
            0 -> if (webView.canGoBack()) webView.goBack() else fragment.requireActivity().finish()
            else -> webView.reload()
        }
    }
}

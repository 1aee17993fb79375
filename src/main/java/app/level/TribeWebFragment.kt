/*
 * Shows a tribe's page inside a WebView. createBinding inflates the layout and checks every
 * required view, and it must run before initView, which reads the binding. initView reads tribeId
 * from the arguments, sets up the title bar and configures the WebView, which starts hidden with
 * its chrome and page clients bound to this fragment. initData then requests the tribe's family
 * info, and TribeInfoCallback receives the result. onDestroyView tears the WebView down when the
 * view goes away.
 */
package app.level

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.api.GiftApi
import app.api.RoomApi
import app.ui.BindingFragment
import app.ui.binding.TribeWebBinding
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.app.widget.NestedScrollWebView
import util.ViewFinder
import request.launch
import titlebar.setup
import app.ui.TitleBars
import app.level.ChromeClient as WebChromeHandler
import analytics.config.WebViewClientHandler

class TribeWebFragment : BindingFragment<TribeWebBinding>() {

    /**
     * Stays 0 when no tribeId argument is given.
     */
    var tribeId = 0

    override fun initView() {
        binding.subtitleText.typeface = App.typefaceRegular
        binding.titleText.typeface = App.typefaceRegular

        // Bundle.getInt returns 0 for a missing key, and the elvis operator covers null arguments,
        // so tribeId is 0 in both cases.
        tribeId = arguments?.getInt("tribeId") ?: 0

        TitleBars.of(this)?.setup(1, 2131887847, null)
        // The WebView is hidden while the page has not been prepared.
        binding.webView.visibility = View.GONE
        binding.webView.getSettings().setJavaScriptEnabled(true)
        // Remote WebView debugging is on only when the app is built with FLAG_DEBUGGABLE set.
        WebView.setWebContentsDebuggingEnabled(
            (binding.webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        binding.webView.setWebChromeClient(WebChromeHandler(this, 1))
        binding.webView.setWebViewClient(WebViewClientHandler(this, 1))
        binding.webView.getSettings().setDomStorageEnabled(true)
        binding.webView.getSettings().setAllowFileAccess(true)
    }

    override fun initData() {
        // The request is tied to this fragment through launch(this). A missing tribeId is sent as
        // 0.
        GiftApi.instance.request(RoomApi.getFamilyInfo(tribeId), TribeInfoCallback(this)).launch(this)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loading stops and the history is cleared before destroy, because the WebView cannot be
        // used once destroyed.
        binding.webView.stopLoading()
        binding.webView.clearHistory()
        binding.webView.destroy()
    }

    /**
     * Before each lookup, id is set to the view about to be searched. If any lookup returns null,
     * the code falls through with id naming that view. Example: if titleText is missing, the error
     * reports the resource name of R.id.titleText.
     */
    override fun createBinding(inflater: LayoutInflater): TribeWebBinding {
        val view = inflater.inflate(2131558705, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.topTitle
        if ((ViewFinder.find(R.id.topTitle, view) as RelativeLayout?) != null) {
            id = R.id.left_button
            val leftButton = ViewFinder.find(R.id.left_button, view) as ImageView?
            if (leftButton != null) {
                id = R.id.i_left_button
                val iLeftButton = ViewFinder.find(R.id.i_left_button, view) as ImageView?
                if (iLeftButton != null) {
                    id = R.id.right_button
                    val rightButton = ViewFinder.find(R.id.right_button, view) as ImageView?
                    if (rightButton != null) {
                        id = R.id.topBar
                        val topBar = ViewFinder.find(R.id.topBar, view) as LinearLayout?
                        if (topBar != null) {
                            id = R.id.loading
                            val loading = ViewFinder.find(R.id.loading, view) as ProgressBar?
                            if (loading != null) {
                                id = R.id.titleText
                                val titleText = ViewFinder.find(R.id.titleText, view) as TextView?
                                if (titleText != null) {
                                    id = R.id.subtitleText
                                    val subtitleText = ViewFinder.find(R.id.subtitleText, view) as TextView?
                                    if (subtitleText != null) {
                                        id = R.id.webView
                                        val webView = ViewFinder.find(R.id.webView, view) as NestedScrollWebView?
                                        if (webView != null) {
                                            // The layout root must be a NestedScrollView. topTitle
                                            // is checked to be present but is not stored in the
                                            // binding.
                                            return TribeWebBinding(
                                                view as NestedScrollView,
                                                leftButton,
                                                iLeftButton,
                                                rightButton,
                                                topBar,
                                                loading,
                                                titleText,
                                                subtitleText,
                                                webView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The missing id is turned into its resource name so the NullPointerException message
        // names the view.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

}

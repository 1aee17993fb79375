/*
 * Shows a screen built around a web view for the room given by the "roomId" argument. initView
 * reads roomId, sets fonts and the title bar, and configures the web view: hidden at first, with
 * JavaScript and DOM storage on and chrome and client handlers bound to this fragment. initData
 * then launches a room-info request through GiftApi, handing the result to ComboJob. onDestroyView
 * stops, clears and destroys the web view.
 */
package app.level

import util.ViewFinder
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
import com.prilevio.app.App
import com.prilevio.app.widget.NestedScrollWebView
import app.api.GiftApi
import app.api.RoomApi
import app.ui.BindingFragment
import app.ui.binding.SendGiftBinding
import request.RequestLauncher
import titlebar.setupTitleBar
import analytics.config.WebViewClientHandler
import app.level.RoomLevelUpdater as ComboJob
import app.ui.TitleBars

class SendGiftFragment : BindingFragment<SendGiftBinding>() {
    /**
     * Stays 0 when the argument is missing. initData reads it, so initView must set it first.
     */
    var roomId: Int = 0

    override fun isUseDefaultTitleBar(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Loading is stopped and history cleared before destroy; the web view must not be used
        // after this.
        binding.webView.stopLoading()
        binding.webView.clearHistory()
        binding.webView.destroy()
    }

    /**
     * The view is inflated without a parent. Each required view missing from the layout throws
     * NullPointerException naming its resource, and arguments follow SendGiftBinding's constructor
     * order.
     */
    override fun createBinding(inflater: LayoutInflater): SendGiftBinding {
        val view = inflater.inflate(2131558684, null, false)
        // This view is required by the layout but not kept in the binding.
        (ViewFinder.find(2131362075, view) as RelativeLayout?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362075)}")
        return SendGiftBinding(
            view as NestedScrollView,
            (ViewFinder.find(2131362571, view) as ImageView?)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362571)}"),
            (ViewFinder.find(2131362572, view) as ImageView?)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362572)}"),
            (ViewFinder.find(2131362573, view) as ImageView?)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362573)}"),
            (ViewFinder.find(2131362958, view) as LinearLayout?)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362958)}"),
            (ViewFinder.find(2131363375, view) as ProgressBar?)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363375)}"),
            (ViewFinder.find(2131363780, view) as TextView?)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363780)}"),
            (ViewFinder.find(2131364018, view) as TextView?)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364018)}"),
            (ViewFinder.find(2131364165, view) as NestedScrollWebView?)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364165)}")
        )
    }

    override fun initView() {
        binding.tvContent.setTypeface(App.typefaceRegular)
        binding.tvTitle.setTypeface(App.typefaceRegular)
        roomId = arguments?.getInt("roomId") ?: 0
        TitleBars.of(this)?.apply {
            setupTitleBar(1, 2131887607, null)
        }
        binding.webView.setVisibility(View.GONE)
        binding.webView.getSettings().setJavaScriptEnabled(true)
        // The FLAG_DEBUGGABLE bit gives a nonzero result only in debuggable builds. This static
        // setting applies to every web view in the process.
        WebView.setWebContentsDebuggingEnabled(
            (binding.webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // Both handlers receive this fragment and index 0.
        binding.webView.setWebChromeClient(ChromeClient(this, 0))
        binding.webView.setWebViewClient(WebViewClientHandler(this, 0))
        binding.webView.getSettings().setDomStorageEnabled(true)
        binding.webView.getSettings().setAllowFileAccess(true)
    }

    override fun initData() {
        // Combines RoomApi.getRoomInfo(roomId) with ComboJob(this) as the handler and launches it
        // with this fragment as owner.
        RequestLauncher.launch(
            GiftApi.instance.request(RoomApi.getRoomInfo(roomId), ComboJob(this)),
            this
        )
    }
}

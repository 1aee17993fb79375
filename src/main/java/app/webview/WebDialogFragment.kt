/*
 * Shows a web page in a binding-based fragment. createBinding inflates the layout and fails fast
 * if a required view is missing. initData appends the current language to the url argument and
 * loads it. initView styles the optional title bar, adds a refresh icon and configures the
 * WebView. Back presses walk the page history first, and onDestroyView detaches and destroys the
 * WebView.
 */
package app.webview

import android.content.pm.ApplicationInfo
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.level.ActionClickListener2
import app.level.ChromeClient
import analytics.config.WebViewClientHandler
import app.ui.BindingFragment
import app.util.SdkUtils
import com.tencent.qcloud.tuikit.tuichat.R
import app.view.ShadowedBaseView as TitleBarHelper
import util.Logger2
import util.ResourceUtils
import text.StringFormat
import binding.WebViewBinding
import app.helper.AppendHelper
import app.ui.TitleBars

class WebDialogFragment : BindingFragment<WebViewBinding>() {
    var url: String? = null
    override fun initData() {
        val arguments: Bundle = requireArguments()
        url = arguments.getString("url")
        // A null or empty url loads nothing, but the log line below still runs.
        if (url != null && url!!.length != 0) {
            if (url!!.contains("?"))
                url = AppendHelper.append(url ?: "", "&language=", SdkUtils.getSharedInstance().getCurrentLanguage())
            else
                url = AppendHelper.append(url ?: "", "?language=", SdkUtils.getSharedInstance().getCurrentLanguage())
            binding.webView.loadUrl(url ?: "")
        }
        Logger2.d(StringFormat.formatOld("url:", url))
    }

    override fun initView() {
        // TitleBars.of can return null, for example when no title bar is attached, in which case
        // all styling below is skipped.
        val titleBar: TitleBarHelper? = TitleBars.of(this)
        if (titleBar != null) {
            titleBar.setMode(1)
            titleBar.setIconResource(R.drawable.ic_chat_more)
            val icon = ResourceUtils.getColor(R.color.chat_icon_default_color)
            ((titleBar.getBinding().icon) as ImageView).setColorFilter(icon, PorterDuff.Mode.SRC_IN)
            titleBar.setIconTint(ResourceUtils.getColor(R.color.chat_icon_default_color))
            titleBar.setSubtitleText("")
            titleBar.setBackgroundColorRes(ResourceUtils.getColor(R.color.chat_message_dialog_bg_color))
            (titleBar.getBinding().container as LinearLayout).setOnClickListener(ApiCallback(this, 0))
            titleBar.setRightClickListener(ApiCallback(this, 1))
        }

        val titleBar2: TitleBarHelper? = TitleBars.of(this)
        run {
            // The refresh icon is added only when a title bar with a container exists.
            val container: ViewGroup? = titleBar2?.getBinding()?.container as LinearLayout?
            if (container != null) {
                val imageView = ImageView(context)
                imageView.setImageResource(R.drawable.ic_chat_refresh)
                imageView.setOnClickListener(ActionClickListener2(this, 16))
                // The icon wraps its width and fills the bar's height, with a 12dp start margin
                // that separates it from the existing children.
                val params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT)
                params.marginStart = ResourceUtils.dp(12)
                container.addView(imageView, params)
            }
        }
        // 设置WebView相关属性
        val webSettings = binding!!.webView.getSettings()
        webSettings.javaScriptEnabled = true // 启用JavaScript
        // Remote debugging is on only for debuggable builds, checked through the FLAG_DEBUGGABLE
        // bit. This static setting applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(
            (binding!!.webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ) //web调式
        // 设置WebChromeClient
        binding!!.webView.setWebChromeClient(ChromeClient(this, 4))
        // 设置WebViewClient，用于处理页面加载等事件
        binding!!.webView.setWebViewClient(WebViewClientHandler(this, 4))
        //允许在本地存储
        binding!!.webView.getSettings().domStorageEnabled = true
        binding!!.webView.getSettings().allowFileAccess = true
    }

    override fun isUseDefaultTitleBar(): Boolean {
        // Missing arguments or a missing flag both mean no default title bar.
        return arguments?.getBoolean("useTitleBar", false) == true
    }

    override fun onBackPressedSupport(): Boolean {
        // The back press is consumed while the WebView has history. Only on the first page does it
        // fall through to the default handling.
        return if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack()
            true
        } else super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 销毁 WebView
        val webView: WebView = binding.webView
        // The WebView is detached from the hierarchy and stopped before destroy().
        binding.root.removeAllViews()
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.clearView()
        webView.removeAllViews()
        webView.destroy()
    }

    override fun createBinding(inflater: LayoutInflater): WebViewBinding {
        // 填充布局文件并获取根视图
        val root: RelativeLayout = inflater.inflate(R.layout.activity_web, null, false) as RelativeLayout
        // id is reassigned before each lookup, so on failure it still holds the id of the view
        // that was missing.
        var id = R.id.progressbar
        val progressbar = root.findViewById<ProgressBar?>(id)
        if (progressbar != null) {
            id = R.id.webView
            val webView = root.findViewById<WebView?>(id)
            if (webView != null) {
                return WebViewBinding(root, progressbar, webView)
            }
        }
        // The resource name is included so the exception names the absent view.
        val missingId = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}

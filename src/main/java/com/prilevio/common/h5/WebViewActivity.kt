/*
 * Shows a web page. initView reads the url and the title-bar flag from the intent, with defaults
 * of an empty url and a shown title bar. It passes both under the same keys to a WebDialogFragment
 * loaded into R.id.fl_content. The companion's openUrl and lunchH5 both hand the opening to
 * WebNavigator.
 */
package com.prilevio.common.h5

import android.os.Bundle
import app.lifecycle.WebNavigator
import app.ui.base.BaseActivity
import com.prilevio.common.R
import kotlin.properties.Delegates
import app.webview.WebDialogFragment

class WebViewActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun isEnableImmersive(): Boolean = true

    lateinit var url: String

    /**
     * Delegates.notNull makes any read before initView assigns this throw an
     * IllegalStateException.
     */
    private var useTitleBar: Boolean by Delegates.notNull()

    override fun initView() {
        url = intent.getStringExtra(URL)?:""
        useTitleBar = intent.getBooleanExtra(USE_TITLE_BAR, true)
        val webDialogFragment = WebDialogFragment()
        val bundle = Bundle()
        bundle.putString(URL, url)
        bundle.putBoolean(USE_TITLE_BAR, useTitleBar)
        webDialogFragment.arguments = bundle
        loadRootFragment(R.id.fl_content, webDialogFragment)
    }

    override fun initData() {

    }

    companion object{
        const val USE_TITLE_BAR = "useTitleBar"
        const val URL = "url"

        /** The companion itself, under the name Java callers read it by (WebViewActivity.companion). */
        @JvmField
        val companion: Companion = this

        /** Opens the page at url in this activity, with or without the title bar. */
        @JvmStatic
        fun openUrl(url: String?, useTitleBar: Boolean) = WebNavigator.openUrl(url, useTitleBar)

        @JvmStatic
        fun lunchH5(url: String?, useTitleBar: Boolean) = openUrl(url, useTitleBar)
    }
}

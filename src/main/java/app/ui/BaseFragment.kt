/*
 * Builds full-screen fragments by placing a subclass content view and an optional title bar inside
 * a shared root layout. onCreateView inflates one of two root layouts and puts the view from
 * setContentView into fl_content, optionally wrapping the root for swipe-back. onViewCreated then
 * creates the loading dialog and places a custom or default title bar in fl_titlebar. It then runs
 * initView, initEventBus and initData in order. findViewById searches rootView, so it works only
 * after onCreateView. Loading display and teardown go through posted calls guarded by runCatching
 * or try blocks.
 */
package app.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.base.BasePresenterDialog
import topic.bus.EventBus2
import appcontext.AppContextProvider as IAppProvider
import app.titlebar.BaseView
import app.view.ShadowedBaseView
import com.prilevio.app.R
import com.weikaiyun.fragmentation.SupportActivity
import com.weikaiyun.fragmentation.SupportFragment
import com.weikaiyun.fragmentation_swipeback.SwipeBackFragment
import kotlinx.coroutines.cancelChildren
import util.hideKeyboard
import util.navigationBarHeight
import util.setStatusBarDark

abstract class BaseFragment : SwipeBackFragment() {
    /**
     * 全局的titleBar实体(页面中如果是固定或者只有一种title时使用)
     */
    private var titleBar: BaseView? = null

    /**
     * 自定义重写titleBar实体，独立的个性化的（页面中每个TitleBar都不一样）
     */
    open var customTitleBar: View? = null
    /**
     * Set in onCreateView; findViewById reads it and throws until it is set.
     */
    private var rootView: ViewGroup? = null
    // Public: AnimatorUpdateHandler mode 2 reads it, TaskRunnable kind 0 sets it on a dialog fragment.
    lateinit var contentView: View

    /**
     * 消息加载对话框
     */
    private var baseLoadingDialog: BasePresenterDialog? = null

    /**
     * 当前Fragment是否被销毁
     */
    val isDestroy: Boolean get() = isRemoving || isDetached || activity == null

    open fun isUseDefaultTitleBar(): Boolean {
        return false
    }

    fun onBackPressed() {
        activity?.onBackPressed()
    }

    open fun createDefaultTitleBar(): BaseView {
        val app = requireContext().applicationContext as? IAppProvider
        val context = requireContext()
        // The inflated layout is assigned to view and added as a child before initViews runs on
        // it.
        val titleBar = ShadowedBaseView(context).apply {
            // 默认标题栏布局
            view = View.inflate(context, 2131558451, null)
            addView(view)
            initViews(context, null)
        }
        return titleBar
    }

    /**
     * 创建自定义TitleBar, Instantiates the custom titleBar view.
     *
     * @return the title bar
     */
    open fun createCustomTitleBar(): View? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //根布局，处理标题栏相关的
        val rootLayoutId = if (isTitleBarFlow()) R.layout.base_framelayout2 else R.layout.base_framelayout1
        rootView = inflater.inflate(rootLayoutId, container, false) as ViewGroup

        //内容布局
        val mContentView: ViewGroup = findViewById(R.id.fl_content)
        contentView = setContentView(inflater, savedInstanceState)

        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        mContentView.addView(contentView, layoutParams)
        // With swipe-back off the plain root is returned; with it on, the returned view is the
        // wrapper, not rootView.
        return if (isSwipeBackEnable()) attachToSwipeBack(rootView!!) else rootView!!
    }

    /**
     * 页面是否支持滑动返回
     */
    open fun isSwipeBackEnable(): Boolean {
        return false
    }

    /**
     * 是否使用标题栏浮动样式的根布局
     */
    open fun isTitleBarFlow(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runCatching {
            val appProvider = requireContext().applicationContext as? IAppProvider
            // A context that is not an IAppProvider makes the cast fail inside runCatching,
            // leaving baseLoadingDialog null so the loading helpers become no-ops.
            baseLoadingDialog = appProvider?.createLoadingDialog(requireContext()) as BasePresenterDialog
        }

        val mTitleBarLayout = findViewById<ViewGroup>(R.id.fl_titlebar)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // 处理customTitleBar的情况
        customTitleBar = createCustomTitleBar()
        // A custom title bar wins. The default one is used only when createCustomTitleBar returns
        // null and isUseDefaultTitleBar is true; otherwise fl_titlebar stays empty.
        if (customTitleBar != null) {
            mTitleBarLayout.addView(customTitleBar, layoutParams)
            // 处理沉浸式导致的padding
            applyImmersivePadding(mTitleBarLayout)
        }// 处理页面需要通用的titleBar的情况:
        else if (isUseDefaultTitleBar()) {
            titleBar = createDefaultTitleBar()
            mTitleBarLayout.addView(titleBar, layoutParams)
            // 处理沉浸式导致的padding
            applyImmersivePadding(mTitleBarLayout)
            titleBar?.attachToParent(mTitleBarLayout)
        }
        //初始化view
        initView()
        //注册EventBus
        initEventBus()
        //初始化数据
        initData()

        EventBus2.record(0L, "onFragmentCreated")
    }

    /**
     * 处理沉浸式导致的padding
     */
    fun applyImmersivePadding(mTitleBarLayout: ViewGroup) {
        if (activity is BaseActivity) {
            val activity = activity as BaseActivity
            if (activity.isEnableImmersive()) {
                // Replaces all four paddings: top becomes the status bar height (a frame top of 72
                // gives 72 px), and left, right and bottom become 0.
                mTitleBarLayout.setPadding(0, statusBarHeight, 0, 0)
            }
        }
    }

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 设置内容布局，在onCreateView中被调用
     *
     * @param inflater           the inflater
     * @param savedInstanceState the saved instance state
     * @return the content view
     */
    abstract fun setContentView(inflater: LayoutInflater, savedInstanceState: Bundle?): View

    /**
     * 注册EventBus
     */
    open fun initEventBus() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    fun <T : View> findViewById(id: Int): T {
        // Calls made before onCreateView assigns rootView throw IllegalStateException. The cast to
        // T is unchecked, so a wrong type fails only where the caller uses the result.
        check(!(rootView == null)) {
            "You should call this method after onCreateView!".toString()
        }
        return rootView!!.findViewById<T>(id) as T
    }

    val statusBarHeight: Int
        get() {
            val frame = Rect()
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(frame)
            // The top of the window's visible frame is taken as the status bar height;
            // requireActivity throws if the fragment is detached.
            return frame.top
        }

    /**
     * Returns null when a custom title bar is used, because only the default titleBar field is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getTitleBar(): ShadowedBaseView? {
        // The default title bar is a ShadowedBaseView (createDefaultTitleBar); any other reads as null.
        return if (titleBar == null) null else titleBar as? ShadowedBaseView
    }

    /**
     * 设置状态栏颜色,true黑系,false白系
     */
    fun setStatusBar(isBlack: Boolean) {
        if (activity != null)
            setStatusBarDark(requireActivity().window, isBlack)
    }

    override fun hideSoftInput() {
        runCatching {
            // Hides the keyboard only when the navigation bar height is above zero. Failures are
            // absorbed, including those from a detached activity.
            val navigationBarHeight = requireActivity().window.navigationBarHeight
            if (navigationBarHeight > 0) {
                hideKeyboard(requireActivity())
            }
        }
    }

    fun showLoading(text: String? = null): BasePresenterDialog? {
        post {
            showLoadingText(text)
        }
        // Returned at once, before the posted show runs, and null when the loading dialog could
        // not be created.
        return baseLoadingDialog
    }

    /**
     * 取消加载的diaolog
     */
    fun hideLoading() {
        post {
            dismissLoadingDialog()
        }
    }

    fun showLoadingText(text: String?) {
        try {
            baseLoadingDialog?.run {
                resolveService(text)
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissLoadingDialog() {
        try {
            baseLoadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No-op when the activity is not a SupportActivity.
     */
    fun rootStart(fragment: SupportFragment) {
        (activity as? SupportActivity)?.start(fragment)
    }

    /**
     * Starts from the parent fragment when it is a SupportFragment; otherwise this fragment starts
     * it.
     */
    fun parentStart(fragment: SupportFragment) {
        (parentFragment as? SupportFragment)?.run {
            start(fragment)
        } ?: run {
            start(fragment)
        }
    }

    override fun onDestroyView() {
        // cancelChildren stops running coroutines but keeps lifecycleScope usable. hideLoading is
        // posted, so the dismiss runs after this method returns.
        super.onDestroyView()
        // 停止所有加载
        hideLoading()
        // 隐藏输入法
        hideSoftInput()
        // 停止所有协程
        lifecycleScope.coroutineContext.cancelChildren()
    }
}

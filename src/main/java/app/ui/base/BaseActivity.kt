/*
 * Base screen that builds its window and content in onCreate in a fixed order: an orientation
 * workaround on Android 8.0, the optional immersive status bar, a container layout, then subclass
 * content from getLayoutId or from the ViewProvider hooks, then initView, initEventBus and
 * initData. The title bar and the loading dialog are created later, on the first global layout
 * pass, in initTitleBar. binding, customTitleBar, titleBar and defaultLoadingDialog hold the state
 * these steps share. finish plays the exit animation, and onDestroy hides the keyboard, dismisses
 * the dialog and cancels lifecycleScope.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.common.base.ViewProvider
import com.weikaiyun.fragmentation_swipeback.SwipeBackActivity
import util.JsonUtils
import app.params.KeyParamsBuilder
import app.view.ShadowedBaseView
import app.base.BasePresenterDialog
import kotlinx.coroutines.cancel
import appcontext.AppContextProvider
import com.prilevio.app.R
import app.titlebar.BaseView
import util.Logger2
import util.MainThreadRunner
import util.ResourceUtils

/**
 * 页面基类
 */
@Suppress("UNUSED")
abstract class BaseActivity : SwipeBackActivity() {

    /**
     * Assigned to this in onCreate after super.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Set in initTitleBar from createCustomTitleBar; it stays null until the first layout pass and
     * also when a subclass supplies no custom bar.
     */
    private var customTitleBar: View? = null

    /**
     * Set only when no custom bar exists and isUseDefaultTitleBar returns true; getTitleBar reads
     * it.
     */
    private var titleBar: BaseView? = null

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 获取布局ID
     */
    open fun getLayoutId(): Int = 0

    /**
     * 页面的Binding（由 inflateBinding / createView / createBinding 之一创建）
     */
    var binding: ViewProvider? = null

    /**
     * 获取布局
     */
    open fun initViewBinding(inflater: LayoutInflater): ViewProvider? {
        // The first non-null result wins. All three hooks return null by default, which leaves
        // binding null and adds no content. onCreate calls this only when getLayoutId returns 0.
        return inflateBinding(inflater) ?: createView(inflater) ?: createBinding(inflater)
    }

    open fun inflateBinding(inflater: LayoutInflater): ViewProvider? {
        return null
    }

    open fun createView(inflater: LayoutInflater): ViewProvider? {
        return null
    }

    open fun createBinding(inflater: LayoutInflater): ViewProvider? {
        return null
    }

    /**
     * 初始化事件总线
     */
    open fun initEventBus() {}

    /**
     * 是否需要全屏：默认不启用全屏，如需启用在具体的页面重写返回为true即可
     *
     * @return boolean
     */
    open fun isEnableImmersive(): Boolean = false

    /**
     * 获取启动Intent
     */
    open fun initIntent() {}

    /**
     * 是否使用默认标题栏：默认不使用默认标题栏，如需启用在具体页面重写返回true即可
     *
     * @return boolean
     */
    open fun isUseDefaultTitleBar(): Boolean {
        return false
    }

    /**
     * 是否启用侧滑返回
     */
    open val isSwipeBackEnable: Boolean
        get() = false

    /**
     * 是否使用携带标题栏的布局
     */
    open fun isTitleBarFlow(): Boolean {
        return false
    }

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // 由于Android 8.0不允许透明的Activity申请指定方向，通过反射去掉Activity的指定方向
        // java.lang.IllegalStateException: Only fullscreen opaque activities can request orientation
        try {
            // The field is changed before super.onCreate, so the framework already sees an
            // unspecified orientation. Any reflection failure is printed and startup continues.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && KeyParamsBuilder.isTranslucentOrFloating(this)) {
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                val activityInfo = field[this] as ActivityInfo
                activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                field.isAccessible = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)

        context = this
        //页面进入动画
        overridePendingTransition(enterAnim, 0)
        //获取启动Intent
        initIntent()
        //是否需要全屏
        if (isEnableImmersive()) {
            // On this path the translucent flag is cleared and system bar drawing is enabled, so
            // statusBarColor can paint the transparent bar.
            val window: Window = getWindow()
            //清除透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //允许绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            val decorView = window.decorView
            // The flags are ORed onto the current value, so flags already set on the decor view
            // are kept.
            val systemUiVisibility = decorView.systemUiVisibility
            var uiFlags = systemUiVisibility
            //内容延伸到状态栏下方
            uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            //保持布局稳定
            uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = uiFlags
            window.statusBarColor = Color.TRANSPARENT

            val decorView1 = getWindow()
            val decorViewGroup = decorView1.findViewById<ViewGroup>(android.R.id.content)
            // The view is found by its tag, so it is reused rather than added twice. A GONE view
            // is made visible again.
            val statusBarView: View? = decorViewGroup.findViewWithTag("TAG_STATUS_BAR")
            if (statusBarView != null) {
                if (statusBarView.visibility == View.GONE) {
                    statusBarView.visibility = View.VISIBLE
                }
                statusBarView.setBackgroundColor(Color.TRANSPARENT)
            } else {
                // The new view's height comes from ResourceUtils.getStatusBarHeight, and it is
                // added to the android.R.id.content frame.
                val newStatusBarView = View(decorView1.context)
                newStatusBarView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceUtils.getStatusBarHeight()
                )
                newStatusBarView.setBackgroundColor(Color.TRANSPARENT)
                newStatusBarView.tag = "TAG_STATUS_BAR"
                decorViewGroup.addView(newStatusBarView)
            }
        }
        // The light or dark status bar text follows the application's style only when the
        // application implements AppContextProvider; otherwise it is left unchanged.
        if (applicationContext is AppContextProvider) {
            val appProvider = applicationContext as AppContextProvider
            setStatusBarLightMode(appProvider.getStyle().lightStatusBar)
        }

        // 是否启用侧滑返回
        setSwipeBackEnable(isSwipeBackEnable)
        // isTitleBarFlow chooses between two container layouts. The FrameLayout looked up on the
        // next line must exist in both.
        setContentView(if (isTitleBarFlow()) 2131558439 else 2131558438)
        val rootView = findViewById<FrameLayout>(2131361940)
        val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A non-zero getLayoutId takes precedence, and in that branch binding is never assigned.
        if (getLayoutId() != 0) {
            val childContent: View? = getLayoutInflater().inflate(getLayoutId(), null)
            if (childContent != null) {
                rootView.addView(childContent, params)
            }
        } else {
            val childViewBinding: ViewProvider? =
                initViewBinding(getLayoutInflater())
            binding = childViewBinding
            val childView: View? = childViewBinding?.getView()
            if (childView != null) {
                rootView.addView(childView, params)
            }
        }

        // 布局完成后初始化标题栏
        getWindow().getDecorView().getViewTreeObserver()
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first callback, so initTitleBar runs
                    // once. That callback comes after initView, initEventBus and initData have
                    // returned.
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    initTitleBar()
                }
            })
        initView()
        initEventBus()
        initData()
    }

    /**
     * 创建加载对话框并初始化标题栏
     */
    fun initTitleBar() {
        // runCatching drops any failure. defaultLoadingDialog stays null when the application is
        // not an AppContextProvider or the dialog is not a BasePresenterDialog, and showLoading
        // then shows nothing.
        runCatching {
            val appProvider = applicationContext as? AppContextProvider
            val loadingDialog = appProvider?.createLoadingDialog(context)
            defaultLoadingDialog = loadingDialog as? BasePresenterDialog
        }
        val titleBarContainer = findViewById<ViewGroup>(2131361941)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A custom bar takes precedence over the default one. When there is neither, the container
        // is left empty with no padding.
        val customView = createCustomTitleBar()
        customTitleBar = customView
        if (customView != null) {
            titleBarContainer.addView(customView, params)
            if (isEnableImmersive()) {
                // The top padding equals statusBarHeight, which is read now because the window has
                // been laid out.
                titleBarContainer.setPadding(0, statusBarHeight, 0, 0)
            }
        } else if (isUseDefaultTitleBar()) {
            titleBar = createDefaultTitleBar()
            titleBarContainer.addView(titleBar, params)
            if (isEnableImmersive()) {
                titleBarContainer.setPadding(0, statusBarHeight, 0, 0)
            }
            titleBar?.attachToContainer(titleBarContainer)
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun <TitleBar : View> getTitleBar(): TitleBar? {
        // The cast is unchecked, so a wrong TitleBar type fails only where the caller uses the
        // result.
        return titleBar?.let { it as TitleBar }
    }

    open fun createCustomTitleBar(): View? {
        return null
    }

    open fun getCustomTitleBar(): View? {
        return customTitleBar
    }

    /**
     * 创建默认标题栏
     */
    open fun createDefaultTitleBar(): BaseView {
        // The cast requires the application to implement AppContextProvider, otherwise it throws.
        // The inflated layout is stored in view.view and added as the child before initViews runs.
        val appProvider = applicationContext as AppContextProvider
        val titleBarContext = context
        val view = ShadowedBaseView(titleBarContext)
        view.view = View.inflate(titleBarContext, 2131558451, null)
        view.addView(view.view)
        view.initViews(titleBarContext, null)
        return view
    }


    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
    }

    override fun finish() {
        // The exit animation is applied after super.finish so that it replaces the default close
        // transition.
        super.finish()
        // 关闭窗体动画显示
        overridePendingTransition(0, exitAnim)
    }

    /**
     * enterAnim is read in onCreate and exitAnim in finish. When JsonUtils.useAlternateAnim is
     * true, both switch to the rtl variants.
     */
    open val enterAnim: Int
        //获取进入动画
        get() =  if (JsonUtils.useAlternateAnim()) {
            R.anim.anim_enter_rtl
        } else {
            R.anim.anim_enter
        }
    open val exitAnim: Int
        //获取退出动画
        get() =  if (JsonUtils.useAlternateAnim()) {
            R.anim.anim_exit_rtl
        } else {
            R.anim.anim_exit
        }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // 由于Android 8.0不允许透明的Activity申请指定方向
        // java.lang.IllegalStateException: Only fullscreen opaque activities can request orientation
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && KeyParamsBuilder.isTranslucentOrFloating(this)) {
            // On Android 8.0 a translucent or floating activity drops the request with only a log
            // message, so the orientation stays unchanged.
            Logger2.log("avoid calling setRequestedOrientation when Oreo.")
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    //隐藏软键盘
    fun hideSoftInput() {
        ResourceUtils.hideSoftInput(this)
    }

    /**
     * 显示加载对话框
     */
    public fun showLoading(message: String? = null): BasePresenterDialog? {
        // An already showing dialog is returned at once, without calling resolveService again.
        defaultLoadingDialog?.run {
            if (isShowing()) {
                return defaultLoadingDialog
            }
        }
        // The show call goes through MainThreadRunner, so the dialog is returned even if it is not
        // on screen yet. The result is null when no dialog exists.
        MainThreadRunner.runOnMainThread {
            defaultLoadingDialog?.let {
                it.resolveService(message)
                it.show()
            }
        }
        return defaultLoadingDialog;
    }

    /**
     * 隐藏加载显示对话框
     */
    fun hideLoading() {
        defaultLoadingDialog?.let { it.dismiss() }
    }

    // 获取状态栏高度
    val statusBarHeight: Int
        get() {
            // The value is the top of the window's visible display frame, so it depends on the
            // current layout and may differ before the first layout pass.
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }

    /**
     * 修改深色字体与浅色字体
     */
    fun setStatusBarLightMode(light: Boolean) {
        ResourceUtils.setStatusBarLightMode(getWindow(), light)
    }

    /**
     * Null until initTitleBar runs, so showLoading and hideLoading do nothing before the first
     * layout pass.
     */
    private var defaultLoadingDialog: BasePresenterDialog? = null

    override fun onDestroy() {
        // Cleanup runs after super.onDestroy: the keyboard is hidden, the dialog is dismissed, and
        // the coroutines in lifecycleScope are cancelled.
        super.onDestroy()
        hideSoftInput()
        hideLoading()
        lifecycleScope.cancel()
    }

}

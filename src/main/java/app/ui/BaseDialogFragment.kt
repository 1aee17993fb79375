/*
 * Builds dialog fragments from a ViewProvider binding, wraps the view in a swipe-back layout and
 * forwards lifecycle calls to a fragmentation support delegate. Most lifecycle overrides are
 * final. onViewCreated ends by running initView, initEventBus and initData in that order, so
 * subclasses work through those hooks. A shared loading dialog is created for each view and is
 * shown or hidden through posted calls. showSafely opens the dialog and dismiss closes it, and
 * both absorb failures instead of throwing.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.common.base.ViewProvider
import app.ui.base.BaseActivity
import app.base.BasePresenterDialog
import app.dialog3.RankFragment
import appcontext.AppContextProvider as IAppProvider
import app.swipeback.DismissibleFragment
import app.swipeback.SwipeBackDelegate
import com.prilevio.app.R
import com.weikaiyun.fragmentation.ISupportFragment
import com.weikaiyun.fragmentation.SupportFragmentDelegate
import kotlinx.coroutines.cancel
import util.currentActivity
import util.hideKeyboard
import util.navigationBarHeight

abstract class BaseDialogFragment<VB : ViewProvider> : DialogFragment(), DismissibleFragment, ISupportFragment {
    val fragmentDelegate: SupportFragmentDelegate by lazy { SupportFragmentDelegate(this) }

    final override fun getSupportDelegate(): SupportFragmentDelegate = fragmentDelegate

    val swipeDelegate: SwipeBackDelegate by lazy { SwipeBackDelegate(this) }

    @JvmField
    var loadingDialog: BasePresenterDialog? = null

    /**
     * 该Dialog是否被销毁
     */
    fun isDestroy() = isRemoving || isDetached

    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewProvider?

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 注册EventBus
     */
    open fun initEventBus() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * Skipped once the fragment is removing or detached. dismissAllowingStateLoss avoids the
     * exception a plain dismiss throws after state is saved, and runCatching absorbs any other
     * failure.
     */
    final override fun dismiss() {
        if (!isDestroy()) {
            runCatching {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 显示前, 检测是否已显示
     */
    fun showSafely() {
        // Does nothing when the dialog is already visible or the current activity is not a
        // BaseActivity; an exception from show is printed, not thrown.
        try {
            if (isVisible) {
                return
            }
            val activity = currentActivity()
            if (activity is BaseActivity) {
                show(activity.supportFragmentManager, fragmentTag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The name the callers use for [showSafely]. */
    fun showDialog() = showSafely()

    /** [showSafely] in the no-argument form the box reward uses (ShowBoxRewardCoroutine). */
    fun show() = showSafely()

    open val fragmentTag: String get() = "${hashCode()}"

    final override fun onBackPressedSupport(): Boolean {
        return fragmentDelegate.onBackPressedSupport()
    }

    @JvmField
    var destroyCallback: (() -> Unit)? = null

    /** The setter form other Java callers use (RoomActionClickListener2, CpCardClickListener); KtvDialogAction sets the field. */
    fun setDestroyCallback(callback: (() -> Unit)?) {
        destroyCallback = callback
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        runCatching {
            fragmentDelegate.onAttach(context)
        }
    }

    /**
     * Final and empty, so subclasses cannot react to new bundles or fragment results through these
     * callbacks.
     */
    final override fun onNewBundle(data: Bundle?) {
    }

    final override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    }

    /**
     * 取消加载的diaolog
     */
    fun hideLoading() {
        // Posted, so the dismiss runs later; with no loading dialog it does nothing.
        post {
            loadingDialog?.dismiss()
        }
    }

    fun hideSoftInput() {
        runCatching {
            // The keyboard is hidden only when navigationBarHeight is above zero; runCatching
            // absorbs requireActivity failing once detached.
            val navigationBarHeight = requireActivity().window.navigationBarHeight
            if (navigationBarHeight > 0) {
                hideKeyboard(requireActivity())
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentDelegate.onCreate(savedInstanceState)
        swipeDelegate.init()
        setStyle(STYLE_NO_TITLE, R.style.base_style_fadein_dialog)
    }

    /**
     * The binding root is wrapped for swipe-back, so the view passed to onViewCreated is that
     * wrapper, not binding.getView().
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The unchecked cast relies on createBinding returning the subclass's VB. The returned
        // view is the swipe-back wrapper around the binding root.
        @Suppress("UNCHECKED_CAST")
        binding = createBinding(inflater, container, savedInstanceState) as VB
        //处理滑动返回的View
        return swipeDelegate.attachToSwipeBack(binding.getView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (fragmentDelegate.fragment.view)?.let {
            fragmentDelegate.setBackground(it)
        }
        swipeDelegate.setNestedView(view)

        runCatching {
            val appProvider = requireContext().applicationContext as? IAppProvider
            // If the application context is not an IAppProvider, the cast of null throws and
            // runCatching leaves loadingDialog null, so the show and hide helpers become no-ops.
            loadingDialog = appProvider?.createLoadingDialog(requireContext()) as BasePresenterDialog
        }

        val isRankFragment = this is RankFragment
        // The swipe gesture is enabled only for RankFragment instances; every other dialog keeps
        // the swipe layout with gestures off.
        swipeDelegate.swipeBackLayout.setEnableGesture(isRankFragment)
        // Outside taps cancel the dialog. After this, initView, initEventBus and initData run with
        // binding and loadingDialog already set, so the hooks may use both.
        dialog?.setCanceledOnTouchOutside(true)
        //初始化操作
        initView()
        initEventBus()
        initData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideSoftInput()
        // destroyCallback runs whenever the view is destroyed, after the keyboard is hidden.
        destroyCallback?.invoke()
        // cancel ends lifecycleScope itself rather than only its children, so nothing launched on
        // it afterwards in this instance will run.
        lifecycleScope.cancel()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存Fragment的状态
        fragmentDelegate.onSaveInstanceState(outState)
    }

    /**
     * 在主线程显示加载的dialog
     */
    fun dispatchOnMain() {
        post {
            loadingDialog?.show()
        }
    }
}

package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding封装版
 *
 * 子类只需创建Binding, 其根布局即为内容布局
 */
abstract class BindingFragment<VB : ViewBinding> : BaseFragment() {

    /**
     * Assigned in setContentView; reading it before onCreateView throws.
     */
    lateinit var bind: VB

    abstract fun createBinding(inflater: LayoutInflater): VB

    /**
     * Final, so every subclass gets its content view only from createBinding; bind is set before
     * the root is returned.
     */
    final override fun setContentView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        bind = createBinding(inflater = inflater)
        return bind.root
    }
}

package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.common.base.ViewProvider

/**
 * ViewBinding封装版
 *
 * 子类只需创建Binding, 其根布局即为内容布局
 */
abstract class BindingFragment<VB : ViewProvider> : BaseFragment() {

    /**
     * Assigned in setContentView; reading it before onCreateView throws.
     */
    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater): ViewProvider?

    /**
     * Final, so every subclass gets its content view only from createBinding; binding is set before
     * the root is returned.
     */
    final override fun setContentView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        binding = createBinding(inflater = inflater) as VB
        return binding.getView()
    }
}

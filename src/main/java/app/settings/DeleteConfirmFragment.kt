/*
 * Shows a two-button confirmation screen, sending the confirm click to DeleteAccountClick with
 * index 0 and the cancel click with index 1.
 */
package app.settings

import android.view.LayoutInflater
import app.ui.BindingFragment
import app.ui.binding.ButtonBarBinding
import maps.MapBuilder
import app.title.TitleBarHelper
import app.ui.TitleBars

/**
 *   Delete confirmation page
 */
class DeleteConfirmFragment : BindingFragment<ButtonBarBinding>() {

    override fun initView() {
        val shadowedView = TitleBars.of(this)

        // TitleBars.of can return null; then the title is left unset and only the buttons are
        // wired.
        if (shadowedView != null) {
            TitleBarHelper.setup(shadowedView, 1, 2131886721, null)
        }
        binding.run {
            // Confirm deletion
            btnDel.setOnClickListener(DeleteAccountClick(this@DeleteConfirmFragment, 0))
            // Cancel
            btnCancel.setOnClickListener(DeleteAccountClick(this@DeleteConfirmFragment, 1))
        }
    }

    override fun initData() {
        // No initialization required
    }

    override fun isUseDefaultTitleBar(): Boolean = true
    override fun createBinding(inflater: LayoutInflater): ButtonBarBinding =
        ButtonBarBinding.inflate(inflater)
}

/*
 * Shows a bottom sheet for editing a room's text, prefilled from the "roomId" and "content"
 * arguments. A TextInputWatcher is attached to the input, and cancel and OK go to
 * CoroutineClickListener indexes 0 and 1. content and roomId are the fields updateRoomBoard2 reads
 * when it sends the text.
 */
package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.base.ViewProvider as ViewBinding
import app.level.TextInputWatcher
import app.ui.BottomDialogFragment
import app.ui.binding.EditContentBinding
import com.prilevio.app.R

class EditContentDialog : BottomDialogFragment<EditContentBinding>() {
    var roomId = 0
    @JvmField var content: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return EditContentBinding.bind(inflater.inflate(R.layout.edit_content, null))
    }

    final override fun initView() {
        val bundle = getArguments()
        if (bundle != null) {
            roomId = bundle.getInt("roomId")
            content = bundle.getString("content")
        }
        // The watcher is attached before setText, so the prefill already passes through it.
        binding.etContent.addTextChangedListener(
            TextInputWatcher(this, 6)
        )
        binding.etContent.setText(content)
        binding.btnCancel.setOnClickListener(CoroutineClickListener(this, 0))
        binding.btnOk.setOnClickListener(CoroutineClickListener(this, 1))
    }

    final override fun initData() {
        // Sets the same text a second time; each setText fires the attached watcher again.
        binding.etContent.setText(content)
    }
}

/*
 * A bottom-sheet dialog that edits a LudoPlayMode taken from the fragment arguments, in place.
 * Three groups of buttons each write one field (mode, chess_num, item) and redraw that group so
 * only the matching button is selected. confirmSelection passes the edited object to presenter and
 * closes. initView must run before initData, because the update methods read the lateinit field
 * that initView sets.
 */
package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prilevio.common.net.bean.LudoPlayMode
import app.ui.BottomDialogFragment
import app.ui.binding.PlayModeBinding

class PlayModeDialog : BottomDialogFragment<PlayModeBinding>() {


    /**
     * Stays uninitialised if arguments are null, and then any getPlayMode() call throws.
     */
    private lateinit var ludoPlayMode: LudoPlayMode

    override fun initData() {
        updateModeSelection()
        updateChessNumSelection()
        updateSpSelection()
    }

    override fun initView() {
        arguments?.let { bundle ->
            ludoPlayMode = bundle.getParcelable("ludoPlayMode")!!
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvModeQuick.setOnClickListener {
            getPlayMode().mode = 0
            updateModeSelection()

        }
        binding.tvModeClassic.setOnClickListener {
            getPlayMode().mode = 1
            updateModeSelection()

        }
        binding.tvModeComp.setOnClickListener {
            getPlayMode().mode = 2
            updateModeSelection()
        }

        // Token counts are stored as 2 or 4. No other value selects a button.
        binding.lyToken1.setOnClickListener {
            getPlayMode().chess_num = 2
            updateChessNumSelection()
        }

        binding.lyToken2.setOnClickListener {
            getPlayMode().chess_num = 4
            updateChessNumSelection()
        }

        binding.lySp1.setOnClickListener {
            getPlayMode().item = 0
            updateSpSelection()
        }

        binding.lySp2.setOnClickListener {
            getPlayMode().item = 1
            updateSpSelection()
        }

    }


    /**
     * Clears all three, then selects the one matching mode. For example, mode 1 selects only
     * tvModeClassic, and a value outside 0..2 leaves none selected.
     */
    fun updateModeSelection() {
        binding.tvModeQuick.isSelected = false
        binding.tvModeClassic.isSelected = false
        binding.tvModeComp.isSelected = false
        val view = when (getPlayMode().mode) {
            0 -> binding.tvModeQuick
            1 -> binding.tvModeClassic
            2 -> binding.tvModeComp
            else -> null
        }
        view?.isSelected = true
    }

    fun updateChessNumSelection() {
        binding.lyToken1.isSelected = false
        binding.lyToken2.isSelected = false
        val view = when (getPlayMode().chess_num) {
            2 -> binding.lyToken1
            4 -> binding.lyToken2
            else -> null
        }
        view?.isSelected = true
    }

    fun updateSpSelection() {
        binding.lySp1.isSelected = false
        binding.lySp2.isSelected = false
        val view = when (getPlayMode().item) {
            0 -> binding.lySp1
            1 -> binding.lySp2
            else -> null
        }
        view?.isSelected = true
    }

    @JvmField
    var presenter: ((Any?) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PlayModeBinding {
        return PlayModeBinding.inflate(inflater)
    }

    fun getPlayMode(): LudoPlayMode = ludoPlayMode

    /** The confirm tap (ShareDialogClickListener's default kind): hands the chosen mode to [presenter] and closes. */
    fun confirmSelection() {
        // Passes the same instance the buttons mutated, not a copy.
        presenter?.invoke(getPlayMode())
        dismissAllowingStateLoss()
    }
}

package app.level

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.SelectableUserAdapter
import app.ui.BindingFragment
import app.ui.TitleBars
import app.ui.binding.ListPanelBinding
import com.prilevio.common.net.bean.UserBean

/**
 * The capped user picker, with the members ActionClickListener2 kind 2 (its select-all box) uses: the picked users
 * in order, maxCount (argument "maxCount"; 0 = no cap), the users' adapter and the confirm button.
 */
class UserPickFragment : BindingFragment<ListPanelBinding>() {
    @JvmField
    val selectedUsers = ArrayList<UserBean>()

    @JvmField
    var maxCount: Int = 0

    private val userAdapter by lazy { SelectableUserAdapter() }

    override fun createBinding(inflater: LayoutInflater) = ListPanelBinding.inflate(inflater)

    override fun initView() {
        maxCount = arguments?.getInt("maxCount") ?: 0
        binding.listRecycler.setLayoutManager(LinearLayoutManager(context))
        binding.listRecycler.setAdapter(getAdapter())
        binding.checkBox.setOnClickListener(ActionClickListener2(this, 2))
        updateConfirmButton()
    }

    override fun isUseDefaultTitleBar() = true

    fun updateConfirmButton() {
        // The confirm button is enabled only while at least one user is picked.
        TitleBars.of(this)?.setRightEnabled(selectedUsers.size >= 1)
    }

    fun getAdapter() = userAdapter
}

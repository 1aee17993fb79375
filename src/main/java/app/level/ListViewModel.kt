package app.level

import app.ui.BindingFragment
import app.ui.binding.MainBinding
import com.prilevio.common.net.bean.PropBean

/**
 * The relationship tab page (RelationTabFragment) as its callbacks and child pages see it: the props list the page
 * loads (dataList, read as props), the page to select once the pager is set up, and the page selection.
 */
abstract class ListViewModel : BindingFragment<MainBinding>() {
    @JvmField
    var dataList: ArrayList<PropBean>? = null

    val props: ArrayList<PropBean>?
        get() = dataList

    @JvmField
    var currentPage = 1

    abstract fun selectPage(index: Int)
}

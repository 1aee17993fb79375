package lists

/** A refreshable list page; its binding is a databinding.ListPageBinding. */
interface ListPageFragment {
    fun getBinding(): Any?
}

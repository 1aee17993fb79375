package app.room

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.weikaiyun.fragmentation.SupportFragment

/** What a page opened with [nextPage] hands back through [popWithResult]. */
interface FragmentResultListener {
    fun onFragmentResult(result: Bundle?)
}

private const val PAGE_RESULT_KEY = "app.room.PAGE_RESULT"

/**
 * Opens a new page of [page] with [args] on top of the page now shown in this manager;
 * [listener] receives the bundle the new page pops with.
 */
fun FragmentManager.nextPage(page: Class<out Fragment>, args: Bundle?, listener: FragmentResultListener?) {
    val from = fragments.lastOrNull { it is SupportFragment && it.isVisible } as? SupportFragment ?: return
    val to = page.newInstance() as SupportFragment
    to.arguments = args
    if (listener != null) {
        setFragmentResultListener(PAGE_RESULT_KEY, from) { _, result -> listener.onFragmentResult(result) }
    }
    from.start(to)
}

/** Closes the top page and hands [results] to the listener given to [nextPage]. */
fun FragmentManager.popWithResult(vararg results: Pair<String, Any?>) {
    setFragmentResult(PAGE_RESULT_KEY, bundleOf(*results))
    popBackStack()
}

package app.level

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.game.PageFragment

/** The pager adapter of a wallet-area page (ActionDispatcher2 kind 2 builds it for the page): one entry per page fragment. */
class PageAdapter(fragment: PageFragment) : FragmentStateAdapter(fragment) {
    val pages = ArrayList<Fragment>()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}

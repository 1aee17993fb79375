package app.result

import androidx.fragment.app.Fragment

/**
 * A result page (ClickDispatcher kind 27 hands its button click here). Nothing in the tree opens it or
 * says what it shows; its click closes the page.
 */
class ResultFragment : Fragment() {
    fun handleClick() {
        parentFragmentManager.popBackStack()
    }
}

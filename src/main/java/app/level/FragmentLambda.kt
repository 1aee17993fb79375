/*
 * Kind 0 clears the owner's dialog and returns Unit; any other kind returns its parent fragment
 * cast to RelationshipTabFragment.
 */
package app.level

import app.level.ListViewModel as RelationshipTabFragment

class FragmentLambda(val owner: EvnoTiaFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            owner.dialog = null
            Unit
        }
        else -> owner.parentFragment as RelationshipTabFragment
    }
}

package app.conversation

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The app has no navigation graph (no res/navigation, androidx.navigation not on the class path), so no
 * fragment is hosted by a navigation controller: the lookup finds none, and UserSettingsFragment.toChat
 * closes its page instead, back to the chat under it.
 */
fun Fragment.findNavControllerOrNull(): NavController? = null

/** The navigation controller as UserSettingsFragment.toChat uses it; nothing makes one. */
interface NavController {
    val currentDestination: NavDestination?

    fun navigate(resId: Int, args: Bundle?)
}

/** A destination of the navigation graph, known by its id. */
interface NavDestination {
    val id: Int
}

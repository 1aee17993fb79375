package app.sign

import android.view.View
import app.cache.HomeFragment
import app.ui.binding.HomeBinding2

/**
 * Shows the home top bar's sign-in dot while the day's sign-in is still open (the login status
 * is known and login_status is false), as HomeRequestLambda's status answers set it.
 */
fun HomeFragment.refreshSignDot(binding: HomeBinding2) {
    val status = loginStatus
    binding.vSignDot.visibility = if (status != null && !status.login_status) View.VISIBLE else View.GONE
}

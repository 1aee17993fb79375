package app.gift2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.family.ui.OwnProfileFragment

/**
 * Opens a user's profile card from a rank or trend row (the same OwnProfileFragment the chat avatar opens,
 * with the "userId" argument).
 */
object UserProfileDialog {
    @JvmStatic
    fun show(activity: AppCompatActivity, userId: Int, fromRoom: Boolean) {
        val profileFragment = OwnProfileFragment()
        profileFragment.arguments = Bundle().apply { putInt("userId", userId) }
        profileFragment.showSafely()
    }
}

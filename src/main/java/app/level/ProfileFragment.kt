package app.level

import android.view.View
import android.widget.TextView
import app.account.getLoginUser
import app.ui.binding.ProfileBinding2
import com.prilevio.common.net.bean.LoginUserBean

/**
 * The profile editor under the name its load and save steps use (ProfileInfoCoroutine, ProfileSaveCoroutine):
 * the same fields (ageValue the picked gender, birthday the avatar URL, countryId the birth year).
 */
typealias ProfileFragment = EditProfileFragment

/** The country name shown on the form ([EditProfileFragment.country]). */
internal var EditProfileFragment.countryName: String?
    get() = country
    set(value) { country = value }

/** Set once the profile is saved: the first-time screen may then be left ([EditProfileFragment.tipDismissed]). */
internal var EditProfileFragment.isSaved: Boolean
    get() = tipDismissed
    set(value) { tipDismissed = value }

/** The logged-in user the form is filled from and compared with. */
internal fun EditProfileFragment.getLoginUser(): LoginUserBean? = LoginUserBean.getLoginUser()

internal val ProfileBinding2.tvNickname: TextView
    get() = etName

internal val ProfileBinding2.tvSignature: TextView
    get() = etContent

internal val ProfileBinding2.layoutMale: View
    get() = lyMale

internal val ProfileBinding2.layoutFemale: View
    get() = lyFemale

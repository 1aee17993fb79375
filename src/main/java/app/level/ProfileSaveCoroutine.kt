/*
 * Saves the edited profile in order while a non-cancelable loading dialog is shown. Any picked
 * photo is uploaded first, and the upload result replaces the avatar value. Each edited field is
 * then compared with the login user, and one updateUser request is sent per difference, with a
 * numeric field code. Finally the dialog is hidden, the login user is refreshed, isSaved is set
 * and the screen goes back.
 */
package app.level

import app.chat.LoginManager
import android.app.Dialog
import app.level.ProfileSaveApi as UserApi
import app.gift.RoomBinder
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import anim.player.ImageCompressor
import util.ResourceUtils

/**
 * Save the changed profile fields
 */
 suspend fun ProfileFragment.saveProfile() {

    // showLoading may return null, hence the safe call; without setCancelable(false) the dialog
    // could be dismissed while requests are still going out.
    val baseDlg: Dialog? = showLoading(ResourceUtils.getString(com.tencent.qcloud.tuikit.tuichat.R.string.saving, null)).apply {
        this?.setCancelable(false)
    }

    // Suspends until the upload callback fires. A null URL leaves birthday null, which skips the
    // avatar step.
    photo?.let {

        // Upload the picked photo first; its result becomes the new avatar
        birthday = suspendCancellableCoroutine<String?> { cont ->
            ImageCompressor.upload(it) { url -> cont.resume(url) }
        }

    }

    birthday?.let {
        // return@let leaves only this block, so the later fields are still checked.
        if(birthday == getLoginUser()?.avatar)
            return@let
        // loadImage touches a view, so it is switched to the main thread.
        withContext(Dispatchers.Main) {
            RoomBinder.loadImage(birthday, binding.ivPhoto)
        }
        // Code 1 sends the object key derived from the URL, not the URL itself.
        UserApi.request(UserApi.updateUser(1, ImageCompressor.getObjectKey(birthday!!))) { }
    }

    if (nickname != getLoginUser()?.nickname) {
        nickname?.let {
            UserApi.request(UserApi.updateUser(2, it)) { }
        }
    }

    // Code 3 sends sex.toString(), and only when countryName is non-null and differs from the
    // user's.
    if (countryName != getLoginUser()?.country_name&&countryName!=null) {
        UserApi.request(UserApi.updateUser(3, sex.toString())) { }
    }

    if (bio != getLoginUser()?.signature) {
        bio?.let {
            UserApi.request(UserApi.updateUser(6, it)) { }
        }
    }

    // If there is no login user, null differs from ageValue, so code 4 is still sent.
    if (getLoginUser()?.sex != ageValue)
        UserApi.request(UserApi.updateUser(4,
            ageValue.toString()
        )) { }

    if (getLoginUser()?.birth != countryId)
        UserApi.request(UserApi.updateUser(7,countryId.toString())) { }

        hideLoading()

        // isSaved is set before onBackPressed, so it is already true when back handling runs.
        LoginManager.getLoginUser().refresh(null)
        isSaved = true

        onBackPressed()
    }

/*
 * After a one-second pause, shows a popup asking the logged-in user to complete their profile. It
 * does so only while the HomeFragment inside MainFragment is visible, no RegisterProfileFragment
 * is open, and the avatar or nickname still looks unfilled. Preferences from buildUserTag both
 * gate the popup and record each showing, so repeated calls stay within the stored limits. Every
 * exit that skips the tip writes a log line instead.
 */
package app.common.startup

import app.parcel.CompanionFactory
import analytics.Analytics
import app.evnotia.ActionClickListener
import app.evnotia.CpHost
import app.level.PopupCallback
import app.level.RegisterProfileFragment
import com.prilevio.app.App
import com.prilevio.app.ui.MainActivity
import core.AppContext
import app.cache.HomeFragment
import java.util.Date
import kotlinx.coroutines.delay
import app.popup.CancelListener as PopupBuilder
import prefs.buildUserTag
import util.Logger2
import util.ResourceUtils
import util.DateDiff

internal class ProfileTipChecker(
    private val activity: MainActivity
) {
    suspend fun check() {
        delay(1000)
        val topActivity = ResourceUtils.getTopActivity()
        // The fragment lookup uses whichever activity is on top, while the popup below is built on
        // the activity passed to the constructor.
        if (topActivity is MainActivity) {
            val findFragment = topActivity.findFragment(MainFragment::class.java) as MainFragment?
            val homeFragment = findFragment?.findChildFragment(HomeFragment::class.java) as HomeFragment?
            if (homeFragment != null && homeFragment.isVisible) {
                val supportActivity = AppContext.getCurrentSupportActivity()
                val findFragment2 = supportActivity?.findFragment(RegisterProfileFragment::class.java)
                if (findFragment2 != null) {
                    Logger2.write("isOnEditFragment->true")
                    return
                }
                val loginUser = CompanionFactory.getLoginUser()
                if (loginUser != null) {
                    val currentAvatar = loginUser.avatar
                    // A profile counts as complete only if the avatar is non-empty and lacks
                    // "default" (case-sensitive) and the nickname is non-empty and does not start
                    // with "user" ignoring case; for example, nickname "User123" still triggers
                    // the tip.
                    if (currentAvatar != null && currentAvatar.length != 0) {
                        val avatar = loginUser.avatar
                        if (avatar == null || !avatar.contains("default", false)) {
                            val nickname = loginUser.nickname
                            if (nickname != null && nickname.length != 0) {
                                val nickname2 = loginUser.nickname
                                if (nickname2 == null || !nickname2.startsWith("user", true)) {
                                    Logger2.write("isLoginUserInfoOk->true")
                                    return
                                }
                            }
                        }
                    }
                    // 资料未完善时的提示：每天最多一次，累计最多两次
                    if (buildUserTag().prefs.getBoolean("EditProfileFragment-shown", false)) {
                        Logger2.write("isEditProfileFragmentShown->true")
                        return
                    }
                    // With no stored date, the default 0L makes the compared Date the epoch.
                    if (DateDiff.daysBetween(Date(buildUserTag().prefs.getLong("EditProfileTipDate", 0L)), Date()) == 0) {
                        Logger2.write("todayShown->true")
                        return
                    }
                    if (buildUserTag().prefs.getInt("EditProfileTipShowCount", 0) >= 2) {
                        Logger2.write("isShowCountBigger2->true")
                        return
                    }

                    val cpHost = CpHost(activity)
                    Analytics.logEvent("View_ProfileFill_Show")
                    cpHost.getApi().tvTip.typeface = App.typefaceRegular
                    cpHost.getApi().tvOK.typeface = App.typefaceMedium
                    cpHost.getApi().tvOK.setOnClickListener(ActionClickListener(cpHost, 0))
                    cpHost.getApi().ivClose.setOnClickListener(ActionClickListener(cpHost, 1))

                    val tipPopup = PopupBuilder(activity)
                    tipPopup.setContentView(cpHost.getApi().root)
                    tipPopup.setGravity(48)
                    tipPopup.setWidth(ResourceUtils.getAppScreenWidth())
                    tipPopup.setHeight(ResourceUtils.getAppScreenHeight())
                    tipPopup.setFocusable(false)
                    // The tip shows without a window animation (the original style, C3.w_2(5), is not known).
                    tipPopup.setAnimation(0)
                    // The popup and cpHost reference each other: the dismiss listener wraps
                    // cpHost, and cpHost.listener is set to the popup next.
                    tipPopup.onDismissListener = PopupCallback(cpHost, 7)

                    cpHost.listener = tipPopup
                    tipPopup.show()

                    // The showing is recorded after show(): the current time feeds the same-day
                    // check and the count goes up by one. After a second showing the count reaches
                    // 2, and later calls stop at the count check.
                    buildUserTag().prefs.edit().putLong("EditProfileTipDate", System.currentTimeMillis()).apply()
                    val i = buildUserTag().prefs.getInt("EditProfileTipShowCount", 0)
                    buildUserTag().putInt("EditProfileTipShowCount", i + 1)
                    return
                }
                // A null login user also ends here, with the same log text as a complete profile.
                Logger2.write("isLoginUserInfoOk->true")
                return
            }
            // The invisible-home-tab case and the non-MainActivity case log this same text.
            Logger2.write("isOnMainTab->true")
            return
        }
        Logger2.write("isOnMainTab->true")
    }
}

/*
 * Fills the profile screen from the logged-in user after a 50 ms suspension, and does nothing if
 * there is no login user. It first copies the user's values into the fragment's editable fields,
 * which saveProfile later compares against the login user to decide what to send. It then writes
 * the text labels, the age, the avatar, the country icon and the male/female selection to the
 * binding views. Sex values other than 1 or 2 leave the selection views as they were.
 */
package app.level

import android.graphics.PorterDuff
import com.prilevio.app.R
import core.AppContext
import graphics.BitmapPoolProvider
import image.ImageLoader
import app.gift.RoomBinder
import java.util.Calendar
import kotlinx.coroutines.delay
import util.ResourceUtils
import theme.ThemeUtils

/**
 * Fills the profile views with the logged-in user's data.
 */
 internal suspend fun ProfileFragment.loadUserInfo() {

        // This suspension comes before the user is read, so cancelling the calling coroutine here
        // skips all of the updates below.
        delay(50)


        getLoginUser()?.let { user ->

            // 更新 UI
            countryName = user.country_name
            // These assignments go by the code, not the names: ageValue holds sex, birthday holds
            // the avatar URL and countryId holds birth; saveProfile compares them back against
            // those same user fields.
            ageValue = user.sex
            nickname = user.nickname
            birthday = user.avatar
            bio = user.signature
            countryId = user.birth
            binding.tvCountry.text =  user.country_name
            binding.tvNickname.text =user.nickname
            binding.tvSignature.text = user.signature
            // A birth of 0 clears the label and 1 shows the unknown string. Any other value is
            // read as a year: if it is 30 below the current year the label reads 30, and if it
            // equals the current year the 0 is shown as 1.
            binding.tvAge.text = when(user.birth){
                0 -> null
                1 -> ResourceUtils.getString(R.string.unknown, null)
                else -> {
                    val age = Calendar.getInstance().get(Calendar.YEAR) - user.birth
                    if(age==0) 1.toString() else age.toString()
                }
            }

            // The avatar goes through RoomBinder, while the flag uses ImageLoader with the
            // app-wide loader from AppContext.
            RoomBinder.loadImage(
                user.avatar,
                binding.ivPhoto,
            )

            ImageLoader.load(
                AppContext.getImageLoader(),
                user.country_url,
                binding.ivCountryIcon
            )

            // Selects male: the male icon is tinted levelWhiteBg with SRC_IN and the female filter
            // is cleared, so only one side stays tinted even when the views already carry a filter
            // from an earlier run.
            if(user.sex==  1) {
                binding.layoutMale.isSelected = true
                binding.layoutFemale.isSelected = false
                binding.ivSexIcon.setImageResource(R.drawable.dr)
                binding.tvSex.text = ResourceUtils.getString(R.string.male, null)
                binding.ivMale.setColorFilter(
                    ResourceUtils.getColor(R.color.levelWhiteBg),
                    PorterDuff.Mode.SRC_IN
                )
                binding.ivFemale.clearColorFilter()

                BitmapPoolProvider.setTextColor(binding.tvMale, R.color.levelWhiteBg)
                BitmapPoolProvider.setTextColor(binding.tvFemale,ThemeUtils.getAttrColor(requireContext(), R.attr.theme_color_four))

            }else if(user.sex == 2) {
                binding.layoutMale.isSelected = false
                binding.layoutFemale.isSelected = true
                // Mirror of the male branch with the two sides swapped.
                binding.ivSexIcon.setImageResource(R.drawable.jz)
                binding.tvSex.text = ResourceUtils.getString(R.string.female, null)
                binding.ivFemale.setColorFilter(
                    ResourceUtils.getColor(R.color.levelWhiteBg),
                    PorterDuff.Mode.SRC_IN
                )
                binding.ivMale.clearColorFilter()
                BitmapPoolProvider.setTextColor(binding.tvFemale,R.color.levelWhiteBg)
                BitmapPoolProvider.setTextColor(binding.tvMale,ThemeUtils.getAttrColor(requireContext(), R.attr.theme_color_four))
            }

        }


}

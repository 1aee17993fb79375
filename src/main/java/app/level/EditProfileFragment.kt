/*
 * Builds the profile-editing form, binds its views and routes clicks, text changes and keyboard
 * events to helper listeners that report back into the fragment's public fields. The "type"
 * argument chooses the mode. In mode 0 the fragment uses the default title bar with a right-side
 * action, records a per-user preference and fills the form from the login user. In mode 1 it shows
 * a first-time tip and the bottom button instead. Fields such as nickname, country and birthday
 * are shared state that updateButtonState reads to enable the submit controls. Teardown removes
 * the keyboard listener and, in mode 1, posts an event on the bus.
 */
package app.level

import util.ViewFinder
import android.os.Bundle
import app.account.getLoginUser
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.ui.BindingFragment
import app.ui.binding.ProfileBinding2
import app.dialog2.ConversationPanel
import app.dialog2.ConversationPanel as PickDialog
import app.level.SexPickListener as PickListener
import app.dialog2.TextWithId
import com.prilevio.app.App
import com.prilevio.common.net.bean.LoginUserBean
import com.google.android.material.imageview.ShapeableImageView
import app.adapter.DialogItemStyler
import app.ui.ProgressDialog
import topic.bus.EventBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import util.ApiEnvHolder
import util.ResourceUtils
import app.ui.TitleBars
import topic.bus.EventBus as EventPoster
import app.level.loadUserInfo as fillUserInfo

class EditProfileFragment : BindingFragment<ProfileBinding2>() {
   /**
    * Created on first access; initView gives it a PickListener as its listener.
    */
   val photoPicker: ProgressDialog by lazy { ProgressDialog() }
   /**
    * Read once on first access; if it is null, loadUserInfo returns without touching the form.
    */
   val loginUser: LoginUserBean? by lazy { LoginUserBean.getLoginUser() }
   val ageDialog by lazy { PickDialog(requireContext(), 2131951926) }

   /**
    * Must be non-empty for updateButtonState to enable submitting.
    */
   @JvmField
   var nickname: String? = null
   /**
    * At least one of country and birthday must be non-empty for updateButtonState to enable
    * submitting.
    */
   var country: String? = null
   @JvmField
   var photo: String? = null
   /** The setter form SelectionCallback calls (photo is a Java field for CallbackRouter). */
   fun setPhoto(value: String?) { photo = value }
   @JvmField
   var birthday: String? = null
   @JvmField
   var sex: Int = 0
   @JvmField
   var bio: String? = null
   @JvmField
   var countryId: Int = 0
   /**
    * Filled by loadUserInfo from the login user's getAge().
    */
   var age: Int = 0
   /** The gender picked on the form (1 male, 2 female): OptionClickListener kinds 4/5, SexPickListener. */
   @JvmField
   var ageValue: Int = 0
   // Screen mode from the "type" argument; 1 shows the first-time tip.
   var type: Int = 0
   /**
    * While this is false in mode 1, onBackPressedSupport returns true.
    */
   var tipDismissed: Boolean = false

   public companion object {
      // Scrolls the form so the bottom of lyBottom clears the bottom padding of lyContent.
      @JvmStatic
      fun scrollToContent(edit: EditProfileFragment) {
         // Holds the on-screen x and y of lyBottom; index 1 is its top edge.
         val edittext = IntArray(2);
         edit.binding.lyBottom.getLocationOnScreen(edittext);
         // Screen y of lyBottom's bottom edge, e.g. a top of 1500 plus a height of 200 gives 1700.
         val tipBarTop = edittext[1] + edit.binding.lyBottom.height;
         val screenHeight = ResourceUtils.getScreenHeight();
         // Overflow is how far that edge, plus lyContent's bottom padding, runs past the
         // screen bottom. With a 1920 screen and 300 padding: 300 + 1700 - 1920 = 80. It is added
         // to the current scroll offset; a negative result scrolls back up by that amount.
         val tipBarVisibleBottom = (edit.binding.lyContent.paddingBottom + tipBarTop) - screenHeight;
         edit.binding.scrollView.smoothScrollTo(0, edit.binding.scrollView.scrollY + tipBarVisibleBottom);
      }
   }

   /**
    * The view is inflated without a parent. Every view is required, and a missing ID throws
    * NullPointerException naming that resource, so a layout change must keep each ID with its cast
    * type. Arguments are passed in the order of ProfileBinding2's constructor.
    */
   override fun createBinding(inflater: LayoutInflater): ProfileBinding2 {
      val view = inflater.inflate(2131558639, null, false)
      return ProfileBinding2(
         view as RelativeLayout,
         (ViewFinder.find(2131361978, view) as ImageButton?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131361978)}"),
         (ViewFinder.find(2131362194, view) as EditText?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362194)}"),
         (ViewFinder.find(2131362197, view) as EditText?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362197)}"),
         (ViewFinder.find(2131362474, view) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362474)}"),
         (ViewFinder.find(2131362511, view) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362511)}"),
         (ViewFinder.find(2131362574, view) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362574)}"),
         (ViewFinder.find(2131362613, view) as ShapeableImageView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362613)}"),
         (ViewFinder.find(2131362673, view) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362673)}"),
         (ViewFinder.find(2131362806, view) as LinearLayout?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362806)}"),
         (ViewFinder.find(2131362864, view) as LinearLayout?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362864)}"),
         (ViewFinder.find(2131362868, view) as LinearLayout?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362868)}"),
         (ViewFinder.find(2131362901, view) as LinearLayout?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362901)}"),
         (ViewFinder.find(2131362960, view) as LinearLayout?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362960)}"),
         (ViewFinder.find(2131363060, view) as ConstraintLayout?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363060)}"),
         (ViewFinder.find(2131363068, view) as LinearLayout?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363068)}"),
         (ViewFinder.find(2131363518, view) as NestedScrollView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363518)}"),
         (ViewFinder.find(2131363712, view) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363712)}"),
         (ViewFinder.find(2131363749, view) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363749)}"),
         (ViewFinder.find(2131363756, view) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363756)}"),
         (ViewFinder.find(2131363804, view) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363804)}"),
         (ViewFinder.find(2131363808, view) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363808)}"),
         (ViewFinder.find(2131363873, view) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363873)}"),
         (ViewFinder.find(2131363976, view) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363976)}")
      )
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // A missing arguments Bundle or a missing key both give 0. The value is set before
      // super.onViewCreated, so any override that reads type during that call sees the argument
      // and not the initial 0.
      type = arguments?.getInt("type") ?: 0
      super.onViewCreated(view, savedInstanceState)
   }

   /**
    * Only mode 0 gets the default title bar that initView configures.
    */
   override fun isUseDefaultTitleBar(): Boolean = type == 0

   override fun isTitleBarFlow(): Boolean = true

   override fun initView() {
      if (type == 0) {
         // The preference name includes the login user's id, so the flag is kept per account. With
         // no login user, string concatenation adds the text "null".
         ApiEnvHolder.getPrefs("EditProfileTipWindow-" + LoginUserBean.getLoginUser()?.id)
            .putBoolean("EditProfileFragment-shown", true)
         // TitleBars.of may return null, and then the whole title bar setup is skipped.
         TitleBars.of(this)?.apply {
            setMode(1)
            setBackgroundColorRes(ResourceUtils.getColor(2131101027))
            setRightText(ResourceUtils.getString(2131886744, null))
            ext.TitleBarStyles.applyStyle(this, requireContext())
            // A tap on the right text goes to ClickDispatcher with index 0.
            setRightClickListener(ClickDispatcher(this@EditProfileFragment, 0))
         }
         // In this mode the title bar's right action takes the bottom button's place;
         // updateButtonState enables both together.
         binding.btnOk.visibility = 8
         // The prefill runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
         lifecycleScope.launch { this@EditProfileFragment.fillUserInfo() }
      } else {
         binding.tvFirstTip.setTypeface(App.typefaceBold)
         binding.btnOk.visibility = 0
      }

      // The index passed to OptionClickListener selects its action; one class serves the eight
      // views with indices 0 to 7.
      binding.ivPhoto.setOnClickListener(OptionClickListener(this, 0))
      photoPicker.listener = PickListener(this)
      // InputTextWatcher uses index 0 for the name field and index 1 for the content field.
      binding.etName.addTextChangedListener(InputTextWatcher(this, 0))
      binding.lyCountry.setOnClickListener(OptionClickListener(this, 1))
      binding.lyAge.setOnClickListener(OptionClickListener(this, 2))
      binding.btnOk.setOnClickListener(OptionClickListener(this, 3))
      binding.lyMale.setOnClickListener(OptionClickListener(this, 4))
      binding.lyFemale.setOnClickListener(OptionClickListener(this, 5))
      binding.lySex.setOnClickListener(OptionClickListener(this, 6))
      binding.lyContent.setOnClickListener(OptionClickListener(this, 7))
      binding.etContent.addTextChangedListener(InputTextWatcher(this, 1))
      // Registered on the activity window; onDestroyView removes it again.
      ResourceUtils.addKeyboardListener(requireActivity().window, MultiActionListener(this, 0))
      // Sets the initial enabled state from the fields before any input arrives.
      updateButtonState()
   }

   override fun initData() {
      if (type == 1) {
         // Mode 1 shows the tip. Every other mode hides it and sets the title text instead.
         binding.tvFirstTip.setVisibility(0)
      } else {
         binding.tvFirstTip.setVisibility(8)
         TitleBars.of(this)?.apply {
            setTitleText(ResourceUtils.getString(2131886755, null))
         }
      }
   }

   // Fills the form from the cached login user.
   suspend fun loadUserInfo() {
      // Without a login user, the fields and form stay as they are.
      val userInfo = loginUser ?: return
      nickname = userInfo.nickname
      photo = userInfo.photoUrl
      birthday = userInfo.date
      sex = userInfo.sex
      bio = userInfo.bio
      countryId = userInfo.country
      age = userInfo.getAge()
      // Only the name reaches a view here; the other values stay in fields.
      binding.etName.setText(nickname)
      // Checked again because nickname and birthday have just changed.
      updateButtonState()
   }

   /** The Java form of [loadUserInfo] (OptionClickListener kind 3): runs it in the fragment's scope. */
   @JvmName("loadUserInfo")
   fun loadUserInfoAsync() = lifecycleScope.launch { loadUserInfo() }

   fun submitProfile() {
      // The save runs on Dispatchers.IO inside lifecycleScope, so it is cancelled if the
      // fragment's lifecycle ends during the save.
      lifecycleScope.launch(Dispatchers.IO) { saveProfile() }
   }

   fun showSexDialog() {
      // A new dialog is built on each call. The chosen item is handled by PickListener, the same
      // listener class the photo picker uses.
      ConversationPanel(requireContext(), 2131951926)
         .apply {
            setTitleText(ResourceUtils.getString(2131886946, null))
            items = arrayListOf(
               TextWithId(ResourceUtils.getString(2131886873, null), 0),
               TextWithId(ResourceUtils.getString(2131887138, null), 0))
            adapter = DialogItemStyler()
            listener = PickListener(this@EditProfileFragment)
         }
         .show()
   }

   fun updateButtonState() {
      // Example: nickname "Ann" with a non-empty birthday gives true. "Ann" with both country and
      // birthday null gives false. An empty nickname always gives false.
      val enabled = !nickname.isNullOrEmpty() &&
         (!country.isNullOrEmpty() || !birthday.isNullOrEmpty())
      binding.btnOk.isEnabled = enabled
      // The title bar's right action follows the button's state; this step is skipped when there
      // is no title bar.
      TitleBars.of(this)?.apply { setRightEnabled(enabled) }
   }

   override fun onDestroyView() {
      super.onDestroyView()
      if (type == 1) {
         // Only the first-time mode posts 1 to the "RANK_TAB_INDEX" event.
         EventPoster.post(EventBus.get("RANK_TAB_INDEX"), 1)
      }
      // requireActivity throws when the fragment is detached; runCatching swallows that, so
      // teardown goes on.
      runCatching {
         ResourceUtils.removeKeyboardListener(requireActivity().window)
      }
   }

   /**
    * Returns true only in mode 1 while tipDismissed is false, and false in every other case.
    */
   override fun onBackPressedSupport(): Boolean = type == 1 && !this.tipDismissed
}

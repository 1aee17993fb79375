/*
 * Shows the profile step of registration. It logs a view event, records when the screen was shown,
 * fills the name field from LoginActivity.logTag and opens the soft keyboard. Text changes and the
 * OK, clear and skip views are handled by TextInputWatcher and RegisterProfileClickListener, each
 * built with this fragment and a kind number. createBinding inflates the layout and checks that
 * every view it requires exists before building the binding.
 */
package app.level

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope

import analytics.Analytics
import app.ui.BindingFragment
import app.ui.binding.ProfileBinding
import app.util2.StubHelper
import com.prilevio.app.ui.LoginActivity
import com.yzion.widgetlib.StatusBar
import kotlinx.coroutines.launch
import util.ViewFinder

class RegisterProfileFragment : BindingFragment<ProfileBinding>() {
    /**
     * Set from LoginActivity.logTag in initData; null before that.
     */
    @JvmField
    var userName: String? = null
    /**
     * In this class it is read only by onBackPressedSupport.
     */
    @JvmField
    var isSubmitting = false

    /**
     * Returns the inverse of isSubmitting, so the answer to a back press changes while a submit is
     * running.
     */
    override fun onBackPressedSupport(): Boolean = !isSubmitting

    override fun initView() {
        Analytics.logEvent("View_Register_Profile_Show")
        // Overwritten with the current epoch milliseconds each time the view is initialised; apply
        // writes asynchronously, so view setup is not blocked.
        val editProfileTipDate = System.currentTimeMillis()
        StubHelper.buildUserTag().prefs.edit().putLong("EditProfileTipDate", editProfileTipDate).apply()

        // The shared listener classes tell the views apart by kind: 0 is the OK button, 1 the
        // clear icon and 2 the skip text.
        binding.etName.addTextChangedListener(TextInputWatcher(this, 0))
        binding.btnOk.setOnClickListener(RegisterProfileClickListener(this, 0))
        binding.ivClear.setOnClickListener(RegisterProfileClickListener(this, 1))
        binding.tvSkip.setOnClickListener(RegisterProfileClickListener(this, 2))
    }

    override fun initData() {
        userName = LoginActivity.logTag
        binding.etName.setText(userName)
        // Launched after the text is set, in lifecycleScope, whose default dispatcher is the main
        // thread, so the coroutine ends with the fragment's lifecycle.
        lifecycleScope.launch(block = showSoftInputCoroutine())
    }

    override fun createBinding(inflater: LayoutInflater): ProfileBinding {
        // Inflated without a parent and not attached; the root is later cast to RelativeLayout, so
        // the layout's root must be one.
        val view = inflater.inflate(2131558638, null, false)
        // Every child view of the layout must be present, otherwise the missing id is reported.
        var id = 2131361978
        // id is set before each lookup, so when a lookup returns null the nested checks fall
        // through with that id still held. For example, a missing clear icon leaves id at
        // 2131362467 for the error message.
        val btnOk = ViewFinder.findView(2131361978, view) as ImageView?
        if (btnOk != null) {
            id = 2131362194
            // Some views are looked up only to confirm they exist; the binding keeps four of the
            // ten views checked, plus the root.
            if ((ViewFinder.findView(2131362194, view) as AppCompatEditText?) != null) {
                id = 2131362197
                val etName = ViewFinder.findView(2131362197, view) as EditText?
                if (etName != null) {
                    id = 2131362467
                    val ivClear = ViewFinder.findView(2131362467, view) as ImageView?
                    if (ivClear != null) {
                        id = 2131362864
                        if ((ViewFinder.findView(2131362864, view) as LinearLayout?) != null) {
                            id = 2131363060
                            if ((ViewFinder.findView(2131363060, view) as RelativeLayout?) != null) {
                                id = 2131363608
                                if ((ViewFinder.findView(2131363608, view) as StatusBar?) != null) {
                                    id = 2131363749
                                    if ((ViewFinder.findView(2131363749, view) as TextView?) != null) {
                                        id = 2131363808
                                        if ((ViewFinder.findView(2131363808, view) as TextView?) != null) {
                                            id = 2131363984
                                            val tvSkip = ViewFinder.findView(2131363984, view) as TextView?
                                            if (tvSkip != null) {
                                                return ProfileBinding(view as RelativeLayout, btnOk, etName, ivClear, tvSkip)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message, and
        // the failure is thrown as NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

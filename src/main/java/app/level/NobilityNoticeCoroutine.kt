/*
 * After a half-second delay, shows a message dialog on the fragment's context unless the current
 * user has turned it off. The on/off flag is a boolean preference whose key is built from the user
 * id. The message is one string coloured with the theme highlight attribute, followed by a second
 * uncoloured string. Pressing cancel stores false under that key so later calls skip the dialog,
 * while OK only closes it.
 */
package app.level

import com.prilevio.app.R

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import app.dialog2.MessageDialog
import app.parcel.CompanionFactory
import app.util.SdkUtils
import kotlinx.coroutines.delay
import util.ApiEnvHolder
import util.ResourceUtils
import app.params.KeyParamsBuilder

/**
 * 贵族开通页面
 * 1. 弹窗
 */
suspend fun nobilityNoticeCoroutine(fragment: VipSubscribeFragment) {
    delay(500)

    val info = CompanionFactory.currentUser()
    val kv = ApiEnvHolder.of("")
    // With no current user the id interpolates as "null", so every such case shares one key.
    val key = "showNobilityNotice_${info?.id}"
    // Defaults to true, so the dialog keeps appearing until cancel has been pressed once for this
    // key.
    val show = kv.prefs.getBoolean(key, true)
    if (show) {
        MessageDialog(fragment.requireContext()).apply {
            setTitleText(ResourceUtils.getString(2131887329, null))
            val span = SpannableStringBuilder(ResourceUtils.getString(2131886930, null))
            // The range covers only the first string; text appended afterwards lies past the
            // exclusive end and keeps the default colour.
            span.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(KeyParamsBuilder.resolveAttr(fragment.requireContext(), R.attr.theme_text_highlight))),
                0,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setMessageText(span.append(ResourceUtils.getString(2131886931, null)))
            gravity = Gravity.START
            textSize = if (SdkUtils.isLargeScreen()) 18.0f else 16.0f
            setCancelText(ResourceUtils.getString(2131886742, null))
            onOkClick = { _ ->
                cancel()
            }
            onCancelClick = { _ ->
                // Stop showing the notice for this user
                ApiEnvHolder.of("").prefs.edit().putBoolean("showNobilityNotice_${info?.id}", false).apply()
            }
            onShowListener = {
                setTitleGravity(View.TEXT_ALIGNMENT_TEXT_START)
            }
            onDismiss = {
            }
        }.show()
    }
}

package app.level

import android.content.res.Resources
import app.dialog2.MessageDialog
import app.util.SdkUtils
import databinding.CountdownDialogBinding

/** setMessage under the name the nobility notice uses (NobilityNoticeCoroutine). */
fun MessageDialog.setMessageText(text: CharSequence) = setMessage(text)

/** Aligns the title text (a View.TEXT_ALIGNMENT_* value) once the views exist (NobilityNoticeCoroutine's onShowListener). */
fun MessageDialog.setTitleGravity(alignment: Int) {
    (binding as? CountdownDialogBinding)?.titleText?.textAlignment = alignment
}

/** A tablet-size screen (smallest width 600dp or more): the nobility notice's text is set larger there. */
fun SdkUtils.isLargeScreen(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

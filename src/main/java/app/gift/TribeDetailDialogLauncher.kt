/*
 * Fetches a group's attributes and then shows one of two dialogs stored on the repository. When
 * attributes come back, it shows a member-permission dialog in pendingPicker. Otherwise it shows a
 * group-member dialog in sheet. Each branch first dismisses the dialog already held in its slot,
 * then stores and shows the new one.
 */
package app.gift

import android.os.Bundle
import app.family.ui.GroupMemberFragment
import app.tribe.detail.TribeMemberPermissionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class TribeDetailDialogLauncher(
    private val scope: CoroutineScope,
    private val repository: ChatCardEventHandler,
    private val userId: String,
    private val groupId: String

) {

    suspend fun show() {

        // Waits for the fetch to finish before choosing a branch, so a null result always leads to
        // the group-member dialog.
        val tribeDetailBean = scope.async {
            GroupAttributesFetcher(repository, groupId).fetch()
        }.await()

        if (tribeDetailBean != null) {

            repository.pendingPicker?.dismiss()
            repository.pendingPicker = TribeMemberPermissionFragment().apply {
                arguments = Bundle().apply {
                    // userId must parse as an Int; a non-numeric id throws NumberFormatException
                    // before the dialog is shown. The same applies in the other branch.
                    putInt("userId", userId.toInt())
                    putParcelable("tribeDetailBean", tribeDetailBean)
                }
                clickListener = ButtonClickListener(
                    repository,
                    3
                )
                showSafely()
            }


        } else {

            // The safe call skips the dismiss when no sheet is stored yet.
            repository.sheet?.dismiss()
            repository.sheet = GroupMemberFragment().apply {
                arguments = Bundle().apply {
                    putInt("userId", this@TribeDetailDialogLauncher.userId.toInt())
                    putString("groupId", groupId)
                }
                clickListener = ButtonClickListener(
                    repository,
                    4
                )
                showSafely()
            }

        }

    }

}

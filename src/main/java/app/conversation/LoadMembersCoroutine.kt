/*
 * A suspend step that runs the fragment's fetchGroupAttributes and nothing more.
 */
package app.conversation

suspend fun TribeDetailFragment.loadMembersCoroutine() {
    fetchGroupAttributes()
}

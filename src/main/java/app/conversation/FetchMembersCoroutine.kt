/*
 * Exposes the fragment's fetchGroupMembers call as a suspend step.
 */
package app.conversation

suspend fun TribeDetailFragment.fetchMembersCoroutine(): Unit = fetchGroupMembers()

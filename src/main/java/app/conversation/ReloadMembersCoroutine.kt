/*
 * A suspend step whose result is the fragment's fetchGroupAttributes call.
 */
package app.conversation

suspend fun TribeDetailFragment.reloadMembersCoroutine() = fetchGroupAttributes()

// Stand-in for the Facebook SDK's Logger.Companion (the SDK is stood in for here) under the first commit's name (see
// cache.GroupMemberCache); nothing calls a member of it.
package adapters;

public final class GroupMemberAdapter {
}

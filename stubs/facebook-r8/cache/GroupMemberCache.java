// Stand-in for the Facebook SDK's internal Logger (the SDK is stood in for here) under the first commit's name, as
// dataprocessing.PlatformUtils (CloudBridge credentials save) reads it: adapter is its Companion (R8 kept the read
// that runs the class init before the APP_EVENTS log line).
package cache;

import adapters.GroupMemberAdapter;

public final class GroupMemberCache {
    public static final GroupMemberAdapter adapter = new GroupMemberAdapter();

    private GroupMemberCache() {
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {
    private final IMCore core = IMCore.INSTANCE;

    V2TIMFriendshipManager() {
    }

    /** The users the logged-in user has blocked (set on the server side with TIMServerPush.addToBlackList). */
    public void getBlackList(V2TIMValueCallback callback) {
        String me = core.requireLogin(callback);
        if (me == null) return;
        List<V2TIMFriendInfo> out = new ArrayList<>();
        synchronized (core) {
            Set<String> black = core.blackLists.get(me);
            if (black != null) {
                for (String id : black) {
                    V2TIMFriendInfo f = new V2TIMFriendInfo();
                    f.userID = id;
                    f.userProfile = core.profile(id).copy();
                    out.add(f);
                }
            }
        }
        IMCore.ok(callback, out);
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served by any registry), written from the app's calls.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.List;

public class V2TIMGroupMemberInfoResult implements Serializable {
    long nextSeq;
    List<V2TIMGroupMemberFullInfo> memberInfoList;

    public long getNextSeq() {
        return nextSeq;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}

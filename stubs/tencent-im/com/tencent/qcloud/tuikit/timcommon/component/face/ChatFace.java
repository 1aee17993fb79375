// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.io.Serializable;

public class ChatFace implements Serializable {
    public String faceKey;
    /** Image URL or path of the face. */
    public String faceUrl;
    public int width;
    public int height;
}

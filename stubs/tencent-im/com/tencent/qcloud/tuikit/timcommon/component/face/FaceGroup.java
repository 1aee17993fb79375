// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class FaceGroup implements Serializable {
    public int groupID;
    public int pageColumnCount;
    public int pageRowCount;
    /** Icon of the group's tab: a drawable resource ID or an image URL. */
    public Object faceGroupIconUrl;
    public int selectedPage;
    public final LinkedHashMap<String, ChatFace> faceMap = new LinkedHashMap<>();

    /** The faces in insertion order (a copy). */
    public ArrayList<ChatFace> getFaces() {
        return new ArrayList<>(faceMap.values());
    }

    public void addFace(String faceKey, ChatFace face) {
        faceMap.put(faceKey, face);
    }

    public boolean existFace(String faceKey) {
        return faceMap.containsKey(faceKey);
    }

    public void removeFace(String faceKey) {
        faceMap.remove(faceKey);
    }

    public void removeFirstFace() {
        Iterator<String> it = faceMap.keySet().iterator();
        if (it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}

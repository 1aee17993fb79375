// Stand-in for Tencent TUIKit (TUIChat; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageMessageBean extends TUIMessageBean {
    private String dataPath;
    private final List<ImageBean> imageBeanList = new ArrayList<>();

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage != null && v2TIMMessage.getImageElem() != null) {
            dataPath = v2TIMMessage.getImageElem().getPath();
            // Each message gives the list a single entry whose url is the local path, whereas
            // TUIKit fills one entry per picture of the element's image list, each with its server
            // URL.
            imageBeanList.clear();
            ImageBean image = new ImageBean();
            image.url = dataPath;
            imageBeanList.add(image);
        }
        setExtra(wrapperKHString("Image"));
    }

    /** Local path of the picture. */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public List<ImageBean> getImageBeanList() {
        return imageBeanList;
    }

    public static class ImageBean implements Serializable {
        String url;

        public String getUrl() {
            return url;
        }
    }
}

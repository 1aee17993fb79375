package helper;

import com.prilevio.common.net.bean.VideoBean;

import util.JsonUtils;

/**
 * Reads the VideoBean the KTV lists keep as a LocalMedia's custom data (JSON); missing or
 * unreadable data gives null.
 */
public final class VideoBeanParser {
    private VideoBeanParser() {
    }

    public static VideoBean parseVideoBean(String customData) {
        if (customData == null || customData.length() == 0) {
            return null;
        }
        try {
            return JsonUtils.fromJson(customData, VideoBean.class);
        } catch (Throwable e) {
            return null;
        }
    }

    public static VideoBean parse(String customData) {
        return parseVideoBean(customData);
    }
}

package network;

import android.net.Uri;

import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.TribeInfoBean;

import kotlin.jvm.functions.Function1;
import sharelink.ShareLinkError;

/**
 * Share links of tribes, made on the device like helper.ShareHelper's room links (the app's link
 * service is not available here): type 1 and the tribe's family_id, the properties the link handler
 * (CameraConfig.handleBranchLink) reads back. A tribe without its info gets the error callback.
 */
public final class TribeRequests {
    private static final String LINK_BASE = "https://share.example/tribe";

    private TribeRequests() {
    }

    /** Makes the share link of [detail]; [onSuccess] gets the link, [onError] a ShareLinkError. */
    public static void getShareLink(TribeDetailBean detail, Function1 onSuccess, Function1 onError) {
        TribeInfoBean info = detail != null ? detail.getFamily_info() : null;
        if (info == null) {
            if (onError != null) {
                onError.invoke(new ShareLinkError("no tribe info"));
            }
            return;
        }
        String link = Uri.parse(LINK_BASE).buildUpon()
                .appendQueryParameter("type", "1")
                .appendQueryParameter("family_id", String.valueOf(info.getFamily_id()))
                .build().toString();
        if (onSuccess != null) {
            onSuccess.invoke(link);
        }
    }
}

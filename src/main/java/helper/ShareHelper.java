package helper;

import android.net.Uri;

import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.ShareRoomBean;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import sharelink.ShareLinkError;

/**
 * Share links of rooms. The app's link service (Branch) is not available here, so the link is
 * made on the device from the room's share data: the room id, the key the server gave it and its
 * expiry; a room without share data gets the error callback.
 */
public final class ShareHelper {
    private static final String LINK_BASE = "https://share.example/room";

    private ShareHelper() {
    }

    /** A failed Result holding [error] (the body of a runCatching that threw). */
    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** Makes the share link of [room]; [onSuccess] gets the link, [onError] a ShareLinkError. */
    public static void createShareLink(RoomDetailBean room, ShareRoomBean bean, Function1 onSuccess, Function1 onError) {
        if (bean == null || room == null) {
            if (onError != null) {
                onError.invoke(new ShareLinkError("no share data"));
            }
            return;
        }
        Uri.Builder link = Uri.parse(LINK_BASE).buildUpon()
                .appendQueryParameter("room_id", String.valueOf(bean.getRoom_id()));
        if (bean.getRoom_key() != null) {
            link.appendQueryParameter("room_key", bean.getRoom_key());
        }
        link.appendQueryParameter("expire_date", String.valueOf(bean.getExpire_date()));
        if (onSuccess != null) {
            onSuccess.invoke(link.build().toString());
        }
    }
}

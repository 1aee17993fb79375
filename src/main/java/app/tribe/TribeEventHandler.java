/*
 * Callbacks for leaving a tribe and for being removed from one. Mode 1 is the confirm action of
 * the leave dialog: it posts a leave_family request for the fragment's tribeId and passes the
 * reply setup to mode 4. Mode 4 installs mode 0 as the success handler, which calls onBackPressed,
 * and MiscCallbacks(6) as the error handler. Modes 2 and 3 handle TribeUserCmd messages and call
 * onBackPressed when a message names this tribe and the current user.
 */
package app.tribe;

import android.view.View;

import com.prilevio.common.im.cmd.TribeUserCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.UserBean;

import app.api.GiftApi;
import app.api.RoomApi;
import app.api.BaseApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ApiClient;
import net.ellazo.ResponseCallbacks;

import java.util.HashMap;
import maps.MapBuilder;

public final class TribeEventHandler implements Function1 {
    /**
     * The modes are: 0 for success, 1 for the leave click, 2 and 3 for tribe user messages, and
     * any other value for request setup.
     */
    public final int mode;
    public final TribeDetailFragment owner;

    public TribeEventHandler(TribeDetailFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Object result = Unit.INSTANCE;
        TribeDetailFragment fragment;
        switch (mode) {
            case 0:
                ApiResponse response = (ApiResponse) o;
                owner.onBackPressed();
                break;
            case 1:
                Intrinsics.checkNotNullParameter((View) o, "it");
                fragment = owner;
                fragment.getClass();
                ApiClient apiClient = GiftApi.instance;
                ApiClient roomApi = RoomApi.INSTANCE;
                int tribeId = fragment.tribeId;
                HashMap map = MapBuilder.of("method", "leave_family");
                HashMap params = BaseApi.wrapApiData(MapBuilder.put(map, "content_id", tribeId));
                Object service = roomApi.createApi();
                // This throws if the API object could not be created, so no leave request is sent
                // without a service.
                Intrinsics.checkNotNull(service);
                apiClient.executeAsync(((app.api2.RoomApi) service).closeRoom(params, "/room/roomservice"),
                        new TribeEventHandler(fragment, 4));
                result = Unit.INSTANCE;
                break;
            case 2:
                TribeUserCmd it3 = (TribeUserCmd) o;
                Intrinsics.checkNotNullParameter(it3, "it");
                fragment = owner;
                fragment.getClass();
                // Messages for other tribes or about other users are ignored, and a null user
                // never closes the screen.
                if (it3.familyId() == fragment.tribeId) {
                    UserBean user = it3.getUser();
                    if (user != null && user.isSelf()) {
                        fragment.onBackPressed();
                    }
                }

                result = Unit.INSTANCE;
                break;
            case 3:
                TribeUserCmd it2 = (TribeUserCmd) o;
                Intrinsics.checkNotNullParameter(it2, "it");
                fragment = owner;
                fragment.getClass();
                // Identical to mode 2.
                if (it2.familyId() == fragment.tribeId) {
                    UserBean user2 = it2.getUser();
                    if (user2 != null && user2.isSelf()) {
                        fragment.onBackPressed();
                    }
                }

                result = Unit.INSTANCE;
                break;
            default:
                ResponseCallbacks requestAsync = (ResponseCallbacks) o;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new TribeEventHandler(owner, 0);
                requestAsync.onError = new MiscCallbacks(6);
                result = Unit.INSTANCE;
        }

        return result;
    }
}

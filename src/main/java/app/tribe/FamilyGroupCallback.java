/*
 * Callback bound to the tribe detail fragment that handles two inputs. caseId 0 takes a number,
 * disables the room-create button and shows a fixed string resource. Any other caseId takes a
 * clicked view, disables the group-create button and sends a create_family_group request for the
 * fragment's tribeId. The result of that request goes to a TribeDetailRequest with caseId 9.
 */
package app.tribe;

import android.view.View;

import java.util.HashMap;

import app.api.RoomApi;
import app.api.UserApi;
import app.api.BaseApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ApiClient;
import util.JsonUtils;
import util.ResourceUtils;
import maps.MapBuilder;

// Handles the family group buttons of the tribe detail screen; caseId selects which one.
public final class FamilyGroupCallback implements Function1<Object, Unit> {
    public final int caseId;
    public final TribeDetailFragment2 host;

    public FamilyGroupCallback(TribeDetailFragment2 tribeDetailFragment2, int i) {
        this.caseId = i;
        this.host = tribeDetailFragment2;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ((Number) obj).intValue();
                this.host.getBinding4().ivRoomCreate.setEnabled(false);
                JsonUtils.showMessage(ResourceUtils.getString(2131887774, null));
                return Unit.INSTANCE;
            default:
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                TribeDetailFragment2 tribeDetailFragment2 = this.host;
                // The button is disabled before the request is sent, so further taps do nothing
                // while the request runs. Nothing in this class enables it again.
                tribeDetailFragment2.getBinding4().ivGroupCreate.setEnabled(false);
                ApiClient userApi = UserApi.INSTANCE;
                ApiClient roomApi = RoomApi.INSTANCE;
                int tribeId = tribeDetailFragment2.tribeId;
                HashMap hashMap = MapBuilder.of("method", "create_family_group");
                // Example: tribeId 42 gives the entries method=create_family_group and
                // content_id=42, and wrapApiData then wraps them into the request parameters.
                HashMap params = BaseApi.wrapApiData(MapBuilder.put(hashMap, "content_id", tribeId));
                Object service = roomApi.createApi();
                // Throws NullPointerException if createApi returns null. By then the button is
                // already disabled, but no request has been sent.
                Intrinsics.checkNotNull(service);
                userApi.executeAsync(((app.api2.RoomApi) service).leaveRoom(params, "/room/roomservice"), new TribeDetailRequest(tribeDetailFragment2, 9));
                return Unit.INSTANCE;
        }
    }
}

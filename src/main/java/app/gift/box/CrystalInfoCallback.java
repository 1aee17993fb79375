/*
 * A single Function1 class plays two roles chosen by kind: kind 0 configures a request's
 * callbacks, and any other kind handles the crystal info response. The kind 0 step installs a kind
 * 1 instance as onSuccess and a UiEventHandler as onError, so the response comes back into this
 * same class for the same CrystalBoxFragment. The response branch stores the data on the fragment
 * and on the shared room state, splits the crystal list into three slots and redraws the boxes.
 */
package app.gift.box;

import app.room.RoomFragment;

import app.liveroom.ChatRoomRtcController;
import app.room.game.UiEventHandler;
import app.util.CollectionUtils;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.Crystal;
import com.prilevio.common.net.bean.CrystalInfoBean;

import java.util.ArrayList;

import util.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import text.StringFormat;
import util.Logger2;

public final class CrystalInfoCallback implements Function1 {

    public final int kind;
    public final CrystalBoxFragment dialog;

    public CrystalInfoCallback(CrystalBoxFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object hintText) {

        // Both branches return Unit, as a Kotlin function with no useful result must.
        Unit userAvatarUri = Unit.INSTANCE;


        CrystalBoxFragment dialog = this.dialog;
        switch (this.kind) {
            case 0:
                ResponseCallbacks $this$requestAsync = (ResponseCallbacks) hintText;
                Intrinsics.checkNotNullParameter($this$requestAsync, "$this$requestAsync");

                $this$requestAsync.onSuccess = new CrystalInfoCallback(dialog, 1);
                $this$requestAsync.onError = new UiEventHandler(10);

                return userAvatarUri;

            default:
                ApiResponse<CrystalInfoBean> crystalInfoBeanApiResponse = (ApiResponse) hintText;
                // The payload is logged before any check, so a null response or null data is still
                // traced, as null.
                Logger2.log(StringFormat.format("crystalInfo:", JsonUtils.toJson(crystalInfoBeanApiResponse != null ? (CrystalInfoBean) crystalInfoBeanApiResponse.getData() : null)));

                // A null response or null data leaves the fragment's previous crystal state
                // untouched and skips the redraw.
                if (crystalInfoBeanApiResponse != null) {
                    CrystalInfoBean crystalInfoBean = (CrystalInfoBean) crystalInfoBeanApiResponse.getData();

                    if (crystalInfoBean != null) {

                        dialog.crystalInfo = crystalInfoBean;

                        ChatRoomRtcController roomState = RoomFragment.roomState;
                        if (roomState != null) {

                            roomState.crystalInfo = crystalInfoBean;
                        }

                        ArrayList<Crystal> crystal_list = crystalInfoBean.getCrystal_list();
                        // getOrNull leaves a slot null when the list is too short. For a two-entry
                        // list, firstCrystal and secondCrystal are set and thirdCrystal becomes
                        // null.
                        dialog.firstCrystal = crystal_list != null ? (Crystal) CollectionUtils.getOrNull(0, crystal_list) : null;

                        ArrayList<Crystal> secondCollection = crystalInfoBean.getCrystal_list();
                        dialog.secondCrystal = secondCollection != null ? (Crystal) CollectionUtils.getOrNull(1, secondCollection) : null;

                        ArrayList<Crystal> thirdCollection = crystalInfoBean.getCrystal_list();
                        dialog.thirdCrystal = thirdCollection != null ? (Crystal) CollectionUtils.getOrNull(2, thirdCollection) : null;

                        // Runs last so the redraw sees all three slots already assigned.
                        dialog.updateBoxes();

                    }
                }

                return userAvatarUri;
        }
    }
}

/*
 * Drives the share-invite flow of a RoomDetailFragment as a chain of callbacks, with one class
 * standing for every step and index choosing which. Index 0 wires a request's success and error
 * handlers to indexes 1 and 2. A successful reply carrying share data copies its room key into the
 * fragment's room details and asks ShareHelper for a link, which reports to index 3 on success and
 * to the default branch on failure. Once the link arrives it is stored and the copy panel is
 * shown; contacts load only when the contacts permission is granted, and otherwise a permission
 * tip appears. Every failure hides the loading state and dismisses the fragment.
 */
package app.chatroom.ui2;

import android.util.Pair;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.ErrorReporter;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.ShareRoomBean;

import java.util.Iterator;
import java.util.List;

import app.ui.binding.RoomDetailBinding;
import app.ui.BaseDialogFragment;
import util.JsonUtils;
import helper.ShareHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import net.ellazo.ResponseCallbacks;
import permission.ItemConversationBinding;
import sharelink.ShareLinkError;
import util.Logger2;
import util.ResourceUtils;

public final class ShareInviteCallback implements Function1 {
    public final int index;
    public final RoomDetailFragment dialog;

    public ShareInviteCallback(RoomDetailFragment roomDetailFragment, int i) {
        this.index = i;
        this.dialog = roomDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RoomDetailFragment roomDetailFragment = this.dialog;
        switch (this.index) {
            case 0:
                // Set-up step, given the request's callbacks object; it installs new instances of
                // this class, index 1 for the reply and index 2 for the error.
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new ShareInviteCallback(roomDetailFragment, 1);
                responseCallbacks.onError = new ShareInviteCallback(roomDetailFragment, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response, or one without data, ends the flow like an error but reports
                // nothing.
                if ((apiResponse != null ? (ShareRoomBean) apiResponse.getData() : null) == null) {
                    roomDetailFragment.hideLoading();
                    roomDetailFragment.dismiss();
                } else {
                    ShareRoomBean shareRoomBean = (ShareRoomBean) apiResponse.getData();
                    if (shareRoomBean != null) {
                        roomDetailFragment.getClass();
                        RoomDetailBean roomDetailBean2 = roomDetailFragment.roomDetailBean;
                        // roomDetailBean is a late-set property; reading it before it has been
                        // assigned throws rather than yielding null.
                        if (roomDetailBean2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("roomDetailBean");
                            throw null;
                        }
                        roomDetailBean2.setRoom_key(shareRoomBean.getRoom_key());
                        RoomDetailBean roomDetailBean3 = roomDetailFragment.roomDetailBean;
                        if (roomDetailBean3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("roomDetailBean");
                            throw null;
                        }
                        // The room key is written into the details before the link is built, so
                        // link creation sees the key from this reply.
                        ShareHelper.createShareLink(roomDetailBean3, shareRoomBean, new ShareInviteCallback(roomDetailFragment, 3), new ShareInviteCallback(roomDetailFragment, 4));
                    }
                }
                return unit;
            // Request error: the fragment closes and the throwable goes to ErrorReporter.
            case 2:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                roomDetailFragment.hideLoading();
                roomDetailFragment.dismiss();
                ErrorReporter.report(th);
                return unit;
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                roomDetailFragment.hideLoading();
                roomDetailFragment.roomId = str;
                View lyCopy = ((RoomDetailBinding) roomDetailFragment.getBinding()).lyCopy;
                Intrinsics.checkNotNullExpressionValue(lyCopy, "lyCopy");
                lyCopy.setVisibility(0);
                Logger2.log("share link:" + str);
                // splitPermissions returns a pair; a non-empty second list sends the flow to the
                // tip, and otherwise each permission in the first list is checked with isGranted.
                Pair permissions = ItemConversationBinding.splitPermissions("android.permission.READ_CONTACTS");
                if (((List) permissions.second).isEmpty()) {
                    Iterator it = ((List) permissions.first).iterator();
                    // The do-while walks the first list: running out of entries means every check
                    // passed, while the first permission that isGranted rejects drops out of the
                    // loop to the tip below.
                    do {
                        if (!it.hasNext()) {
                            // every permission is granted: load the contacts in the background
                            roomDetailFragment.dispatchOnMain();
                            LifecycleCoroutineScope g = LifecycleOwnerKt.getLifecycleScope(roomDetailFragment);
                            CoroutineLauncher.launch(2, Dispatchers.getIO(), new LoadUserListCoroutine(roomDetailFragment, null), g);
                            return unit;
                        }
                    } while (ItemConversationBinding.isGranted((String) it.next()));
                }
                // Reached when a permission is missing; the copy panel stays visible beside the
                // tip, and no contact loading starts.
                roomDetailFragment.hideLoading();
                View lyPermissionTip = ((RoomDetailBinding) roomDetailFragment.getBinding()).lyPermissionTip;
                Intrinsics.checkNotNullExpressionValue(lyPermissionTip, "lyPermissionTip");
                lyPermissionTip.setVisibility(0);
                return unit;
            // Link-creation failure (ShareLinkError): the fragment closes and a toast from a
            // string resource is shown instead of a report.
            default:
                Intrinsics.checkNotNullParameter((ShareLinkError) obj, "it");
                roomDetailFragment.hideLoading();
                roomDetailFragment.dismiss();
                JsonUtils.showToast(ResourceUtils.getString(2131887290, null));
                return unit;
        }
    }
}

/*
 * Configures and handles network responses for the invite editor. Kinds 0 and 1 act as installers:
 * they receive a request's ResponseCallbacks and set its handlers. Kind 0 installs a success
 * handler that stores the returned user. Kind 1 installs a success handler that refills the
 * background list, plus RoomCallbacks kind 9 for errors. Kind 2 and the default kind are those
 * success handlers.
 */
package app.room;

import com.prilevio.app.ui.room.InviteEditorFragment;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomBgBean;
import com.prilevio.common.net.bean.UserBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;

import java.util.ArrayList;

public final class InviteEditorCallback implements Function1 {
    public final int kind;
    public final InviteEditorFragment fragment;

    public InviteEditorCallback(InviteEditorFragment inviteEditorFragment, int i) {
        this.kind = i;
        this.fragment = inviteEditorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                // Kind 3 is not matched by a case, so the success handler runs the default branch
                // and stores the user.
                responseCallbacks.onSuccess = new InviteEditorCallback(this.fragment, 3);
                return Unit.INSTANCE;
            case 1:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                // The second constructor ignores its ResponseCallbacks argument and only sets kind
                // 2, so success refills the background list.
                responseCallbacks2.onSuccess = new InviteEditorCallback(this.fragment, responseCallbacks2);
                responseCallbacks2.onError = new RoomCallbacks(9);
                return Unit.INSTANCE;
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                InviteEditorFragment inviteEditorFragment = this.fragment;
                // The list is cleared before the null checks. A null response or null data
                // therefore leaves the list empty rather than showing stale entries.
                inviteEditorFragment.getAdapter().getData().clear();
                Unit unit = Unit.INSTANCE;
                if (apiResponse != null) {
                    ArrayList arrayList = (ArrayList) apiResponse.getData();
                    if (arrayList != null) {
                        try {
                            // a placeholder background entry goes first, ahead of the loaded ones
                            inviteEditorFragment.getAdapter().addData(0, new RoomBgBean(-1, null, 2, null));
                            // Loaded entries follow the placeholder. An exception here is printed
                            // and leaves whatever was already added.
                            inviteEditorFragment.getAdapter().addData(arrayList);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }
                return unit;
            default:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                // A null response sets user to null. The invite card preview then gets a null
                // avatar.
                this.fragment.user = apiResponse2 != null ? (UserBean) apiResponse2.getData() : null;
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets only kind 2; the callbacks argument is not kept.
     */
    public InviteEditorCallback(InviteEditorFragment inviteEditorFragment, ResponseCallbacks responseCallbacks) {
        this.kind = 2;
        this.fragment = inviteEditorFragment;
    }
}

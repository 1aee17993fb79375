/*
 * Loads the room's online members into the room card's stacked avatar row. Kind 0 is the
 * requestAsync configuration block and installs a kind 1 instance as the success handler. Kind 1
 * receives the response, collects each online user's avatar in list order and passes them, with
 * four header image views and their container, to RoomBinder.bindAvatarStack.
 */
package app.chatroom.ui2;

import android.widget.FrameLayout;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomMemberBean;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import app.gift.RoomBinder;
import app.ui.BaseDialogFragment;
import app.ui.binding.RoomCardBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

public final class OnlineMemberCallback implements Function1 {
    public final int kind;
    public final RoomCardFragment fragment;

    public OnlineMemberCallback(RoomCardFragment roomCardFragment, int i) {
        this.kind = i;
        this.fragment = roomCardFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RoomMemberBean roomMemberBean;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // The new instance shares this fragment, so the handler updates the same card that
                // started the request.
                responseCallbacks.onSuccess = new OnlineMemberCallback(this.fragment, 1);
                return Unit.INSTANCE;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response or a response without data ends here and leaves the avatar row
                // as it was.
                if (apiResponse != null && (roomMemberBean = (RoomMemberBean) apiResponse.getData()) != null) {
                    RoomBinder roomBinder = RoomBinder.instance;
                    BaseDialogFragment roomCardFragment = this.fragment;
                    ShapeableImageView shapeableImageView = ((RoomCardBinding) roomCardFragment.getBinding()).ivHeader1;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivHeader1");
                    ShapeableImageView shapeableImageView2 = ((RoomCardBinding) roomCardFragment.getBinding()).ivHeader2;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "ivHeader2");
                    ShapeableImageView shapeableImageView3 = ((RoomCardBinding) roomCardFragment.getBinding()).ivHeader3;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView3, "ivHeader3");
                    ShapeableImageView shapeableImageView4 = ((RoomCardBinding) roomCardFragment.getBinding()).ivHeader4;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView4, "ivHeader4");
                    FrameLayout frameLayout = ((RoomCardBinding) roomCardFragment.getBinding()).lyHeader;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "lyHeader");
                    Iterable online_list = roomMemberBean.getOnline_list();
                    // With no online list the binder receives null instead of a list; an empty
                    // online list gives an empty avatar list.
                    ArrayList arrayList = null;
                    if (online_list != null) {
                        Iterable<UserBean> list = online_list;
                        // collectionSizeOrDefault sizes the list from the collection's size, or
                        // uses 10 when the iterable is not a Collection.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (UserBean userBean : list) {
                            // Avatar values are added as returned, nulls included, so positions
                            // follow the online list order.
                            arrayList2.add(userBean.getAvatar());
                        }
                        arrayList = arrayList2;
                    }
                    roomBinder.bindAvatarStack(shapeableImageView, shapeableImageView2, shapeableImageView3, shapeableImageView4, frameLayout, arrayList);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callbacks for RoomGiftListFragment's paged gift list, implemented as one Function1 class whose
 * behaviour is chosen by kind. Kinds 0 and 2 configure a request: 0 wires kinds 3 and 4 to load
 * the next page, and 2 wires kinds 5 and 6 to replace the list. Kind 1 refreshes the fragment when
 * a gift command arrives while it is visible. The fragment's pageIndex advances only after a page
 * with data has been appended.
 */
package app.gift.box;

import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.prilevio.common.net.bean.ApiResponse;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.binding.RoomGiftListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import util.ErrorToast;

public final class GiftRequestCallback implements Function1 {

    public final int kind;
    public final RoomGiftListFragment fragment;

    public GiftRequestCallback(RoomGiftListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object s) {


        RoomGiftListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                ResponseCallbacks $this$requestAsync = (ResponseCallbacks) s;
                Intrinsics.checkNotNullParameter($this$requestAsync, "$this$requestAsync");

                $this$requestAsync.onSuccess = new GiftRequestCallback(fragment, 3);

                $this$requestAsync.onError = new GiftRequestCallback(fragment, 4);

                return Unit.INSTANCE;

            case 1:
                Intrinsics.checkNotNullParameter((RoomGiftCmd) s, "it");

                fragment.getClass();
                // A fragment that is not visible skips the reload.
                if (fragment.isVisible()) {
                    fragment.refresh();
                }

                return Unit.INSTANCE;

            case 2:
                ResponseCallbacks $this$requestAsync2 = (ResponseCallbacks) s;
                Intrinsics.checkNotNullParameter($this$requestAsync2, "$this$requestAsync");

                $this$requestAsync2.onSuccess = new GiftRequestCallback(fragment, 5);

                $this$requestAsync2.onError = new GiftRequestCallback(fragment, 6);

                return Unit.INSTANCE;

            case 3:
                ApiResponse<ArrayList<RoomGiftCmd>> arrayListApiResponse = (ApiResponse) s;

                ((RoomGiftListBinding) fragment.getBinding()).adapter.finishLoadMore();

                ArrayList<RoomGiftCmd> arrayListRef;

                // A null response or null data appends nothing and leaves pageIndex unchanged.
                if (arrayListApiResponse != null && (arrayListRef = (ArrayList) arrayListApiResponse.getData()) != null) {
                    ((RoomGiftListBinding) fragment.getBinding()).adapter.addAll(arrayListRef);

                    // Incremented only after adding, so pageIndex counts pages that were actually
                    // appended.
                    fragment.pageIndex = fragment.pageIndex + 1;
                }

                Collection<RoomGiftCmd> safeDataCollection = (Collection) (arrayListApiResponse != null ? arrayListApiResponse.getData() : null);


                // A null or empty page marks the end and stops further loading, while a page with
                // any items keeps load-more open.
                if (safeDataCollection == null || safeDataCollection.isEmpty()) {
                    ((RoomGiftListBinding) fragment.getBinding()).adapter.loadMoreEnd();
                }

                return Unit.INSTANCE;

            case 4:
                Throwable it = (Throwable) s;
                Intrinsics.checkNotNullParameter(it, "it");

                // An error on the next-page load shows a toast and only ends the loading state;
                // the kind 6 error path instead marks load-more as failed.
                ErrorToast.show(it);
                ((RoomGiftListBinding) fragment.getBinding()).adapter.finishLoadMore();

                return Unit.INSTANCE;

            case 5:
                ApiResponse<ArrayList<RoomGiftCmd>> arrayListApiResponse3 = (ApiResponse) s;

                RoomGiftListBinding binding = (RoomGiftListBinding) fragment.getBinding();
                ArrayList<RoomGiftCmd> arrayListRef3 = (ArrayList) (arrayListApiResponse3 != null ? arrayListApiResponse3.getData() : null);

                // Replaces all rows with the response data; a null response passes null to
                // setNewData.
                binding.adapter.setNewData(arrayListRef3);

                return Unit.INSTANCE;

            default:
                Throwable it3 = (Throwable) s;
                Intrinsics.checkNotNullParameter(it3, "it");

                ((RoomGiftListBinding) fragment.getBinding()).adapter.loadMoreFail();

                ErrorToast.show(it3);

                return Unit.INSTANCE;
        }
    }
}

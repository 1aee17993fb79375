/*
 * Groups the callbacks that load and preselect RoomMicFragment's avatar and background choice
 * lists, plus one click action. Kinds 2 and 3 take a ResponseCallbacks and install a success
 * handler (kind 0 for avatars, kind 4 for backgrounds) and a RoomCallbacks error handler. Kind 0
 * and the default branch rebuild the matching adapter: clear it, insert a placeholder at index 0,
 * append the server items, select the item whose URL matches the room's current one, copy the
 * room's id and URL into fragment fields, and scroll to it. Kind 1 opens the nobility screen. Any
 * exception while rebuilding is printed, and the form is revalidated on every response.
 */
package app.room;

import android.content.Context;
import android.view.View;

import com.prilevio.app.ui.mine.NobilityActivity;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomBgBean;
import com.prilevio.common.net.bean.RoomDetailBean;

import java.util.ArrayList;
import java.util.Iterator;

import adapter.BaseListAdapter;
import app.ui.binding.RoomBinding;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import util.ViewFinder;

public final class RoomBgHandler implements Function1 {
    // Selects which of the handlers in invoke() this instance runs.
    public final int kind;
    public final RoomMicFragment fragment;

    public RoomBgHandler(RoomMicFragment roomMicFragment, int i) {
        this.kind = i;
        this.fragment = roomMicFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomBgBean roomBgBean;
        // Stays null unless the list was applied, becomes Unit on success, or holds a failure
        // built from a caught throwable; only the failure case is inspected afterwards.
        Object result = null;
        RoomBgBean roomBgBean2;
        Unit unit = Unit.INSTANCE;
        RoomMicFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                try {
                    // The list is emptied and redrawn first, so stale rows disappear even when the
                    // response carries no data.
                    fragment.getMemberAdapter().getData().clear();
                    fragment.getMemberAdapter().notifyDataSetChanged();
                    BaseListAdapter<RoomBgBean> memberAdapter = fragment.getMemberAdapter();
                    RoomDetailBean roomDetailBean7 = fragment.roomDetail;
                    Intrinsics.checkNotNull(roomDetailBean7);
                    // When the room's avatar id is 0, the index-0 placeholder carries the room's
                    // own avatar URL, so the scan below can match it. Otherwise the placeholder
                    // has no URL. Both use id -1.
                    if (roomDetailBean7.getAvatar_id() == 0) {
                        RoomDetailBean roomDetailBean8 = fragment.roomDetail;
                        Intrinsics.checkNotNull(roomDetailBean8);
                        roomBgBean2 = new RoomBgBean(-1, roomDetailBean8.getRoom_avatar());
                    } else {
                        roomBgBean2 = new RoomBgBean(-1, null, 2, null);
                    }
                    memberAdapter.addData(0, roomBgBean2);
                    // With a null response or null data, only the placeholder remains: nothing is
                    // selected, the fragment fields keep their values, and only checkFormValid
                    // runs.
                    if (apiResponse2 != null) {
                        ArrayList list2 = (ArrayList) apiResponse2.getData();
                        if (list2 != null) {
                            fragment.getMemberAdapter().addData(list2);
                            // Keeps the last index whose URL equals the room avatar, starting from
                            // 0. Example: [placeholder, A, B] with room avatar B gives i4 = 2.
                            // With no match i4 stays 0 and the placeholder is selected.
                            Iterator it3 = fragment.getMemberAdapter().getData().iterator();
                            int i4 = 0;
                            int i5 = 0;
                            while (it3.hasNext()) {
                                Object next2 = it3.next();
                                int i6 = i5 + 1;
                                // The counter only goes negative after wrapping past
                                // Integer.MAX_VALUE; in that case this throws, and the catch below
                                // turns it into a failure.
                                if (i5 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                RoomBgBean roomBgBean5 = (RoomBgBean) next2;
                                RoomDetailBean roomDetailBean9 = fragment.roomDetail;
                                Intrinsics.checkNotNull(roomDetailBean9);
                                if (Intrinsics.areEqual(roomBgBean5.getUrl(), roomDetailBean9.getRoom_avatar())) {
                                    i4 = i5;
                                }
                                i5 = i6;
                            }
                            RoomBgBean roomBgBean6 = (RoomBgBean) fragment.getMemberAdapter().getItem(i4);
                            roomBgBean6.setSelected(true);
                            BaseListAdapter<RoomBgBean> memberAdapter2 = fragment.getMemberAdapter();
                            RoomDetailBean roomDetailBean10 = fragment.roomDetail;
                            Intrinsics.checkNotNull(roomDetailBean10);
                            // This notifies the matched index i4, the row that was just selected.
                            memberAdapter2.notifyItemChanged(i4);
                            RoomDetailBean roomDetailBean11 = fragment.roomDetail;
                            Intrinsics.checkNotNull(roomDetailBean11);
                            // The id and URL come from the room detail, not from the selected row,
                            // so they hold the room's values even when no row matched.
                            fragment.pendingCount = roomDetailBean11.getAvatar_id();
                            RoomDetailBean roomDetailBean12 = fragment.roomDetail;
                            Intrinsics.checkNotNull(roomDetailBean12);
                            fragment.avatarUrl = roomDetailBean12.getRoom_avatar();
                            ((RoomBinding) fragment.getBinding()).rvAvatar.smoothScrollToPosition(i4);
                            result = unit;
                        }
                    }
                } catch (Throwable th2) {
                    result = ResultKt.createFailure(th2);
                }
                Throwable exception2 = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (exception2 != null) {
                    exception2.printStackTrace();
                }
                // Runs on every path, success or failure, so the form state always reflects the
                // rebuilt list.
                fragment.checkFormValid();
                return unit;
            case 1:
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                int companion = NobilityActivity.initMarker;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Opens the nobility screen with the fragment's context; requireContext throws if
                // the fragment is detached.
                ViewFinder.openNobility(requireContext);
                return unit;
            case 2:
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                // The avatar success handler is kind 0, built with the constructor that discards
                // the ResponseCallbacks; RoomCallbacks kind 8 handles errors.
                requestAsync.onSuccess = new RoomBgHandler(requestAsync, fragment, 0);
                requestAsync.onError = new RoomCallbacks(8);
                return unit;
            case 3:
                ResponseCallbacks requestAsync2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync2, "$this$requestAsync");
                // Kind 4 has no case of its own, so its responses go to the default branch, which
                // rebuilds the background list.
                requestAsync2.onSuccess = new RoomBgHandler(requestAsync2, fragment, 4);
                requestAsync2.onError = new RoomCallbacks(7);
                return unit;
            default:
                // Mirrors kind 0 for backgrounds: background_id, background, countryAdapter,
                // rvBackground, pendingIndex and nickname take the places of their avatar
                // counterparts.
                ApiResponse apiResponse = (ApiResponse) obj;
                try {
                    fragment.getCountryAdapter().getData().clear();
                    fragment.getCountryAdapter().notifyDataSetChanged();
                    BaseListAdapter<RoomBgBean> countryAdapter = fragment.getCountryAdapter();
                    RoomDetailBean roomDetailBean = fragment.roomDetail;
                    Intrinsics.checkNotNull(roomDetailBean);
                    // With a background id of 0 the placeholder carries the room's own background
                    // URL, so it can be matched and selected below.
                    if (roomDetailBean.getBackground_id() == 0) {
                        RoomDetailBean roomDetailBean2 = fragment.roomDetail;
                        Intrinsics.checkNotNull(roomDetailBean2);
                        roomBgBean = new RoomBgBean(-1, roomDetailBean2.getBackground());
                    } else {
                        roomBgBean = new RoomBgBean(-1, null, 2, null);
                    }
                    countryAdapter.addData(0, roomBgBean);
                    if (apiResponse != null) {
                        ArrayList list = (ArrayList) apiResponse.getData();
                        if (list != null) {
                            fragment.getCountryAdapter().addData(list);
                            Iterator it = fragment.getCountryAdapter().getData().iterator();
                            int i = 0;
                            int i2 = 0;
                            while (it.hasNext()) {
                                Object next = it.next();
                                int i3 = i2 + 1;
                                if (i2 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                RoomBgBean roomBgBean3 = (RoomBgBean) next;
                                RoomDetailBean roomDetailBean3 = fragment.roomDetail;
                                Intrinsics.checkNotNull(roomDetailBean3);
                                // The last match wins. Example: [placeholder, X, Y, X] with room
                                // background X gives i = 3.
                                if (Intrinsics.areEqual(roomBgBean3.getUrl(), roomDetailBean3.getBackground())) {
                                    i = i2;
                                }
                                i2 = i3;
                            }
                            RoomBgBean roomBgBean4 = (RoomBgBean) fragment.getCountryAdapter().getItem(i);
                            roomBgBean4.setSelected(true);
                            BaseListAdapter<RoomBgBean> countryAdapter2 = fragment.getCountryAdapter();
                            RoomDetailBean roomDetailBean4 = fragment.roomDetail;
                            Intrinsics.checkNotNull(roomDetailBean4);
                            // Notifies the matched index i, as the avatar branch does with i4.
                            countryAdapter2.notifyItemChanged(i);
                            RoomDetailBean roomDetailBean5 = fragment.roomDetail;
                            Intrinsics.checkNotNull(roomDetailBean5);
                            // Stores the room's background id and URL in the same fields the
                            // long-click handler writes when a background is picked.
                            fragment.pendingIndex = roomDetailBean5.getBackground_id();
                            RoomDetailBean roomDetailBean6 = fragment.roomDetail;
                            Intrinsics.checkNotNull(roomDetailBean6);
                            fragment.nickname = roomDetailBean6.getBackground();
                            ((RoomBinding) fragment.getBinding()).rvBackground.smoothScrollToPosition(i);
                            result = unit;
                        }
                    }
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (exception != null) {
                    exception.printStackTrace();
                }
                fragment.checkFormValid();
                return unit;
        }
    }

    /**
     * The ResponseCallbacks argument is not stored; an instance built here behaves the same as one
     * from the primary constructor.
     */
    public RoomBgHandler(ResponseCallbacks responseCallbacks, RoomMicFragment roomMicFragment, int i) {
        this.kind = i;
        this.fragment = roomMicFragment;
    }
}

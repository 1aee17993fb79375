/*
 * Routes many room-screen callbacks through one `Function1` class, with the branch chosen by the
 * case id given at construction. The branches fall into four groups: instant-message commands
 * (gift, user, mic, game, vote and tribe commands), API response handlers, view click handlers,
 * and request-setup blocks that attach other instances as `onSuccess` and `onError`. Almost every
 * branch reads or updates the static `RoomFragment.roomState` controller and fields of the bound
 * fragment, such as `roomId`, `pageIndex`, `requestPending` and its dialogs. Some branches must
 * run in a set order: cases 9, 18 and 20 install cases 15/16, 22/23 and 21 as callbacks. Case 22
 * then passes case 25 to `fetchCreatorInfo`, and case 25 calls `loadRoomInfo`.
 */
package app.room;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.api.GiftApi;
import app.api.RoomApi;
import app.api.UserApi;
import app.gift.AnimData;
import app.gift.GiftAnimController;
import app.gift.RideAnimQueue;
import app.gift.RoomBinder;
import app.gift.VipLevelConfig;
import app.gift.box.GiftUserDialog;
import app.gift2.GiftListAction;
import app.gift2.GiftListFragment;
import app.liveroom.ChatRoomRtcController;
import app.liveroom.RoomMicSeatController;
import app.chatroom.ui2.RoomInfoDialog;
import app.chatroom.ui2.RoomInfoFragment;
import app.chatroom.ui2.RoomShareFragment;
import app.parcel.CompanionFactory;
import app.ui.BaseDialogFragment;
import app.ui.binding.RoomInfoBinding2;

import com.prilevio.common.im.cmd.RoomGameCmd;
import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.prilevio.common.im.cmd.RoomUserCmd;
import com.prilevio.common.im.cmd.RoomVoteCmd;
import com.prilevio.common.im.cmd.TribeUserCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.RoomMemberBean;
import com.prilevio.common.net.bean.RoomMicCmd;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import core.AppContext;
import analytics.Analytics;
import text.StringFormat;
import util.JsonUtils;
import util.Logger2;
import request.RequestLauncher;
import kotlinx.coroutines.Job;
import coroutines.CoroutineLauncher;
import net.ellazo.ResponseCallbacks;
import image.ImageLoader;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import util.ErrorToast;
import maps.MapBuilder;
import strings.StringBuilderUtils;

/**
 * Each instance acts as one distinct lambda: `invoke` runs only the branch matching `caseId`. The
 * same class therefore serves as gift, mic, member, room-detail and click callbacks, depending on
 * how it was built.
 */
public final class RoomEventHandler implements Function1 {
    /**
     * Selects the branch in `invoke`. Values 0 through 28 have explicit branches, and any other
     * value falls to the default, which treats the argument as an `Integer` unread count.
     */
    public final int caseId;
    /**
     * The fragment every branch reads from and writes to. It is used without a null check, so it
     * must be non-null when `invoke` runs.
     */
    public final RoomFragment room;

    /**
     * Stores the branch id and target fragment. Nothing else is set up, so an instance is cheap to
     * create per callback, as cases 9, 18, 20 and 22 do.
     */
    public RoomEventHandler(int i, RoomFragment roomFragment) {
        this.caseId = i;
        this.room = roomFragment;
    }

    /**
     * The argument's runtime type depends on `caseId` (a command, an `ApiResponse`, a `View`, a
     * `Throwable` and so on). Pairing the wrong argument with a case fails at that branch's cast
     * with a `ClassCastException`. Every branch returns `Unit`.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Starts as 8, which is `View.GONE`. Only case 28 lowers it to 0 (`View.VISIBLE`), and
        // only when all of its conditions hold.
        int visibility = 8;
        Set onlineMembers = null;
        String roomJson = null;
        Integer value = null;
        // Holds an intermediate value from several branches. Case 5 reads it to find a captured
        // failure, and case 10 reads it to print a user id in its log line.
        Object extra = null;
        boolean flag = true;
        Unit unit = Unit.INSTANCE;
        RoomFragment roomFragment = this.room;
        switch (this.caseId) {
            // Gift command from the message channel: it plays the gift animation and may refresh
            // the backpack tab of the gift dialog.
            case 0:
                RoomGiftCmd it = (RoomGiftCmd) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                roomFragment.getClass();
                Logger2.d(StringFormat.format("onReceiveGift:", JsonUtils.toJson(it)));
                // Commands carrying a different room id are dropped entirely, so neither the
                // animation nor the backpack refresh happens.
                if (it.getRoom_id() == roomFragment.roomId) {
                    // Broadcast notifications are not queued for the local animation player, but
                    // they still reach the box-gift check below.
                    if (!it.isBroadcastNotify()) {
                        ChatRoomRtcController rtc = RoomFragment.roomState;
                        // When no controller exists, the skip flag is false, so the full animation
                        // is allowed.
                        it.setSkipAnim(rtc != null && rtc.shouldSkipFullScreenAnim());
                        GiftAnimController giftAnim = roomFragment.giftPlayer;
                        if (giftAnim != null) {
                            giftAnim.enqueueGift(it);
                        }
                    }
                    // Only a box gift sent to the current user triggers a backpack reload, since
                    // the user's backpack contents may have changed.
                    if (it.isSendToSelf() && it.isBoxGift()) {
                        GiftUserDialog giftUserDialog = roomFragment.micFragment;
                        if (giftUserDialog != null) {
                            // Reads the fifth entry of the lazily built tab list. The list must
                            // hold at least five fragments, or `get(4)` throws
                            // `IndexOutOfBoundsException`.
                            Object tabFragment = ((ArrayList) giftUserDialog.tabFragmentsLazy.getValue()).get(4);
                            Intrinsics.checkNotNullExpressionValue(tabFragment, "get(...)");
                            GiftListFragment giftList = (GiftListFragment) tabFragment;
                            // The reload runs only when that fragment's own `tabIndex` is 4.
                            if (giftList.tabIndex == 4) {
                                LoginUserBean.Companion.getClass();
                                LoginUserBean loginUser = CompanionFactory.getLoginUser();
                                // Requests the backpack list and hands the result to a
                                // `GiftListAction` built with the login user and the list
                                // fragment, using `giftList` as the launch owner.
                                RequestLauncher.launch(UserApi.INSTANCE.request(GiftApi.instance.getBackpackList(), new GiftListAction(loginUser, giftList, 0)), giftList);
                            }
                        }
                    }
                }
                return unit;
            // Room model changed: refreshes the room buttons, then switches the screen into KTV or
            // video mode when the new model calls for it.
            case 1:
                ApiResponse response = (ApiResponse) p0;
                if (response != null) {
                    RoomDetailBean data = (RoomDetailBean) response.getData();
                    if (data != null) {
                        // The model value is taken only for the log line below; the mode decision
                        // reads the `RoomDetailBean` flags instead.
                        value = data.getRoom_model();
                        extra = value;
                    }
                }
                Logger2.i(MapBuilder.withPrefix(value, "onRoomModelChanged->room_model:"));
                if (response != null) {
                    RoomDetailBean data2 = (RoomDetailBean) response.getData();
                    if (data2 != null) {
                        // Buttons are refreshed before any mode switch, and this refresh still
                        // happens when the model is neither KTV nor video.
                        roomFragment.getGameViewModel().updateRoomButtons();
                        // KTV is checked first, so a detail reporting both models shows KTV mode
                        // only.
                        if (data2.isKtvRoomModel()) {
                            roomFragment.showKtvMode();
                        } else if (data2.isVideoRoomModel()) {
                            roomFragment.showVideoMode();
                        }
                    }
                }
                return unit;
            // Click handler: the clicked view is only null-checked, then recording permission is
            // requested through the mic-seat controller.
            case 2:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                RoomMicSeatController.requestRecordPermission(roomFragment.getGameViewModel(), 0, null, null, 15);
                return unit;
            // Mic mode changed: pushes the full room detail into the controller with the
            // fragment's `roomKey`, then refreshes buttons so they match the new mic setting.
            case 3:
                ApiResponse response2 = (ApiResponse) p0;
                if (response2 != null) {
                    RoomDetailBean data3 = (RoomDetailBean) response2.getData();
                    if (data3 != null) {
                        value = data3.getMic_on();
                        extra = value;
                    }
                }
                Logger2.d(MapBuilder.withPrefix(value, "onRoomMicModelChanged->mic_mode:"));
                if (response2 != null) {
                    RoomDetailBean data4 = (RoomDetailBean) response2.getData();
                    if (data4 != null) {
                        ChatRoomRtcController rtc2 = RoomFragment.roomState;
                        if (rtc2 != null) {
                            rtc2.onRoomDetailUpdate(data4, roomFragment.roomKey);
                        }
                        roomFragment.getGameViewModel().updateRoomButtons();
                    }
                }
                return unit;
            // First page of the member list. Both controller sets are cleared before being filled,
            // so this replaces their contents, whereas case 15 appends.
            case 4:
                ApiResponse response3 = (ApiResponse) p0;
                if (response3 != null) {
                    RoomMemberBean data5 = (RoomMemberBean) response3.getData();
                    if (data5 != null) {
                        ChatRoomRtcController rtc3 = RoomFragment.roomState;
                        if (rtc3 != null) {
                            AbstractCollection abstractCollection = rtc3.micUserSet;
                            if (abstractCollection != null) {
                                // Clearing runs before the null check on `admin_list`, so a
                                // response without an admin list leaves `micUserSet` empty, not
                                // stale.
                                abstractCollection.clear();
                            }
                        }
                        ArrayList<UserBean> admin_list = data5.getAdmin_list();
                        if (admin_list != null) {
                            ChatRoomRtcController rtc4 = RoomFragment.roomState;
                            if (rtc4 != null) {
                                AbstractCollection abstractCollection2 = rtc4.micUserSet;
                                if (abstractCollection2 != null) {
                                    abstractCollection2.addAll(admin_list);
                                }
                            }
                        }
                        // The info fragment re-reads its members only after `micUserSet` has been
                        // refilled.
                        RoomInfoFragment infoFragment = roomFragment.giftDialog;
                        if (infoFragment != null) {
                            infoFragment.refreshMembers();
                        }
                        ChatRoomRtcController rtc5 = RoomFragment.roomState;
                        if (rtc5 != null) {
                            AbstractCollection abstractCollection3 = rtc5.micQueueSet;
                            if (abstractCollection3 != null) {
                                // `micQueueSet` is cleared and refilled from `online_list` in the
                                // same way, before the online view is refreshed.
                                abstractCollection3.clear();
                            }
                        }
                        ArrayList<UserBean> online_list = data5.getOnline_list();
                        if (online_list != null) {
                            ChatRoomRtcController rtc6 = RoomFragment.roomState;
                            if (rtc6 != null) {
                                AbstractCollection abstractCollection4 = rtc6.micQueueSet;
                                if (abstractCollection4 != null) {
                                    abstractCollection4.addAll(online_list);
                                }
                            }
                        }
                        RoomInfoDialog infoDialog = roomFragment.chatDialog;
                        if (infoDialog != null) {
                            infoDialog.updateOnlineList();
                        }
                        // The mic list is refreshed last, after both sets reflect the new
                        // response.
                        roomFragment.getGameViewModel().refreshMicList();
                    }
                }
                return unit;
            // Mic style change for this room. The command content is parsed as an integer and
            // stored on the controller's room detail, then the mic list is refreshed. For example,
            // content "3" gives `setMic_style(3)`.
            case 5:
                RoomUserCmd it2 = (RoomUserCmd) p0;
                Intrinsics.checkNotNullParameter(it2, "it");
                roomFragment.getClass();
                if (it2.getRoom_id() == roomFragment.roomId) {
                    try {
                        ChatRoomRtcController rtc7 = RoomFragment.roomState;
                        if (rtc7 != null) {
                            RoomDetailBean roomDetailBean = rtc7.roomDetail;
                            if (roomDetailBean != null) {
                                String content = it2.getContent();
                                // Null content throws here, and non-numeric content throws
                                // `NumberFormatException` at `parseInt`. Both are caught below, so
                                // `refreshMicList` is skipped for that command.
                                Intrinsics.checkNotNull(content);
                                roomDetailBean.setMic_style(Integer.parseInt(content));
                            }
                        }
                        roomFragment.getGameViewModel().refreshMicList();
                        return unit;
                    } catch (Throwable th) {
                        // Wraps the caught throwable the same way Kotlin's `runCatching` does, so
                        // the following check finds it.
                        extra = ResultKt.createFailure(th);
                    }
                    // `extra` can hold a failure only after the catch ran, because the success
                    // path has already returned.
                    Throwable exceptionOrNull = extra instanceof Result.Failure ? ((Result.Failure) extra).exception : null;
                    if (exceptionOrNull != null) {
                        exceptionOrNull.printStackTrace();
                    }
                }
                return unit;
            // Mic listener list response: replaces `micListeners` with the returned list, then
            // refreshes the member list in the info dialog.
            case 6:
                ApiResponse response4 = (ApiResponse) p0;
                ChatRoomRtcController rtc8 = RoomFragment.roomState;
                if (rtc8 != null) {
                    AbstractCollection abstractCollection5 = rtc8.micListeners;
                    if (abstractCollection5 != null) {
                        // The clear runs before the response is checked, so a null response or
                        // null data leaves `micListeners` empty.
                        abstractCollection5.clear();
                    }
                }
                if (response4 != null) {
                    ArrayList data6 = (ArrayList) response4.getData();
                    if (data6 != null) {
                        ChatRoomRtcController rtc9 = RoomFragment.roomState;
                        if (rtc9 != null) {
                            AbstractCollection abstractCollection6 = rtc9.micListeners;
                            if (abstractCollection6 != null) {
                                abstractCollection6.addAll(data6);
                            }
                        }
                    }
                }
                RoomInfoDialog infoDialog2 = roomFragment.chatDialog;
                if (infoDialog2 != null) {
                    infoDialog2.updateMemberList();
                }
                return unit;
            // Room info changed: updates the controller, the room name text and the room
            // background image.
            case 7:
                ApiResponse response5 = (ApiResponse) p0;
                RoomDetailBean data7;
                // The JSON is built only when both response and data are non-null; otherwise the
                // log line gets null.
                Logger2.d(StringFormat.format("onRoomInfoChanged:", (response5 == null || (data7 = (RoomDetailBean) response5.getData()) == null) ? null : JsonUtils.toJson(data7)));
                if (response5 != null) {
                    RoomDetailBean data8 = (RoomDetailBean) response5.getData();
                    if (data8 != null) {
                        ChatRoomRtcController rtc10 = RoomFragment.roomState;
                        if (rtc10 != null) {
                            rtc10.onRoomDetailUpdate(data8, roomFragment.roomKey);
                        }
                        ((HomeBinding) roomFragment.getBinding()).tvRoomName.setText(data8.getRoom_name());
                        String background = data8.getBackground();
                        ImageView ivRoomBg = ((HomeBinding) roomFragment.getBinding()).ivRoomBg;
                        Intrinsics.checkNotNullExpressionValue(ivRoomBg, "ivRoomBg");
                        Map map = VipLevelConfig.userLevelRanges;
                        ChatRoomRtcController rtc11 = RoomFragment.roomState;
                        // Whether the background may animate depends on the controller's user.
                        // With no controller, null is passed to `canShowAnimForUser`.
                        RoomBinder.bindRoomBackground(background, ivRoomBg, VipLevelConfig.canShowAnimForUser(rtc11 != null ? rtc11.user : null), null, 8);
                    }
                }
                return unit;
            // Same update path as case 7, but it reloads the room avatar into `ivRoomPhoto`
            // instead of the background.
            case 8:
                ApiResponse response6 = (ApiResponse) p0;
                if (response6 != null) {
                    RoomDetailBean data9 = (RoomDetailBean) response6.getData();
                    if (data9 != null) {
                        roomJson = JsonUtils.toJson(data9);
                        extra = roomJson;
                    }
                }
                Logger2.d(StringFormat.format("onRoomInfoChanged:", roomJson));
                if (response6 != null) {
                    RoomDetailBean data10 = (RoomDetailBean) response6.getData();
                    if (data10 != null) {
                        ChatRoomRtcController rtc12 = RoomFragment.roomState;
                        if (rtc12 != null) {
                            rtc12.onRoomDetailUpdate(data10, roomFragment.roomKey);
                        }
                        ((HomeBinding) roomFragment.getBinding()).tvRoomName.setText(data10.getRoom_name());
                        Lazy lazy = ImageLoader.lazyInstance;
                        // The avatar is loaded through the application-wide image loader into the
                        // header photo view.
                        ImageLoader imageLoader = AppContext.getImageLoader();
                        String room_avatar = data10.getRoom_avatar();
                        ShapeableImageView ivRoomPhoto = ((HomeBinding) roomFragment.getBinding()).ivRoomPhoto;
                        Intrinsics.checkNotNullExpressionValue(ivRoomPhoto, "ivRoomPhoto");
                        ImageLoader.load(imageLoader, room_avatar, ivRoomPhoto);
                    }
                }
                return unit;
            // Setup block for an async request: success goes to case 15 and errors to case 16, the
            // member-list paging pair.
            case 9:
                ResponseCallbacks requestAsync = (ResponseCallbacks) p0;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RoomEventHandler(15, roomFragment);
                requestAsync.onError = new RoomEventHandler(16, roomFragment);
                return unit;
            // User command for this room: adds the user to the mic listeners, queues the command
            // and shows the next pending user-enter prompt.
            case 10:
                RoomUserCmd roomUserCmd = (RoomUserCmd) p0;
                Intrinsics.checkNotNullParameter(roomUserCmd, "it");
                roomFragment.getClass();
                if (roomUserCmd.getRoom_id() == roomFragment.roomId) {
                    UserBean user = roomUserCmd.getUser();
                    if (user != null) {
                        ChatRoomRtcController rtc13 = RoomFragment.roomState;
                        if (rtc13 != null) {
                            AbstractCollection abstractCollection7 = rtc13.micListeners;
                            if (abstractCollection7 != null) {
                                // A command without a user still refreshes the member list and is
                                // still queued below.
                                abstractCollection7.add(user);
                            }
                        }
                    }
                    RoomInfoDialog infoDialog3 = roomFragment.chatDialog;
                    if (infoDialog3 != null) {
                        infoDialog3.updateMemberList();
                    }
                    RoomMicSeatController gameViewModel = roomFragment.getGameViewModel();
                    gameViewModel.getClass();
                    LinkedList linkedList = gameViewModel.cmdQueue;
                    // `LinkedList.push` inserts at the head, so the newest command sits first. For
                    // example, commands A then B leave the queue as [B, A].
                    linkedList.push(roomUserCmd);
                    UserBean user2 = roomUserCmd.getUser();
                    if (user2 != null) {
                        extra = Integer.valueOf(user2.userId());
                    }
                    // The size is read after the push, so the logged count includes this command.
                    int size = linkedList.size();
                    Logger2.d("approvalMicShowDialogList:" + extra + " -> size:" + size);
                    // Called after every push; the controller decides what to show from the queue.
                    gameViewModel.showNextUserEnter();
                }
                return unit;
            // Click handler: asks the fragment to close its current mode, passing a
            // `PanelActionTask` with case id 1 bound to the same fragment.
            case 11:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                roomFragment.closeCurrentMode(new PanelActionTask(1, roomFragment));
                return unit;
            // Room info response: updates the controller, then shows the room bulletin from the
            // refreshed state.
            case 12:
                ApiResponse response7 = (ApiResponse) p0;
                if (response7 != null) {
                    RoomDetailBean data11 = (RoomDetailBean) response7.getData();
                    if (data11 != null) {
                        roomJson = JsonUtils.toJson(data11);
                        extra = roomJson;
                    }
                }
                Logger2.d(StringFormat.format("onRoomInfoChanged:", roomJson));
                if (response7 != null) {
                    RoomDetailBean data12 = (RoomDetailBean) response7.getData();
                    if (data12 != null) {
                        ChatRoomRtcController rtc14 = RoomFragment.roomState;
                        if (rtc14 != null) {
                            rtc14.onRoomDetailUpdate(data12, roomFragment.roomKey);
                        }
                        // The bulletin is shown only after `onRoomDetailUpdate`, so it can read
                        // the new detail.
                        roomFragment.showRoomBulletin();
                    }
                }
                return unit;
            // Command for this room: requests fresh room info by `roomId` and routes the response
            // to `RoomActionHandler` case 12.
            case 13:
                RoomUserCmd it3 = (RoomUserCmd) p0;
                Intrinsics.checkNotNullParameter(it3, "it");
                roomFragment.getClass();
                int room_id = it3.getRoom_id();
                int i = roomFragment.roomId;
                if (room_id == i) {
                    RoomApi roomApi = RoomApi.INSTANCE;
                    RequestLauncher.launch(roomApi.request(roomApi.getRoomInfo(i), new RoomActionHandler(12, roomFragment)), roomFragment);
                }
                return unit;
            // Click handler that starts the apply-for-mic flow on the fragment.
            case 14:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                RoomFragment.applyMic(roomFragment);
                return unit;
            // Next-page success for the member list. It appends to the controller sets instead of
            // replacing them, then refreshes the info fragment and dialog.
            case 15:
                ApiResponse response8 = (ApiResponse) p0;
                // The page counter advances before the response is checked, so a null response
                // still moves to the next page.
                roomFragment.pageIndex++;
                if (response8 != null) {
                    RoomMemberBean data13 = (RoomMemberBean) response8.getData();
                    if (data13 != null) {
                        ArrayList<UserBean> admin_list2 = data13.getAdmin_list();
                        if (admin_list2 != null) {
                            ChatRoomRtcController rtc15 = RoomFragment.roomState;
                            if (rtc15 != null) {
                                AbstractCollection abstractCollection8 = rtc15.micUserSet;
                                if (abstractCollection8 != null) {
                                    abstractCollection8.addAll(admin_list2);
                                }
                            }
                        }
                        RoomInfoFragment infoFragment2 = roomFragment.giftDialog;
                        if (infoFragment2 != null) {
                            infoFragment2.refreshMembers();
                        }
                        ArrayList<UserBean> online_list2 = data13.getOnline_list();
                        if (online_list2 != null) {
                            ChatRoomRtcController rtc16 = RoomFragment.roomState;
                            if (rtc16 != null) {
                                AbstractCollection abstractCollection9 = rtc16.micQueueSet;
                                if (abstractCollection9 != null) {
                                    abstractCollection9.addAll(online_list2);
                                }
                            }
                        }
                        RoomInfoDialog roomInfoDialog = roomFragment.chatDialog;
                        if (roomInfoDialog != null && roomInfoDialog.isVisible()) {
                            if (roomInfoDialog.viewModel != null) {
                                // Online members are fetched only when the dialog's `viewModel` is
                                // non-null. Otherwise the adapter receives null from the initial
                                // value.
                                onlineMembers = RoomFragment.getOnlineMembers();
                                extra = onlineMembers;
                            }
                            roomInfoDialog.getHeaderAdapter().setList(onlineMembers);
                            roomInfoDialog.updateMemberCount();
                            ((RoomInfoBinding2) roomInfoDialog.getBinding()).refreshList.finishLoadMore();
                        }
                    }
                }
                // Runs on every outcome of this branch. Case 16 performs the same reset on error,
                // so `requestPending` never stays true after either callback.
                roomFragment.requestPending = false;
                BaseDialogFragment baseDialogFragment = roomFragment.chatDialog;
                if (baseDialogFragment != null) {
                    RefreshRecyclerView refreshRecyclerView = ((RoomInfoBinding2) baseDialogFragment.getBinding()).refreshList;
                    if (refreshRecyclerView != null) {
                        refreshRecyclerView.finishLoadMore();
                    }
                }
                return unit;
            // Member-page error: shows a toast, clears `requestPending` and finishes load-more as
            // case 15 does. `pageIndex` is left unchanged here.
            case 16:
                Throwable it4 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(it4, "it");
                ErrorToast.show(it4);
                roomFragment.requestPending = false;
                BaseDialogFragment baseDialogFragment2 = roomFragment.chatDialog;
                if (baseDialogFragment2 != null) {
                    RefreshRecyclerView refreshRecyclerView2 = ((RoomInfoBinding2) baseDialogFragment2.getBinding()).refreshList;
                    if (refreshRecyclerView2 != null) {
                        refreshRecyclerView2.finishLoadMore();
                    }
                }
                return unit;
            // Game command for this room: chooses match mode or normal mode from the stored room
            // detail.
            case 17:
                RoomGameCmd it5 = (RoomGameCmd) p0;
                Intrinsics.checkNotNullParameter(it5, "it");
                roomFragment.getClass();
                if (it5.getRoom_id() == roomFragment.roomId) {
                    ChatRoomRtcController rtc17 = RoomFragment.roomState;
                    RoomDetailBean roomDetailBean2;
                    // Match mode needs a controller, a stored detail and a game room model. If any
                    // of these is missing, the command falls back to normal mode.
                    if (rtc17 == null || (roomDetailBean2 = rtc17.roomDetail) == null || !roomDetailBean2.isGameRoomModel()) {
                        roomFragment.showGameNormalMode(it5);
                    } else {
                        roomFragment.showGameMatchMode(it5);
                    }
                }
                return unit;
            // Setup block for the room detail request: success goes to case 22 and errors to case
            // 23.
            case 18:
                ResponseCallbacks requestAsync2 = (ResponseCallbacks) p0;
                Intrinsics.checkNotNullParameter(requestAsync2, "$this$requestAsync");
                requestAsync2.onSuccess = new RoomEventHandler(22, roomFragment);
                requestAsync2.onError = new RoomEventHandler(23, roomFragment);
                return unit;
            // Mic command: forwarded to the controller only when its room id matches and a
            // controller exists.
            case 19:
                RoomMicCmd it6 = (RoomMicCmd) p0;
                Intrinsics.checkNotNullParameter(it6, "it");
                roomFragment.getClass();
                if (it6.getRoom_id() == roomFragment.roomId) {
                    ChatRoomRtcController rtc18 = RoomFragment.roomState;
                    if (rtc18 != null) {
                        rtc18.onMicUpdate(it6);
                    }
                }
                return unit;
            // Setup block whose success goes to case 21. Errors go to a separate `RoomCallbacks`
            // instance with case 3.
            case 20:
                ResponseCallbacks requestAsync3 = (ResponseCallbacks) p0;
                Intrinsics.checkNotNullParameter(requestAsync3, "$this$requestAsync");
                requestAsync3.onSuccess = new RoomEventHandler(21, roomFragment);
                requestAsync3.onError = new RoomCallbacks(3);
                return unit;
            // The response content is not read; any success simply reloads the active game.
            case 21:
                ApiResponse response9 = (ApiResponse) p0;
                roomFragment.loadActiveGame();
                return unit;
            // Room detail loaded. This sends the analytics event, updates the controller, fetches
            // creator info, joins RTC, refreshes the room panels, and may queue entrance
            // animations and open the share sheet.
            case 22:
                ApiResponse response10 = (ApiResponse) p0;
                int i2 = roomFragment.roomId;
                RoomDetailBean data14;
                String str;
                if (response10 != null && (data14 = (RoomDetailBean) response10.getData()) != null) {
                    str = JsonUtils.toJson(data14);
                } else {
                    str = null;
                }
                Logger2.d(StringBuilderUtils.wrap(i2, "loadRoomDetailInfo->roomId:", "|", str));
                // Loading is hidden before the response is checked, so it also closes when the
                // data is null.
                roomFragment.hideLoading();
                if (response10 != null) {
                    RoomDetailBean data15 = (RoomDetailBean) response10.getData();
                    if (data15 != null) {
                        // Maps room type to an analytics event: 1 is public, 2 is private and 3 is
                        // family. Any other type sends no event.
                        int room_type = data15.getRoom_type();
                        String str2;
                        if (room_type != 1) {
                            if (room_type != 2) {
                                str2 = room_type != 3 ? null : "View_Room_FamilyRoom_Show";
                            } else {
                                str2 = "View_Room_PrivateRoom_Show";
                            }
                        } else {
                            str2 = "View_Room_PublicRoom_Show";
                        }
                        if (str2 != null) {
                            Analytics.trackEvent(str2);
                        }
                        ChatRoomRtcController rtc21 = RoomFragment.roomState;
                        if (rtc21 != null) {
                            // The controller is updated first, so every later step here reads the
                            // new detail from `roomState`.
                            rtc21.onRoomDetailUpdate(data15, roomFragment.roomKey);
                        }
                        ChatRoomRtcController rtc22 = RoomFragment.roomState;
                        Job fetchCreatorInfo;
                        // The creator-info job reports to case 25. It is launched only when the
                        // controller returns a non-null job.
                        if (rtc22 != null && (fetchCreatorInfo = rtc22.fetchCreatorInfo(new RoomEventHandler(25, roomFragment))) != null) {
                            RequestLauncher.launch(fetchCreatorInfo, roomFragment);
                        }
                        ChatRoomRtcController rtc23 = RoomFragment.roomState;
                        if (rtc23 != null) {
                            rtc23.joinRtcChannel();
                        }
                        // These refreshes run in a fixed order after RTC join; each reads the
                        // already updated controller state.
                        roomFragment.updateRoomInfoVisibility();
                        roomFragment.updateVotePk();
                        roomFragment.loadGiftHistory();
                        roomFragment.loadActiveGame();
                        roomFragment.showKtvModeIfNeeded();
                        ChatRoomRtcController rtc24 = RoomFragment.roomState;
                        if (rtc24 != null) {
                            RoomDetailBean roomDetailBean3 = rtc24.roomDetail;
                            if (roomDetailBean3 != null && roomDetailBean3.isVideoRoomModel()) {
                                roomFragment.showVideoMode();
                            }
                        }
                        ChatRoomRtcController rtc25 = RoomFragment.roomState;
                        RoomDetailBean roomDetailBean;
                        // Entrance animations are considered only outside game rooms, and only
                        // while `speakerFlag` is set.
                        if (rtc25 == null || (roomDetailBean = rtc25.roomDetail) == null || !roomDetailBean.isGameRoomModel()) {
                            ChatRoomRtcController rtc26 = RoomFragment.roomState;
                            if (rtc26 != null && rtc26.speakerFlag) {
                                LoginUserBean loginUser2 = roomFragment.getLoginUser();
                                String mount_url = loginUser2 != null ? loginUser2.getMount_url() : null;
                                // A non-empty mount URL queues animation type 0, using the
                                // controller's skip-full-screen setting, then clears
                                // `speakerFlag`.
                                if (mount_url != null && mount_url.length() != 0) {
                                    RideAnimQueue rideAnimQueue = roomFragment.enterAnimPlayer;
                                    if (rideAnimQueue != null) {
                                        LoginUserBean loginUser3 = roomFragment.getLoginUser();
                                        LoginUserBean loginUser4 = roomFragment.getLoginUser();
                                        LoginUserBean loginUser5 = roomFragment.getLoginUser();
                                        ChatRoomRtcController rtc27 = RoomFragment.roomState;
                                        // `String.valueOf` turns a missing field into the text
                                        // "null", not a Java null.
                                        rideAnimQueue.enqueue(new AnimData(String.valueOf(loginUser3 != null ? loginUser3.getMount_url() : null), 0, String.valueOf(loginUser4 != null ? loginUser4.getNickname() : null), String.valueOf(loginUser5 != null ? loginUser5.getAvatar() : null), rtc27 != null && rtc27.shouldSkipFullScreenAnim()));
                                    }
                                    ChatRoomRtcController rtc28 = RoomFragment.roomState;
                                    if (rtc28 != null) {
                                        rtc28.speakerFlag = false;
                                    }
                                }
                                // Checked on its own after the mount step. With both URLs set, two
                                // animations are queued, mount (type 0) first and VIP join (type
                                // 1) second.
                                LoginUserBean loginUser6 = roomFragment.getLoginUser();
                                String vip_join_url = loginUser6 != null ? loginUser6.getVip_join_url() : null;
                                if (vip_join_url != null && vip_join_url.length() != 0) {
                                    RideAnimQueue rideAnimQueue2 = roomFragment.enterAnimPlayer;
                                    if (rideAnimQueue2 != null) {
                                        LoginUserBean loginUser7 = roomFragment.getLoginUser();
                                        LoginUserBean loginUser8 = roomFragment.getLoginUser();
                                        LoginUserBean loginUser9 = roomFragment.getLoginUser();
                                        // The VIP join animation passes false for the skip flag,
                                        // whatever the controller reports.
                                        rideAnimQueue2.enqueue(new AnimData(String.valueOf(loginUser7 != null ? loginUser7.getVip_join_url() : null), 1, String.valueOf(loginUser8 != null ? loginUser8.getNickname() : null), String.valueOf(loginUser9 != null ? loginUser9.getAvatar() : null), false));
                                    }
                                    ChatRoomRtcController rtc29 = RoomFragment.roomState;
                                    if (rtc29 != null) {
                                        rtc29.speakerFlag = false;
                                    }
                                }
                            }
                        }
                        ChatRoomRtcController rtc30 = RoomFragment.roomState;
                        if (rtc30 != null) {
                            RoomDetailBean roomDetailBean4 = rtc30.roomDetail;
                            // The share sheet opens once: the static `sInitialized` flag is reset
                            // before showing, and only for room type 2.
                            if (roomDetailBean4 != null && CreateRoomFragment.sInitialized && roomDetailBean4.getRoom_type() == 2) {
                                CreateRoomFragment.sInitialized = false;
                                RoomShareFragment roomShareFragment = new RoomShareFragment();
                                Bundle bundle = new Bundle();
                                // The detail is passed under the key "roomDetailBean", which the
                                // share fragment must read back from its arguments.
                                bundle.putParcelable("roomDetailBean", roomDetailBean4);
                                roomShareFragment.setArguments(bundle);
                                roomShareFragment.showSafely();
                            }
                        }
                    }
                }
                return unit;
            // Room detail load error: handed to `LoadRoomErrorBlock`, run in the fragment's
            // lifecycle coroutine scope.
            case 23:
                Throwable it8 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(it8, "it");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(roomFragment);
                CoroutineLauncher.launch(3, null, new LoadRoomErrorBlock(it8, roomFragment, null), scope);
                return unit;
            // Vote command. Unlike the other command branches, there is no room id check here.
            case 24:
                RoomVoteCmd it9 = (RoomVoteCmd) p0;
                Intrinsics.checkNotNullParameter(it9, "it");
                roomFragment.getClass();
                // A start command sets `videoFlag` on the controller; nothing in this branch
                // clears it.
                if (it9.isStart()) {
                    ChatRoomRtcController rtc31 = RoomFragment.roomState;
                    if (rtc31 != null) {
                        rtc31.videoFlag = true;
                    }
                }
                // Called for every vote command, whether or not it is a start.
                roomFragment.onVotePkChanged(it9);
                return unit;
            // Creator info callback from case 22: updates the owner display if the info fragment
            // is visible, then reloads room info.
            case 25:
                Intrinsics.checkNotNullParameter((UserBean) p0, "it");
                RoomInfoFragment infoFragment3 = roomFragment.giftDialog;
                if (infoFragment3 != null && infoFragment3.isVisible()) {
                    infoFragment3.updateOwner();
                }
                roomFragment.loadRoomInfo();
                return unit;
            // Forwards the chosen user to the fragment so it can mention them.
            case 26:
                UserBean user3 = (UserBean) p0;
                Intrinsics.checkNotNullParameter(user3, "it");
                roomFragment.mentionUser(user3);
                return unit;
            // Family member command: acts only when the controller's room detail has the same
            // family id and the command's user is the current user.
            case 27:
                TribeUserCmd cmd = (TribeUserCmd) p0;
                Intrinsics.checkNotNullParameter(cmd, "it");
                roomFragment.getClass();
                ChatRoomRtcController rtc32 = RoomFragment.roomState;
                if (rtc32 != null) {
                    RoomDetailBean roomDetailBean5 = rtc32.roomDetail;
                    if (roomDetailBean5 != null && cmd.familyId() == roomDetailBean5.getFamily_id()) {
                        UserBean user4 = cmd.getUser();
                        if (user4 != null && user4.isSelf()) {
                            LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(roomFragment);
                            // The follow-up work runs in the fragment's lifecycle scope through
                            // `FamilySelfUserBlock`.
                            CoroutineLauncher.launch(3, null, new FamilySelfUserBlock(roomFragment, null), scope2);
                        }
                    }
                }
                return unit;
            case 28:
                ((Boolean) p0).booleanValue();
                // The boolean argument is ignored; the effect tag's visibility is recomputed from
                // the controller each time.
                View ivEffectTag = ((HomeBinding) roomFragment.getBinding()).ivEffectTag;
                Intrinsics.checkNotNullExpressionValue(ivEffectTag, "ivEffectTag");
                ChatRoomRtcController rtc33 = RoomFragment.roomState;
                if (rtc33 != null) {
                    LoginUserBean loginUser10 = roomFragment.getLoginUser();
                    if (loginUser10 != null) {
                        // With no logged-in user, `value` stays null and `isUserOnMic` receives
                        // null.
                        value = loginUser10.getId();
                        extra = value;
                    }
                    // The tag becomes visible only when a controller exists, the user is on the
                    // mic and `audioEffectOpen` is true. In every other case it stays `GONE`.
                    if (rtc33.isUserOnMic(value)) {
                        ChatRoomRtcController rtc34 = RoomFragment.roomState;
                        if (rtc34 != null && rtc34.audioEffectOpen) {
                            visibility = 0;
                        }
                    }
                }
                ivEffectTag.setVisibility(visibility);
                return unit;
            // Any case id without a branch treats the argument as the unread message count and
            // forwards it to the fragment.
            default:
                Integer it10 = (Integer) p0;
                roomFragment.updateMsgUnread(it10);
                return unit;
        }
    }
}

/*
 * Routes callbacks from many screens and from media playback to one of several handlers, chosen by
 * the integer kind fixed at construction, while target holds the object that handler acts on: a
 * fragment, a dialog, a window or an event payload. Each interface method either switches on kind
 * or assumes a single target type, and casts target to match, so a kind paired with the wrong
 * target fails with a ClassCastException only when the callback fires. The list and tab handlers
 * update selection flags on adapter items, start network requests, open dialogs or activities, or
 * serialize a share card to UTF-8 JSON and send it through GroupChatManager as a group or
 * one-to-one custom message. The media handlers replay one event onto each Player.Listener, or
 * adjust fields on a MediaMetricsListener through the reflective helpers libField and setLibField.
 * Both fields are final, so an instance never changes after construction.
 */
package app.level;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.parcel.CompanionFactory;
import adapter.BaseListAdapter;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import anim.player.ImagePickerHelper;
import app.api.RoomApi;
import app.api.UserApi;
import app.chat.ChatSession;
import app.chat.GroupChatManager;
import app.chat.PushMessageFormatter;
import app.chat.UserMessageCallback;
import app.chatroom.ui.RoomInfoAdapter;
import app.chatroom.ui2.RoomDetailFragment;
import app.chatroom.ui2.RoomInfoFragment;
import app.chatroom.ui2.RoomShareFragment;
import app.chatroom.ui2.UserListAdapter;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import app.family.ui.OwnProfileFragment;
import app.gift.box.BoxGiftRewardDialog;
import app.liveroom.ChatRoomRtcController;
import app.room.AudioSelectFragment;
import app.room.CreateRoomFragment;
import app.room.RoomFragment;
import app.room2.RoomVideoFragment;
import app.settings.MediaListFragment;
import app.settings.ThemeAdapter;
import app.settings.ThemeFragment;
import app.settings.UserRemoveCallback;
import app.tribe.CreateTribeFragment;
import app.tribe.ScrollToFocusSuspend;
import app.tribe.TribeInfoAdapter;
import app.tribe.TribeListFragment;
import app.tribe.detail.TribeDetailFragment;
import app.ui.binding.AudioSelectBinding;
import app.ui.binding.CreateRoomBinding;
import app.ui.binding.FragmentCreateTribeBinding;
import databinding.InviteEditorBinding;
import app.ui.binding.ProfileBinding2;
import databinding.EventItemBinding;
import app.view.ShadowedBaseView;
import com.daimajia.androidanimations.library.YoYo;
import com.prilevio.app.ui.room.InviteEditorFragment;
import com.prilevio.app.ui.room.dialog.MinChatRoomWindow;
import com.prilevio.app.ui.tribe.TribeDetailActivity;
import com.prilevio.common.im.cmd.RoomGameCmd;
import com.prilevio.common.net.bean.BoxGiftReward;
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomBgBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.ShareRoomBean;
import com.prilevio.common.net.bean.SupportInfoBean;
import com.prilevio.common.net.bean.ThemeConfig;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.TribeInfoBean;
import com.prilevio.common.net.bean.UserBean;
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomGameCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRoomCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTribeCardMessage;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import confirm.ConfirmListener;
import app.adapter.ConversationAdapter;
import coroutines.CoroutineLauncher;
import app.adapter.DialogItemStyler;
import dispatch.UserSendCallback;
import androidx.media3.common.util.ListenerSet;
import ext.CommonExt;
import graphics.BitmapPoolProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import lazyinit.LazyInstance;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import parse.ParsedEntry;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import java.lang.reflect.Field;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import popup.ChatRoomItemListener;
import floatwindow.FloatWindow;
import request.RequestLauncher;
import app.core.AppServiceLocator;
import share.GroupSendCallback;
import com.google.android.material.tabs.TabLayout;
import tabs.TabTitleBinder;
import tags.DescriptorTag;
import text.StringFormat;
import ui.listener.ItemChildClickListener;
import ui.listener.ItemChildLongClickListener;
import util.JsonUtils;
import util.Logger2;
import util.OnIndexChangedListener;
import util.ResourceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.crash.ReportFiles;
import app.ui.TitleBars;
import app.ui.DialogLauncher;

/**
 * Listener shared by several screens; {@link #kind} selects the target type and the handler that runs.
 */
public final class MultiActionListener implements OnIndexChangedListener, TabTitleBinder, ItemChildLongClickListener, ConfirmListener, OnQueryDataSourceListener<LocalMedia>, ChatRoomItemListener, YoYo.AnimatorCallback, ItemChildClickListener, ListenerSet.Event {
    /**
     * Branch selector. Known values: 1 and any other in bindViewHolder; 0 and any other in
     * onIndexChanged; 20 to 24, 27, 28 and any other in invoke; 2, 3, 6, 7, 9, 10, 12, 13, 17, 19
     * and any other in onItemChildLongClick. onConfirm, onComplete, onItemChildClick, call and
     * onChatRoomItemClick ignore kind and always cast target to their one type.
     */
    public final int kind;
    /**
     * Object the selected handler casts and acts on. In invoke it is the event payload, and the
     * listener arrives as the call argument.
     */
    public final Object target;

    /**
     * Keeps only the MediaLoadData. The event time, load info, error and canceled flag are not
     * stored, and kind is forced to 29, which invoke handles in its default branch.
     */
    public MultiActionListener(AnalyticsListener.EventTime eventTime, LoadEventInfo sourceInfo, MediaLoadData target, IOException error, boolean canceled) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * Same as the two-argument form. The event time is accepted only to match the caller's
     * signature and is not stored.
     */
    public MultiActionListener(AnalyticsListener.EventTime eventTime, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Expects target to be a String. A negative answer does nothing; a positive one parses that
     * string and writes the parsed entry out.
     */
    @Override
    public void onConfirm(boolean confirmed) {
        String str = (String) this.target;
        if (confirmed) {
            try {
                // Any exception from parsing or writing, including malformed input, is caught
                // below and the confirmation is silently dropped.
                ParsedEntry entry = new ParsedEntry(str);
                // The entry is written only when both value and extra were parsed. A string that
                // parses with either of them null produces no file.
                if (entry.value != null && entry.extra != null) {
                    // The entry's key names the destination, and its full string form is the
                    // content.
                    ReportFiles.writeFile(entry.key, entry.toString());
                }
            } catch (Exception ignored) {
                // input that cannot be parsed is ignored
            }
        }
    }
    /**
     * Sets the title of tab i from the owning fragment's title list. i must be a valid index into
     * that list or get throws IndexOutOfBoundsException.
     */
    @Override
    public void bindViewHolder(TabLayout.Tab tab, int i) {
        switch (this.kind) {
            // Kind 1 takes the titles from the ArrayList held by VipSubscribeFragment's viewModel.
            // Any other kind reads LevelPagerFragment.titles.
            case 1:
                tab.setText((CharSequence) ((ArrayList) ((VipSubscribeFragment) this.target).viewModel.getValue()).get(i));
                return;
            default:
                tab.setText((CharSequence) ((LevelPagerFragment) this.target).titles.get(i));
                return;
        }
    }
    @Override
    public void onIndexChanged(int i) {
        // Kind 0 serves EditProfileFragment and any other kind serves CreateTribeFragment. Both
        // run the same two steps on their own form layout.
        switch (this.kind) {
            case 0:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                LinearLayout linearLayout = ((ProfileBinding2) editProfileFragment.getBinding()).lyContent;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "lyContent");
                // i is applied to the content layout first, so the layout already reflects it when
                // the scroll coroutine below runs.
                BitmapPoolProvider.applyKeyboardHeight(i, linearLayout);
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // the fragment's lifecycle is destroyed instead of touching a dead view.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(editProfileFragment);
                CoroutineLauncher.launch(3, null, new ScrollToFocusCoroutine(i, editProfileFragment, null), scope);
                return;
            default:
                // Same sequence as kind 0 but with the tribe creation form and its own suspend
                // block. The null-check label differs from the field name but only affects the
                // error message.
                CreateTribeFragment createTribeFragment = (CreateTribeFragment) this.target;
                LinearLayout linearLayout2 = ((FragmentCreateTribeBinding) createTribeFragment.getBinding()).lyCreateForm;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "lyContent");
                BitmapPoolProvider.applyKeyboardHeight(i, linearLayout2);
                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(createTribeFragment);
                CoroutineLauncher.launch(3, null, new ScrollToFocusSuspend(i, createTribeFragment, null), scope2);
                return;
        }
    }
    /**
     * Receives the queried media list for AudioSelectFragment and replaces the list shown.
     */
    @Override
    public void onComplete(List list) {
        AudioSelectFragment audioSelectFragment = (AudioSelectFragment) this.target;
        // Skipped once the fragment is destroyed, because every step below reads its binding or
        // adapter.
        if (!audioSelectFragment.isDestroy()) {
            // The old selection is cleared before the new list arrives, so no selected entry can
            // refer to an item that is no longer shown.
            audioSelectFragment.selected.clear();
            ((AudioSelectBinding) audioSelectFragment.getBinding()).listLayout.finishLoading();
            // The list is replaced only after loading has finished. Scrolling to position 0 then
            // starts the user at the top of the new data.
            audioSelectFragment.getAdapter().setList(list);
            ((AudioSelectBinding) audioSelectFragment.getBinding()).listLayout.recyclerView.smoothScrollToPosition(0);
            View root = audioSelectFragment.getFooterBinding().rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // 0 is View.VISIBLE, so the footer appears once results exist.
            root.setVisibility(0);
            // Both calls run after setList, so the select-all state and the count are computed
            // from the new list and the just-cleared selection.
            audioSelectFragment.syncSelectAll();
            audioSelectFragment.updateSelectedCount();
        }
    }
    /**
     * Handles a child-view tap in MediaListFragment's list. The fragment's type decides which
     * block list the user at row i is removed from.
     */
    @Override
    public void onItemChildClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        MediaListFragment mediaListFragment = (MediaListFragment) this.target;
        // The item is fetched before the view id is checked, so i must be a valid row even when
        // the tap is then ignored.
        UserBean userBean = (UserBean) mediaListFragment.getAdapter().getItem(i);
        // Only the child view with this id triggers a request. Taps on any other child return
        // without effect.
        if (view.getId() != 2131364036) {
            return;
        }
        // type 1 uses the user-level call, type 2 the room-level call with a numeric id, and type
        // 3 the group-level call with the id as a string. Any other type does nothing.
        int type = mediaListFragment.type;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    // Each request carries a UserRemoveCallback built with the fragment, the user
                    // and a distinct kind (5 here, 1 and 0 below). The request is launched tied to
                    // the fragment.
                    RequestLauncher.launch(UserApi.INSTANCE.request(RoomApi.INSTANCE.operateGroupBlack(mediaListFragment.id, userBean.userId(), 0, 2), new UserRemoveCallback(mediaListFragment, userBean, 5)), mediaListFragment);
                    return;
                }
                return;
            }
            // The fragment's id is parsed as an int here. A non-numeric id throws
            // NumberFormatException, which is caught, wrapped in a failure value and discarded, so
            // no request is sent.
            try {
                RequestLauncher.launch(UserApi.INSTANCE.request(RoomApi.INSTANCE.operateBlack(Integer.parseInt(mediaListFragment.id), userBean.userId(), 0, 2), new UserRemoveCallback(mediaListFragment, userBean, 1)), mediaListFragment);
                return;
            } catch (Throwable th) {
                ResultKt.createFailure(th);
                return;
            }
        }
        // Reached only when type is 1. The call takes just the user id, because the fragment id
        // plays no part.
        UserApi userApi = UserApi.INSTANCE;
        RequestLauncher.launch(userApi.request(userApi.operateUserBlack(userBean.userId(), 2), new UserRemoveCallback(mediaListFragment, userBean, 0)), mediaListFragment);
    }
    /**
     * Animation callback for RoomVideoFragment. 8 is View.GONE, so the volume panel is removed
     * from layout, not just made invisible.
     */
    @Override
    public void call(Animator animator) {
        View view = ((EventItemBinding) ((RoomVideoFragment) this.target).getBinding()).lyVolSet;
        Intrinsics.checkNotNullExpressionValue(view, "lyVolSet");
        view.setVisibility(8);
    }
    @Override
    public void onChatRoomItemClick(FloatWindow popup, View view) {
        // Forwards the click to MinChatRoomWindow's static handler, passing the target window as
        // its first argument along with the popup and view.
        MinChatRoomWindow.onRoomInfoClick((MinChatRoomWindow) this.target, popup, view);
    }
    /**
     * Called by ListenerSet once per registered listener, with obj as that listener. Each case
     * delivers one stored event to it or updates its fields.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            // Kinds 20, 21, 22 and 24 pass target directly to the matching Player.Listener method.
            // Target must be the payload type that method expects.
            case 20:
                ((Player.Listener) obj).onPlayerError((PlaybackException) this.target);
                return;
            case 21:
                ((Player.Listener) obj).onTracksChanged((Tracks) this.target);
                return;
            case 22:
                ((Player.Listener) obj).onCues((CueGroup) this.target);
                return;
            case 23:
                ((Player.Listener) obj).onPlayerErrorChanged((PlaybackException) libField(this.target, "playbackError"));
                return;
            case 24:
                ((Player.Listener) obj).onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            case 27:
                // Stores the error on the listener itself and calls no method on it.
                setLibField(obj, "pendingPlayerError", (PlaybackException) this.target);
                return;
            // Folds one decoder report into the running totals. For example, droppedFrames 3 plus
            // droppedBufferCount 2 becomes 5, and playedFrames 100 plus renderedOutputBufferCount
            // 30 becomes 130.
            case 28:
                MediaMetricsListener metricsCollector = (MediaMetricsListener) obj;
                int droppedFrames = (Integer) libField(metricsCollector, "droppedFrames");
                DecoderCounters playerTarget = (DecoderCounters) this.target;
                // The int sums are boxed on the way into setLibField. Field.set unboxes them again
                // when the declared field is a primitive int.
                setLibField(metricsCollector, "droppedFrames", droppedFrames + playerTarget.droppedBufferCount);
                setLibField(metricsCollector, "playedFrames", (Integer) libField(metricsCollector, "playedFrames") + playerTarget.renderedOutputBufferCount);
                return;
            // Reached by kind 29 from the five-argument constructor and by any other unlisted
            // kind. Target must be a MediaLoadData.
            default:
                MediaMetricsListener metricsCollector2 = (MediaMetricsListener) obj;
                // getClass() throws NullPointerException on a null listener before any field is
                // written.
                metricsCollector2.getClass();
                // The load data's dataType is stored in the listener's ioErrorType field.
                setLibField(metricsCollector2, "ioErrorType", ((MediaLoadData) this.target).dataType);
                return;
        }
    }
    /**
     * Despite the long-click interface, each branch here treats the event as a selection of row i
     * in the adapter belonging to target. All branches except kind 2 act only through target's own
     * adapter, not the baseListAdapter argument.
     */
    @Override
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int i) {
        Object obj = this.target;
        switch (this.kind) {
            // Kind 2 only logs. It writes the tapped item and the privilege config stored in the
            // shared data cache for the fragment's level; the config logs as null when that level
            // has no entry.
            case 2:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                Object item = baseListAdapter.getItem(i);
                String currentGroupId = ChatSession.currentGroupId;
                ChatSession dataCache = AppServiceLocator.getDataCache();
                int level = ((VipLevelFragment) obj).level;
                LevelPrivilegeConfigBean levelPrivilegeConfigBean = (LevelPrivilegeConfigBean) dataCache.vipPrivilegeConfigs.get(level);
                Logger2.debug(CommonExt.asString(item));
                Logger2.debug(levelPrivilegeConfigBean != null ? CommonExt.asString(levelPrivilegeConfigBean) : null);
                return;
            // Kind 3 opens a profile dialog for the supporter at row i. The fast-click guard drops
            // repeated taps so only one dialog opens.
            case 3:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                if (!CommonExt.isFastClick()) {
                    // The user id is passed as an int argument under the key "userId", read from
                    // the item at row i of the fragment's header view.
                    DialogLauncher.showWithIntArgument("userId", ((SupportInfoBean.SupportUser) ((SupportUserItemProvider) ((GiftSupportFragment) obj).getHeaderView()).getItem(i)).getUser_id(), new OwnProfileFragment());
                }
                return;
            // Kind 6 selects a room background in CreateRoomFragment.
            case 6:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                CreateRoomFragment createRoomFragment = (CreateRoomFragment) obj;
                RoomBgBean roomBgBean = (RoomBgBean) createRoomFragment.getCountryAdapter().getItem(i);
                // Every flag is cleared first, so after a normal pick exactly one item is
                // selected.
                Iterator it = ((List) createRoomFragment.getCountryAdapter().getData()).iterator();
                while (it.hasNext()) {
                    ((RoomBgBean) it.next()).setSelected(false);
                }
                // The camera entry does not become the selection. It opens the image picker, and
                // the ActionDispatcher with kind 6 receives the result with the entry and
                // fragment. The method returns before the button update and redraw below.
                if (roomBgBean.isCamera()) {
                    ImagePickerHelper.launch(0.0f, 0.0f, true, null, new ActionDispatcher(6, roomBgBean, createRoomFragment), 11);
                    return;
                }
                // For a preset background, its url and id become the fragment's roomDesc and
                // avatarId, and the create button is re-evaluated after they are set.
                createRoomFragment.roomDesc = roomBgBean.getUrl();
                createRoomFragment.avatarId = roomBgBean.getId();
                roomBgBean.setSelected(true);
                ((CreateRoomBinding) createRoomFragment.getBinding()).rvBackground.smoothScrollToPosition(i);
                createRoomFragment.updateCreateButton();
                createRoomFragment.getCountryAdapter().notifyDataSetChanged();
                return;
            // Kind 7 selects a background in InviteEditorFragment.
            case 7:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                InviteEditorFragment inviteEditorFragment = (InviteEditorFragment) obj;
                RoomBgBean roomBgBean2 = (RoomBgBean) inviteEditorFragment.getAdapter().getItem(i);
                // Flags are cleared only when the tapped item is not already selected. Tapping the
                // current selection keeps it.
                if (!roomBgBean2.isSelected()) {
                    Iterator it2 = ((List) inviteEditorFragment.getAdapter().getData()).iterator();
                    while (it2.hasNext()) {
                        ((RoomBgBean) it2.next()).setSelected(false);
                    }
                }
                // Row 0 always opens the image picker through an ActionDispatcher with kind 7,
                // whatever its selected flag. Any other row becomes the selection and stores its
                // url and id on the fragment.
                if (i == 0) {
                    ImagePickerHelper.launch(4.0f, 5.0f, true, null, new ActionDispatcher(7, roomBgBean2, inviteEditorFragment), 8);
                } else {
                    inviteEditorFragment.imageUrl = roomBgBean2.getUrl();
                    inviteEditorFragment.contentId = roomBgBean2.getId();
                    roomBgBean2.setSelected(true);
                    ((InviteEditorBinding) inviteEditorFragment.getBinding()).rvBackground.smoothScrollToPosition(i);
                    inviteEditorFragment.getAdapter().notifyDataSetChanged();
                }
                // Runs on both paths, so the buttons reflect the fragment's state right after the
                // tap or the picker launch.
                inviteEditorFragment.updateButtonStates();
                return;
            // Kind 9 shows the reward at row i of the DialogItemStyler in a new
            // BoxGiftRewardDialog. The fast-click guard prevents stacked dialogs.
            case 9:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                if (!CommonExt.isFastClick()) {
                    BoxGiftReward boxGiftReward = (BoxGiftReward) ((DialogItemStyler) obj).getItem(i);
                    Intrinsics.checkNotNullParameter(boxGiftReward, "boxGiftReward");
                    BoxGiftRewardDialog boxGiftRewardDialog = new BoxGiftRewardDialog();
                    Bundle bundle2 = new Bundle();
                    // The reward travels as a Parcelable argument under the key "boxGiftReward".
                    bundle2.putParcelable("boxGiftReward", boxGiftReward);
                    boxGiftRewardDialog.setArguments(bundle2);
                    boxGiftRewardDialog.showDialog();
                }
                return;
            // Kind 10 closes the room detail sheet and then opens an SMS composer addressed to the
            // tapped user.
            case 10:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                RoomDetailFragment roomDetailFragment = (RoomDetailFragment) obj;
                roomDetailFragment.dismiss();
                String gama_number = ((UserBean) ((UserListAdapter) roomDetailFragment.adapter.getValue()).getItem(i)).getGama_number();
                // These null checks sit outside the try block below. A user without this number,
                // or a null roomId, throws NullPointerException to the caller.
                Intrinsics.checkNotNull(gama_number);
                String smsBody = roomDetailFragment.roomId;
                Intrinsics.checkNotNull(smsBody);
                try {
                    // A SENDTO intent with an smsto: URI asks for a messaging app addressed to
                    // that number, with the room id as the message body.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("smsto:" + gama_number));
                    intent.putExtra("sms_body", smsBody);
                    // The activity starts only if some app resolves the intent. Otherwise nothing
                    // happens, and any exception in this block is caught, wrapped and discarded.
                    if (intent.resolveActivity(roomDetailFragment.requireContext().getPackageManager()) != null) {
                        roomDetailFragment.requireContext().startActivity(intent);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    return;
                }
            // Kind 12 closes the room info sheet and opens the card of the tapped user. Nothing
            // else happens when the fragment has no room controller.
            case 12:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                RoomInfoFragment roomInfoFragment = (RoomInfoFragment) obj;
                roomInfoFragment.dismiss();
                UserBean userBean2 = (UserBean) ((RoomInfoAdapter) roomInfoFragment.getAdapter()).getItem(i);
                RoomFragment roomChatFragment = roomInfoFragment.roomController;
                if (roomChatFragment != null) {
                    roomChatFragment.showUserCard(userBean2.userId());
                    return;
                }
                return;
            // Kind 13 sends the current room as a card to the tapped conversation.
            case 13:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                RoomShareFragment roomShareFragment = (RoomShareFragment) obj;
                // The sheet is dismissed before any checks, so it closes even when nothing is sent
                // because shareRoom is null.
                roomShareFragment.dismiss();
                if (roomShareFragment.shareRoom != null) {
                    ConversationInfo conversationInfo = (ConversationInfo) ((ConversationAdapter) roomShareFragment.shareAdapter.getValue()).getItem(i);
                    // Four variants: group or one-to-one conversation, crossed with game card or
                    // room card. A game card is chosen only when RoomFragment.roomState and its
                    // roomGameCmd are both non-null, and it adds the game id and logo to the room
                    // fields.
                    if (conversationInfo.isGroup()) {
                        // RoomFragment.roomState is a static field read anew on each use, so every
                        // later read is null-checked again before its command is used.
                        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                        if (chatRoomRtcController != null && chatRoomRtcController.roomGameCmd != null) {
                            LazyInstance lazyInstance = GroupChatManager.instanceHolder;
                            GroupChatManager chatManager = GroupChatManager.getInstance();
                            String id = conversationInfo.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                            ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                            Intrinsics.checkNotNull(chatRoomRtcController2);
                            RoomGameCmd roomGameCmd = chatRoomRtcController2.roomGameCmd;
                            Intrinsics.checkNotNull(roomGameCmd);
                            int game_id = roomGameCmd.getGame_id();
                            ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                            Intrinsics.checkNotNull(chatRoomRtcController3);
                            RoomGameCmd roomGameCmd2 = chatRoomRtcController3.roomGameCmd;
                            Intrinsics.checkNotNull(roomGameCmd2);
                            String game_logo = roomGameCmd2.getGame_logo();
                            ShareRoomBean shareRoomBean = roomShareFragment.shareRoom;
                            Intrinsics.checkNotNull(shareRoomBean);
                            long expire_date = shareRoomBean.getExpire_date();
                            RoomDetailBean roomDetail = roomShareFragment.getRoomDetail();
                            chatManager.getClass();
                            // All card fields come from the fragment's room detail, and only the
                            // expiry comes from shareRoom.
                            CustomGameCardMessage customGameCardMessage = new CustomGameCardMessage();
                            customGameCardMessage.setRoom_id(roomDetail.getRoom_id());
                            customGameCardMessage.setRoom_name(roomDetail.getRoom_name());
                            customGameCardMessage.setRoom_number(roomDetail.getRoom_number());
                            customGameCardMessage.setRoom_avatar(roomDetail.getRoom_avatar());
                            customGameCardMessage.setBackground(roomDetail.getBackground());
                            customGameCardMessage.setRoom_tag(roomDetail.getRoom_tag());
                            customGameCardMessage.setRoom_key(roomDetail.getRoom_key());
                            customGameCardMessage.setRoom_type(roomDetail.getRoom_type());
                            customGameCardMessage.setExpire_date(expire_date);
                            customGameCardMessage.setGame_id(game_id);
                            customGameCardMessage.setGame_logo(game_logo);
                            // The card is serialized to JSON once. The same string is logged and
                            // then sent as UTF-8 bytes.
                            String json = JsonUtils.toJson(customGameCardMessage);
                            Logger2.info(StringFormat.concat("sendGroupShareGameMessage:", CommonExt.asString(json)));
                            LoginUserBean.Companion.getClass();
                            LoginUserBean loginUser = CompanionFactory.getLoginUser();
                            V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                            // The push title is the sender's nickname. String.valueOf turns a
                            // missing login user or nickname into the text "null".
                            v2TIMOfflinePushInfo.setTitle(String.valueOf(loginUser != null ? loginUser.getNickname() : null));
                            // The push description is a string resource formatted with the room
                            // name. The same resource is used in all four variants.
                            v2TIMOfflinePushInfo.setDesc(ResourceUtils.getString(2131887335, roomDetail.getRoom_name()));
                            v2TIMOfflinePushInfo.setAndroidOPPOChannelID(PushMessageFormatter.fcmChannelId);
                            Intrinsics.checkNotNull(json);
                            byte[] bytes = json.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            // Group messages go to the conversation id as a string. This variant
                            // is the only one using a DescriptorTag callback.
                            GroupChatManager.sendGroupCustomMessage(bytes, id, v2TIMOfflinePushInfo, new DescriptorTag(id, 1));
                        } else {
                            // Room card for a group: the same fields as the game card without the
                            // game id and logo, sent with a GroupSendCallback of kind 2.
                            LazyInstance lazyInstance = GroupChatManager.instanceHolder;
                            GroupChatManager chatManager = GroupChatManager.getInstance();
                            String id = conversationInfo.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                            ShareRoomBean shareRoomBean = roomShareFragment.shareRoom;
                            Intrinsics.checkNotNull(shareRoomBean);
                            long expire_date = shareRoomBean.getExpire_date();
                            RoomDetailBean roomDetail = roomShareFragment.getRoomDetail();
                            chatManager.getClass();
                            CustomRoomCardMessage customRoomCardMessage = new CustomRoomCardMessage();
                            customRoomCardMessage.setRoom_id(roomDetail.getRoom_id());
                            customRoomCardMessage.setRoom_name(roomDetail.getRoom_name());
                            customRoomCardMessage.setRoom_number(roomDetail.getRoom_number());
                            customRoomCardMessage.setRoom_avatar(roomDetail.getRoom_avatar());
                            customRoomCardMessage.setBackground(roomDetail.getBackground());
                            customRoomCardMessage.setRoom_tag(roomDetail.getRoom_tag());
                            customRoomCardMessage.setRoom_key(roomDetail.getRoom_key());
                            customRoomCardMessage.setRoom_type(roomDetail.getRoom_type());
                            customRoomCardMessage.setExpire_date(expire_date);
                            String json = JsonUtils.toJson(customRoomCardMessage);
                            Logger2.info(StringFormat.concat("sendGroupShareRoomMessage:", CommonExt.asString(json)));
                            LoginUserBean.Companion.getClass();
                            LoginUserBean loginUser = CompanionFactory.getLoginUser();
                            V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                            v2TIMOfflinePushInfo.setTitle(String.valueOf(loginUser != null ? loginUser.getNickname() : null));
                            v2TIMOfflinePushInfo.setDesc(ResourceUtils.getString(2131887335, roomDetail.getRoom_name()));
                            v2TIMOfflinePushInfo.setAndroidOPPOChannelID(PushMessageFormatter.fcmChannelId);
                            Intrinsics.checkNotNull(json);
                            byte[] bytes = json.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            GroupChatManager.sendGroupCustomMessage(bytes, id, v2TIMOfflinePushInfo, new GroupSendCallback(id, 2));
                        }
                    } else {
                        // One-to-one variants parse the conversation id as the numeric user id. A
                        // non-numeric id throws NumberFormatException here, because no try
                        // surrounds this path.
                        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                        if (chatRoomRtcController != null && chatRoomRtcController.roomGameCmd != null) {
                            LazyInstance lazyInstance = GroupChatManager.instanceHolder;
                            GroupChatManager chatManager = GroupChatManager.getInstance();
                            String id = conversationInfo.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                            int parseInt = Integer.parseInt(id);
                            String showName = conversationInfo.getShowName();
                            // A UserBean is built with only the display name and user id set and
                            // every other field empty. It exists to address the message and to
                            // give the send callback its user.
                            UserBean targetUser = new UserBean(null, null, null, showName, 0, parseInt, 0, null, null, 0L,
                                    0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0,
                                    0, null, null, null, null, null, 0, null, 0, 0);
                            ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                            Intrinsics.checkNotNull(chatRoomRtcController2);
                            RoomGameCmd roomGameCmd = chatRoomRtcController2.roomGameCmd;
                            Intrinsics.checkNotNull(roomGameCmd);
                            int game_id = roomGameCmd.getGame_id();
                            ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                            Intrinsics.checkNotNull(chatRoomRtcController3);
                            RoomGameCmd roomGameCmd2 = chatRoomRtcController3.roomGameCmd;
                            Intrinsics.checkNotNull(roomGameCmd2);
                            String game_logo = roomGameCmd2.getGame_logo();
                            ShareRoomBean shareRoomBean = roomShareFragment.shareRoom;
                            Intrinsics.checkNotNull(shareRoomBean);
                            long expire_date = shareRoomBean.getExpire_date();
                            RoomDetailBean roomDetail = roomShareFragment.getRoomDetail();
                            chatManager.getClass();
                            CustomGameCardMessage customGameCardMessage = new CustomGameCardMessage();
                            customGameCardMessage.setRoom_id(roomDetail.getRoom_id());
                            customGameCardMessage.setRoom_name(roomDetail.getRoom_name());
                            customGameCardMessage.setRoom_number(roomDetail.getRoom_number());
                            customGameCardMessage.setRoom_avatar(roomDetail.getRoom_avatar());
                            customGameCardMessage.setBackground(roomDetail.getBackground());
                            customGameCardMessage.setRoom_tag(roomDetail.getRoom_tag());
                            customGameCardMessage.setRoom_key(roomDetail.getRoom_key());
                            customGameCardMessage.setRoom_type(roomDetail.getRoom_type());
                            customGameCardMessage.setExpire_date(expire_date);
                            customGameCardMessage.setGame_id(game_id);
                            customGameCardMessage.setGame_logo(game_logo);
                            String json = JsonUtils.toJson(customGameCardMessage);
                            Logger2.info(StringFormat.concat("sendC2CShareGameMessage:", CommonExt.asString(json)));
                            LoginUserBean.Companion.getClass();
                            LoginUserBean loginUser = CompanionFactory.getLoginUser();
                            V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                            v2TIMOfflinePushInfo.setTitle(String.valueOf(loginUser != null ? loginUser.getNickname() : null));
                            v2TIMOfflinePushInfo.setDesc(ResourceUtils.getString(2131887335, roomDetail.getRoom_name()));
                            v2TIMOfflinePushInfo.setAndroidOPPOChannelID(PushMessageFormatter.fcmChannelId);
                            Intrinsics.checkNotNull(json);
                            byte[] bytes = json.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            // One-to-one game card, sent to the user's id with a UserSendCallback
                            // of kind 27.
                            GroupChatManager.sendCustomMessage(bytes, targetUser.userId(), v2TIMOfflinePushInfo, new UserSendCallback(targetUser, 27));
                        } else {
                            // One-to-one room card: no game fields, and a UserMessageCallback of
                            // kind 1.
                            LazyInstance lazyInstance = GroupChatManager.instanceHolder;
                            GroupChatManager chatManager = GroupChatManager.getInstance();
                            String id = conversationInfo.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                            int parseInt = Integer.parseInt(id);
                            String showName = conversationInfo.getShowName();
                            UserBean targetUser = new UserBean(null, null, null, showName, 0, parseInt, 0, null, null, 0L,
                                    0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0,
                                    0, null, null, null, null, null, 0, null, 0, 0);
                            ShareRoomBean shareRoomBean = roomShareFragment.shareRoom;
                            Intrinsics.checkNotNull(shareRoomBean);
                            long expire_date = shareRoomBean.getExpire_date();
                            RoomDetailBean roomDetail = roomShareFragment.getRoomDetail();
                            chatManager.getClass();
                            CustomRoomCardMessage customRoomCardMessage = new CustomRoomCardMessage();
                            customRoomCardMessage.setRoom_id(roomDetail.getRoom_id());
                            customRoomCardMessage.setRoom_name(roomDetail.getRoom_name());
                            customRoomCardMessage.setRoom_number(roomDetail.getRoom_number());
                            customRoomCardMessage.setRoom_avatar(roomDetail.getRoom_avatar());
                            customRoomCardMessage.setBackground(roomDetail.getBackground());
                            customRoomCardMessage.setRoom_tag(roomDetail.getRoom_tag());
                            customRoomCardMessage.setRoom_key(roomDetail.getRoom_key());
                            customRoomCardMessage.setRoom_type(roomDetail.getRoom_type());
                            customRoomCardMessage.setExpire_date(expire_date);
                            String json = JsonUtils.toJson(customRoomCardMessage);
                            Logger2.info(StringFormat.concat("sendC2CShareRoomMessage:", CommonExt.asString(json)));
                            LoginUserBean.Companion.getClass();
                            LoginUserBean loginUser = CompanionFactory.getLoginUser();
                            V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                            v2TIMOfflinePushInfo.setTitle(String.valueOf(loginUser != null ? loginUser.getNickname() : null));
                            v2TIMOfflinePushInfo.setDesc(ResourceUtils.getString(2131887335, roomDetail.getRoom_name()));
                            v2TIMOfflinePushInfo.setAndroidOPPOChannelID(PushMessageFormatter.fcmChannelId);
                            Intrinsics.checkNotNull(json);
                            byte[] bytes = json.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            GroupChatManager.sendCustomMessage(bytes, targetUser.userId(), v2TIMOfflinePushInfo, new UserMessageCallback(targetUser, 1));
                        }
                    }
                }
                return;
            // Kind 17 makes the theme at row i the only selected one and the fragment's
            // currentTheme.
            case 17:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                ThemeFragment themeFragment = (ThemeFragment) obj;
                Iterator it3 = ((ArrayList) themeFragment.getThemeList()).iterator();
                while (it3.hasNext()) {
                    ((ThemeConfig) it3.next()).setSelected(false);
                }
                // lazyOf wraps the already-built adapter, so both reads below return the same
                // instance without recomputing it.
                Lazy adapterLazy = LazyKt.lazyOf(themeFragment.getAdapter());
                ThemeConfig themeConfig = (ThemeConfig) ((ThemeAdapter) adapterLazy.getValue()).getItem(i);
                themeConfig.setSelected(true);
                themeFragment.currentTheme = themeConfig;
                ((ThemeAdapter) adapterLazy.getValue()).notifyDataSetChanged();
                // The title bar's right button is updated only when the fragment has a title bar.
                ShadowedBaseView titleBar = TitleBars.of(themeFragment);
                if (titleBar != null) {
                    ThemeConfig savedTheme = app.settings.ThemeCache.getCurrentTheme();
                    ThemeConfig themeConfig2 = themeFragment.currentTheme;
                    // currentTheme was assigned just above, so this uninitialized-property branch
                    // can only be reached if that assignment stored null.
                    if (themeConfig2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentTheme");
                        throw null;
                    }
                    // The button is enabled only when the pick differs from the saved theme by
                    // equals. Re-picking the saved theme disables it, and picking another enables
                    // it.
                    titleBar.setRightEnabled(!savedTheme.equals(themeConfig2));
                }
                return;
            // Kind 19 opens TribeDetailActivity for the tapped tribe, passing its family id and
            // the whole bean.
            case 19:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                TribeListFragment tribeListFragment = (TribeListFragment) obj;
                TribeInfoBean tribeInfoBean = (TribeInfoBean) ((TribeInfoAdapter) tribeListFragment.getAdapter()).getItem(i);
                int defaultTribeId = TribeDetailActivity.DEFAULT_TRIBE_ID;
                Context requireContext = tribeListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                TribeDetailActivity.start(requireContext, tribeInfoBean.getFamily_id(), tribeInfoBean);
                return;
            // Any other kind shares the tribe from TribeDetailFragment as a card to the tapped
            // conversation, using the same group or one-to-one split as kind 13.
            default:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                TribeDetailFragment tribeDetailFragment = (TribeDetailFragment) obj;
                // The sheet is dismissed first, and the adapter is still read afterwards to find
                // the conversation at row i.
                tribeDetailFragment.dismiss();
                ConversationInfo conversationInfo2 = (ConversationInfo) ((ConversationAdapter) tribeDetailFragment.membersAdapter.getValue()).getItem(i);
                // Group conversations receive the card under their string id. Any other
                // conversation id is parsed as an int user id, which throws NumberFormatException
                // if it is not numeric.
                if (conversationInfo2.isGroup()) {
                    LazyInstance lazyInstance = GroupChatManager.instanceHolder;
                    GroupChatManager chatManager = GroupChatManager.getInstance();
                    String id = conversationInfo2.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    TribeDetailBean tribeDetailBean = tribeDetailFragment.tribeDetail;
                    // tribeDetail is checked before use. If it was never set, Kotlin's
                    // uninitialized-property exception is thrown and no card is sent.
                    if (tribeDetailBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tribeDetailBean");
                        throw null;
                    }
                    chatManager.getClass();
                    CustomTribeCardMessage customTribeCardMessage = new CustomTribeCardMessage();
                    TribeInfoBean family_info = tribeDetailBean.getFamily_info();
                    // Every card field falls back to 0 or null when the tribe detail has no family
                    // info, so a card is still built and sent.
                    customTribeCardMessage.setFamily_id(family_info != null ? family_info.familyId() : 0);
                    TribeInfoBean family_info2 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setFamily_name(family_info2 != null ? family_info2.getFamily_name() : null);
                    TribeInfoBean family_info3 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setFamily_avatar(family_info3 != null ? family_info3.getFamily_avatar() : null);
                    TribeInfoBean family_info4 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setTotal_number(family_info4 != null ? family_info4.getTotal_number() : 0);
                    TribeInfoBean family_info5 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setLimit_number(family_info5 != null ? family_info5.getLimit_number() : 0);
                    TribeInfoBean family_info6 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setReview_auth(family_info6 != null ? family_info6.getReview_auth() : 0);
                    String json = JsonUtils.toJson(customTribeCardMessage);
                    Logger2.info(StringFormat.concat("sendGroupTribeCardMessage:", CommonExt.asString(json)));
                    LoginUserBean.Companion.getClass();
                    LoginUserBean loginUser = CompanionFactory.getLoginUser();
                    V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                    v2TIMOfflinePushInfo.setTitle(String.valueOf(loginUser != null ? loginUser.getNickname() : null));
                    TribeInfoBean family_info7 = tribeDetailBean.getFamily_info();
                    // The push description uses a separate string resource formatted with the
                    // tribe name, or with null when family info is missing.
                    v2TIMOfflinePushInfo.setDesc(ResourceUtils.getString(2131887336, family_info7 != null ? family_info7.getFamily_name() : null));
                    v2TIMOfflinePushInfo.setAndroidOPPOChannelID(PushMessageFormatter.fcmChannelId);
                    Intrinsics.checkNotNull(json);
                    byte[] bytes = json.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // Group tribe card, with a GroupSendCallback of kind 3.
                    GroupChatManager.sendGroupCustomMessage(bytes, id, v2TIMOfflinePushInfo, new GroupSendCallback(id, 3));
                } else {
                    // One-to-one tribe card: a minimal UserBean addresses it, as in kind 13.
                    LazyInstance lazyInstance = GroupChatManager.instanceHolder;
                    GroupChatManager chatManager = GroupChatManager.getInstance();
                    String id = conversationInfo2.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    int parseInt = Integer.parseInt(id);
                    String showName = conversationInfo2.getShowName();
                    UserBean targetUser = new UserBean(null, null, null, showName, 0, parseInt, 0, null, null, 0L, 0L, 0,
                            false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null,
                            null, null, null, 0, null, 0, 0);
                    TribeDetailBean tribeDetailBean = tribeDetailFragment.tribeDetail;
                    if (tribeDetailBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tribeDetailBean");
                        throw null;
                    }
                    chatManager.getClass();
                    CustomTribeCardMessage customTribeCardMessage = new CustomTribeCardMessage();
                    TribeInfoBean family_info = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setFamily_id(family_info != null ? family_info.familyId() : 0);
                    TribeInfoBean family_info2 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setFamily_name(family_info2 != null ? family_info2.getFamily_name() : null);
                    TribeInfoBean family_info3 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setFamily_avatar(family_info3 != null ? family_info3.getFamily_avatar() : null);
                    TribeInfoBean family_info4 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setTotal_number(family_info4 != null ? family_info4.getTotal_number() : 0);
                    TribeInfoBean family_info5 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setLimit_number(family_info5 != null ? family_info5.getLimit_number() : 0);
                    TribeInfoBean family_info6 = tribeDetailBean.getFamily_info();
                    customTribeCardMessage.setReview_auth(family_info6 != null ? family_info6.getReview_auth() : 0);
                    String json = JsonUtils.toJson(customTribeCardMessage);
                    Logger2.info(StringFormat.concat("sendC2CTribeCardMessage:", CommonExt.asString(json)));
                    LoginUserBean.Companion.getClass();
                    LoginUserBean loginUser = CompanionFactory.getLoginUser();
                    V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                    v2TIMOfflinePushInfo.setTitle(String.valueOf(loginUser != null ? loginUser.getNickname() : null));
                    TribeInfoBean family_info7 = tribeDetailBean.getFamily_info();
                    v2TIMOfflinePushInfo.setDesc(ResourceUtils.getString(2131887336, family_info7 != null ? family_info7.getFamily_name() : null));
                    v2TIMOfflinePushInfo.setAndroidOPPOChannelID(PushMessageFormatter.fcmChannelId);
                    Intrinsics.checkNotNull(json);
                    byte[] bytes = json.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // Sent with a UserMessageCallback of kind 2, which separates it from the room
                    // card's kind 1.
                    GroupChatManager.sendCustomMessage(bytes, targetUser.userId(), v2TIMOfflinePushInfo, new UserMessageCallback(targetUser, 2));
                }
                return;
        }
    }

    // Kinds 20-29 are media3 listener events (ExoPlayerImpl's Player.Listener events; AnalyticsCollector's events, which
    // R8 inlined into MediaMetricsListener, the only AnalyticsListener): the PlaybackInfo and MediaMetricsListener
    // members they touch are private or package-private, so they are reached by reflection.
    private static Object libField(Object owner, String name) {
        // Reads a named field from owner. getDeclaredField searches only owner's runtime class, so
        // a field declared in a superclass raises NoSuchFieldException.
        try {
            Field field = owner.getClass().getDeclaredField(name);
            // Needed because the fields are private or package-private. Without it, get throws
            // IllegalAccessException.
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflective failures such as a missing field or denied access come out as an
            // unchecked IllegalStateException with the cause attached, so callers in invoke need
            // no checked handling.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a named field on owner, with the same class-only lookup and access override as
     * libField.
     */
    private static void setLibField(Object owner, String name, Object value) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // A boxed value is unboxed for a primitive field. A value of the wrong type throws
            // IllegalArgumentException, which is not a ReflectiveOperationException and so passes
            // the catch below unchanged.
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            // Only a missing field or denied access is wrapped, matching libField.
            throw new IllegalStateException(e);
        }
    }
}

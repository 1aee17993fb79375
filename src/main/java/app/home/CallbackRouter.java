/*
 * Routes callbacks from many listener and task interfaces through one class. Each instance pairs
 * an owner object with an integer code, and each callback method except onSoftInputChanged and d
 * switches on that code. The method then casts the owner to the type that case expects, so a code
 * paired with the wrong owner fails with a ClassCastException the first time it is used. Most
 * cases read state from the owner fragment or store and then open a dialog or screen, forward a
 * selection, or run a database transaction. Cases can also build routers of their own: code 18
 * creates a code-22 router whose apply default branch consumes the query rows.
 */
package app.home;

import app.room.RoomFragment;

import app.chat.ListenerNotifier;
import app.chat.VideoDownloadManager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prilevio.app.R;
import com.prilevio.app.helper.EffectBean;
import com.prilevio.app.ui.game.dialog.MatchGameWindow;
import com.prilevio.app.ui.gift.GiftWallDetailActivity;
import com.prilevio.app.ui.room.ChatRoomActivity;
import com.prilevio.app.ui.tribe.TribeDetailActivity;
import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RanksBean;
import com.prilevio.common.net.bean.RoomTrendBean;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.TribeInfoBean;
import com.prilevio.common.net.bean.UserBean;
import com.prilevio.common.net.bean.VideoBean;
import com.prilevio.common.widget.countrycode.CountryBean;
import com.google.android.gms.tasks.Continuation;
import com.google.common.collect.ImmutableList;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.gms.tasks.Task;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.swipe.SwipeLayout;

import app.ui.binding.ProfileBinding2;

import io.agora.mediaplayer.IMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import core.AppContext;
import helper.VideoBeanParser;
import app.ui.ProgressDialog;
import util.JsonUtils;
import image.ImageLoader;
import graphics.BitmapPoolProvider;
import app.level.ActionDispatcher;
import app.level.CallbackDispatcher;
import app.level.EditProfileFragment;
import app.level.SexPickListener;
import app.room.ChatRoomLauncher;
import app.room.game.BaseGameFragment;
import app.room.game.GameFragment;
import app.room.game.PaddingAnimatorListener;
import app.liveroom.ChatRoomRtcController;
import app.ktv.MusicSearchFragment;
import app.ktv.MusicVideoFragment;
import app.ktv.RemoveMediaTask;
import app.ktv.VideoListFragment;
import app.ktv.VideoPlayerFragment;
import app.ktv2.EffectFragment;
import app.ktv2.VideoDownloadProgressFragment;
import app.family.ui.GroupMemberFragment;
import app.family.ui.OwnProfileFragment;
import app.gift.AudioEffectManager;
import app.gift.VipLevelConfig;
import app.gift.box.ChatTimeGiftAdapter;
import app.gift.box.RoomGiftListFragment;
import app.gift2.GiftListFragment;
import app.gift2.RankUserAdapter;
import app.gift2.RoomRankFragment;
import app.gift2.RoomTrendFragment;
import app.gift2.RoomTrendItemProvider;
import app.parcel.CompanionFactory;
import app.dialog2.ConversationPanel;
import app.dialog2.ItemClickListener;
import app.dialog2.MessageDialog;
import app.result.ItemHeaderBinding;
import app.ui.BaseDialogFragment;
import app.tribe.detail.TribeMemberPermissionFragment;
import app.conversation.ConversationFragment;
import app.conversation.FriendInfoFragment;
import app.conversation.GroupMemberSelectFragment;
import app.conversation.GroupSettingsFragment;
import app.conversation.MemberSelectFragment;
import app.conversation.PagedGroupFragment;
import app.conversation.ShowToastLauncher;
import app.conversation.TribeDetailFragment;
import app.conversation.TribeListItemProvider;
import app.conversation.TribeSyncToastAction;
import util.ResourceUtils;
import util.Logger2;
import com.luck.picture.lib.config.PictureMimeType;
import maps.MapBuilder;
import app.ui.DialogLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import result.Results;

/**
 * Shared callback implementation; {@link #type} selects which target and behaviour a call is routed to.
 */
public final class CallbackRouter implements OnItemClickListener, Deferred.DeferredHandler, x8.b_2, Continuation, KeyboardUtils.OnSoftInputChangedListener, OnItemChildClickListener, M6.f_2, w5.b_2, v5.i_2, Consumer {
    /**
     * Picks the branch in every switching callback. Codes a method does not list fall to that
     * method's default branch, so an unlisted code still runs the default cast.
     */
    public final int type;
    /**
     * The object the selected branch casts and acts on. Its required type depends on both the code
     * and the interface method being called.
     */
    public final Object target;

    /**
     * Stores both values unchanged. Nothing is checked here, so a mismatched owner only surfaces
     * when the callback fires.
     */
    public CallbackRouter(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public void onSoftInputChanged(int visibility) {
        // Ignores type and always treats the owner as a BaseGameFragment. Any other owner
        // therefore throws inside the try block below.
        BaseGameFragment fragment = (BaseGameFragment) target;
        // Holds either Unit or a Result failure, so any exception in the layout updates is caught
        // and printed instead of crashing the keyboard listener.
        Object result;
        try {
            com.google.firebase.messaging.n_2 binding = fragment.inputBinding;
            // Reacts only when the input field is focused, or when there is no binding or field to
            // check. Keyboard changes caused by another view on screen are ignored.
            if (binding != null) {
                EditText editText = (EditText) binding.d;
                if (editText != null && !editText.isFocused()) {
                    return;
                }
            }
            // KeyboardUtils reports the soft-input height here, so 0 means the keyboard has
            // closed. A non-zero value is the height that animateBottomMargin receives.
            if (visibility == 0) {
                com.google.firebase.messaging.n_2 binding2 = fragment.inputBinding;
                if (binding2 != null) {
                    RelativeLayout container = (RelativeLayout) binding2.c;
                    if (container != null) {
                        // With the keyboard hidden the container stops taking clicks. The else
                        // branch turns clicks back on while the keyboard is up.
                        container.setClickable(false);
                    }
                }
                com.google.firebase.messaging.n_2 binding3 = fragment.inputBinding;
                if (binding3 != null) {
                    LinearLayout bottomBar = (LinearLayout) binding3.f;
                    if (bottomBar != null) {
                        bottomBar.setBackgroundResource(2131101027);
                    }
                }
                com.google.firebase.messaging.n_2 binding4 = fragment.inputBinding;
                if (binding4 != null) {
                    RelativeLayout container = (RelativeLayout) binding4.c;
                    if (container != null) {
                        // Animates the container's bottom padding from its current value down to 0
                        // over 250 ms. For example, padding of 600 px drops to 0, stepped by
                        // PaddingAnimatorListener.
                        ValueAnimator animator = ValueAnimator.ofInt(container.getPaddingBottom(), 0);
                        animator.setDuration(250L);
                        animator.addUpdateListener(new PaddingAnimatorListener(container, 0));
                        animator.start();
                    }
                }
            } else {
                com.google.firebase.messaging.n_2 binding5 = fragment.inputBinding;
                if (binding5 != null) {
                    RelativeLayout container = (RelativeLayout) binding5.c;
                    if (container != null) {
                        container.setClickable(true);
                    }
                }
                com.google.firebase.messaging.n_2 binding6 = fragment.inputBinding;
                if (binding6 != null) {
                    LinearLayout bottomBar = (LinearLayout) binding6.f;
                    if (bottomBar != null) {
                        bottomBar.setBackgroundResource(2131100017);
                    }
                }
                // Unlike the hidden case, this branch moves the bar by margin rather than by
                // padding, passing the raw keyboard height along.
                fragment.animateBottomMargin(visibility);
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Only logs the failure; no state is rolled back, so a partly applied layout change can
        // remain.
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            error.printStackTrace();
        }
    }

    @Override
    public void accept(Object obj) {
        // Code 23 turns subtitle cues into encoded samples; any other code appends the raw cue
        // group to an ImmutableList.Builder target.
        int currentType = type;
        CuesWithTiming cues = (CuesWithTiming) obj;
        switch (currentType) {
            case 23: {
                x1.h_2 owner = (x1.h_2) target;
                owner.getClass();
                long startTime = cues.startTimeUs;
                owner.b.getClass();
                ImmutableList cueList = cues.cues;
                // Encodes the cue list together with its duration into a byte array, which is then
                // paired with the start time in a new sample.
                byte[] encoded = h2.b_2.e(cues.durationUs, cueList);
                x1.g_2 sample = new x1.g_2(startTime, encoded);
                // Every sample is queued in owner.d, whether or not it is forwarded below.
                owner.d.add(sample);
                long limit = owner.k;
                // When k is not the sentinel, cues that start before k are held only in the queue.
                // For example, with k = 5,000,000 µs, a cue at 3,000,000 µs stops here, while a
                // cue at 6,000,000 µs also reaches owner.b.
                if (limit != -9223372036854775807L && cues.startTimeUs < limit) {
                    return;
                }
                owner.b(sample);
                return;
            }
            default:
                ((ImmutableList.Builder) target).add(cues);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Code 16 returns its input cast and unchanged. The default branch consumes a cursor; code
        // 18 in i() creates a code-22 router specifically to reach it.
        switch (type) {
            case 16: {
                u1.p_2 value = (u1.p_2) obj;
                ((u1.i_2) target).getClass();
                return value;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                v5.k_2 store = (v5.k_2) target;
                store.getClass();
                // Reads column 0 as a count and column 1 as a name, matching the "COUNT(*),
                // transport_name" query in i(). Each row is reported to the store with reason
                // MESSAGE_TOO_OLD.
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(0);
                    String string = cursor.getString(1);
                    store.p(i, r5.c_2.MESSAGE_TOO_OLD, string);
                }
                // Returns null because the work is the side effect on the store, not a value.
                return null;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object owner = target;
        // Code 14 handles the music search list, code 15 the video list, and the default branch
        // the paged group member list.
        switch (type) {
            case 14: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                MusicSearchFragment musicSearch = (MusicSearchFragment) owner;
                // Hides the keyboard before any button action so that a dialog or new screen does
                // not open over it.
                musicSearch.hideSoftInput();
                LocalMedia item = (LocalMedia) musicSearch.getAdapter().getItem(position);
                int id = view.getId();
                // Stop and pause act on the shared room controller only. If no room is active
                // (roomState null), the tap does nothing.
                if (id == R.id.btn_stop) {
                    ChatRoomRtcController rtc = RoomFragment.roomState;
                    if (rtc != null) {
                        rtc.onStopClick();
                    }
                } else if (id == R.id.btn_pause) {
                    ChatRoomRtcController rtc = RoomFragment.roomState;
                    if (rtc != null) {
                        rtc.pauseMusic(false);
                    }
                } else {
                    Integer openResult = null;
                    MusicVideoFragment videoFragment = null;
                    // Tapping either name view previews the item (else branch below); the other
                    // ids are select and delete.
                    if (id != R.id.tvItemName && id != R.id.tv_name) {
                        if (id == R.id.btn_select) {
                            ChatRoomRtcController rtc = RoomFragment.roomState;
                            if (rtc != null) {
                                rtc.stopMusic();
                            }
                            Function1 callback;
                            // The MusicVideoFragment that receives the choice may be the direct
                            // parent or the grandparent. If neither is one, the method returns
                            // before onBackPressed, so the search screen stays open.
                            if (musicSearch.getParentFragment() instanceof MusicVideoFragment) {
                                Fragment parentFragment = musicSearch.getParentFragment();
                                if (parentFragment instanceof MusicVideoFragment) {
                                    videoFragment = (MusicVideoFragment) parentFragment;
                                }
                                if (videoFragment == null) {
                                    return;
                                }
                                // The listener is optional: a null listener still closes the
                                // search screen but passes no item on.
                                callback = videoFragment.listener;
                                if (callback != null) {
                                    callback.invoke(item);
                                }
                            } else {
                                Fragment parentFragment = musicSearch.getParentFragment();
                                if (!((parentFragment != null ? parentFragment.getParentFragment() : null) instanceof MusicVideoFragment)) {
                                    return;
                                }
                                Fragment parentFragment2 = musicSearch.getParentFragment();
                                Fragment parentFragment1;
                                if (parentFragment2 != null) {
                                    parentFragment1 = parentFragment2.getParentFragment();
                                } else {
                                    parentFragment1 = null;
                                }
                                if (parentFragment1 instanceof MusicVideoFragment) {
                                    videoFragment = (MusicVideoFragment) parentFragment1;
                                }
                                if (videoFragment == null) {
                                    return;
                                }
                                callback = videoFragment.listener;
                                if (callback != null) {
                                    callback.invoke(item);
                                }
                            }
                            musicSearch.onBackPressed();
                        } else if (id == R.id.delete) {
                            // Deletion applies only to video items whose custom data parses to a
                            // bean with a URL. Audio items and unparsable videos are left
                            // untouched.
                            if (PictureMimeType.isHasVideo(item.getMimeType())) {
                                VideoBean bean = VideoBeanParser.parse(item.getCustomData());
                                if (bean != null) {
                                    String video_url = bean.getVideo_url();
                                    if (video_url != null) {
                                        Lazy managerLazy = VideoDownloadManager.instance;
                                        VideoDownloadManager manager = VideoDownloadManager.getInstance();
                                        manager.getClass();
                                        // An empty URL skips the cache cleanup, but the swipe row
                                        // still closes and the item is still removed from the list
                                        // below.
                                        if (video_url.length() != 0) {
                                            // Drops any pending download task for this URL before
                                            // its cached file is deleted.
                                            manager.tasks.remove(video_url);
                                            LocalMedia media = VideoDownloadManager.getCachedMedia(video_url);
                                            if (media != null) {
                                                // Deletes the cached file and its "ktv-media-cache"
                                                // preference entry. A failure in either step is
                                                // swallowed, so the UI still updates.
                                                try {
                                                    FileUtils.delete(media.getPath());
                                                    SPUtils.getInstance("ktv-media-cache").remove(video_url);
                                                } catch (Throwable e) {
                                                    ResultKt.createFailure(e);
                                                }
                                            }
                                            // Listener notification is posted to the UI thread
                                            // with code 2 of ListenerNotifier.
                                            ThreadUtils.runOnUiThread(new ListenerNotifier(manager, video_url, 2));
                                        }
                                        // Closes the swiped-open row so the delete button is not
                                        // left showing while the item is removed.
                                        View viewByPosition = musicSearch.getAdapter().getViewByPosition(position, R.id.swipe);
                                        SwipeLayout layout;
                                        if (viewByPosition instanceof SwipeLayout) {
                                            layout = (SwipeLayout) viewByPosition;
                                        } else {
                                            layout = null;
                                        }
                                        if (layout != null) {
                                            layout.close();
                                        }
                                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(musicSearch);
                                        // Removes the item on the fragment's lifecycle scope, so
                                        // the work is cancelled if the fragment is destroyed.
                                        CoroutineLauncher.launch(3, null, new RemoveMediaTask(musicSearch, item, null), scope);
                                    }
                                }
                            }
                        }
                    } else {
                        musicSearch.hideSoftInput();
                        // A video is previewed in a player screen. Audio goes through the room's
                        // RTC media player, which requires an active room.
                        if (PictureMimeType.isHasVideo(item.getMimeType())) {
                            String availablePath = item.getAvailablePath();
                            Intrinsics.checkNotNullExpressionValue(availablePath, "getAvailablePath(...)");
                            VideoPlayerFragment player = new VideoPlayerFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("localPath", availablePath);
                            player.setArguments(bundle);
                            musicSearch.rootStart(player);
                        } else {
                            ChatRoomRtcController rtc = RoomFragment.roomState;
                            if (rtc != null) {
                                // Stops the current track before opening the new one, so only one
                                // track plays.
                                IMediaPlayer playerToStop = rtc.mediaPlayer;
                                if (playerToStop != null) {
                                    playerToStop.stop();
                                }
                                IMediaPlayer playerToOpen = rtc.mediaPlayer;
                                if (playerToOpen != null) {
                                    openResult = playerToOpen.open(item.getAvailablePath(), 0L);
                                }
                                // open returns 0 on success, and only then is the item recorded as
                                // the room's current media. A missing player leaves openResult
                                // null, which is logged as an error.
                                if (openResult == null || openResult.intValue() != 0) {
                                    Logger2.log(MapBuilder.withPrefix(openResult, "play music error:"));
                                } else {
                                    rtc.localMedia = item;
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                VideoListFragment listFragment = (VideoListFragment) owner;
                listFragment.hideSoftInput();
                VideoBean item = (VideoBean) listFragment.getAdapter().getItem(position);
                int id = view.getId();
                String video_url;
                // the row's play icon (a downloaded video) and download tag, and its sing button (VideoListFragment registers them)
                if (id != R.id.ivPlayVideo && id != R.id.ivDownTag) {
                    // Any other child view id is ignored.
                    if (id != R.id.tvSel) {
                        return;
                    }
                    Lazy managerLazy = VideoDownloadManager.instance;
                    VideoDownloadManager manager = VideoDownloadManager.getInstance();
                    String video_url1 = item.getVideo_url();
                    manager.getClass();
                    // A cached video is handed straight to the fragment, after stopping room
                    // music, without downloading. A null cache hit still returns without
                    // downloading.
                    if (VideoDownloadManager.hasCache(video_url1)) {
                        VideoDownloadManager manager2 = VideoDownloadManager.getInstance();
                        String video_url2 = item.getVideo_url();
                        manager2.getClass();
                        LocalMedia media = VideoDownloadManager.getCachedMedia(video_url2);
                        if (media != null) {
                            ChatRoomRtcController rtc = RoomFragment.roomState;
                            if (rtc != null) {
                                rtc.stopMusic();
                            }
                            listFragment.onMediaSelected(media);
                            return;
                        }
                        return;
                    }
                    video_url = item.getVideo_url();
                    if (video_url == null) {
                        return;
                    }
                    // When not cached, a progress dialog is shown whose observer (ActionDispatcher
                    // code 23) holds the item and fragment. Control then falls through to the
                    // download call after the if/else, so the download starts as well.
                    VideoDownloadProgressFragment videoProgress = new VideoDownloadProgressFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("videoBean", item);
                    videoProgress.setArguments(bundle);
                    videoProgress.observer = new ActionDispatcher(23, item, listFragment);
                    videoProgress.showDialog();
                } else {
                    Lazy managerLazy = VideoDownloadManager.instance;
                    VideoDownloadManager manager = VideoDownloadManager.getInstance();
                    String video_url1 = item.getVideo_url();
                    manager.getClass();
                    // On the play or download-tag tap, a cached copy with a usable path opens in
                    // the player. Otherwise the code falls through to start a download.
                    if (VideoDownloadManager.hasCache(video_url1)) {
                        VideoDownloadManager manager2 = VideoDownloadManager.getInstance();
                        String video_url2 = item.getVideo_url();
                        Intrinsics.checkNotNull(video_url2);
                        manager2.getClass();
                        LocalMedia media = VideoDownloadManager.getCachedMedia(video_url2);
                        if (media != null) {
                            String availablePath = media.getAvailablePath();
                            if (availablePath != null) {
                                VideoPlayerFragment player = new VideoPlayerFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("localPath", availablePath);
                                player.setArguments(bundle);
                                listFragment.rootStart(player);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    video_url = item.getVideo_url();
                    if (video_url == null) {
                        return;
                    }
                }
                // Shared by both tap paths whenever no cached copy exists and the URL is non-null.
                VideoDownloadManager.getInstance().download(video_url, item);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                PagedGroupFragment pagedFragment = (PagedGroupFragment) owner;
                UserBean item = (UserBean) pagedFragment.getListAdapter().getItem(position);
                // Only the unblock button acts. A mute duration of 0 lifts the member's mute, and
                // the result callback gets the fragment and the tapped user.
                if (view.getId() == R.id.v_unblock) {
                    V2TIMGroupManager groupManager = V2TIMManager.getGroupManager();
                    String groupId = pagedFragment.groupId;
                    String memberId = String.valueOf(item.userId());
                    groupManager.muteGroupMember(groupId, memberId, 0, new ItemHeaderBinding(23, pagedFragment, item));
                }
                return;
            }
        }
    }

    @Override
    public void d(x8.d_2 source, View view) {
        // Ignores type and passes the window straight to its static cancel handler.
        MatchGameWindow.onCancelClick((MatchGameWindow) target, source, view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object owner = target;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // Code 0 handles the ranking list. Hidden users are not clickable.
                RanksFragment ranks = (RanksFragment) owner;
                RanksBean.RankUser item = (RanksBean.RankUser) ranks.getHeaderView().getItem(position);
                if (!item.is_hide()) {
                    int category = ranks.category;
                    // Categories 0 and 1 open the user's profile dialog. Category 2 opens a chat
                    // room only for entries with room_type 1, and any other category does nothing.
                    if (category != 0 && category != 1) {
                        if (category == 2 && item.getRoom_type() == 1) {
                            int defaultValue = ChatRoomActivity.defaultValue;
                            Context context = ranks.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            ChatRoomLauncher.startChatRoom(context, null, item.getUser_id());
                        }
                    } else {
                        DialogLauncher.showWithIntArgument("userId", item.getUser_id(), new OwnProfileFragment());
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adapter, "baseQuickAdapter");
                Intrinsics.checkNotNullParameter(view, "view");
                ProgressDialog dialog = (ProgressDialog) owner;
                // The picker is dismissed before the listener check, so it closes even when no
                // listener is set.
                dialog.dismiss();
                SexPickListener listener = dialog.listener;
                if (listener != null) {
                    CountryBean item = (CountryBean) dialog.adapter.getItem(position);
                    Intrinsics.checkNotNullParameter(item, "countryBean");
                    Lazy loaderLazy = ImageLoader.lazyInstance;
                    ImageLoader imageLoader = AppContext.getImageLoader();
                    String locale = item.getLocale();
                    EditProfileFragment profileFragment = listener.owner;
                    ImageView countryIcon = ((ProfileBinding2) profileFragment.getBinding()).ivCountryIcon;
                    Intrinsics.checkNotNullExpressionValue(countryIcon, "ivCountryIcon");
                    ImageLoader.loadCountryIcon(imageLoader, locale, countryIcon);
                    ((ProfileBinding2) profileFragment.getBinding()).tvCountry.setText(item.getName());
                    // The country name goes to country (the save sends the id, held in sex, when
                    // the name differs from the user's); photo stays the picked avatar.
                    profileFragment.setCountry(item.getName());
                    profileFragment.sex = item.getId();
                    profileFragment.updateButtonState();
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(adapter, "baseQuickAdapter");
                Intrinsics.checkNotNullParameter(view, "view");
                ConversationPanel panel = (ConversationPanel) owner;
                // Dismisses the panel first, then forwards the panel, the item at the tapped
                // position and the position. items must be non-null, or checkNotNull throws.
                panel.dismiss();
                ItemClickListener listener = panel.itemClickListener;
                if (listener != null) {
                    java.util.List items = panel.items;
                    Intrinsics.checkNotNull(items);
                    listener.onItemClick(panel, items.get(position), position);
                }
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                GameFragment game = (GameFragment) owner;
                UserBean item = (UserBean) game.getGameAdapter().getItem(position);
                // Shows the tapped user's card only while the game is attached to a chat room.
                RoomFragment roomFragment = game.chatRoomFragment;
                if (roomFragment != null) {
                    roomFragment.showUserCard(item.userId());
                }
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                RoomRankFragment rankFragment = (RoomRankFragment) owner;
                RanksBean.RankUser item = (RanksBean.RankUser) ((RankUserAdapter) rankFragment.getAdapter()).getItem(position);
                if (!item.is_hide()) {
                    int tab = rankFragment.tabIndex;
                    // In the room ranking, only tabs 0 and 1 open a profile; other tabs and hidden
                    // users do nothing.
                    if (tab == 0 || tab == 1) {
                        DialogLauncher.showWithIntArgument("userId", item.getUser_id(), new OwnProfileFragment());
                    }
                }
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                RoomTrendBean item = (RoomTrendBean) ((RoomTrendItemProvider) ((RoomTrendFragment) owner).getAdapter()).getItem(position);
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                GiftListFragment giftFragment = (GiftListFragment) owner;
                GiftBean item = (GiftBean) giftFragment.getAdapter().getItem(position);
                int tab = giftFragment.tabIndex;
                // Tab 0 and tabs 2 to 4 select the gift directly, tab 1 needs VIP status, and any
                // other tab is ignored.
                if (tab != 0) {
                    if (tab != 1) {
                        if (tab != 2 && tab != 3 && tab != 4) {
                            return;
                        }
                    } else {
                        LoginUserBean.Companion.getClass();
                        LoginUserBean bean = CompanionFactory.getCurrentUser();
                        // A missing logged-in user counts as non-VIP. The gift is not selected; a
                        // dialog is shown instead, and its OK action is CallbackDispatcher code 20
                        // on the fragment.
                        if (bean == null || !VipLevelConfig.isVip(bean)) {
                            try {
                                Context context = giftFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                MessageDialog dialog = new MessageDialog(context);
                                dialog.setTitle(ResourceUtils.getString(2131887728, null));
                                dialog.setMessage(ResourceUtils.getString(2131886868, null));
                                dialog.setOkText(ResourceUtils.getString(2131887883, null));
                                dialog.onOkClick = new CallbackDispatcher(giftFragment, 20);
                                dialog.show();
                                return;
                            } catch (Throwable e) {
                                ResultKt.createFailure(e);
                                return;
                            }
                        }
                    }
                    // Marks the gift in the list before reporting the pick, the same order as in
                    // the tab-0 branch.
                    giftFragment.selectGift(item);
                    giftFragment.onGiftPicked(item);
                } else {
                    giftFragment.selectGift(item);
                    giftFragment.onGiftPicked(item);
                }
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // Opens the profile of the user in the tapped gift record.
                DialogLauncher.showWithIntArgument("userId", ((RoomGiftCmd) ((ChatTimeGiftAdapter) ((RoomGiftListFragment) owner).getRecordAdapter()).getItem(position)).getUser_id(), new OwnProfileFragment());
                return;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                EffectFragment effectFragment = (EffectFragment) owner;
                EffectBean item = (EffectBean) effectFragment.getEffectAdapter().getItem(position);
                // Updates the selection in the list first, then applies the matching audio effect
                // to KTV playback.
                effectFragment.selectEffect(item);
                AudioEffectManager.applyAudioEffectForKtv(item);
                return;
            }
            case 25: {
                ArrayList memberCache = GroupSettingsFragment.memberCache;
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                GroupSettingsFragment settings = (GroupSettingsFragment) owner;
                UserBean item = (UserBean) settings.getMemberAdapter().getItem(position);
                int id = item.getId();
                GroupMemberSelectFragment selectFragment;
                ShowToastLauncher launcher;
                // -1 and -2 are the placeholder entries that open member selection (type 1 and 2)
                if (id != -2) {
                    if (id != -1) {
                        // The listAdapter field holds the last member dialog opened. Dismissing it
                        // first and storing the new one keeps at most one member dialog open.
                        BaseDialogFragment dialog = settings.listAdapter;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        int userId = item.userId();
                        // The member branch passes the static groupId through even when it is
                        // null, while the placeholder branches below fail on a null id.
                        String groupId = GroupSettingsFragment.groupId;
                        GroupMemberFragment memberFragment = new GroupMemberFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", userId);
                        bundle.putString("groupId", groupId);
                        memberFragment.setArguments(bundle);
                        memberFragment.showDialog();
                        settings.listAdapter = memberFragment;
                        return;
                    }
                    String groupId = GroupSettingsFragment.groupId;
                    Intrinsics.checkNotNull(groupId);
                    selectFragment = new GroupMemberSelectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("groupId", groupId);
                    selectFragment.setArguments(bundle);
                    launcher = new ShowToastLauncher(settings, 0);
                } else {
                    String groupId = GroupSettingsFragment.groupId;
                    Intrinsics.checkNotNull(groupId);
                    selectFragment = new GroupMemberSelectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("groupId", groupId);
                    selectFragment.setArguments(bundle);
                    launcher = new ShowToastLauncher(settings, 1);
                }
                // The listener is attached before the screen starts, so results reach settings
                // through ShowToastLauncher code 0 (add) or 1 (remove).
                selectFragment.listener = launcher;
                settings.rootStart(selectFragment);
                return;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                ConversationFragment conversation = (ConversationFragment) owner;
                TribeInfoBean item = (TribeInfoBean) ((TribeListItemProvider) conversation.getListAdapter()).getItem(position);
                int defaultTribeId = TribeDetailActivity.DEFAULT_TRIBE_ID;
                Context context = conversation.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Opens the tribe detail screen with both the family id and the full bean for the
                // tapped row.
                TribeDetailActivity.start(context, item.getFamily_id(), item);
                return;
            }
            case 28: {
                ArrayList members = TribeDetailFragment.memberCache;
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                TribeDetailFragment detail = (TribeDetailFragment) owner;
                UserBean item = (UserBean) detail.getMemberAdapter().getItem(position);
                int id = item.getId();
                MemberSelectFragment selectFragment;
                TribeSyncToastAction action;
                // -1 and -2 are the placeholder entries that open member selection (type 1 and 2)
                if (id != -2) {
                    if (id != -1) {
                        // With a positive memberCount, the tap opens the permission dialog;
                        // otherwise it opens the plain member dialog tracked in headerPresenter.
                        if ((detail.memberCount > 0 ? 1 : 0) != 0) {
                            BaseDialogFragment noticeDialog = detail.noticePresenter;
                            if (noticeDialog != null) {
                                noticeDialog.dismiss();
                            }
                            TribeDetailBean tribeDetail = detail.tribeDetail;
                            TribeMemberPermissionFragment permission;
                            if (tribeDetail != null) {
                                int userId = item.userId();
                                permission = new TribeMemberPermissionFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("userId", userId);
                                bundle.putParcelable("tribeDetailBean", tribeDetail);
                                permission.setArguments(bundle);
                                permission.showDialog();
                            } else {
                                // When tribeDetail has not loaded, the previous dialog is still
                                // dismissed, but nothing new opens and noticePresenter becomes
                                // null.
                                permission = null;
                            }
                            detail.noticePresenter = permission;
                            return;
                        }
                        BaseDialogFragment headerDialog = detail.headerPresenter;
                        if (headerDialog != null) {
                            headerDialog.dismiss();
                        }
                        int userId = item.userId();
                        String groupId = TribeDetailFragment.groupId;
                        GroupMemberFragment memberFragment = new GroupMemberFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", userId);
                        bundle.putString("groupId", groupId);
                        memberFragment.setArguments(bundle);
                        memberFragment.showDialog();
                        detail.headerPresenter = memberFragment;
                        return;
                    }
                    String groupId = TribeDetailFragment.groupId;
                    Intrinsics.checkNotNull(groupId);
                    selectFragment = new MemberSelectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("groupId", groupId);
                    selectFragment.setArguments(bundle);
                    action = new TribeSyncToastAction(detail, 0);
                } else {
                    String groupId = TribeDetailFragment.groupId;
                    Intrinsics.checkNotNull(groupId);
                    selectFragment = new MemberSelectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("groupId", groupId);
                    selectFragment.setArguments(bundle);
                    action = new TribeSyncToastAction(detail, 1);
                }
                // Attached before the screen starts, so selection results go to
                // TribeSyncToastAction code 0 or 1 on this fragment.
                selectFragment.itemListener = action;
                detail.rootStart(selectFragment);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                FriendInfoFragment friend = (FriendInfoFragment) owner;
                GiftBean item = (GiftBean) friend.getGiftAdapter().getItem(position);
                // The gift wall opens for the profile's user, whichever gift row was tapped, and
                // only once userBean has loaded.
                UserBean userBean = friend.userBean;
                if (userBean != null) {
                    int defaultValue = GiftWallDetailActivity.defaultValue;
                    Context context = friend.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    GiftWallDetailActivity.start(context, userBean.getId());
                }
                return;
            }
        }
    }

    @Override
    public void handle(Provider provider) {
        // Runs when a deferred Firebase component becomes available. Code 2 stores the Crashlytics
        // native component; the default registers the target as a rollouts subscriber.
        switch (type) {
            case 2: {
                h7.b_2 handler = (h7.b_2) target;
                handler.getClass();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                h7.b_2 component = (h7.b_2) provider.get();
                // Publishes the component through handler.b so other code can read it once it
                // exists.
                handler.b.set(component);
                return;
            }
            default: {
                com.google.firebase.messaging.n_2 holder = ((N7.j_2) (Q7.a_2) provider.get()).a().c;
                Set subscribers = (Set) holder.f;
                Y9.e_2 subscriber = (Y9.e_2) target;
                // Adds the subscriber to the holder's set before attaching the task listener. The
                // success callback, run on holder.e, then receives the subscriber.
                subscribers.add(subscriber);
                Task task = ((O7.d_2) holder.c).b();
                O7.m_2 listener = new O7.m_2(holder, task, subscriber, 1);
                task.addOnSuccessListener((Executor) holder.e, listener);
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
            }
        }
}

    @Override
    public Object i() {
        Object owner = target;
        // Each branch is a unit of store work whose return value is handed to the caller.
        switch (type) {
            case 17: {
                v5.k_2 store = (v5.k_2) (v5.c_2) owner;
                store.getClass();
                int metricsDefault = r5.a_2.e;
                // Starts the builder with null fields, an empty list and an empty string before
                // the dropped-event rows are folded into it.
                fc.H_2 builder = new fc.H_2();
                builder.b = null;
                builder.c = new ArrayList();
                builder.d = null;
                builder.e = "";
                HashMap map = new HashMap();
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                r5.a_2 metrics;
                try {
                    // Reads every dropped-event row and lets the O7.m_2 callback collect them
                    // through the map and builder into the returned metrics.
                    metrics = (r5.a_2) v5.k_2.D(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new O7.m_2(store, map, builder, 8));
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction in finally without setTransactionSuccessful rolls back if the
                    // query or callback throws. The exception still propagates.
                    database.endTransaction();
                }
                return metrics;
            }
            case 18: {
                v5.k_2 store = (v5.k_2) (v5.d_2) owner;
                // The cutoff is the store clock minus e.d. For example, a clock of 1,000,000 and
                // e.d of 100,000 give 900,000, so events with timestamp_ms below 900,000 are
                // affected.
                long cutoff = store.c.a() - store.e.d;
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                int delete;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Before deleting, counts the old events per transport and reports each group
                    // through a code-22 router, which is the cursor branch of apply.
                    v5.k_2.D(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new CallbackRouter(store, 22));
                    // Uses the same argument array as the count query, so the reported rows and
                    // the deleted rows match inside one transaction.
                    delete = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The number of deleted rows is boxed and returned as the result.
                return delete;
            }
            case 19: {
                v5.k_2 store = (v5.k_2) ((u5.f_2) owner).i;
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                try {
                    // Clearing the dropped-event table and stamping the upload time share one
                    // transaction, so either both are applied or neither is.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.c.a()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                u5.g_2 uploader = (u5.g_2) owner;
                // Calls uploader.c.a with flag values 1 and false for every transport context that
                // the store's f returns for this query.
                for (o5.i_2 transportContext : (Iterable<o5.i_2>) ((v5.k_2) uploader.b).f(new f7.j_2(14))) {
                    uploader.c.a(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (type) {
            case 6: {
                ((p7.b_2) target).getClass();
                boolean enqueued;
                // A successful task means the report was enqueued, so its local file is deleted.
                // Failing to delete is only logged, and the result stays true.
                if (task.isSuccessful()) {
                    k7.a_2 result = (k7.a_2) task.getResult();
                    h7.c_2 logger = h7.c_2.a;
                    logger.c("Crashlytics report successfully enqueued to DataTransport: " + result.b);
                    File reportFile = result.c;
                    if (reportFile.delete()) {
                        logger.c("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.f("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                // Returns whether the report was enqueued, as a Boolean, for the next step in the
                // task chain.
                return Boolean.valueOf(enqueued);
            }
            default:
                ((CountDownLatch) target).countDown();
                return null;
        }
    }
}

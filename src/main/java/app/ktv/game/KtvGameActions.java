/*
 * Runs the KTV singing screen's event handlers as one Function1, where caseId picks the branch,
 * and the branches take a View, a response, a Throwable or a room command. Network calls are
 * chained through cases: a request is launched with a case that fills in ResponseCallbacks (0, 13,
 * 17), and those point to success and error cases (2 and 3, 15 and 16, 18). Adding a song runs 6,
 * then 13, then 15 or 16. Starting a song runs 10, then 17, then 18. Room status commands (case
 * 20) and playback sync messages (default) update the same state. Branches read and write state
 * held on the fragment, such as songQueue, currentSong, currentMedia and the timers, plus the
 * shared RoomFragment.roomState controller, and every call returns Unit.
 */
package app.ktv.game;

import kotlin.Result;
import kotlin.ResultKt;
import util.Logger2;
import util.ResourceUtils;

import app.room.RoomFragment;

import com.google.android.exoplayer2.ExoPlayer;
import kotlin.NoWhenBranchMatchedException;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.prilevio.app.ui.ktv.sub.KtvGameFragment;
import com.prilevio.common.im.cmd.KtvSyncCmd;
import com.prilevio.common.im.cmd.RoomKtvCmd;
import com.prilevio.common.im.cmd.RoomUserCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.KtvMusicBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.UserBean;
import com.prilevio.common.net.bean.VideoBean;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.binding.KtvGameBinding;

import permission.PermissionRequest;

import io.agora.mediaplayer.IMediaPlayer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

import app.api.BaseApi;
import app.api.GameApi;
import app.api.RoomApi;
import app.api2.MatchRoomApi;
import app.settings.AutoDeleteSettingsFragment;
import app.settings.VideoQualityFragment;
import app.room.game.UiEventHandler;
import app.liveroom.ChatRoomRtcController;
import app.liveroom.RoomMicSeatController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ApiClient;
import net.ellazo.ResponseCallbacks;
import request.RequestLauncher;
import core.AppContext;
import helper.VideoBeanParser;
import text.StringFormat;
import util.JsonUtils;
import app.chat2.ConversationListCallback;
import app.dialog2.MessageDialog;
import coroutines.CoroutineLauncher;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import util.ErrorToast;
import com.luck.picture.lib.config.PictureMimeType;
import maps.MapBuilder;

// Callbacks of KtvGameFragment; caseId selects which one this instance runs.
public final class KtvGameActions implements Function1 {
    /**
     * Host fragment whose fields and methods every branch reads and changes; it is also passed to
     * each chained instance, so follow-up callbacks act on the same screen.
     */
    public final KtvGameFragment fragment;
    /**
     * Branch selector for invoke; values 0 to 20 have their own case, and any other value runs the
     * playback-sync branch at the end.
     */
    public final int caseId;

    /**
     * Pairs a branch with its fragment; chained callbacks are built this way with the same
     * fragment and the next case number, e.g. case 0 builds cases 2 and 3.
     */
    public KtvGameActions(KtvGameFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    /**
     * Casts input to the type its branch expects and runs that branch; the result is always Unit,
     * so callers only see side effects. A wrong input type fails with ClassCastException, and the
     * null checks reject a null argument in the branches that have them.
     */
    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        KtvGameFragment fragment = this.fragment;
        switch (caseId) {
            case 0: {
                ResponseCallbacks callbacks = (ResponseCallbacks) input;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                // Callbacks for the music-list request: success goes to case 2, which rebuilds the
                // queue, and failure goes to case 3, which shows the error.
                callbacks.onSuccess = new KtvGameActions(fragment, 2);
                callbacks.onError = new KtvGameActions(fragment, 3);
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) input, "it");
                // First queued song requested by the logged-in user, or null
                Object found = null;
                for (Object obj : fragment.songQueue) {
                    UserBean user = ((KtvMusicBean) obj).getUser();
                    Integer integer = user != null ? Integer.valueOf(user.userId()) : null;
                    LoginUserBean bean = fragment.getLoginUser();
                    // Owner and login ids are compared as nullable Integers, so when both are null
                    // (a song without a user, nobody logged in) that song matches; when no song
                    // matches, finishSong receives null.
                    if (Intrinsics.areEqual(integer, bean != null ? Integer.valueOf(bean.getId()) : null)) {
                        found = obj;
                        break;
                    }
                }
                // Only the first match is finished, even when the user queued several songs.
                fragment.finishSong((KtvMusicBean) found);
                return unit;
            }
            case 2: {
                ApiResponse response = (ApiResponse) input;
                // A null response is logged as null and skips all the loading below.
                Logger2.d(StringFormat.format("musicList:", response != null ? JsonUtils.toJson(response) : null));
                // The queue is emptied and the adapter is pointed at that same list first, so a
                // null response or null data leaves both the queue and the visible list empty.
                fragment.songQueue.clear();
                KtvMusicAdapter adapter = fragment.getSongAdapter();
                ArrayList songs = fragment.songQueue;
                adapter.setList(songs);
                if (response != null) {
                    ArrayList data = (ArrayList) response.getData();
                    if (data != null) {
                        // songQueue holds only the real songs; the padded list built below is a
                        // separate copy for the adapter.
                        songs.addAll(data);
                        int defaultOption = AutoDeleteSettingsFragment.DEFAULT_OPTION;
                        if (AppContext.isAutoDownloadEnabled()) {
                            // Pre-download runs only when auto-download is enabled. Ordinal 0
                            // passes 3 and the queue to JsonUtils.takeFirst and downloads what it
                            // returns, ordinal 1 downloads every queued song, and any other
                            // ordinal throws NoWhenBranchMatchedException, which is not caught
                            // here.
                            int ordinal = AppContext.getAutoDownloadOption().ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                for (KtvMusicBean bean : (ArrayList<KtvMusicBean>) songs) {
                                    KtvGameFragment.downloadVideo(bean);
                                }
                            } else {
                                Iterator it = JsonUtils.takeFirst(3, songs).iterator();
                                while (it.hasNext()) {
                                    KtvGameFragment.downloadVideo((KtvMusicBean) it.next());
                                }
                            }
                        }
                        // The adapter list gets two null entries before and after the songs, so
                        // adapter positions are queue indices plus 2: with three songs the list
                        // has seven entries and the first song sits at position 2.
                        ArrayList list = new ArrayList();
                        list.add(null);
                        list.add(null);
                        list.addAll(data);
                        list.add(null);
                        list.add(null);
                        fragment.getSongAdapter().setList(list);
                    }
                }
                // These run whether or not data arrived, so singer state and buttons follow the
                // rebuilt queue, even when it is empty.
                fragment.refreshSingerState();
                fragment.bindMoreButtons();
                ((KtvGameBinding) fragment.getBinding()).rvSongs.getViewTreeObserver().addOnGlobalLayoutListener(new ObserverWrapper(fragment, 0));
                return unit;
            }
            case 3: {
                Throwable th2 = (Throwable) input;
                Intrinsics.checkNotNullParameter(th2, "it");
                // After the error is shown, the gameStartDelay coroutine is launched in the
                // fragment's lifecycle scope, so it is cancelled together with the fragment's
                // lifecycle.
                ErrorToast.show(th2);
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                CoroutineLauncher.launch(3, null, (jobScope, continuation) -> GameStartDelayCoroutineKt.gameStartDelay(fragment, continuation), scope);
                return unit;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((View) input, "it");
                // requireContext throws when the fragment is not attached. The record-audio
                // permission request carries KtvActionRunnable branches 1 and 2 inside its
                // callback.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                KtvActionRunnable action1 = new KtvActionRunnable(fragment, 1);
                KtvActionRunnable action2 = new KtvActionRunnable(fragment, 2);
                PermissionRequest permissionRequest = new PermissionRequest(context);
                permissionRequest.permission("android.permission.RECORD_AUDIO");
                permissionRequest.request(new ConversationListCallback(26, action1, action2));
                return unit;
            }
            case 5:
                Intrinsics.checkNotNullParameter((View) input, "it");
                // Opens the video quality settings screen through the fragment's rootStart.
                fragment.rootStart(new VideoQualityFragment());
                return unit;
            case 6: {
                LocalMedia media = (LocalMedia) input;
                Intrinsics.checkNotNullParameter(media, "it");
                // The picked media is stored first; every later step of this branch reads it back
                // from fragment.currentMedia.
                fragment.currentMedia = media;
                View tvJoinSing = ((KtvGameBinding) fragment.getBinding()).tvJoinSing;
                Intrinsics.checkNotNullExpressionValue(tvJoinSing, "tvJoinSing");
                // The join button is hidden (8 is View.GONE) before the add request is sent; only
                // case 16 shows it again. If chatRoom or the login user is missing, the button
                // stays hidden and nothing is sent.
                tvJoinSing.setVisibility(8);
                if (fragment.currentMedia != null && fragment.chatRoom != null && fragment.getLoginUser() != null) {
                    LocalMedia pathMedia = fragment.currentMedia;
                    Intrinsics.checkNotNull(pathMedia);
                    String availablePath = pathMedia.getAvailablePath();
                    // Title, artist and duration from the content resolver, null when unavailable
                    MediaInfo mediaInfo = null;
                    if (availablePath != null) {
                        // Metadata comes from querying the content resolver with the media path as
                        // a Uri. Any throw, including a missing column from getColumnIndexOrThrow,
                        // is caught below and leaves mediaInfo null, so the fallbacks further down
                        // decide the fields.
                        Uri uri = Uri.parse(availablePath);
                        if (uri != null) {
                            Object result;
                            try {
                                String[] strArr = {"title", "artist", "duration"};
                                Cursor cursorQuery = fragment.requireContext().getContentResolver().query(uri, strArr, null, null, null);
                                if (cursorQuery == null) {
                                    result = null;
                                } else {
                                    Closeable closeable = cursorQuery;
                                    MediaInfo queried = null;
                                    try {
                                        Cursor cursor = (Cursor) closeable;
                                        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("title");
                                        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("artist");
                                        int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("duration");
                                        // Only the first row is read; an empty cursor leaves
                                        // queried null.
                                        if (cursor.moveToFirst()) {
                                            String string = cursor.getString(columnIndexOrThrow);
                                            String string2 = cursor.getString(columnIndexOrThrow2);
                                            // Integer division by 1000, e.g. 215999 becomes 215;
                                            // this value only appears in the log, while total_time
                                            // is taken from the LocalMedia duration.
                                            long j = cursor.getLong(columnIndexOrThrow3) / 1000;
                                            MediaInfo mediaInfo2 = new MediaInfo();
                                            mediaInfo2.title = string;
                                            mediaInfo2.artist = string2;
                                            mediaInfo2.durationInSeconds = j;
                                            cursor.close();
                                            queried = mediaInfo2;
                                        }
                                    } catch (Throwable th4) {
                                        try {
                                            throw th4;
                                        } catch (Throwable th5) {
                                            // The cursor is closed with the original exception
                                            // passed along before rethrowing, in the manner of
                                            // Kotlin's use block; the outer catch then turns it
                                            // into a failure value.
                                            CloseableKt.closeFinally(closeable, th4);
                                            throw th5;
                                        }
                                    }
                                    // mediaInfo is assigned only after the cursor is closed, so a
                                    // failure at any earlier step keeps it null.
                                    CloseableKt.closeFinally(closeable, null);
                                    mediaInfo = queried;
                                    result = unit;
                                }
                            } catch (Throwable th6) {
                                result = ResultKt.createFailure(th6);
                            }
                            // Failures are only printed; the branch continues with whatever
                            // metadata it has.
                            Throwable exceptionOrNull = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                            if (exceptionOrNull != null) {
                                exceptionOrNull.printStackTrace();
                            }
                        }
                    }
                    Logger2.d(StringFormat.format("media info:", mediaInfo != null ? JsonUtils.toJson(mediaInfo) : null));
                    ApiClient apiClient = RoomApi.INSTANCE;
                    ApiClient gameApiClient = GameApi.instance;
                    RoomFragment roomFragment = fragment.chatRoom;
                    Intrinsics.checkNotNull(roomFragment);
                    int roomId = roomFragment.roomId;
                    LocalMedia fileMedia = fragment.currentMedia;
                    Intrinsics.checkNotNull(fileMedia);
                    String fileName = fileMedia.getFileName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(...)");
                    LocalMedia titleMedia = fragment.currentMedia;
                    Intrinsics.checkNotNull(titleMedia);
                    String title = mediaInfo != null ? mediaInfo.title : null;
                    String content;
                    // Title: a non-empty resolver title wins. Otherwise audio files use the file
                    // name without its last extension ("song.mp3" becomes "song", "a.b.mp3"
                    // becomes "a.b", a name without a dot stays whole, and an empty or null name
                    // becomes ""). Videos use video_name parsed from customData, or null when
                    // there is no customData or no parsed bean.
                    if (title != null && title.length() != 0) {
                        content = mediaInfo != null ? mediaInfo.title : null;
                    } else if (!PictureMimeType.isHasVideo(titleMedia.getMimeType())) {
                        content = titleMedia.getFileName();
                        if (content != null && content.length() != 0) {
                            int dotIndex = content.lastIndexOf('.');
                            if (dotIndex != -1) {
                                content = content.substring(0, dotIndex);
                                Intrinsics.checkNotNullExpressionValue(content, "substring(...)");
                            }
                        } else {
                            content = "";
                        }
                    } else {
                        String customData = titleMedia.getCustomData();
                        if (customData != null) {
                            VideoBean videoBean = VideoBeanParser.parse(customData);
                            content = videoBean != null ? videoBean.getVideo_name() : null;
                        } else {
                            content = null;
                        }
                    }
                    LocalMedia authorMedia = fragment.currentMedia;
                    Intrinsics.checkNotNull(authorMedia);
                    String artist = mediaInfo != null ? mediaInfo.artist : null;
                    String author;
                    // Artist: a non-empty resolver artist wins; otherwise videos take the author
                    // parsed from customData, and audio files send null.
                    if (artist != null && artist.length() != 0) {
                        author = mediaInfo != null ? mediaInfo.artist : null;
                    } else if (PictureMimeType.isHasVideo(authorMedia.getMimeType())) {
                        String customData = authorMedia.getCustomData();
                        if (customData != null) {
                            VideoBean videoBean = VideoBeanParser.parse(customData);
                            author = videoBean != null ? videoBean.getAuthor() : null;
                        } else {
                            author = null;
                        }
                    } else {
                        author = null;
                    }
                    LocalMedia durationMedia = fragment.currentMedia;
                    Intrinsics.checkNotNull(durationMedia);
                    // Divided by 1000 and cast to int, e.g. 183500 becomes 183, so total_time is
                    // in whole seconds.
                    int totalTime = (int) (durationMedia.getDuration() / 1000);
                    LoginUserBean bean2 = fragment.getLoginUser();
                    Intrinsics.checkNotNull(bean2);
                    int userId = bean2.getId();
                    LocalMedia itemMedia = fragment.currentMedia;
                    Intrinsics.checkNotNull(itemMedia);
                    String itemData = itemMedia.getCustomData();
                    VideoBean itemBean;
                    int itemId;
                    // itemId is the id of the VideoBean parsed from customData, or 0 when there is
                    // no customData or the parser returns null.
                    if (itemData != null && (itemBean = VideoBeanParser.parse(itemData)) != null) {
                        itemId = itemBean.getId();
                    } else {
                        itemId = 0;
                    }
                    // The add_music parameters hold the room, the file name, the resolved title
                    // and author, and the length in seconds, and putInts receives the user and
                    // item ids with their keys.
                    HashMap params = MapBuilder.of("method", "add_music");
                    params.put("room_id", roomId);
                    params.put("file_name", fileName);
                    params.put("content", content);
                    params.put("author", author);
                    params.put("total_time", totalTime);
                    StringFormat.putInts(userId, params, "other_id", itemId, "item");
                    HashMap wrapApiData = BaseApi.wrapApiData(params);
                    Object obj = gameApiClient.createApi();
                    Intrinsics.checkNotNull(obj);
                    // The request is bound to the fragment's lifecycle. Case 13 installs its
                    // callbacks: case 15 on success and case 16 on failure.
                    RequestLauncher.bindLifecycle(apiClient.executeAsync(((MatchRoomApi) obj).submitGameService(wrapApiData, "/game/gameservice"), new KtvGameActions(fragment, 13)), fragment);
                }
                return unit;
            }
            case 7:
                Intrinsics.checkNotNullParameter((View) input, "it");
                // Leaves KTV mode through the fragment, passing null.
                fragment.closeKtvMode(null);
                return unit;
            case 8: {
                Intrinsics.checkNotNullParameter((View) input, "it");
                fragment.getClass();
                // Opens the system app-details settings page for this app's package, found from
                // the resource context.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", ResourceUtils.getContext().getPackageName(), null));
                fragment.startActivity(intent);
                return unit;
            }
            case 9: {
                RoomUserCmd roomUserCmd = (RoomUserCmd) input;
                Intrinsics.checkNotNullParameter(roomUserCmd, "it");
                fragment.getClass();
                // The command content is parsed as an int room model and written to the shared
                // room detail. A non-numeric value makes parseInt throw; the throw is caught and
                // discarded, which leaves the old model in place.
                String content = roomUserCmd.getContent();
                if (content != null) {
                    try {
                        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                        if (chatRoomRtcController != null) {
                            RoomDetailBean roomDetailBean = chatRoomRtcController.roomDetail;
                            if (roomDetailBean != null) {
                                roomDetailBean.setRoom_model(Integer.parseInt(content));
                            }
                        }
                    } catch (Throwable th7) {
                        ResultKt.createFailure(th7);
                    }
                }
                // Any content other than "2" closes KTV mode, including null: "2" keeps the
                // screen, while "1" or null closes it.
                if (!Intrinsics.areEqual(roomUserCmd.getContent(), "2")) {
                    RoomFragment roomFragment2 = fragment.chatRoom;
                    if (roomFragment2 != null) {
                        roomFragment2.closeKtvMode();
                    }
                }
                return unit;
            }
            case 10: {
                Intrinsics.checkNotNullParameter((View) input, "it");
                RoomFragment roomFragment = fragment.chatRoom;
                // start_music is only sent when there is a room, a selected media and a current
                // song; the current song's id goes out as game_id.
                if (roomFragment != null && fragment.currentMedia != null) {
                    KtvMusicBean ktvMusicBean = fragment.currentSong;
                    if (ktvMusicBean != null) {
                        ApiClient apiClient2 = RoomApi.INSTANCE;
                        ApiClient gameApiClient2 = GameApi.instance;
                        int roomId2 = roomFragment.roomId;
                        int id = ktvMusicBean.getId();
                        HashMap params = MapBuilder.of("method", "start_music");
                        StringFormat.putInts(roomId2, params, "room_id", id, "game_id");
                        HashMap wrapApiData2 = BaseApi.wrapApiData(params);
                        Object api = gameApiClient2.createApi();
                        Intrinsics.checkNotNull(api);
                        // Case 17 installs case 18 as the success handler; no error handler is set
                        // for this request.
                        RequestLauncher.bindLifecycle(apiClient2.executeAsync(((MatchRoomApi) api).requestGameService(wrapApiData2, "/game/gameservice"), new KtvGameActions(fragment, 17)), fragment);
                    }
                }
                // Independently of the request, a user who is not on a mic seat gets the
                // record-permission flow with KtvActionRunnable branch 3, and musicPlaying is set
                // to true on the shared controller; users already on the mic skip both steps.
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                if (chatRoomRtcController2 != null) {
                    LoginUserBean loginUserBean = fragment.getLoginUser();
                    if (!chatRoomRtcController2.isUserOnMic(loginUserBean != null ? Integer.valueOf(loginUserBean.getId()) : null)) {
                        RoomFragment roomFragment3 = fragment.chatRoom;
                        if (roomFragment3 != null) {
                            RoomMicSeatController.requestRecordPermission(roomFragment3.getGameViewModel(), 0, null, new KtvActionRunnable(fragment, 3), 7);
                        }
                        ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                        if (chatRoomRtcController3 != null) {
                            chatRoomRtcController3.musicPlaying = true;
                        }
                    }
                }
                return unit;
            }
            case 11: {
                Intrinsics.checkNotNullParameter((View) input, "it");
                KtvMusicBean ktvMusicBean2 = fragment.currentSong;
                if (ktvMusicBean2 != null) {
                    // Finishes whichever song is current, unlike case 1, which looks up the user's
                    // own song in the queue.
                    fragment.finishSong(ktvMusicBean2);
                }
                return unit;
            }
            case 12: {
                MessageDialog dialog = (MessageDialog) input;
                Intrinsics.checkNotNullParameter(dialog, "it");
                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(fragment);
                // Runs countdownClick for the given dialog in the fragment's lifecycle scope.
                CoroutineLauncher.launch(3, null, (jobScope, continuation) -> CountdownClickCoroutineKt.countdownClick(dialog, continuation), scope2);
                return unit;
            }
            case 13: {
                ResponseCallbacks callbacks2 = (ResponseCallbacks) input;
                Intrinsics.checkNotNullParameter(callbacks2, "$this$requestAsync");
                // Callbacks for the add_music request started in case 6.
                callbacks2.onSuccess = new KtvGameActions(fragment, 15);
                callbacks2.onError = new KtvGameActions(fragment, 16);
                return unit;
            }
            case 14:
                Intrinsics.checkNotNullParameter(input, "it");
                // Re-subscribes the fragment to room state; the input is only checked for null.
                fragment.subscribeRoomState();
                return unit;
            case 15: {
                ApiResponse response2 = (ApiResponse) input;
                RoomFragment roomFragment4 = fragment.chatRoom;
                if (roomFragment4 != null) {
                    ApiClient apiClient3 = RoomApi.INSTANCE;
                    GameApi gameApi = GameApi.instance;
                    int roomId3 = roomFragment4.roomId;
                    ArrayList songs2 = fragment.songQueue;
                    // After a song is added, the whole queue order is sent as song ids in queue
                    // order, e.g. a queue with ids 12, 7, 30 sends [12, 7, 30], along with the
                    // room id and 1. The first list is sized to the queue and then copied into a
                    // second list. Nothing is sent without a room.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs2, 10));
                    Iterator it2 = songs2.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(Integer.valueOf(((KtvMusicBean) it2.next()).getId()));
                    }
                    ArrayList arrayList2 = new ArrayList();
                    CollectionsKt.toCollection(arrayList, arrayList2);
                    RequestLauncher.bindLifecycle(apiClient3.executeAsync(gameApi.syncMusicOrder(arrayList2, roomId3, 1), new UiEventHandler(19)), fragment);
                }
                return unit;
            }
            case 16: {
                Throwable th8 = (Throwable) input;
                Intrinsics.checkNotNullParameter(th8, "it");
                View tvJoinSing2 = ((KtvGameBinding) fragment.getBinding()).tvJoinSing;
                Intrinsics.checkNotNullExpressionValue(tvJoinSing2, "tvJoinSing");
                // Add failure: the join button hidden in case 6 is shown again (0 is
                // View.VISIBLE), and the error is toasted.
                tvJoinSing2.setVisibility(0);
                ErrorToast.show(th8);
                return unit;
            }
            case 17: {
                ResponseCallbacks callbacks3 = (ResponseCallbacks) input;
                Intrinsics.checkNotNullParameter(callbacks3, "$this$requestAsync");
                // Uses the second constructor, which fixes caseId to 18.
                callbacks3.onSuccess = new KtvGameActions(callbacks3, fragment);
                return unit;
            }
            case 18: {
                ApiResponse response3 = (ApiResponse) input;
                try {
                    KtvMusicBean ktvMusicBean3 = fragment.currentSong;
                    String music_name = ktvMusicBean3 != null ? ktvMusicBean3.getMusic_name() : null;
                    LocalMedia localMedia = fragment.currentMedia;
                    Logger2.i("startMusic->" + music_name + "|" + (localMedia != null ? localMedia.getAvailablePath() : null));
                    final LocalMedia localMedia2 = fragment.currentMedia;
                    if (localMedia2 != null) {
                        View tvFinish = ((KtvGameBinding) fragment.getBinding()).tvFinish;
                        Intrinsics.checkNotNullExpressionValue(tvFinish, "tvFinish");
                        // Playback starts: the finish button is shown and audio goes through the
                        // shared controller's playMusicForKtv. Video files also play in the
                        // fragment's player, while audio-only files hide the video layout.
                        tvFinish.setVisibility(0);
                        ChatRoomRtcController chatRoomRtcController4 = RoomFragment.roomState;
                        if (chatRoomRtcController4 != null) {
                            chatRoomRtcController4.playMusicForKtv(localMedia2);
                        }
                        if (PictureMimeType.isHasVideo(localMedia2.getMimeType())) {
                            fragment.playLocalMedia(localMedia2);
                        } else {
                            View lyVideoExo = ((KtvGameBinding) fragment.getBinding()).lyVideoExo;
                            Intrinsics.checkNotNullExpressionValue(lyVideoExo, "lyVideoExo");
                            lyVideoExo.setVisibility(8);
                        }
                    }
                } catch (Throwable th9) {
                    // Any exception becomes a failure value that is never read, so it is dropped
                    // without logging.
                    ResultKt.createFailure(th9);
                }
                return unit;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(input, "it");
                fragment.getClass();
                Logger2.d("onPlayMusicPlaying");
                long j2 = fragment.startOffsetMs;
                // startOffsetMs is applied once. With 45000, the RTC media player and, for video,
                // the fragment's player both seek to 45000, and then the offset resets to 0 so
                // later callbacks skip this block. Zero or negative offsets do nothing.
                if (j2 > 0) {
                    ChatRoomRtcController chatRoomRtcController5 = RoomFragment.roomState;
                    if (chatRoomRtcController5 != null) {
                        IMediaPlayer iMediaPlayer = chatRoomRtcController5.mediaPlayer;
                        if (iMediaPlayer != null) {
                            iMediaPlayer.seek(j2);
                        }
                    }
                    LocalMedia localMedia3 = fragment.currentMedia;
                    if (localMedia3 != null) {
                        String mimeType = localMedia3.getMimeType();
                        if (mimeType != null && PictureMimeType.isHasVideo(mimeType)) {
                            fragment.seekTo(fragment.startOffsetMs);
                        }
                    }
                    fragment.startOffsetMs = 0L;
                }
                return unit;
            }
            case 20: {
                RoomKtvCmd roomKtvCmd = (RoomKtvCmd) input;
                Intrinsics.checkNotNullParameter(roomKtvCmd, "it");
                final KtvGameFragment fragment2 = fragment;
                fragment2.getClass();
                Logger2.i(StringFormat.format("onRoomKtvGameStatus->", JsonUtils.toJson(roomKtvCmd)));
                Object result;
                try {
                    // Status codes handled: 1 add, 2 remove, 3 play, 4 sort; any other status only
                    // gets the log line above.
                    int status = roomKtvCmd.getStatus();
                    if (status == 1) {
                        Logger2.i("roomKtvCmd id:" + roomKtvCmd.getId() + "->STATUS_ADD_MUSIC");
                        fragment2.refreshMusicList();
                    } else if (status == 2) {
                        final ArrayList arrayList3 = fragment2.songQueue;
                        KtvMusicBean ktvMusicBean5 = (KtvMusicBean) CollectionsKt.firstOrNull(arrayList3);
                        Logger2.i("roomKtvCmd id:" + roomKtvCmd.getId() + "|item id:" + (ktvMusicBean5 != null ? Integer.valueOf(ktvMusicBean5.getId()) : null) + "->STATUS_REMOVE_MUSIC");
                        fragment2.hideWaitingView();
                        // A remove for a song that is not the head of the queue, or a remove while
                        // the queue is empty, just reloads the list. Only removing the head song
                        // stops playback locally.
                        if (ktvMusicBean5 == null || roomKtvCmd.getId() != ktvMusicBean5.getId()) {
                            fragment2.refreshMusicList();
                        } else {
                            ChatRoomRtcController chatRoomRtcController6 = RoomFragment.roomState;
                            if (chatRoomRtcController6 != null) {
                                chatRoomRtcController6.stopMusic();
                            }
                            View lyVideoExo2 = ((KtvGameBinding) fragment2.getBinding()).lyVideoExo;
                            Intrinsics.checkNotNullExpressionValue(lyVideoExo2, "lyVideoExo");
                            lyVideoExo2.setVisibility(8);
                            ChatRoomRtcController chatRoomRtcController7 = RoomFragment.roomState;
                            if (chatRoomRtcController7 != null) {
                                ExoPlayer playerSession = chatRoomRtcController7.videoPlayer;
                                if (playerSession != null) {
                                    playerSession.stop();
                                }
                            }
                            // Playback is stopped and the video hidden before the song leaves the
                            // queue and adapter. Then autoDownMicIfSelf gets the removed song, the
                            // pending dialog and position timer are cleared, and continueTimeMs
                            // resets to 0.
                            arrayList3.remove(ktvMusicBean5);
                            fragment2.getSongAdapter().remove(ktvMusicBean5);
                            fragment2.autoDownMicIfSelf(ktvMusicBean5);
                            Dialog dialog2 = fragment2.pendingDialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                            Timer timer = fragment2.positionTimer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            // The reference is cleared because a cancelled Timer cannot schedule
                            // tasks again.
                            fragment2.positionTimer = null;
                            fragment2.continueTimeMs = 0L;
                            fragment2.refreshSingerState();
                            fragment2.bindMoreButtons();
                        }
                    } else if (status == 3) {
                        Logger2.i("roomKtvCmd id:" + roomKtvCmd.getId() + "->STATUS_PLAY_MUSIC");
                        KtvMusicBean ktvMusicBean4 = fragment2.currentSong;
                        if (ktvMusicBean4 != null) {
                            // Marks the current song with status 3, the same code as the play
                            // command, before the song info is rebound.
                            ktvMusicBean4.setStatus(3);
                        }
                        fragment2.hideWaitingView();
                        fragment2.bindSongInfo();
                    } else if (status == 4) {
                        Logger2.i("roomKtvCmd id:" + roomKtvCmd.getId() + "->STATUS_SORT_MUSIC");
                        fragment2.refreshMusicList();
                    }
                    result = unit;
                } catch (Throwable th10) {
                    result = ResultKt.createFailure(th10);
                }
                // Errors from any status branch are logged by their message, and the call still
                // returns Unit.
                Throwable exceptionOrNull2 = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (exceptionOrNull2 != null) {
                    Logger2.e(exceptionOrNull2.getLocalizedMessage());
                }
                return unit;
            }
            default: {
                KtvSyncCmd ktvSyncCmd = (KtvSyncCmd) input;
                Intrinsics.checkNotNullParameter(ktvSyncCmd, "it");
                fragment.getClass();
                Logger2.i(StringFormat.format("onRtcKtvMusicSync:", JsonUtils.toJson(ktvSyncCmd)));
                KtvMusicBean ktvMusicBean6 = fragment.currentSong;
                // Sync messages for other songs are ignored. A match stores the sender's position
                // in continueTimeMs, which the seek below uses.
                if (ktvMusicBean6 != null && ktvSyncCmd.getMusicId() == ktvMusicBean6.getId()) {
                    fragment.continueTimeMs = ktvSyncCmd.getCurrentPosition();
                    KtvMusicBean ktvMusicBean7 = fragment.currentSong;
                    boolean z2 = ktvMusicBean7 != null && ktvMusicBean7.isVideo();
                    LocalMedia localMedia4 = fragment.videoMedia;
                    String path = localMedia4 != null ? localMedia4.getPath() : null;
                    Logger2.i("onRtcKtvMusicSync->currentMusic isVideo:" + z2 + "|watcherLocalMedia:" + path);
                    KtvMusicBean ktvMusicBean8 = fragment.currentSong;
                    if (ktvMusicBean8 != null && ktvMusicBean8.isVideo()) {
                        KtvMusicBean ktvMusicBean9 = fragment.currentSong;
                        Intrinsics.checkNotNull(ktvMusicBean9);
                        // videoMedia is replaced by the lookup result, so it becomes null when the
                        // song's media is not found, and the video is then left unsynced.
                        final LocalMedia findLocalMedia = KtvGameFragment.findLocalMedia(ktvMusicBean9);
                        fragment.videoMedia = findLocalMedia;
                        if (findLocalMedia != null) {
                            ChatRoomRtcController chatRoomRtcController8 = RoomFragment.roomState;
                            ExoPlayer playerSession2 = chatRoomRtcController8 != null ? chatRoomRtcController8.videoPlayer : null;
                            // A missing controller or player counts as position 0.
                            long position = playerSession2 != null ? playerSession2.getCurrentPosition() : 0L;
                            Logger2.i("计算视频进度误差->" + Math.abs(position - fragment.continueTimeMs) + "ms");
                            ChatRoomRtcController chatRoomRtcController9 = RoomFragment.roomState;
                            ExoPlayer playerSession3 = chatRoomRtcController9 != null ? chatRoomRtcController9.videoPlayer : null;
                            // Seeks only when drift exceeds tickIntervalMs. With the player at
                            // 10200, a synced position of 11000 and an interval of 500, the 800 ms
                            // gap triggers a seek to 11000, while a gap of exactly 500 does not.
                            if (Math.abs((playerSession3 != null ? playerSession3.getCurrentPosition() : 0L) - fragment.continueTimeMs) > fragment.tickIntervalMs) {
                                Logger2.i("误差大于" + fragment.tickIntervalMs + "ms同步视频进度->seekToVideo:" + ktvSyncCmd.getCurrentPosition());
                                ChatRoomRtcController chatRoomRtcController10 = RoomFragment.roomState;
                                if (chatRoomRtcController10 != null) {
                                    ExoPlayer player = chatRoomRtcController10.videoPlayer;
                                    // The video is restarted from its path only when the player
                                    // reports isPlaying as false. The seek below runs either way.
                                    if (player != null && !player.isPlaying() && RoomFragment.roomState != null) {
                                        String path2 = findLocalMedia.getPath();
                                        Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                                        RoomFragment.roomState.playVideo(Uri.parse(path2));
                                    }
                                }
                                // Seeks the fragment's video to the synced position stored in
                                // continueTimeMs.
                                fragment.seekTo(fragment.continueTimeMs);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }

    public KtvGameActions(ResponseCallbacks callbacks, KtvGameFragment fragment) {
        // The callbacks argument is not stored; only caseId 18 and the fragment are kept.
        this.caseId = 18;
        this.fragment = fragment;
    }
}

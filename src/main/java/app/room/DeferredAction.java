/*
 * Runs one of several deferred jobs chosen by kind, casting the stored target and arg to the types
 * that kind needs. Kind -1, made by the one-argument constructor, just runs the wrapped block.
 * Kind 0 creates a game on a RoomFragment. Kind 1 hands a string to the shared room RTC controller
 * and refreshes a RoomVideoFragment. Kinds 2 and 3 launch coroutines in a fragment's lifecycle
 * scope, kind 4 fetches user info and clears a prop selection, and any other kind marks a download
 * as in progress. A mismatched kind and object pair fails with ClassCastException inside invoke.
 */
package app.room;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.PropBean;

import java.util.ArrayList;
import java.util.Map;

import app.chat.ChatSession;
import app.chat.DownloadState;
import app.chat.DownloadStatus;
import app.chat.ListenerNotifier;
import app.chat.VideoDownloadManager;
import app.core.AppServiceLocator;
import coroutines.CoroutineLauncher;
import app.dialog3.SignInFragment;
import app.game.GameCoroutine;
import app.game.PropItemHolder;
import app.gift.box.LuckyChestFragment;
import app.level.ActionDispatcher;
import app.liveroom.ChatRoomRtcController;
import app.room2.RoomVideoFragment;
import app.tribe.TribeDetailFragment2;
import app.tribe.TribeSignStatusCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.MainThreadRunner;

/* Deferred actions on a target and an argument, selected by kind. */
public final class DeferredAction implements Function0<Object> {
    /**
     * -1 marks a wrapped block, 0 to 4 select specific jobs, and any other value falls through to
     * the download branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    /** A plain block (Kotlin's DeferredAction { ... }, e.g. CpPropListFragment's dialog callback): invoke runs it. */
    public DeferredAction(Function0<?> block) {
        // -1 matches no switch case and is tested before the switch. Without that test, a block
        // would reach the default branch and be cast to VideoDownloadManager.
        this(-1, block, null);
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        Object target = this.target;
        if (this.kind == -1) {
            ((Function0<?>) target).invoke();
            return unit;
        }
        switch (this.kind) {
            case 0:
                ((RoomFragment) target).createGame((GameBean) arg);
                return unit;
            case 1:
                {
                    // RoomFragment.roomState is static; when it is null the call is skipped, but
                    // the video fragment is still refreshed.
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    if (chatRoomRtcController != null) {
                        chatRoomRtcController.youtubePlayRoom(0, (String) target, true);
                    }
                    ((RoomVideoFragment) arg).refreshVideoState();
                    return unit;
                }
            case 2:
                {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((SignInFragment) target);
                    TribeDetailFragment2 tribeDetail = (TribeDetailFragment2) arg;
                    // Launching in the SignInFragment's lifecycle scope ties the
                    // TribeDetailFragment2 coroutine to that fragment, so it is cancelled when the
                    // fragment's lifecycle is destroyed.
                    CoroutineLauncher.launch(3, null, new TribeSignStatusCoroutine(tribeDetail, null), scope);
                    return unit;
                }
            case 3:
                {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((LuckyChestFragment) target);
                    ArrayList list = (ArrayList) arg;
                    // The arg list is handed to GameCoroutine under the LuckyChestFragment's
                    // lifecycle scope, with the same launch arguments as kind 2.
                    CoroutineLauncher.launch(3, null, new GameCoroutine(list, null), scope);
                    return unit;
                }
            case 4:
                {
                    String tag = ChatSession.currentGroupId;
                    ChatSession dataCache = AppServiceLocator.getDataCache();
                    CpInfoBean cpInfoBean = (CpInfoBean) target;
                    String userId = String.valueOf(cpInfoBean.getUser_id());
                    PropItemHolder propItemHolder = (PropItemHolder) arg;
                    // The user id is the CpInfoBean's numeric id turned into a string; the
                    // ActionDispatcher built with the bean and holder receives the fetch result.
                    ChatSession.fetchUserInfo(dataCache, userId, 0, new ActionDispatcher(12, cpInfoBean, propItemHolder), null, null, 26);
                    // The deselection and refresh run as soon as fetchUserInfo returns, not from
                    // the ActionDispatcher result callback; no selected prop leaves only the
                    // refresh.
                    PropBean selectedProp = propItemHolder.selectedProp;
                    if (selectedProp != null) {
                        selectedProp.setSelected(false);
                    }
                    // The whole list is redrawn so the cleared selection is shown.
                    propItemHolder.getAdapter().notifyDataSetChanged();
                    return unit;
                }
            default:
                {
                    VideoDownloadManager videoDownloadManager = (VideoDownloadManager) target;
                    Map tasks = videoDownloadManager.tasks;
                    DownloadState state = DownloadState.STATE_DOWNLOADING;
                    String key = (String) arg;
                    // put replaces any earlier status stored under the same key, so a repeated key
                    // is reset to downloading.
                    tasks.put(key, new DownloadStatus(key, state, 0));
                    // The map is updated before the notification is posted to the main thread, so
                    // listeners run after the new downloading state is in place.
                    MainThreadRunner.post(new ListenerNotifier(videoDownloadManager, key, 0));
                    return unit;
                }
        }
    }
}

/*
 * Routes callbacks from list screens, dialogs, HTTP calls, chat and group SDK calls, a speech
 * recognizer, annotation visiting and game state to one object. The int type is fixed at
 * construction, and each callback method either switches on it or assumes a single kind, then
 * casts target to the fragment, view model or state it drives. Constructors that take only a type
 * or a context build their own target, while the (Object, int) constructor takes the caller's. A
 * type paired with a target of another class fails with ClassCastException in the first method
 * that casts it. Speech results are moved to the UI thread as posted tasks that carry this hub.
 */
package app.level;

import app.api.GiftApi;
import app.api.RoomApi;
import app.async.ValueProvider;
import app.base.BaseDialog;
import app.chat.ResultCallback;
import app.chat.ChatSession;
import app.chatroom.ui2.UserCardFragment;
import util.JsonUtils;
import app.evnotia.CpHost;
import app.dialog2.ItemClickListener;
import app.dialog2.TextWithId;
import app.events.ChatPresenter;
import app.flags.FeatureFlags;
import app.flags.SdkConfig;
import app.game.BackpackHeaddressFragment;
import app.game.TypedListFragment;
import app.liveroom.ChatRoomRtcController;
import logging.LogBuilder;
import app.model.ModelRef;
import app.popup.CancelListener;
import app.popup.PopupListener;
import app.result.GameItemBinding;
import app.room.AudioSelectFragment;
import app.room.ResponseCallback;
import app.room.RoomFragment;
import app.room.UserRemovalAction;
import app.room.UserSelectFragment;
import app.room.UserSelectFragment2;
import app.rx.LifecycleBinder;
import app.settings.SettingFragment;
import app.state.ViewState;
import store.SharedPrefsStore;
import text.StringUtils;
import app.support.ContextHolder;
import app.text.join.TextJoin;
import app.track.IntTracker;
import app.tribe.TribeDetailFragment2;
import app.tribe.TribeMemberFragment;
import app.ui.binding.FragmentRoomCreateBinding;
import app.ui.binding.LevelBinding;
import app.ui.binding.LinearRefreshListBinding;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.ProfileBinding2;
import app.ui.binding.RefreshBinding;
import app.ui.binding.RefreshOnlyBinding;
import app.ui.binding.SelectableListBinding;
import util.Logger2;
import util.ResourceUtils;
import app.view.KotlinUtils;
import net.ellazo.RequestRunner;
import refresh.DataCallback;
import refresh.PullListener;
import sdk.callbacks.CallbackRunnable;
import sdk.callbacks.UiTaskText;
import sud.bridge.StateChangeLogger;
import app.sudgame.SudGameState;
import topic.bus.EventBus2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.logger.SudLogger;
import util.ErrorToast;
import sud.asr.AsrRecognizeCallback;

// Shared callback; {@code type} selects which screen or request it serves.
public final class CallbackHub implements ItemClickListener,
        ResultCallback, PullListener, DataCallback,
        AudioRecognizeResultListener, PopupListener, KotlinJvmBinaryClass.AnnotationArgumentVisitor, Callback, V2TIMValueCallback, ValueProvider, AsrRecognizeCallback {
    /**
     * Picks the branch in every switching method; it never changes after construction.
     */
    public final int type;
    /**
     * Whatever the callbacks act on; its runtime class must match the cast used by the methods
     * that the owning type reaches.
     */
    public final Object target;

    /**
     * Builds its own target: an empty LinkedHashMap for type 17 and an IntTracker starting at 0
     * for every other type.
     */
    public CallbackHub(int type) {
        this.type = type;
        switch (type) {
            case 17:
                target = new LinkedHashMap<>();
                return;
            default:
                target = new IntTracker(0);
                return;
        }
    }

    @Override
    public void onError2(Throwable throwable) {
        // Types 1 and 18 only log, 2 hides the ListViewModel's loading state and toasts, and 9
        // logs just the message; any other type falls to the default, which assumes a
        // SettingFragment target, so for example a type 20 hub whose log upload fails hides its
        // loading and shows the error toast.
        switch (type) {
            case 1:
                LogBuilder.logError(throwable);
                return;
            case 2:
                ListViewModel listViewModel = (ListViewModel) target;
                listViewModel.hideLoading();
                ErrorToast.show(throwable);
                return;
            case 9:
                // getMessage can be null, and it is passed on as it is.
                String message = throwable.getMessage();
                Logger2.error(message);
                return;
            case 18:
                LogBuilder.logError(throwable);
                return;
            default:
                SettingFragment settingFragment = (SettingFragment) target;
                settingFragment.hideLoading();
                ErrorToast.show(throwable);
                return;
        }
    }

    /** ResultCallback's error: the same handling as onError2. */
    @Override
    public void onError(Throwable throwable) {
        onError2(throwable);
    }

    /**
     * Annotation visiting keeps no state, so nothing needs finishing here.
     */
    @Override
    public void visitEnd() {

    }

    /**
     * Only a checked position reaches the tracker; unchecking changes nothing, so positions only
     * accumulate through this method.
     */
    public void setItemChecked(int position, boolean isChecked) {
        IntTracker tracker = (IntTracker) target;
        if (isChecked) {
            tracker.add(position);
        }
    }

    @Override
    public void adjustToastOffset() {
        // getGlobalVisibleRect fills rect with the root's on-screen bounds; a positive top means
        // the root does not start at the screen's top edge, which gets a 5 dp offset, otherwise 40
        // dp.
        Rect rect = new Rect();
        CpHost cpHost = (CpHost) target;
        cpHost.getBinding().rootView.getGlobalVisibleRect(rect);
        LinearLayout root;
        float offset;
        if (rect.top > 0) {
            root = cpHost.getBinding().rootView;
            offset = 5;
        } else {
            root = cpHost.getBinding().rootView;
            offset = 40;
        }
        // Both branches use the same root, so only the offset differs; it is converted from dp to
        // px before being applied.
        KotlinUtils.applyTopOffset(ResourceUtils.dp2px(offset), root);
    }

    /**
     * Nothing to do when the data is ready.
     */
    @Override
    public void onDataReady(CancelListener listener) {

    }

    /**
     * Sent once the game object reports ready: it logs the event to both loggers, then asks the
     * game to load unless SudGameState already marks it loaded.
     */
    public void notifyGameReady() {
        String optString;
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "onSudMGSDKGameObjectReady");
        String str = SudGameState.TAG;
        SudLogger.d(str, "onSudMGSDKGameObjectReady");
        SudGameState sudGameState = (SudGameState) target;
        // A game that is already loaded gets no second load notification.
        if (sudGameState.loaded) {
            return;
        }
        SudLogger.d(str, "notifyLoadGame");
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame");
        // The payload carries the game id, the framework type and the game path; if building it
        // throws, the error is logged and an empty string is sent instead, so the notification
        // still goes out.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("mgId", sudGameState.gameId);
            jSONObject.put("unityFrameworkType", sudGameState.unityFrameworkType);
            jSONObject.put("gamePath", sudGameState.gamePath);
            optString = jSONObject.toString();
        } catch (Exception e) {
            SudLogger.e(SudGameState.TAG, e.toString());
            optString = "";
        }
        sudGameState.notifyStateChange("a2ms-notify-load-game", optString, new StateChangeLogger(2));
    }

    /**
     * Cancelling needs no handling here.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void visitClassLiteral(Name name, ClassLiteralValue value) {

    }

    /**
     * Builds a new ViewState from the store's modelRef and itemBinding on each call; nothing is
     * cached between calls.
     */
    @Override
    public Object get() {
        SharedPrefsStore store = (SharedPrefsStore) target;
        return new ViewState((ModelRef) store.modelRef, (GameItemBinding) store.itemBinding);
    }

    @Override
    public void visitEnum(Name name, ClassId classId, Name entryName) {

    }

    /**
     * The saved bundle reaches the ChatPresenter only while FeatureFlags.isEnabled() is true;
     * otherwise the state is left as it is.
     */
    public void restoreState(Bundle bundle, String str) {
        SdkConfig config = SdkConfig.INSTANCE;
        if (FeatureFlags.isEnabled()) {
            ((ChatPresenter) target).restore(bundle, str);
        }
    }

    /**
     * Only the array argument named "b" gets a nested visitor, built from this hub with 2;
     * returning null for any other name skips that array.
     */
    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        if ("b".equals(name.asString())) {
            return new Ib.b_2(this, 2);
        }
        return null;
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
        // Null means nested annotation arguments are not visited.
        return null;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Joins the code and the message with "|"; code 1 with message "x" logs "onError:1|x".
        Logger2.error("onError:" + errorCode + "|" + errorMessage);
    }

    /**
     * The IOException is wrapped in R6.c_2 and offered to the target through R6.k_2.g.e with null
     * as the expected value; R6.k_2.d runs on the target only when that call returns true.
     */
    @Override
    public void onFailure(Call call, IOException iOException) {
        R6.o_2 future = (R6.o_2) target;
        R6.c_2 failure = new R6.c_2(iOException);
        if (R6.k_2.g.e(future, null, failure)) {
            R6.k_2.d(future);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        R6.o_2 future = (R6.o_2) target;
        // Same pattern as onFailure, but the Response is offered as it is, without a wrapper.
        if (R6.k_2.g.e(future, null, response)) {
            R6.k_2.d(future);
        }
    }

    @Override
    public void onSegmentSuccess(AudioRecognizeRequest p0, AudioRecognizeResult p1, int p2) {
        // Results without text are dropped, so no empty task reaches the UI thread.
        if (p1 == null || p1.getText() == null) {
            return;
        }
        String text = p1.getText();

        // Kind 0 marks a segment result, while onSliceSuccess posts kind 1, which lets the UI task
        // tell the two apart.
        ThreadUtils.postUITask(new UiTaskText(this, text, 0));
    }

    @Override
    public void onSliceSuccess(AudioRecognizeRequest p0, AudioRecognizeResult p1, int p2) {
        if (p1 == null || p1.getText() == null) {
            return;
        }
        String text = p1.getText();

        ThreadUtils.postUITask(new UiTaskText(this, text, 1));
    }

    /**
     * The final recognition string is not handled here; the UI gets text only from the segment and
     * slice callbacks.
     */
    @Override
    public void onSuccess(AudioRecognizeRequest audioRecognizeRequest, String p1) {

    }

    /**
     * Type 12 (the audio picker): a row's tap picks or unpicks its song, as the select-all box does
     * for every row. Other types do nothing.
     */
    @Override
    public void onItemClick(Object data) {
        switch (type) {
            case 12: {
                AudioSelectFragment fragment = (AudioSelectFragment) target;
                LocalMedia media = (LocalMedia) data;
                // The flag is flipped first, and the set membership then follows the new flag, so
                // the selected set and the row's checked state stay in step.
                media.setChecked(!media.isChecked());
                if (media.isChecked()) {
                    fragment.selected.add(media);
                } else {
                    fragment.selected.remove(media);
                }
                // Only the tapped row is redrawn, found by its adapter position; the header box
                // and the count are then refreshed from the updated set.
                fragment.getAdapter().notifyItemChanged(fragment.getAdapter().getItemPosition(media));
                fragment.syncSelectAll();
                fragment.updateSelectedCount();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Plain argument values are ignored.
     */
    @Override
    public void visit(Name name, Object value) {

    }

    /**
     * Each type casts target to its own fragment and refreshes that fragment's list; types 3 and
     * 11 use different UserSelectFragment classes (app.level and app.room). Any type not listed is
     * treated as BackpackHeaddressFragment. onEnd runs the same table.
     */
    @Override
    public void onReset() {
        switch (type) {
            case 3:
                ((ListPanelBinding) ((app.level.UserSelectFragment) target).getBinding()).listRecycler.refresh();
                return;
            case 10:
                ((RefreshBinding) ((app.room.ListFragment) target).getBinding()).recyclerView.refresh();
                return;
            case 11:
                ((SelectableListBinding) ((UserSelectFragment) target).getBinding()).recyclerView.refresh();
                return;
            case 12:
                ((LevelBinding) ((AudioSelectFragment) target).getBinding()).recycler.refresh();
                return;
            case 13:
                ((ListPanelBinding) ((UserSelectFragment2) target).getBinding()).listRecycler.refresh();
                return;
            case 24:
                ((FragmentRoomCreateBinding) ((TribeMemberFragment) target).getBinding()).recycler.refresh();
                return;
            case 28:
                ((RefreshOnlyBinding) ((TypedListFragment) target).getBinding()).recyclerView.refresh();
                return;
            default:
                ((LinearRefreshListBinding) ((BackpackHeaddressFragment) target).getBinding()).recyclerView.refresh();
                return;
        }
    }

    /**
     * Target must be app.level.UserSelectFragment. In mode 1 a tap picks one user, reports the
     * selection and closes the screen; in any other mode a tap toggles the user, and a maxCount of
     * 0 means there is no limit.
     */
    @Override
    public void onItemChanged(int position, Object item) {
        boolean z = false;
        UserBean userBean = (UserBean) item;
        app.level.UserSelectFragment selectState = (app.level.UserSelectFragment) target;
        int mode = selectState.mode;
        AbstractCollection selected = selectState.selectedUsers;
        if (mode == 1) {
            selected.add(userBean);
            Function1 function1 = selectState.getSelectionListener();
            if (function1 != null) {
                // toCollection copies the selection into a new list, so the listener gets a
                // snapshot rather than the live collection.
                ArrayList arrayList = new ArrayList<>();
                CollectionsKt.toCollection(selected, arrayList);
                function1.invoke(arrayList);
            }
            // Single-pick mode leaves the screen right after reporting.
            selectState.onBackPressed();
        } else {
            boolean select = !userBean.isSelected();
            if (select) {
                int size = selected.size();
                int maxCount = selectState.maxCount;
                // With maxCount 3 and 3 users selected, tapping a fourth shows the limit toast,
                // and that user stays unselected; deselecting is never limited.
                if (size >= maxCount && maxCount != 0) {
                    JsonUtils.showToast(ResourceUtils.getString(2131887649, maxCount));
                } else {
                    userBean.setSelected(select);
                    selected.add(userBean);
                }
            } else {
                userBean.setSelected(select);
                selected.remove(userBean);
            }
            selectState.getAdapter().notifyItemChanged(position);
            ListPanelBinding binding = (ListPanelBinding) selectState.getBinding();
            // The select-all box is checked only when the selected count equals the adapter's item
            // count; 2 of 5 leaves it unchecked.
            boolean allSelected = selected.size() == selectState.getAdapter().getData().size() ? true : z;
            binding.checkBox.setChecked(allSelected);
            // Runs after every toggle attempt, including one refused at the limit.
            selectState.updateConfirmButton();
        }
    }

    /**
     * Type 0 fills the profile's age text from a picked item; any other type handles the user-card
     * action sheet, where position 0 and position 1 act and other positions do nothing.
     */
    @Override
    public void onItemClick(BaseDialog dialog, Object actionText, int position) {
        int i = type;
        TextWithId textWithId = (TextWithId) actionText;
        switch (i) {
            case 0: {
                int id = textWithId.id;
                String str = textWithId.text;
                int minAge = 1;
                EditProfileFragment profileFragment = (EditProfileFragment) target;
                ProfileBinding2 binding;
                // The id -1 item stores countryId 1 and shows the item's own text unchanged.
                if (id == -1) {
                    profileFragment.countryId = 1;
                    binding = (ProfileBinding2) profileFragment.getBinding();
                } else {
                    // Otherwise the item's text must parse as an int (parseInt throws otherwise);
                    // it is stored in countryId and subtracted from the current calendar year.
                    profileFragment.countryId = Integer.parseInt(str);
                    binding = (ProfileBinding2) profileFragment.getBinding();
                    int year = profileFragment.countryId;
                    int age = Calendar.getInstance().get(1) - year;
                    // A difference of 0, when the value equals the current year, is shown as 1.
                    str = String.valueOf(age != 0 ? age : minAge);
                }
                binding.ageText.setText(str);
                return;
            }
            default: {
                UserCardFragment userCard = (UserCardFragment) target;
                if (position != 0) {
                    if (position == 1) {
                        UserBean userBean = userCard.user;
                        if (userBean != null) {
                            RoomFragment roomChatFragment = userCard.chatRoom;
                            if (roomChatFragment != null) {
                                int userId = userBean.userId();
                                UserRemovalAction removalAction = new UserRemovalAction(userId, roomChatFragment);
                                RoomApi roomApi = RoomApi.INSTANCE;
                                // Position 1 calls operateBlack with a 31536000 duration argument,
                                // where position 0 uses 21600; the request is bound to the room
                                // fragment's lifecycle, and its response goes through
                                // UserRemovalAction.
                                LifecycleBinder.bind(roomApi.request(roomApi.operateBlack(roomChatFragment.roomId, userId, 31536000, 1), new ResponseCallback(0, removalAction, null)), roomChatFragment);
                            }
                        }
                    }
                } else {
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    if (chatRoomRtcController != null) {
                        RoomDetailBean roomDetailBean = chatRoomRtcController.roomDetail;
                        // In a tribe room, position 0 removes the user from the family instead and
                        // returns, so operateBlack is not called.
                        if (roomDetailBean != null && roomDetailBean.isTribeRoom()) {
                            UserBean userBean = userCard.user;
                            if (userBean != null) {
                                RequestRunner runner = GiftApi.instance;
                                RoomApi roomApi = RoomApi.INSTANCE;
                                int userId = userBean.userId();
                                ChatRoomRtcController currentRoom = RoomFragment.roomState;
                                RoomDetailBean currentDetail;
                                int familyId;
                                // Room state is read again for the family id, and 0 is sent when
                                // the room or its detail is gone.
                                if (currentRoom != null && (currentDetail = currentRoom.roomDetail) != null) {
                                    familyId = currentDetail.getFamily_id();
                                } else {
                                    familyId = 0;
                                }
                                // The family kick request has no callback, so its result is not
                                // handled here.
                                runner.request(roomApi.kickOutFamily(userId, familyId), null);
                            }
                            return;
                        }
                    }
                    // Outside a tribe room, or when the room state or its detail is missing,
                    // position 0 falls through to operateBlack.
                    UserBean userBean = userCard.user;
                    if (userBean != null) {
                        RoomFragment roomChatFragment = userCard.chatRoom;
                        if (roomChatFragment != null) {
                            int userId = userBean.userId();
                            UserRemovalAction removalAction = new UserRemovalAction(userId, roomChatFragment);
                            RoomApi roomApi = RoomApi.INSTANCE;
                            LifecycleBinder.bind(roomApi.request(roomApi.operateBlack(roomChatFragment.roomId, userId, 21600, 1), new ResponseCallback(0, removalAction, null)), roomChatFragment);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onEnd() {
        // Same table as onReset, so ending and resetting both refresh the same list.
        switch (type) {
            case 3:
                ((ListPanelBinding) ((app.level.UserSelectFragment) target).getBinding()).listRecycler.refresh();
                return;
            case 10:
                ((RefreshBinding) ((app.room.ListFragment) target).getBinding()).recyclerView.refresh();
                return;
            case 11:
                ((SelectableListBinding) ((UserSelectFragment) target).getBinding()).recyclerView.refresh();
                return;
            case 12:
                ((LevelBinding) ((AudioSelectFragment) target).getBinding()).recycler.refresh();
                return;
            case 13:
                ((ListPanelBinding) ((UserSelectFragment2) target).getBinding()).listRecycler.refresh();
                return;
            case 24:
                ((FragmentRoomCreateBinding) ((TribeMemberFragment) target).getBinding()).recycler.refresh();
                return;
            case 28:
                ((RefreshOnlyBinding) ((TypedListFragment) target).getBinding()).recyclerView.refresh();
                return;
            default:
                ((LinearRefreshListBinding) ((BackpackHeaddressFragment) target).getBinding()).recyclerView.refresh();
                return;
        }
    }

    @Override
    public void onSuccess(Object data) {
        switch (type) {
            // Type 1 reloads the ChatSession and then posts UPDATE_VIP_DATA on topic 0 so other
            // listeners pick up the change.
            case 1:
                ((ChatSession) target).reload();
                EventBus2.postToTopic(0L, "UPDATE_VIP_DATA");
                return;
            case 2: {
                ListViewModel listViewModel = (ListViewModel) target;
                listViewModel.hideLoading();
                MainBinding binding = (MainBinding) listViewModel.getBinding();
                // A new PrefsHolder adapter replaces the old one; the saved currentPage is applied
                // to the pager after the swap and passed to selectPage.
                PrefsHolder adapter = new PrefsHolder(listViewModel, 0);
                binding.viewPager.setAdapter(adapter);
                int currentPage = listViewModel.currentPage;
                ((MainBinding) listViewModel.getBinding()).viewPager.setCurrentItem(currentPage);
                listViewModel.selectPage(currentPage);
                return;
            }
            case 9: {
                V2TIMMessage message = (V2TIMMessage) data;
                ((TUIMessageBean) target).onProcessMessage(message);
                return;
            }
            // Type 18 only logs the room id once leaving the IM chat room succeeds.
            case 18:
                Logger2.debug(TextJoin.prefixed(((ChatRoomRtcController) target).roomId, "quit IM ChatRoom onSuccess->roomId:"));
                return;
            case 20: {
                SettingFragment settingFragment = (SettingFragment) target;
                settingFragment.hideLoading();
                JsonUtils.showToast("log upload success");
                return;
            }
            // Any other type expects a list of group info results for a TribeDetailFragment2
            // target; nothing happens if that fragment is destroyed.
            default: {
                List list = (List) data;
                TribeDetailFragment2 tribeDetailFragment2 = (TribeDetailFragment2) target;
                if (!tribeDetailFragment2.isDestroy()) {
                    ArrayList arrayList = new ArrayList<>();
                    // A null list leaves groupList empty, and the update and conversation fetch
                    // still run.
                    if (list != null) {
                        for (V2TIMGroupInfoResult result : (List<V2TIMGroupInfoResult>) list) {
                            arrayList.add(new GroupInfo().covertTIMGroupDetailInfo(result));
                        }
                    }
                    tribeDetailFragment2.groupList = arrayList;
                    Logger2.info(StringUtils.concat("loadGroupsInfo:", JsonUtils.toJson(arrayList)));
                    tribeDetailFragment2.updateGroups();
                    TribeDetailFragment2.fetchGroupConversations(tribeDetailFragment2);
                }
                return;
            }
        }
    }

    /**
     * Type 27 wraps the context in a ContextHolder built with 15; every other type gets a
     * ChatPresenter with a null string.
     */
    public CallbackHub(Context context, int type) {
        this.type = type;
        switch (type) {
            case 27: {
                ContextHolder holder = new ContextHolder(context, 15);
                target = holder;
                return;
            }
            default: {
                ChatPresenter presenter = new ChatPresenter(context, null);
                target = presenter;
                return;
            }
        }
    }

    @Override
    public void onFailure(AudioRecognizeRequest p0, ClientException p1, ServerException p2, String p3) {
        // The client exception, the server exception and the message go to the UI thread as a kind
        // 0 CallbackRunnable.
        ThreadUtils.postUITask(new CallbackRunnable(this, p1, p2, p3, 0));
    }

    /**
     * Always type 8, with the string passed on to the ChatPresenter.
     */
    public CallbackHub(Context context, String str) {
        this.type = 8;
        ChatPresenter presenter = new ChatPresenter(context, str);
        this.target = presenter;
    }

    /**
     * The caller must supply a target whose class matches the casts used by the methods that this
     * type reaches.
     */
    public CallbackHub(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /** The Tencent ASR listener's recognizer (CallbackRunnable kind 0 reads it on a failure): the target. */
    @Override
    public Object getSession() {
        return target;
    }
}

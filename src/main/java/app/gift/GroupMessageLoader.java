package app.gift;

import com.prilevio.common.net.bean.MsgBody;
import com.prilevio.common.net.bean.MsgContent;
import com.prilevio.common.net.bean.RspMsg;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import app.api.BaseApi;
import app.family.ui.OwnProfileFragment;
import app.ui.DialogLauncher;
import com.prilevio.common.net.bean.UserBean;
import app.api.GiftApi;
import app.api.RoomApi;
import app.chat.ChatSession;
import app.danmaku.DanmakuEngine;
import app.util.SdkUtils;
import app.ui.base.BaseActivity;
import app.platform.CameraConfig;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ApiClient;
import request.RequestLauncher;
import app.api2.RoomService;
import util.Logger2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import maps.MapBuilder;

/**
 * Loads group messages for the current group and feeds them into the danmaku controller through a
 * bounded queue.
 */
public final class GroupMessageLoader {
    public boolean loading;
    public RspMsg lastResponse;
    public boolean hasMore;

    public final BaseActivity host;
    public final DanmakuEngine controller;
    public final com.google.firebase.messaging.n_2 notifier;

    public final LinkedList queue;
    public final HashMap cache;
    public final int capacity;
    public final SendMessageListener messageHandler;
    public final MessageListener2 messageListener;
    /** The screen whose lifecycle runs the loader's work: the host activity, or the home tab that made it. */
    public LifecycleOwner owner;
    /** Whether the owner is resumed and queued messages are handed on (the home tab sets it). */
    public boolean isActive;
    /** Whether the feed was started: ImListenerCoroutine sets it first, so the listeners register once. */
    public boolean isStarted;
    /** The message shown last (PostGiftOverlayTask reads it). */
    public RspMsg currentMsg;
    /** The home tab's danmu line (the drain shows the messages there; the gift overlay anchors on its root). */
    public DanmuItemBinding binding;

    /** The home tab's form: the loader lives with the fragment, its host is the fragment's activity. */
    public GroupMessageLoader(Fragment owner, DanmakuEngine controller) {
        this((BaseActivity) owner.requireActivity(), controller, null);
        this.owner = owner;
        if (owner instanceof app.cache.HomeFragment) {
            this.binding = DanmuItemBinding.of(((app.cache.HomeFragment) owner).getFooterBinding().extraView);
        }
    }

    public GroupMessageLoader(BaseActivity host, DanmakuEngine controller, com.google.firebase.messaging.n_2 notifier) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.host = host;
        this.controller = controller;
        this.notifier = notifier;

        // The listener is registered on the controller before the queues exist, so it must not
        // touch them during construction.
        MessageListener listener = new MessageListener();
        controller.pendingItems.add(listener);
        controller.drawer = new CameraConfig(28);
        this.queue = new LinkedList();
        this.cache = new HashMap();
        // Capacity is fixed at 100 messages.
        this.capacity = 100;
        this.messageHandler = new SendMessageListener(this);
        this.messageListener = new MessageListener2(this, 0);
        this.owner = host;
    }

    /** Asks for the page again after a failed request (DelayedDismissTask runs it 5 s after the error). */
    public final void dismiss(Integer pageIndex) {
        loadMessage(pageIndex);
    }

    /** The danmaku engine the messages go to, under the name the home tab uses. */
    public final DanmakuEngine getDanmakuEngine() {
        return this.controller;
    }

    /** The same engine under the name the gift overlay uses (PostGiftOverlayTask). */
    public final DanmakuEngine getBarrage() {
        return this.controller;
    }

    /** The names ImListenerCoroutine starts the feed with: the message queue, the page load and the IM listeners. */
    public final LinkedList<RspMsg> getMessages() {
        return (LinkedList<RspMsg>) this.queue;
    }

    public final void loadMessages(Integer pageIndex) {
        loadMessage(pageIndex);
    }

    public final MessageListener2 getMsgListener() {
        return this.messageListener;
    }

    public final SendMessageListener getSendSuccessCallback() {
        return this.messageHandler;
    }

    /** Whether the drain goes on (ChatMessageDrainTask): the home tab is active. */
    public final boolean isRunning() {
        return this.isActive;
    }

    /** The senders looked up so far, by user id (ChatMessageDrainTask styles the line with them). */
    public final HashMap<String, UserBean> getUserCache() {
        return (HashMap<String, UserBean>) this.cache;
    }

    /** How many messages the queue keeps cycling (ChatMessageDrainTask re-queues only below it). */
    public final int getMaxQueueSize() {
        return this.capacity;
    }

    /** A tap on the danmu line's avatar: opens the profile of the message's sender (numeric ids only). */
    public final void onHeaderClick() {
        String sender = this.currentMsg != null ? this.currentMsg.sender() : null;
        if (sender != null && sender.matches("\\d+")) {
            DialogLauncher.showWithIntArgument("userId", Integer.parseInt(sender), new OwnProfileFragment());
        }
    }

    /**
     * Converts an IM text message into the REST message shape, so live and fetched messages share
     * one form.
     */
    public static final RspMsg convertMessage(V2TIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        String sender = message.getSender();
        MsgBody.Companion companion = MsgBody.Companion;
        V2TIMTextElem textElem = message.getTextElem();
        // A message with no text element yields null content rather than failing.
        String text = textElem != null ? textElem.getText() : null;
        companion.getClass();
        MsgContent msgContent = new MsgContent(text);
        ArrayList<MsgBody> bodies = SdkUtils.newArrayList(new MsgBody(msgContent, "TIMTextElem"));
        // Only the sender and a single text body are carried over.
        return new RspMsg(sender, bodies, 0, 4, null);
    }

    /**
     * A null pageIndex omits page_index from the request and leaves the paging choice to the
     * server.
     */
    public final void loadMessage(Integer pageIndex) {
        Logger2.i("loadMessage->groupId:".concat(ChatSession.currentGroupId));
        ApiClient apiClient = GiftApi.instance;
        ApiClient roomClient = RoomApi.INSTANCE;
        String groupId = ChatSession.currentGroupId;
        HashMap params = MapBuilder.of("method", "group_message");
        if (pageIndex != null) {
            int intValue = pageIndex.intValue();
            params.put("page_index", Integer.valueOf(intValue));
        }
        params.put("group_id", groupId);
        HashMap wrapApiData = BaseApi.wrapApiData(params);
        Object createApi = roomClient.createApi();
        Intrinsics.checkNotNull(createApi);
        // The request is tied to the host activity, and LoadCallback receives the same pageIndex
        // to tell which page came back.
        RequestLauncher.launch(apiClient.executeAsync(((RoomService) createApi).fetchGroupMessage(wrapApiData, "/room/roomservice"), new MessageRequestHandler(this, pageIndex, 0)), this.host);
    }
}

/*
 * Installs the handlers for a gift-sending request. invoke receives a ResponseCallbacks, sets
 * success to a GiftSendTask and sets error to a RoomCallbackAdapter that wraps errorCallback. The
 * two constructors differ only in parameter order and set state 0 or 1. That state chooses the
 * GiftSendTask constructor with the matching parameter order, and with it the adapter code used
 * for errors.
 */
package app.chat;

import com.prilevio.common.net.bean.GiftBean;

import app.room.RoomCallbackAdapter;
import net.ellazo.ResponseCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class GiftListTask implements Function1 {
    /**
     * 0 from the first constructor and 1 from the second; it picks the GiftSendTask variant and
     * the adapter code, 15 or 16.
     */
    public final int state;
    public final GiftBean gift;
    public final int count;
    public final boolean notifyReceivers;
    public final ArrayList receiverIds;
    public final Function1 successCallback;
    public final GroupChatManager giftManager;
    public final Function1 errorCallback;

    public GiftListTask(GiftBean gift, int count, boolean notifyReceivers, ArrayList receiverIds, Function1 successCallback, GroupChatManager giftManager, Function1 errorCallback) {
        this.state = 0;
        this.gift = gift;
        this.count = count;
        this.notifyReceivers = notifyReceivers;
        this.receiverIds = receiverIds;
        this.successCallback = successCallback;
        this.giftManager = giftManager;
        this.errorCallback = errorCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int state = this.state;
        // The cast happens before the switch, so every state expects a ResponseCallbacks.
        ResponseCallbacks over = (ResponseCallbacks) obj;
        switch (state) {
            case 0:
                over.onSuccess = new GiftSendTask(gift, count, notifyReceivers, receiverIds, successCallback, giftManager);
                over.onError = new RoomCallbackAdapter(15, errorCallback);
                return Unit.INSTANCE;
            default:
                over.onSuccess = new GiftSendTask(notifyReceivers, receiverIds, successCallback, gift, count, giftManager);
                over.onError = new RoomCallbackAdapter(16, errorCallback);
                return Unit.INSTANCE;
        }
    }

    public GiftListTask(boolean notifyReceivers, ArrayList receiverIds, Function1 successCallback, GiftBean gift, int count, GroupChatManager giftManager, Function1 errorCallback) {
        this.state = 1;
        this.notifyReceivers = notifyReceivers;
        this.receiverIds = receiverIds;
        this.successCallback = successCallback;
        this.gift = gift;
        this.count = count;
        this.giftManager = giftManager;
        this.errorCallback = errorCallback;
    }
}

/*
 * Success handler for a gift send. After a short pause it updates the sender's local stock or
 * gold, sends the gift to each other receiver when notifyReceivers is set, and hands the updated
 * gift to successCallback. The first constructor sets state 0 and the second sets state 1,
 * matching the two GiftListTask constructors. State 0 lowers the gift's number, and any other
 * state lowers the login user's gold balance and saves it.
 */
package app.chat;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.LoginUserBean;

import app.parcel.CompanionFactory;
import android.os.SystemClock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

public final class GiftSendTask implements Function1 {
    /**
     * 0 selects the stock branch, and any other value selects the gold branch.
     */
    public final int state;
    public final GiftBean gift;
    public final int count;
    public final boolean notifyReceivers;
    /**
     * Boxed numbers read with intValue. The list size multiplies the deduction and includes the
     * sender if the sender is listed, even though the sender is never sent a notification.
     */
    public final ArrayList receiverIds;
    public final Function1 successCallback;
    public final GroupChatManager giftManager;

    public GiftSendTask(GiftBean gift, int count, boolean notifyReceivers, ArrayList receiverIds, Function1 successCallback, GroupChatManager giftManager) {
        this.state = 0;
        this.gift = gift;
        this.count = count;
        this.notifyReceivers = notifyReceivers;
        this.receiverIds = receiverIds;
        this.successCallback = successCallback;
        this.giftManager = giftManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int state = this.state;
        ApiResponse response = (ApiResponse) obj;
        switch (state) {
            case 0:
                {
                    // state 0: the gift came from the backpack, so its stock goes down
                    SystemClock.sleep(250L);
                    // The shared gift object is changed in place, so the caller's instance sees
                    // the new number.
                    GiftBean gift = this.gift;
                    int number = gift.getNumber();
                    int count = this.count;
                    // Stock goes down by count once per receiver.
                    // Example: number 10, count 3, two receivers leaves 4.
                    gift.setNumber(number - this.receiverIds.size() * count);
                    if (this.notifyReceivers) {
                        Iterator iterator = this.receiverIds.iterator();
                        while (iterator.hasNext()) {
                            int receiverId = ((Number) iterator.next()).intValue();
                            LoginUserBean loginUser = CompanionFactory.getLoginUser();
                            // the sender does not notify itself
                            if (loginUser != null && receiverId == loginUser.getId()) {
                                continue;
                            }
                            // gift_number is set to count before each send, so each receiver gets
                            // the per-receiver count, not the total.
                            gift.setGift_number(count);
                            GroupChatManager.sendGiftToUser(receiverId, gift);
                        }
                    }
                    Function1 successCallback = this.successCallback;
                    if (successCallback != null) {
                        // Called on the same thread as this handler, after all sends have been
                        // made.
                        successCallback.invoke(gift);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // other states: the gift was paid with gold, one per receiver
                    SystemClock.sleep(250L);
                    LoginUserBean loginUser = CompanionFactory.getLoginUser();
                    ArrayList receiverIds = this.receiverIds;
                    GiftBean gift = this.gift;
                    int count = this.count;
                    // With no login user the balance step is skipped, but receivers are still
                    // notified and the callback still runs.
                    if (loginUser != null) {
                        int goldBalance = loginUser.getGold_balance();
                        int giftGold = gift.getGift_gold();
                        // Example: a balance of 1000, gift_gold 50, count 2 and three receivers
                        // gives 1000 - 3*50*2 = 700.
                        loginUser.setGold_balance(goldBalance - receiverIds.size() * giftGold * count);
                        loginUser.save();
                    }
                    if (this.notifyReceivers) {
                        Iterator iterator = receiverIds.iterator();
                        while (iterator.hasNext()) {
                            int receiverId = ((Number) iterator.next()).intValue();
                            LoginUserBean currentUser = CompanionFactory.getLoginUser();
                            // Same self-skip as in the stock branch, checked again against the
                            // current login user for each receiver.
                            if (currentUser != null && receiverId == currentUser.getId()) {
                                continue;
                            }
                            gift.setGift_number(count);
                            GroupChatManager.sendGiftToUser(receiverId, gift);
                        }
                    }
                    Function1 successCallback = this.successCallback;
                    if (successCallback != null) {
                        successCallback.invoke(gift);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public GiftSendTask(boolean notifyReceivers, ArrayList receiverIds, Function1 successCallback, GiftBean gift, int count, GroupChatManager giftManager) {
        this.state = 1;
        this.notifyReceivers = notifyReceivers;
        this.receiverIds = receiverIds;
        this.successCallback = successCallback;
        this.gift = gift;
        this.count = count;
        this.giftManager = giftManager;
    }
}

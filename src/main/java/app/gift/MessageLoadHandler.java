/*
 * Handles two kinds of callback for a GroupMessageLoader. Kind 0, made by the one-argument
 * constructor, receives a UserBean and caches it under its user id. Kind 1 receives one page of
 * group messages and appends those with non-empty text to the loader's queue. It keeps calling
 * loadMessage with one less than the page's lowest sequence number while the page is non-empty,
 * the queue is below capacity, and that number is above zero. When paging stops, it logs the queue
 * contents and records an analytics event.
 */
package app.gift;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GroupMessageBean;
import com.prilevio.common.net.bean.RspMsg;
import com.prilevio.common.net.bean.UserBean;

import analytics.Analytics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;
import util.Logger2;
import util.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Result;
import kotlin.ResultKt;

public final class MessageLoadHandler implements Function1 {
    /**
     * 0 caches a user and 1 processes a message page. The constructor that was used decides which.
     */
    public final int kind;
    public final GroupMessageLoader viewModel;

    public MessageLoadHandler(GroupMessageLoader viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupMessageLoader viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                UserBean userBean = (UserBean) obj;
                // Keyed by the string form of the id. A later bean for the same user replaces the
                // earlier one.
                viewModel.cache.put(String.valueOf(userBean.userId()), userBean);
                return unit;
            }
            default: {
                ApiResponse apiResponse = (ApiResponse) obj;
                Collection rspMsgList = null;
                Object result;
                try {
                    // Logs the page data as JSON before any filtering.
                    Logger2.log(JsonUtils.toJson(apiResponse != null ? (GroupMessageBean) apiResponse.getData() : null));
                    GroupMessageBean data;
                    Iterable messages;
                    ArrayList texts;
                    if (apiResponse != null && (data = (GroupMessageBean) apiResponse.getData()) != null
                            && (messages = data.getRspMsgList()) != null) {
                        ArrayList withText = new ArrayList<>();
                        for (Object item : messages) {
                            String text = ((RspMsg) item).text();
                            // Messages with null or empty text are dropped here and again when
                            // queueing, so they never reach the queue.
                            if (text != null && text.length() != 0) {
                                withText.add(item);
                            }
                        }
                        // The capacity is the filtered count. collectionSizeOrDefault falls back
                        // to 10 only for an iterable that is not a Collection.
                        texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withText, 10));
                        for (RspMsg msg : (ArrayList<RspMsg>) withText) {
                            texts.add(msg.text());
                        }
                    } else {
                        texts = null;
                    }
                    Logger2.log("loadMessage->" + texts);
                    if (apiResponse != null) {
                        GroupMessageBean pageData = (GroupMessageBean) apiResponse.getData();
                        if (pageData != null) {
                            Iterable pageMessages = pageData.getRspMsgList();
                            if (pageMessages != null) {
                                ArrayList withText = new ArrayList<>();
                                for (Object item : pageMessages) {
                                    String text = ((RspMsg) item).text();
                                    if (text != null && text.length() != 0) {
                                        withText.add(item);
                                    }
                                }
                                // Appends after anything already in the queue, in the order the
                                // page listed them.
                                viewModel.queue.addAll(withText);
                            }
                        }
                    }
                    // lowest sequence number in this page
                    int minSeq;
                    // A null response, null data, null list or empty page all give a lowest
                    // sequence of 0.
                    if (apiResponse != null) {
                        GroupMessageBean pageData = (GroupMessageBean) apiResponse.getData();
                        if (pageData != null) {
                            Iterable pageMessages = pageData.getRspMsgList();
                            if (pageMessages != null) {
                                // Linear scan for the smallest sequence number, counting messages
                                // with empty text too. On a tie the earlier message stays, because
                                // only a strictly smaller value replaces it. For sequences 57, 52,
                                // 55 the result is 52.
                                Iterator iterator = pageMessages.iterator();
                                Object oldest;
                                if (!iterator.hasNext()) {
                                    oldest = null;
                                } else {
                                    oldest = iterator.next();
                                    if (iterator.hasNext()) {
                                        int oldestSeq = ((RspMsg) oldest).getMsgSeq();
                                        do {
                                            Object next = iterator.next();
                                            int nextSeq = ((RspMsg) next).getMsgSeq();
                                            if (oldestSeq > nextSeq) {
                                                oldest = next;
                                                oldestSeq = nextSeq;
                                            }
                                        } while (iterator.hasNext());
                                    }
                                }
                                RspMsg oldestMsg = (RspMsg) oldest;
                                if (oldestMsg != null) {
                                    minSeq = oldestMsg.getMsgSeq();
                                } else {
                                    minSeq = 0;
                                }
                            } else {
                                minSeq = 0;
                            }
                        } else {
                            minSeq = 0;
                        }
                    } else {
                        minSeq = 0;
                    }
                    // From the example, 52 becomes 51 for the next request. A lowest sequence of 1
                    // gives 0 and an empty page gives -1; either stops paging at the check below.
                    int previousSeq = minSeq - 1;
                    if (apiResponse != null) {
                        GroupMessageBean pageData = (GroupMessageBean) apiResponse.getData();
                        if (pageData != null) {
                            rspMsgList = pageData.getRspMsgList();
                        }
                    }
                    // keep paging back while the page was not empty and the queue has room
                    if (rspMsgList != null && !rspMsgList.isEmpty() && viewModel.queue.size() < viewModel.capacity && previousSeq > 0) {
                        Logger2.log("loadMessage->MsgSeq:" + previousSeq);
                        // Asks the loader for the next older page using the derived sequence
                        // number.
                        viewModel.loadMessage(previousSeq);
                    } else {
                        // Reached when paging stops, including on a null or empty response. It
                        // logs the final queue texts and records the square-show event.
                        int size = viewModel.queue.size();
                        Iterable queue = viewModel.queue;
                        ArrayList queueTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(queue, 10));
                        for (RspMsg msg : (Iterable<RspMsg>) queue) {
                            queueTexts.add(msg.text());
                        }
                        Logger2.log("messageList[" + size + "]:" + queueTexts);
                        Analytics.track("View_Home_Square_Show");
                    }
                    result = unit;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    Logger2.logError(error);
                }
                // Returns Unit whether or not processing the page failed.
                return unit;
            }
        }
    }

    public MessageLoadHandler(ResponseCallbacks responseCallbacks, GroupMessageLoader viewModel) {
        this.kind = 1;
        this.viewModel = viewModel;
    }
}

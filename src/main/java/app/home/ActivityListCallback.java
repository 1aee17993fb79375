/*
 * Packs several request and event callbacks for EventListFragment into one Function1, with the
 * branch value choosing which to run. Branches 0 and 5 configure a ResponseCallbacks. Branch 0
 * installs 6 and 7 for a full refresh, and branch 5 installs 1 and 2 for loading a further page.
 * The refresh path resets the refreshing flag, stores the events through SaveEventsTask, refilters
 * and rescrolls. The page path appends filtered results and advances page. Branch 3 scrolls to a
 * target event, and branch 4 triggers a refresh if the fragment is visible.
 */
package app.home;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.EventBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.binding.RefreshPageBinding;

import app.chat.ChatSession;
import app.chat.SaveEventsTask;
import app.core.AppServiceLocator;
import net.ellazo.ApiException;
import net.ellazo.ResponseCallbacks;
import util.Logger2;
import util.JsonUtils;
import topic.bus.EventBus2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import util.ErrorToast;
import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import app.chat.AsyncExecutor;

public final class ActivityListCallback implements Function1 {
    /**
     * Values 0 to 6 pick a case; any other value, such as the 7 set as refresh onError, runs the
     * default failure branch.
     */
    public final int branch;
    public final EventListFragment owner;

    public ActivityListCallback(EventListFragment eventListFragment, int i) {
        this.branch = i;
        this.owner = eventListFragment;
    }

    /**
     * The callbacks argument is not stored; this constructor only yields the refresh-success
     * branch 6.
     */
    public ActivityListCallback(ResponseCallbacks callbacks, EventListFragment eventListFragment) {
        this.branch = 6;
        this.owner = eventListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList noData = null;
        EventListFragment eventListFragment = this.owner;

        switch (this.branch) {
            case 0: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                // The nested callbacks reuse the same fragment, so their results land on the list
                // that started the request.
                callbacks.onSuccess = new ActivityListCallback(callbacks, eventListFragment);
                callbacks.onError = new ActivityListCallback(eventListFragment, 7);
                return Unit.INSTANCE;
            }
            case 1: {
                ApiResponse apiResponse = (ApiResponse) obj;
                ArrayList data;
                String s;
                // Logs the page data as JSON, or null when the response or its data is missing.
                if (apiResponse != null && (data = (ArrayList) apiResponse.getData()) != null) {
                    s = JsonUtils.toJson(data);
                } else {
                    s = null;
                }
                Logger2.log(s);
                if (apiResponse != null) {
                    // setUIDate runs on each bean before any are added, so all rows show prepared
                    // dates.
                    Iterable beans = (ArrayList) apiResponse.getData();
                    if (beans != null) {
                        for (EventBean bean : (Iterable<EventBean>) beans) {
                            bean.setUIDate();
                        }
                    }
                }

                // page advances on every success, even when the response is null or empty.
                eventListFragment.page++;

                // eventType picks the filter: 0 adds everything, 1 only activity_type 1, 2 only
                // activity_type 2; other values add nothing.
                int status = eventListFragment.eventType;
                if (status == 0) {
                    ((RefreshPageBinding) eventListFragment.getBinding()).recyclerView.addData(apiResponse == null ? null : (ArrayList) apiResponse.getData());
                } else if (status == 1) {
                    RefreshPageBinding refreshPageBinding = (RefreshPageBinding) eventListFragment.getBinding();
                    Iterable source = apiResponse == null ? null : (ArrayList) apiResponse.getData();
                    // With no source data, null rather than an empty list is passed to addData.
                    ArrayList filtered = source == null ? null : new ArrayList();
                    if (source != null) {
                        // Example: a page of types [1, 2, 2] with eventType 1 adds just the first
                        // event.
                        for (Object element : source) {
                            EventBean bean = (EventBean) element;
                            if (bean.getActivity_type() == 1) {
                                filtered.add(element);
                            }
                        }
                    }
                    refreshPageBinding.recyclerView.addData(filtered);
                } else if (status == 2) {
                    RefreshPageBinding refreshPageBinding2 = (RefreshPageBinding) eventListFragment.getBinding();
                    Iterable source2 = apiResponse == null ? null : (ArrayList) apiResponse.getData();
                    ArrayList filtered2 = source2 == null ? null : new ArrayList();
                    if (source2 != null) {
                        for (Object element2 : source2) {
                            EventBean bean2 = (EventBean) element2;
                            if (bean2.getActivity_type() == 2) {
                                filtered2.add(element2);
                            }
                        }
                    }
                    refreshPageBinding2.recyclerView.addData(filtered2);
                }
                ArrayList loaded = noData;
                if (apiResponse != null) {
                    loaded = (ArrayList) apiResponse.getData();
                }
                // Emptiness is judged on the unfiltered data, so a page whose events are all
                // filtered out does not show the empty view.
                if (loaded == null || loaded.isEmpty()) {
                    ((RefreshPageBinding) eventListFragment.getBinding()).recyclerView.showEmpty();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // A page-load failure shows a toast and switches the list to its error view.
                ErrorToast.show(it);
                ((RefreshPageBinding) eventListFragment.getBinding()).recyclerView.showError();
                return Unit.INSTANCE;
            }
            case 3: {
                // obj must be a non-null Integer; the unboxing sits outside the try.
                int targetEventId = (Integer) obj;
                // A throwable from setting the target or scrolling is caught here and not
                // rethrown.
                try {
                    eventListFragment.targetEventId = targetEventId;
                    eventListFragment.scrollToTargetEvent();
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                return Unit.INSTANCE;
            }
            case 4:
                Intrinsics.checkNotNullParameter(obj, "it");
                // Refresh requests arriving while the fragment is not visible are dropped.
                if (eventListFragment.isVisible()) {
                    ((RefreshPageBinding) eventListFragment.getBinding()).recyclerView.autoRefresh();
                }
                return Unit.INSTANCE;
            case 5: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new ActivityListCallback(eventListFragment, 1);
                callbacks.onError = new ActivityListCallback(eventListFragment, 2);
                return Unit.INSTANCE;
            }
            case 6: {
                ApiResponse apiResponse2 = (ApiResponse) obj;
                try {
                    // The flag is cleared and the time recorded before the response is processed,
                    // so a later exception still leaves the fragment out of the refreshing state.
                    eventListFragment.refreshing = false;
                    eventListFragment.lastRefreshTime = System.currentTimeMillis();
                    ArrayList data;
                    String s;
                    if (apiResponse2 != null && (data = (ArrayList) apiResponse2.getData()) != null) {
                        s = JsonUtils.toJson(data);
                    } else {
                        s = null;
                    }
                    Logger2.log(s);
                    ChatSession companion = AppServiceLocator.getAppDataCache();
                    ArrayList eventList = apiResponse2 != null ? (ArrayList) apiResponse2.getData() : null;
                    // Saving the events into the app data cache is started as a coroutine on
                    // AsyncExecutor.scope and is not awaited by the UI steps below.
                    CoroutineLauncher.launch(3, null, new SaveEventsTask(companion, eventList, null), AsyncExecutor.scope);

                    ArrayList arrayList = apiResponse2 != null ? (ArrayList) apiResponse2.getData() : noData;
                    // filterEvents gets the full unfiltered list, or null when there is no
                    // response; scrolling and the unread count follow that update.
                    eventListFragment.filterEvents(arrayList);
                    eventListFragment.scrollToTargetEvent();
                    eventListFragment.updateUnreadCount();

                    // Refresh and load-more are switched on only after a response that carries
                    // data.
                    if (apiResponse2 != null && ((ArrayList) apiResponse2.getData()) != null) {
                        SmartRefreshLayout refreshLayout = ((RefreshPageBinding) eventListFragment.getBinding()).recyclerView.refreshLayout;
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.setEnableLoadMore(true);
                    }
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }

                return Unit.INSTANCE;
            }
            default: {
                // Refresh failure: the refreshing flag is cleared and the refresh animation
                // finished first. An ApiException then shows its toast, and any other throwable
                // posts SHOW_NO_NETWORK_TIP on the event bus.
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                eventListFragment.refreshing = false;
                ((RefreshPageBinding) eventListFragment.getBinding()).recyclerView.finishRefresh();
                if (throwable instanceof ApiException) {
                    ErrorToast.show(throwable);
                } else {
                    EventBus2.post(0L, "SHOW_NO_NETWORK_TIP");
                }

                return Unit.INSTANCE;
            }
        }
    }
}

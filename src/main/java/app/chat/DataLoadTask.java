/*
 * Callback object whose int state picks one of several jobs for a ChatSession. Setup states
 * receive a ResponseCallbacks and install a success handler and an error handler, usually new
 * DataLoadTask instances with other states. Success states read an ApiResponse and update the
 * session's lists, cache and listeners, and error states mostly launch a delayed coroutine on a
 * new main scope. The pairs form chains: state 23 installs 16 and 17, for example, and 16 calls
 * session.loadTribeList again after each non-empty page. Results reach the UI as
 * DataChangeNotifier posts on the main thread.
 */
package app.chat;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.CountryBean;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.GameMatchBean;
import com.prilevio.common.net.bean.H5UrlBean;
import com.prilevio.common.net.bean.LoginUserBean;

import app.parcel.CompanionFactory;
import app.tribe.MiscCallbacks;
import util.JsonUtils;
import net.ellazo.ResponseCallbacks;
import text.StringFormat;
import util.Logger2;
import util.MainThreadRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.AbstractCollection;
import java.util.ArrayList;
import maps.MapBuilder;
import coroutines.CoroutineLauncher;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DataLoadTask implements Function1 {
    /**
     * Selects the switch branch in invoke and is fixed at construction, so each stage of a request
     * is a separate instance.
     */
    public final int state;
    /**
     * Every branch reads or writes this session, and each handler created here gets the same
     * session as its parent.
     */
    public final ChatSession viewModel;

    public DataLoadTask(ChatSession session, int i) {
        this.state = i;
        this.viewModel = session;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit, as a Kotlin lambda with no result would.
        Unit unit = Unit.INSTANCE;
        ChatSession session = this.viewModel;
        switch (state) {
            case 0:
                {
                    // Setup for the celebrity gift request: success goes to state 20, which pages
                    // through giftsPageTwo, and error goes to 21, which schedules
                    // DelayedStateRefresh.
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new DataLoadTask(session, 20);
                    callbacks.onError = new DataLoadTask(session, 21);
                    return unit;
                }
            case 1:
                {
                    // Setup for the tribe request: state 14 stores the list and caches it, and
                    // state 15 only resets dataLoaded.
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new DataLoadTask(session, 14);
                    callbacks.onError = new DataLoadTask(session, 15);
                    return unit;
                }
            case 2:
                {
                    // Both outcomes are handed to ConfigLoadCallback states 0 and 1, which get the
                    // same session.
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new ConfigLoadCallback(session, 0);
                    callbacks.onError = new ConfigLoadCallback(session, 1);
                    return unit;
                }
            case 3:
                {
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new ConfigLoadCallback(session, 6);
                    callbacks.onError = new ConfigLoadCallback(session, 7);
                    return unit;
                }
            case 4:
                {
                    // Success goes to MiscCallbacks, which is not given the session; only the
                    // error path, state 25, uses it, by scheduling DelayedOwnerSync.
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new MiscCallbacks(19);
                    callbacks.onError = new DataLoadTask(session, 25);
                    return unit;
                }
            case 5:
                {
                    // Setup for the country list: state 22 rebuilds and caches session.countries,
                    // and state 24 schedules DelayedSyncTaskLong.
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new DataLoadTask(session, 22);
                    callbacks.onError = new DataLoadTask(session, 24);
                    return unit;
                }
            case 6:
                {
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new ConfigLoadCallback(session, 2);
                    callbacks.onError = new ConfigLoadCallback(session, 3);
                    return unit;
                }
            case 7:
                {
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new ConfigLoadCallback(session, 4);
                    callbacks.onError = new ConfigLoadCallback(session, 5);
                    return unit;
                }
            case 8:
                {
                    // Setup for the third gift list: state 26 pages through giftsPageThree using
                    // vipPage, and state 27 schedules DelayedStateUpdate.
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new DataLoadTask(session, 26);
                    callbacks.onError = new DataLoadTask(session, 27);
                    return unit;
                }
            case 9:
                {
                    // Setup for the H5 URL request: state 11 stores the result, and state 12
                    // schedules DelayedOwnerRefresher.
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new DataLoadTask(session, 11);
                    callbacks.onError = new DataLoadTask(session, 12);
                    return unit;
                }
            case 10:
                {
                    // Setup for the friend list: state 18 replaces friendUids, and state 19
                    // schedules DelayedStateRelay.
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new DataLoadTask(session, 18);
                    callbacks.onError = new DataLoadTask(session, 19);
                    return unit;
                }
            case 11:
                {
                    // A null response and null data both leave session.h5Url null, overwriting any
                    // earlier value.
                    ApiResponse apiResponse = (ApiResponse) obj;
                    H5UrlBean h5Url;
                    if (apiResponse != null) {
                        h5Url = (H5UrlBean) apiResponse.getData();
                    } else {
                        h5Url = null;
                    }

                    session.h5Url = h5Url;
                    return unit;
                }
            case 12:
                {
                    // Each failure builds a fresh MainScope and launches the delayed task there,
                    // so that task runs on the main dispatcher.
                    DelayedOwnerRefresher task = new DelayedOwnerRefresher(session, null);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineLauncher.launch(3, null, task, scope);
                    return unit;
                }
            case 13:
                {
                    // Setup for the game match request: state 28 collects game_list into seenIds,
                    // and the error falls to the default branch.
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    callbacks.onSuccess = new DataLoadTask(session, 28);
                    callbacks.onError = new DataLoadTask(session, 29);
                    return unit;
                }
            case 14:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // The flag is cleared on success as well as in state 15, so both outcomes of
                    // the tribe request end with it false.
                    session.dataLoaded = false;
                    Logger2.log(StringFormat.concat("loadMyTribeData:",
                            JsonUtils.toJson(apiResponse != null ? (ArrayList) apiResponse.getData() : null)));
                    // tribes is cleared before the null checks, so a null response or null data
                    // leaves it empty rather than holding the previous list.
                    AbstractCollection tribes = session.tribes;
                    tribes.clear();
                    if (apiResponse != null) {
                        ArrayList data = (ArrayList) apiResponse.getData();
                        if (data != null) {
                            tribes.addAll(data);
                        }
                    }

                    // With no login user the id is null, and that null is still passed to
                    // MapBuilder.withPrefix to build the cache key.
                    LoginUserBean loginUser = CompanionFactory.getLoginUser();
                    Integer userId = loginUser != null ? Integer.valueOf(loginUser.getId()) : null;
                    Object cached = apiResponse != null ? (ArrayList) apiResponse.getData() : null;
                    // cached per user without expiry
                    session.getCacheStore().put(-1, MapBuilder.withPrefix(userId, "MyTribeData_"), JsonUtils.toJson(cached));
                    // Listeners are told on the main thread only after both the list and the cache
                    // have been updated.
                    MainThreadRunner.post(new DataChangeNotifier(session, 3));
                    return unit;
                }
            case 15:
                // This failure path only clears the flag; tribes and the cached copy keep their
                // old contents.
                session.dataLoaded = false;
                return unit;
            case 16:
                {
                    // Gift list page handler: the size, page number and JSON below are worked out
                    // only for the log line.
                    ApiResponse apiResponse = (ApiResponse) obj;
                    ArrayList data;
                    Integer listSize;
                    if (apiResponse != null && (data = (ArrayList) apiResponse.getData()) != null) {
                        listSize = data.size();
                    } else {
                        listSize = null;
                    }

                    // tribePage is read before the increment below, so the log shows the page that
                    // was just received.
                    int page = session.tribePage;
                    String json = null;
                    if (apiResponse != null) {
                        ArrayList list = (ArrayList) apiResponse.getData();
                        if (list != null) {
                            json = JsonUtils.toJson(list);
                        }
                    }

                    Logger2.println(4, "Gift", "loadGiftList->size:" + listSize + "|page:" + page + "|" + json);
                    if (apiResponse != null) {
                        ArrayList gifts = (ArrayList) apiResponse.getData();
                        // Example: pages of 20, 20 and 0 gifts add 40 to backpackGifts, advance
                        // tribePage twice and post notifier 7 once. A null list ends the chain
                        // without any notification.
                        if (gifts != null) {
                            // keep paging until the server returns an empty page
                            if (!gifts.isEmpty()) {
                                // Each non-empty page is appended, classified and played before
                                // the next page is requested, so animations start while paging
                                // goes on.
                                session.backpackGifts.addAll(gifts);
                                ChatSession.classifyGiftAnimations(gifts);
                                ChatSession.playGiftAnimations(gifts);
                                session.tribePage++;
                                session.loadTribeList();
                            } else {
                                MainThreadRunner.post(new DataChangeNotifier(session, 7));
                            }
                        }
                    }

                    return unit;
                }
            case 17:
                {
                    // When the request fails, paging stops at that page and tribePage keeps its
                    // value, while DelayedStateFinish runs on a new main scope.
                    DelayedStateFinish task = new DelayedStateFinish(session, null);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineLauncher.launch(3, null, task, scope);
                    return unit;
                }
            case 18:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // friendUids is cleared and friendListLoaded is set before the null checks. A
                    // null response therefore still counts as loaded, with no friends, but skips
                    // persistFriendList and the notifier.
                    session.friendUids.clear();
                    session.friendListLoaded = true;
                    if (apiResponse != null) {
                        ArrayList data = (ArrayList) apiResponse.getData();
                        if (data != null) {
                            Logger2.debug(StringFormat.concat("loadFriendList:", JsonUtils.toJson(data)));
                            session.friendUids.addAll(data);
                            session.persistFriendList();
                            MainThreadRunner.post(new DataChangeNotifier(session, 5));
                        }
                    }

                    return unit;
                }
            case 19:
                {
                    DelayedStateRelay task = new DelayedStateRelay(session, null);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineLauncher.launch(3, null, task, scope);
                    return unit;
                }
            case 20:
                {
                    // Same paging scheme as state 16, applied to giftsPageTwo with
                    // giftsPageTwoIndex and loadTribeGifts; the empty page posts notifier 8.
                    ApiResponse apiResponse = (ApiResponse) obj;
                    ArrayList data;
                    Integer listSize;
                    if (apiResponse != null && (data = (ArrayList) apiResponse.getData()) != null) {
                        listSize = data.size();
                    } else {
                        listSize = null;
                    }

                    int page = session.giftsPageTwoIndex;
                    String json = null;
                    if (apiResponse != null) {
                        ArrayList list = (ArrayList) apiResponse.getData();
                        if (list != null) {
                            json = JsonUtils.toJson(list);
                        }
                    }

                    Logger2.println(4, "Gift", "loadCelebrityGiftList->size:" + listSize + "|page:" + page + "|" + json);
                    if (apiResponse != null) {
                        ArrayList gifts = (ArrayList) apiResponse.getData();
                        if (gifts != null) {
                            if (!gifts.isEmpty()) {
                                session.giftsPageTwo.addAll(gifts);
                                ChatSession.classifyGiftAnimations(gifts);
                                ChatSession.playGiftAnimations(gifts);
                                session.giftsPageTwoIndex++;
                                session.loadTribeGifts();
                            } else {
                                MainThreadRunner.post(new DataChangeNotifier(session, 8));
                            }
                        }
                    }

                    return unit;
                }
            case 21:
                {
                    // Error for the celebrity gift request; pages already appended to giftsPageTwo
                    // stay, and giftsPageTwoIndex is not advanced.
                    DelayedStateRefresh task = new DelayedStateRefresh(session, null);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineLauncher.launch(3, null, task, scope);
                    return unit;
                }
            case 22:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    if (apiResponse != null) {
                        Iterable data = (ArrayList) apiResponse.getData();
                        if (data != null) {
                            // This first list only feeds the log, with each country written as
                            // name|las_country.
                            ArrayList apiCountries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                            for (CountryBean country : (Iterable<CountryBean>) data) {
                                apiCountries.add(country.getCountry_name() + "|" + country.getLas_country());
                            }

                            Logger2.println(4, "countryList", "api countryList:" + apiCountries);
                            ArrayList countries = session.countries;
                            // countries is cleared only when data is present, so a null response
                            // keeps the previous list and its cache.
                            countries.clear();

                            // countries with las_country == 1 come first, the first of them carries the title
                            ArrayList lasCountries = new ArrayList<>();
                            for (Object item : data) {
                                if (((CountryBean) item).getLas_country() == 1) {
                                    lasCountries.add(item);
                                }
                            }

                            // Example: data A(0), B(1), C(1), D(0) gives B with a title and
                            // lasCount 2, then C, then A with a title, then D. Within each group
                            // the response order is kept.
                            int index = 0;
                            for (Object item : lasCountries) {
                                int next = index + 1;
                                CountryBean country = (CountryBean) item;
                                com.prilevio.common.widget.countrycode.CountryBean entry = new com.prilevio.common.widget.countrycode.CountryBean();
                                entry.setCode(country.getCountry_area());
                                String name = country.getCountry_name();
                                // Name and locale are set only when present, so a null keeps
                                // whatever default the widget bean has.
                                if (name != null) {
                                    entry.setName(name);
                                }

                                String url = country.getCountry_url();
                                if (url != null) {
                                    entry.setLocale(url);
                                }

                                entry.setId(country.getId());
                                // Always true here, since only items with las_country == 1 reach
                                // this loop.
                                entry.setLas(country.getLas_country() == 1);
                                if (index == 0) {
                                    entry.setShowTitle(true);
                                    entry.setLasCount(lasCountries.size());
                                }

                                entry.setGroupId(country.getGroup_id());
                                countries.add(entry);
                                index = next;
                            }

                            ArrayList otherCountries = new ArrayList<>();
                            for (Object item : data) {
                                // Only las_country values 1 and 0 are kept; a country with any
                                // other value is left out of the list.
                                if (((CountryBean) item).getLas_country() == 0) {
                                    otherCountries.add(item);
                                }
                            }

                            int otherIndex = 0;
                            for (Object item : otherCountries) {
                                int next = otherIndex + 1;
                                CountryBean country = (CountryBean) item;
                                com.prilevio.common.widget.countrycode.CountryBean entry = new com.prilevio.common.widget.countrycode.CountryBean();
                                entry.setCode(country.getCountry_area());
                                String name = country.getCountry_name();
                                if (name != null) {
                                    entry.setName(name);
                                }

                                String url = country.getCountry_url();
                                if (url != null) {
                                    entry.setLocale(url);
                                }

                                entry.setId(country.getId());
                                entry.setLas(country.getLas_country() == 1);
                                // The first entry of the second group gets a title but no
                                // lasCount.
                                if (otherIndex == 0) {
                                    entry.setShowTitle(true);
                                }

                                entry.setGroupId(country.getGroup_id());
                                countries.add(entry);
                                otherIndex = next;
                            }

                            // Built only for the log line below, as name|isLas in the grouped
                            // order.
                            ArrayList sortedCountries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));
                            for (com.prilevio.common.widget.countrycode.CountryBean entry : (ArrayList<com.prilevio.common.widget.countrycode.CountryBean>) countries) {
                                sortedCountries.add(entry.getName() + "|" + entry.isLas());
                            }

                            Logger2.println(4, "countryList", "sort countryList:" + sortedCountries);
                            // cached for one day
                            session.getCacheStore().put(86400, "CountryListData", JsonUtils.toJson(countries));
                        }
                    }

                    return unit;
                }
            case 23:
                {
                    ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                    // Setup for the gift list: state 16 appends pages to backpackGifts, and state
                    // 17 schedules DelayedStateFinish.
                    callbacks.onSuccess = new DataLoadTask(session, 16);
                    callbacks.onError = new DataLoadTask(session, 17);
                    return unit;
                }
            case 24:
                {
                    // When the country list fails, session.countries and its cache are left
                    // untouched, and DelayedSyncTaskLong runs on a new main scope.
                    DelayedSyncTaskLong task = new DelayedSyncTaskLong(session, null);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineLauncher.launch(3, null, task, scope);
                    return unit;
                }
            case 25:
                {
                    // Error side of the request set up in state 4.
                    DelayedOwnerSync task = new DelayedOwnerSync(session, null);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineLauncher.launch(3, null, task, scope);
                    return unit;
                }
            case 26:
                {
                    // Paging for giftsPageThree, keyed by vipPage: each non-empty page calls
                    // loadGiftPageThree again, and the empty page posts notifier 4.
                    ApiResponse apiResponse = (ApiResponse) obj;
                    ArrayList data;
                    Integer pageSize;
                    if (apiResponse != null && (data = (ArrayList) apiResponse.getData()) != null) {
                        pageSize = data.size();
                    } else {
                        pageSize = null;
                    }

                    int currentPage = session.vipPage;
                    String dataTag = null;
                    if (apiResponse != null) {
                        ArrayList list = (ArrayList) apiResponse.getData();
                        if (list != null) {
                            dataTag = JsonUtils.toJson(list);
                        }
                    }

                    Logger2.println(4, "Gift", "loadCpGiftList->size:" + pageSize + "|page:" + currentPage + "|" + dataTag);
                    if (apiResponse != null) {
                        ArrayList gifts = (ArrayList) apiResponse.getData();
                        if (gifts != null) {
                            if (!gifts.isEmpty()) {
                                session.giftsPageThree.addAll(gifts);
                                ChatSession.classifyGiftAnimations(gifts);
                                ChatSession.playGiftAnimations(gifts);
                                session.vipPage++;
                                session.loadGiftPageThree();
                            } else {
                                MainThreadRunner.post(new DataChangeNotifier(session, 4));
                            }
                        }
                    }

                    return unit;
                }
            case 27:
                {
                    // Failure of the third gift list; pages already appended to giftsPageThree
                    // stay, and vipPage is not advanced.
                    DelayedStateUpdate task = new DelayedStateUpdate(session, null);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineLauncher.launch(3, null, task, scope);
                    return unit;
                }
            case 28:
                {
                    // Game lists are added to seenIds without clearing it first, so entries from
                    // earlier responses stay.
                    ApiResponse apiResponse = (ApiResponse) obj;
                    if (apiResponse != null) {
                        GameMatchBean match = (GameMatchBean) apiResponse.getData();
                        if (match != null) {
                            ArrayList<GameBean> gameList = match.getGame_list();
                            if (gameList != null) {
                                session.seenIds.addAll(gameList);
                            }
                        }
                    }

                    return unit;
                }
            default:
                {
                    // Runs for state 29, the error side of state 13, and also for any state value
                    // not listed above.
                    DelayedOwnerFeatureTask task = new DelayedOwnerFeatureTask(session, null);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CoroutineLauncher.launch(3, null, task, scope);
                    return unit;
                }
        }
    }
}

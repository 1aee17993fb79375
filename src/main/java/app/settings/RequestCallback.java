/*
 * Kotlin Function1 callbacks for MediaListFragment's list requests, with the type choosing the
 * behaviour. Setup types 1, 4, 5, 12, 13 and 14 receive the ResponseCallbacks builder of a
 * requestAsync call and install a matching success and error instance of this same class.
 * Full-load successes (2, 15 and the default reached by 17) replace the list contents and hide
 * loading; append successes (6, 8, 10) add a page and advance the fragment's page counter. Errors
 * either show the full error view (0, 3, 16) or mark only load-more as failed (7, 9, 11).
 */
package app.settings;

import com.prilevio.common.net.bean.ApiResponse;

import app.ui.binding.LinearRefreshPanelBinding;

import java.util.ArrayList;
import java.util.Collection;

import net.ellazo.ResponseCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ErrorToast;

public final class RequestCallback implements Function1 {
    public final int type;
    public final MediaListFragment fragment;

    public RequestCallback(MediaListFragment mediaListFragment, int i) {
        this.type = i;
        this.fragment = mediaListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            // Full-load failure installed by type 12: shows the error toast, switches the list to
            // its error view and hides the loading indicator.
            case 0: {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                LinearRefreshPanelBinding binding = (LinearRefreshPanelBinding) this.fragment.getBinding();
                binding.recyclerView.showError();
                this.fragment.hideLoading();
                break;
            }
            // Setup for a load-more request: success goes to append type 6 and failure to
            // load-more failure type 7.
            case 1: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RequestCallback(this.fragment, 6);
                requestAsync.onError = new RequestCallback(this.fragment, 7);
                break;
            }
            // Full-load success installed by type 5: the response's data replaces the list; a null
            // response passes null to setData, and data of a type other than ArrayList would fail
            // the cast.
            case 2: {
                ApiResponse apiResponse = (ApiResponse) obj;
                LinearRefreshPanelBinding binding = (LinearRefreshPanelBinding) this.fragment.getBinding();
                binding.recyclerView.setData(apiResponse != null ? (ArrayList) apiResponse.getData() : null);
                this.fragment.hideLoading();
                break;
            }
            // Full-load failure installed by type 5, handled the same as type 0.
            case 3: {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                LinearRefreshPanelBinding binding = (LinearRefreshPanelBinding) this.fragment.getBinding();
                binding.recyclerView.showError();
                this.fragment.hideLoading();
                break;
            }
            // Setup pairing append type 10 with load-more failure type 11.
            case 4: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RequestCallback(this.fragment, 10);
                requestAsync.onError = new RequestCallback(this.fragment, 11);
                break;
            }
            // Setup pairing full-load success type 2 with full-load failure type 3.
            case 5: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RequestCallback(this.fragment, 2);
                requestAsync.onError = new RequestCallback(this.fragment, 3);
                break;
            }
            // Append success installed by type 1: the page's items are added to those already
            // shown rather than replacing them.
            case 6: {
                ApiResponse apiResponse = (ApiResponse) obj;
                MediaListFragment mediaListFragment = this.fragment;
                LinearRefreshPanelBinding binding = (LinearRefreshPanelBinding) mediaListFragment.getBinding();
                Collection collection = null;
                binding.recyclerView.addData(apiResponse != null ? (ArrayList) apiResponse.getData() : null);
                // Incremented before the empty check, so a page that returns no items still
                // advances page, for example from 2 to 3.
                mediaListFragment.page++;
                if (apiResponse != null) {
                    collection = (ArrayList) apiResponse.getData();
                }
                // A null response or an empty data list calls loadMoreEnd so the list stops asking
                // for more; a non-empty page leaves load-more open.
                if (collection == null || collection.isEmpty()) {
                    ((LinearRefreshPanelBinding) mediaListFragment.getBinding()).recyclerView.loadMoreEnd();
                }
                break;
            }
            // Load-more failure: toasts the error and marks only the load-more footer as failed,
            // leaving the items already shown and page unchanged.
            case 7: {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                ((LinearRefreshPanelBinding) this.fragment.getBinding()).recyclerView.loadMoreFail();
                break;
            }
            // Append success installed by type 14, handled the same as type 6.
            case 8: {
                ApiResponse apiResponse = (ApiResponse) obj;
                MediaListFragment mediaListFragment = this.fragment;
                LinearRefreshPanelBinding binding = (LinearRefreshPanelBinding) mediaListFragment.getBinding();
                Collection collection = null;
                binding.recyclerView.addData(apiResponse != null ? (ArrayList) apiResponse.getData() : null);
                mediaListFragment.page++;
                if (apiResponse != null) {
                    collection = (ArrayList) apiResponse.getData();
                }
                if (collection == null || collection.isEmpty()) {
                    ((LinearRefreshPanelBinding) mediaListFragment.getBinding()).recyclerView.loadMoreEnd();
                }
                break;
            }
            // Load-more failure installed by type 14, handled the same as type 7.
            case 9: {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                ((LinearRefreshPanelBinding) this.fragment.getBinding()).recyclerView.loadMoreFail();
                break;
            }
            // Append success installed by type 4, handled the same as type 6.
            case 10: {
                ApiResponse apiResponse = (ApiResponse) obj;
                MediaListFragment mediaListFragment = this.fragment;
                LinearRefreshPanelBinding binding = (LinearRefreshPanelBinding) mediaListFragment.getBinding();
                Collection collection = null;
                binding.recyclerView.addData(apiResponse != null ? (ArrayList) apiResponse.getData() : null);
                mediaListFragment.page++;
                if (apiResponse != null) {
                    collection = (ArrayList) apiResponse.getData();
                }
                if (collection == null || collection.isEmpty()) {
                    ((LinearRefreshPanelBinding) mediaListFragment.getBinding()).recyclerView.loadMoreEnd();
                }
                break;
            }
            // Load-more failure installed by type 4, handled the same as type 7.
            case 11: {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                ((LinearRefreshPanelBinding) this.fragment.getBinding()).recyclerView.loadMoreFail();
                break;
            }
            // Setup for a full load: success goes to the default branch through type 17 and
            // failure to type 0.
            case 12: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RequestCallback(this.fragment, 17);
                requestAsync.onError = new RequestCallback(this.fragment, 0);
                break;
            }
            // Setup pairing full-load success type 15 with full-load failure type 16.
            case 13: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RequestCallback(this.fragment, 15);
                requestAsync.onError = new RequestCallback(this.fragment, 16);
                break;
            }
            // Setup pairing append type 8 with load-more failure type 9.
            case 14: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RequestCallback(this.fragment, 8);
                requestAsync.onError = new RequestCallback(this.fragment, 9);
                break;
            }
            // Full-load success installed by type 13, handled the same as type 2.
            case 15: {
                ApiResponse apiResponse = (ApiResponse) obj;
                LinearRefreshPanelBinding binding = (LinearRefreshPanelBinding) this.fragment.getBinding();
                binding.recyclerView.setData(apiResponse != null ? (ArrayList) apiResponse.getData() : null);
                this.fragment.hideLoading();
                break;
            }
            // Full-load failure installed by type 13, handled the same as type 0.
            case 16: {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                LinearRefreshPanelBinding binding = (LinearRefreshPanelBinding) this.fragment.getBinding();
                binding.recyclerView.showError();
                this.fragment.hideLoading();
                break;
            }
            // Reached by type 17, the full-load success from type 12, and by any type not listed
            // above, which then treats obj as an ApiResponse.
            default: {
                ApiResponse apiResponse = (ApiResponse) obj;
                LinearRefreshPanelBinding binding = (LinearRefreshPanelBinding) this.fragment.getBinding();
                binding.recyclerView.setData(apiResponse != null ? (ArrayList) apiResponse.getData() : null);
                this.fragment.hideLoading();
                break;
            }
        }
        // Function1 must return a value; Unit is returned from every branch since the callbacks
        // produce nothing.
        return Unit.INSTANCE;
    }
}

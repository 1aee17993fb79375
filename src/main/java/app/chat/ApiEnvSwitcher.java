/*
 * Click handler that switches the app between two API base URLs. The production flag picks which
 * URL goes into the "APIEnvManager" store as API_URL and which API_TYPE is saved with it. After
 * both values are written, it clears the service locator's cache store and launches a
 * DelayedFlagEnable coroutine.
 */
package app.chat;

import android.view.View;

import app.core.AppServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import util.ApiEnvHolder;

public final class ApiEnvSwitcher implements Function1 {
    /**
     * True stores the first URL with API_TYPE 0; false stores the second URL with API_TYPE 1.
     */
    public final boolean production;

    public ApiEnvSwitcher(boolean production) {
        this.production = production;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked View must be non-null, but nothing else reads it.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        int apiType = 0;
        ApiEnvHolder store;
        if (this.production) {
            ApiEnvHolder.getStore("APIEnvManager").put("API_URL", "https://api.service.example", false);
            store = ApiEnvHolder.getStore("APIEnvManager");
        } else {
            ApiEnvHolder.getStore("APIEnvManager").put("API_URL", "https://test.api.service.example", false);
            store = ApiEnvHolder.getStore("APIEnvManager");
            apiType = 1;
        }
        // API_TYPE is written after API_URL and to the same store, so readers see the pair that
        // matches.
        store.putInt("API_TYPE", apiType);
        String tag = ChatSession.currentGroupId;
        // The cache is cleared only after both settings are stored.
        AppServiceLocator.getInstance().getCacheStore().clear();
        CoroutineScope context = CoroutineLauncher.getContext();
        CoroutineLauncher.launch(3, null, new DelayedFlagEnable(2, null), context);
        return Unit.INSTANCE;
    }
}

/*
 * Debounced click handler for the delete-confirm screen, where the type given at construction
 * picks the action: type 0 posts a del_account command to the user service, and any other type
 * goes back.
 */
package app.settings;

import android.view.View;

import java.util.HashMap;

import app.api.UserApi;
import net.ellazo.ApiClient;
import app.api2.ApiService;
import maps.MapBuilder;
import app.room.RoomCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountClick extends util.DebouncingClickListener {
    public final int type;
    public final DeleteConfirmFragment fragment;

    public DeleteAccountClick(DeleteConfirmFragment deleteConfirmFragment, int i) {
        this.type = i;
        this.fragment = deleteConfirmFragment;
    }

    @Override
    public final void onDebouncingClick(View v) {
        int i = this.type;
        DeleteConfirmFragment deleteConfirmFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                deleteConfirmFragment.getClass();
                ApiClient client = UserApi.INSTANCE;
                // The request body is a single method=del_account entry posted to
                // /user/userservice, and the reply goes to RoomCallbacks(25), so this handler
                // returns without reading it.
                HashMap map = MapBuilder.hashMapOf("method", "del_account");
                Object api = client.createApi();
                Intrinsics.checkNotNull(api);
                client.executeAsync(((ApiService) api).postCommandOne(map, "/user/userservice"), new RoomCallbacks(25));
                return;
            default:
                // Any type other than 0 lands here and only asks the fragment to go back.
                Intrinsics.checkNotNullParameter(v, "v");
                deleteConfirmFragment.onBackPressed();
                return;
        }
    }
}

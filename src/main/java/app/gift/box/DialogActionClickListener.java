/*
 * Debounced click handler for CrystalBoxFragment, where kind picks the action and every kind
 * dismisses the dialog first. Kind 0 only closes it. Kind 1 also opens the room ranking tabs on
 * the host room fragment. Any other kind opens the crystal web page whose url comes from the
 * app-wide H5 url config.
 */
package app.gift.box;

import app.room.RoomFragment;

import app.chat.ChatSession;
import app.core.AppServiceLocator;
import app.gift2.GiftTabFragment;
import app.gift2.RoomRankTabsFragment;
import app.lifecycle.WebNavigator;

import android.os.Bundle;
import android.view.View;

import com.prilevio.common.h5.WebViewActivity;
import com.prilevio.common.net.bean.H5UrlBean;
import util.DebouncingClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener extends DebouncingClickListener {

    public final int kind;
    public final CrystalBoxFragment dialog;

    public DialogActionClickListener(CrystalBoxFragment dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncingClick(View view) {
        CrystalBoxFragment dialogRef = this.dialog;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                dialogRef.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                dialogRef.dismiss();
                // Resets the gift tab fragment's remembered index to its first tab before
                // navigating.
                GiftTabFragment.lastTabIndex = 0;
                RoomFragment currentFragment = dialogRef.roomFragment;
                // With no host room fragment there is no room id, so navigation is skipped and
                // only the dismiss takes effect.
                if (currentFragment != null) {
                    Intrinsics.checkNotNull(currentFragment);
                    int roomIdRef = currentFragment.roomId;
                    RoomRankTabsFragment userWithRoomRef = new RoomRankTabsFragment();
                    Bundle bundleRef = new Bundle();
                    bundleRef.putInt("roomId", roomIdRef);
                    bundleRef.putInt("index", 0);
                    userWithRoomRef.setArguments(bundleRef);
                    currentFragment.rootStart(userWithRoomRef);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                dialogRef.dismiss();

                String groupIdRef = ChatSession.currentGroupId;
                H5UrlBean h5UrlBeanRef = AppServiceLocator.getInstance().h5Url;


                // If the url config has not loaded or carries no crystal url, the click only
                // dismisses the dialog.
                if (h5UrlBeanRef != null) {
                    String h5UrlRef = h5UrlBeanRef.getCrystal_url();
                    if (h5UrlRef != null) {

                        WebViewActivity.Companion.getClass();
                        WebNavigator.openUrl(h5UrlRef, true);
                    }
                }
                return;
        }
    }
}

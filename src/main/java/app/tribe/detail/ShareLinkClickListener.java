/*
 * Handles the buttons of the share view in TribeDetailFragment, chosen by type. Type 0 dismisses
 * the fragment; 1 copies shareLink to the clipboard and shows a toast; 2 sends it with sendSms;
 * any other value passes it to shareText. Each link action dismisses the fragment after it runs.
 */
package app.tribe.detail;

import android.view.View;

import util.DebouncingClickListener;
import util.ResourceUtils;

import util.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShareLinkClickListener extends DebouncingClickListener {
    // Selects which share dialog button this listener handles
    public final int type;
    public final TribeDetailFragment dialog;

    public ShareLinkClickListener(TribeDetailFragment tribeDetailFragment, int i) {
        this.type = i;
        this.dialog = tribeDetailFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        int i = this.type;
        TribeDetailFragment tribeDetailFragment = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                tribeDetailFragment.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                // While shareLink is still null, the copy, SMS and share buttons do nothing and
                // leave the fragment open. Once ShareLinkCallback stores a link, they act on it.
                String str = tribeDetailFragment.shareLink;
                if (str != null) {
                    ResourceUtils.copyToClipboard(str);
                    JsonUtils.showToast(ResourceUtils.getString(2131886672, null));
                    tribeDetailFragment.dismiss();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                String str2 = tribeDetailFragment.shareLink;
                if (str2 != null) {
                    tribeDetailFragment.sendSms(str2);
                    tribeDetailFragment.dismiss();
                    return;
                }
                return;
            // Every type above 2 lands here, so only types 0 to 2 have their own actions.
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                String str3 = tribeDetailFragment.shareLink;
                if (str3 != null) {
                    tribeDetailFragment.shareText(str3);
                    tribeDetailFragment.dismiss();
                    return;
                }
                return;
        }
    }
}

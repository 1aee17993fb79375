/*
 * Handles debounced clicks in the room share sheet. Kind 0 only dismisses it, kind 1 copies the
 * share link and shows a message, kind 2 passes the link to sendSms, and any other kind passes it
 * to shareViaChooser.
 */
package app.chatroom.ui2;

import android.view.View;

import util.DebouncingClickListener;
import util.ResourceUtils;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LinkActionClick extends DebouncingClickListener {
    public final int kind;
    public final RoomShareFragment owner;

    public LinkActionClick(RoomShareFragment roomShareFragment, int i) {
        this.kind = i;
        this.owner = roomShareFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        int kind = this.kind;
        View view2 = view;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view2, "v");
                this.owner.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view2, "v");
                String link = this.owner.shareLink;
                // Each sharing kind needs the fragment's shareLink. While it is null the click
                // does nothing, not even dismiss, so the sheet stays open.
                if (link != null) {
                    ResourceUtils.copyText(link);
                    JsonUtils.showMessage(ResourceUtils.getString(2131886672, null));
                    // The sheet closes only after the link has been copied and the message shown.
                    this.owner.dismiss();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view2, "v");
                String shareLinkr = this.owner.shareLink;
                if (shareLinkr != null) {
                    this.owner.sendSms(shareLinkr);
                    this.owner.dismiss();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view2, "v");
                String shareLink = this.owner.shareLink;
                if (shareLink != null) {
                    this.owner.shareViaChooser(shareLink);
                    this.owner.dismiss();
                    return;
                }
                return;
        }
    }
}

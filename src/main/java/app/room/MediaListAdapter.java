/*
 * Binds each LocalMedia of the music picker list to a selectable row. Each row shows its one-based
 * position, file name and formatted duration. The track that the shared RoomFragment.roomState
 * controller holds as its local media gets a play or pause icon and highlight colours. The host's
 * type decides whether the control block or the selection label is shown. All binding runs inside
 * a try block wrapped as a Kotlin Result, so a failure is printed instead of thrown out of
 * convert.
 */
package app.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import adapter.BaseListAdapter;
import app.ui.binding.SelectableItemBinding;
import theme.ColorDefaults;
import util.JsonUtils;
import kotlin.Lazy;
import outcome.Outcome;
import kotlin.Unit;
import app.liveroom.ChatRoomRtcController;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.params.KeyParamsBuilder;
import util.ResourceUtils;

public final class MediaListAdapter extends BaseListAdapter {

    /**
     * When true, the up arrow is hidden on every row; when false, it shows on every row except
     * position 0.
     */
    public boolean showUp;
    public final MusicPickerFragment host;

    public MediaListAdapter(MusicPickerFragment musicPickerFragment) {
        // Passes the row layout resource to the base adapter, which inflates it for each holder.
        super(2131558796);
        this.host = musicPickerFragment;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        LocalMedia localMedia = (LocalMedia) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(localMedia, "item");
        SelectableItemBinding bind = SelectableItemBinding.bind(baseViewHolder.itemView);
        ImageView imageView = bind.image1;
        ImageView imageView2 = bind.image2;
        TextView textView = bind.text1;
        TextView textView2 = bind.text4;
        MusicPickerFragment host = this.host;
        Object result;
        try {
            View imageView3 = bind.image3;
            Intrinsics.checkNotNullExpressionValue(imageView3, "ivUp");
            // Example: position 0 gives GONE either way, while position 3 with showUp false gives
            // VISIBLE.
            imageView3.setVisibility((baseViewHolder.getLayoutPosition() != 0 && !this.showUp) ? 0 : 8);
            // Both state icons are reset to INVISIBLE first, so a recycled row never keeps a stale
            // icon; at most one is turned back on below.
            imageView2.setVisibility(4);
            imageView.setVisibility(4);
            // Layout position 2 is shown as "3".
            bind.text2.setText(String.valueOf(baseViewHolder.getLayoutPosition() + 1));
            textView2.setText(localMedia.getFileName());
            textView.setText(JsonUtils.formatDuration(Long.valueOf(localMedia.getDuration())));
            ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
            LocalMedia currentMedia;
            int durationColor;
            // Rows match the controller's current media by id, not by reference, so a rebuilt
            // LocalMedia with the same id is still highlighted.
            if (chatRoomRtcController != null && (currentMedia = chatRoomRtcController.localMedia) != null && currentMedia.getId() == localMedia.getId()) {
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                // image1 is shown while the controller reports this id as playing, otherwise
                // image2; a null controller at this second read also selects image2.
                if (chatRoomRtcController2 != null && chatRoomRtcController2.isLocalMediaPlaying(localMedia.getId())) {
                    imageView.setVisibility(0);
                } else {
                    imageView2.setVisibility(0);
                }
                // The current track uses one fixed colour resource for both its name and its
                // duration.
                textView2.setTextColor(ResourceUtils.getColor(2131100251));
                durationColor = ResourceUtils.getColor(2131100251);
            } else {
                // reads the shared colour defaults before resolving theme attributes
                Lazy palette = ColorDefaults.palette;
                // Other rows resolve theme attributes through the adapter's context, so colours
                // follow the active theme.
                textView2.setTextColor(ResourceUtils.getColor(KeyParamsBuilder.resolveAttr(getContext(), com.prilevio.app.R.attr.text_color_main)));
                durationColor = ResourceUtils.getColor(KeyParamsBuilder.resolveAttr(getContext(), com.prilevio.app.R.attr.text_color_gray));
            }
            textView.setTextColor(durationColor);
            View container = bind.container;
            Intrinsics.checkNotNullExpressionValue(container, "lyControl");
            // Type 0 shows the control block and type 1 shows the selection label; any other type
            // hides both.
            container.setVisibility(host.type == 0 ? 0 : 8);
            View selView = bind.text3;
            Intrinsics.checkNotNullExpressionValue(selView, "tvSel");
            selView.setVisibility(host.type == 1 ? 0 : 8);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // exceptionOf yields the caught Throwable for a failure result and null for Unit.
        Throwable error = Outcome.exceptionOf(result);
        if (error != null) {
            error.printStackTrace();
        }
    }
}

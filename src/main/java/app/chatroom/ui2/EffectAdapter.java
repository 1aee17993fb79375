/*
 * Binds each audio-effect row: the name text, the selected state, a background that differs for
 * entries with effect value -1, and a check icon. The icon shows only when the row is selected, is
 * not a -1 entry, and the room's shared RTC controller reports audio effects open, so it depends
 * on global room state as well as on the item. Errors from the setters are caught and printed,
 * while a missing required view still throws.
 */
package app.chatroom.ui2;

import com.prilevio.app.R;
import kotlin.Result;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.helper.EffectBean;

import util.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import adapter.BaseListAdapter;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;

public final class EffectAdapter extends BaseListAdapter {
    public EffectAdapter() {
        super(R.layout.item_effect_row);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        EffectBean item = (EffectBean) obj;
        BaseViewHolder holder = baseViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = holder.itemView;
        // id starts at the icon id and switches to the name id once the icon is found, so the
        // exception at the end names the first view that was absent.
        int id = 2131362464;
        View ivSelected = (ImageView) ViewFinder.findChildViewById(2131362464, itemView);
        if (ivSelected != null) {
            View root = (LinearLayout) itemView;
            TextView tvName = (TextView) ViewFinder.findChildViewById(2131363897, itemView);
            if (tvName != null) {
                Object result;
                try {
                    tvName.setText(item.getEffectName());
                    root.setSelected(item.isSelected());
                    // An effect value of -1 marks an entry that EffectItemClick treats as a group:
                    // tapping it opens its sub-list instead of applying an effect.
                    if (item.getEffect() == -1) {
                        root.setBackgroundResource(2131231203);
                    } else {
                        root.setBackgroundResource(2131231204);
                    }
                    ChatRoomRtcController controller;
                    int visibility;
                    // Example: a selected item with effect 3 shows the icon only if
                    // RoomFragment.roomState is non-null and its audioEffectOpen flag is true;
                    // with a null controller the icon is GONE.
                    if (item.isSelected() && item.getEffect() != -1
                            && (controller = RoomFragment.roomState) != null && controller.audioEffectOpen) {
                        visibility = View.VISIBLE;
                    } else {
                        visibility = View.GONE;
                    }
                    ivSelected.setVisibility(visibility);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    error.printStackTrace();
                }
                return;
            }
            id = 2131363897;
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

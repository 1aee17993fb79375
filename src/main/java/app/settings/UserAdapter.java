/*
 * List adapter for UserBean rows that shows the nickname, the avatar, an optional remaining-time
 * label and a divider hidden on the last row. convert binds each row inside a try and prints any
 * failure, and formatRemaining turns the expiration value, read as seconds, into a days-and-hours
 * string.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;
import app.ui.item.ItemConversationBinding;
import adapter.BaseListAdapter;

import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.ResourceUtils;

public final class UserAdapter extends BaseListAdapter {
    /**
     * Splits the seconds into whole days, then hours and minutes of the remainder, and drops
     * seconds below a minute; for example 90061 seconds is 1 day, 1 hour, 1 minute and prints as 1
     * day, 2 hours with the localized unit words.
     */
    public final String formatRemaining(long seconds) {
        long daysPart = TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds - TimeUnit.DAYS.toSeconds(daysPart));
        long minutes = TimeUnit.SECONDS.toMinutes((seconds - TimeUnit.DAYS.toSeconds(daysPart)) - TimeUnit.HOURS.toSeconds(hours));
        // leftover minutes count as a full hour
        if (minutes > 0) {
            // Rounding happens after days are split off, so 86340 seconds (23 h 59 min) gives 24
            // hours rather than 1 day.
            hours++;
        }
        StringBuilder sb = new StringBuilder();
        // With no days the hours are always printed, even 0, so 30 seconds gives 0 hours; with
        // days, a zero hour count is left off, so 86400 gives just 1 day.
        if (daysPart > 0) {
            sb.append(daysPart + " " + ResourceUtils.getString(2131886715, null));
            if (hours > 0) {
                sb.append(", " + hours + " " + ResourceUtils.getString(2131887004, null));
            }
        } else {
            sb.append(hours + " " + ResourceUtils.getString(2131887004, null));
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        Object value;
        UserBean item = (UserBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemConversationBinding binding = ItemConversationBinding.bind(holder.itemView);
        try {
            ((TextView) binding.tvName).setText(item.getNickname());
            RoomBinder roomBinder = RoomBinder.instance;
            String avatar = item.getAvatar();
            ShapeableImageView ivPhoto = (ShapeableImageView) binding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
            RoomBinder.loadImage(roomBinder, avatar, ivPhoto, null, null, false, null, 60);
            // An expiration of 0 hides the label; any other value, including a negative one, is
            // passed to formatRemaining and shown.
            if (item.getExpiration_time() != 0) {
                TextView textView = (TextView) binding.tvContent;
                Intrinsics.checkNotNullExpressionValue(textView, "tvContent");
                textView.setVisibility(0);
                ((TextView) binding.tvContent).setText(formatRemaining(item.getExpiration_time()));
            } else {
                TextView textView2 = (TextView) binding.tvContent;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvContent");
                textView2.setVisibility(8);
            }
            View vLine = (View) binding.vLine;
            Intrinsics.checkNotNullExpressionValue(vLine, "vLine");
            // The divider is hidden only on the last position.
            vLine.setVisibility(holder.getLayoutPosition() != getItemCount() - 1 ? 0 : 8);
            value = Unit.INSTANCE;
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        // An exception during binding ends here and is only printed, so that row can be left
        // partly bound instead of failing the list.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
    }

    /**
     * i is the row layout resource passed to BaseListAdapter.
     */
    public UserAdapter(int i) {
        super(i);
    }
}

package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * One row of the event centre list (EventItemProvider, layout item_event): date header (today / finished / year,
 * month, day), the event card (background, title, time, tag, description, the good mark) and the subscribe button
 * with the room icon. EventItemProvider looks the views up and builds it, in this parameter order; variant is
 * the layout variant the row was built from (1 for the event row).
 */
public final class EventItemBinding implements ViewProvider {
    public final LinearLayout root;
    public final ShapeableImageView ivBg;
    public final ImageView ivGood;
    public final ImageView ivIcon;
    public final ImageView ivRoom;
    public final ImageView ivTag;
    public final LinearLayout lyContent;
    public final LinearLayout lySubscribe;
    public final LinearLayout lyTag;
    public final TextView tvDateDay;
    public final TextView tvDateMon;
    public final TextView tvDateYear;
    public final TextView tvDesc;
    public final TextView tvFinished;
    public final TextView tvSubscribe;
    public final TextView tvTag;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvToday;
    public final int variant;

    public EventItemBinding(LinearLayout root, ShapeableImageView ivBg, ImageView ivGood, ImageView ivIcon, ImageView ivRoom, ImageView ivTag, LinearLayout lyContent, LinearLayout lySubscribe, LinearLayout lyTag, TextView tvDateDay, TextView tvDateMon, TextView tvDateYear, TextView tvDesc, TextView tvFinished, TextView tvSubscribe, TextView tvTag, TextView tvTime, TextView tvTitle, TextView tvToday, int variant) {
        this.root = root;
        this.ivBg = ivBg;
        this.ivGood = ivGood;
        this.ivIcon = ivIcon;
        this.ivRoom = ivRoom;
        this.ivTag = ivTag;
        this.lyContent = lyContent;
        this.lySubscribe = lySubscribe;
        this.lyTag = lyTag;
        this.tvDateDay = tvDateDay;
        this.tvDateMon = tvDateMon;
        this.tvDateYear = tvDateYear;
        this.tvDesc = tvDesc;
        this.tvFinished = tvFinished;
        this.tvSubscribe = tvSubscribe;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.variant = variant;
    }

    @Override
    public View getView() {
        return root;
    }
}

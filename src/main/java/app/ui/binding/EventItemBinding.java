package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * One row of the event centre list (EventItemProvider): date header (today / finished / year, month, day), the event card (background, title, time, tag, description) and the subscribe button with the room icon.
 */
public final class EventItemBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvToday;
    public final TextView tvFinished;
    public final LinearLayout lyEventDate;
    public final TextView tvDateYear;
    public final TextView tvDateMon;
    public final TextView tvDateDay;
    public final LinearLayout lyContent;
    public final ShapeableImageView ivBg;
    public final TextView tvTitle;
    public final TextView tvTime;
    public final ImageView ivIcon;
    public final LinearLayout lyTag;
    public final ImageView ivTag;
    public final TextView tvTag;
    public final TextView tvDesc;
    public final ImageView ivGood;
    public final LinearLayout lySubscribe;
    public final ImageView ivRoom;
    public final TextView tvSubscribe;

    public EventItemBinding(LinearLayout root, TextView tvToday, TextView tvFinished, LinearLayout lyEventDate, TextView tvDateYear, TextView tvDateMon, TextView tvDateDay, LinearLayout lyContent, ShapeableImageView ivBg, TextView tvTitle, TextView tvTime, ImageView ivIcon, LinearLayout lyTag, ImageView ivTag, TextView tvTag, TextView tvDesc, ImageView ivGood, LinearLayout lySubscribe, ImageView ivRoom, TextView tvSubscribe) {
        this.root = root;
        this.tvToday = tvToday;
        this.tvFinished = tvFinished;
        this.lyEventDate = lyEventDate;
        this.tvDateYear = tvDateYear;
        this.tvDateMon = tvDateMon;
        this.tvDateDay = tvDateDay;
        this.lyContent = lyContent;
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.ivIcon = ivIcon;
        this.lyTag = lyTag;
        this.ivTag = ivTag;
        this.tvTag = tvTag;
        this.tvDesc = tvDesc;
        this.ivGood = ivGood;
        this.lySubscribe = lySubscribe;
        this.ivRoom = ivRoom;
        this.tvSubscribe = tvSubscribe;
    }

    public static EventItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventItemBinding bind(View root) {
        int[] ids = {R.id.tv_today, R.id.tv_finished, R.id.ly_event_date, R.id.tv_date_year, R.id.tv_date_mon, R.id.tv_date_day, R.id.ly_content, R.id.iv_bg, R.id.tv_title, R.id.tv_time, R.id.iv_icon, R.id.ly_tag, R.id.iv_tag, R.id.tv_tag, R.id.tv_desc, R.id.iv_good, R.id.ly_subscribe, R.id.iv_room, R.id.tv_subscribe};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new EventItemBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (LinearLayout) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (LinearLayout) views[6], (ShapeableImageView) views[7], (TextView) views[8], (TextView) views[9], (ImageView) views[10], (LinearLayout) views[11], (ImageView) views[12], (TextView) views[13], (TextView) views[14], (ImageView) views[15], (LinearLayout) views[16], (ImageView) views[17], (TextView) views[18]);
    }

    @Override
    public View getView() {
        return root;
    }
}

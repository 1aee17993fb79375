/*
 * Binds one event row of a list from an EventBean. Each call first looks up every child view of
 * the row and throws a NullPointerException naming the first id it cannot find. The views are then
 * wrapped in an EventItemBinding, and the row gets its banner, badges, date labels, a room-type
 * tag and a subscribe button. Several labels depend on the item just before it in the adapter, so
 * badges and dates appear only at the start of a run of equal values. Exceptions while filling the
 * row are caught and logged, so a failing item leaves its row partly bound.
 */
package app.home;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.BaseListAdapter;
import binding.EventItemBinding;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.App;
import com.prilevio.common.net.bean.EventBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.R;
import ext.ViewExtensions;
import image.ImageLoader;
import theme.ThemeUtils;
import util.DateUtil;
import util.ErrorLogger;
import util.ResourceUtils;
import view.ImageLoaders;
import util.ViewFinder;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class EventItemProvider extends BaseListAdapter {
    /**
     * The owning fragment; in this class it is used only to turn an event's month number into the
     * month label text.
     */
    public final EventListFragment presenter;

    /**
     * Passes a fixed resource id to the base adapter and keeps the fragment for month formatting.
     */
    public EventItemProvider(EventListFragment eventListFragment) {
        super(2131558761);
        this.presenter = eventListFragment;
    }

    /**
     * Called once per row with the holder and its item. It either binds the row and returns
     * normally, or throws a NullPointerException naming the first view id it could not locate.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast runs before the null checks; a null item passes the cast and then fails at the
        // check on the item, while a non-EventBean item fails here with a ClassCastException.
        EventBean eventBean = (EventBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(eventBean, "item");
        // Every lookup searches inside the row's root view, which is the same view later cast to
        // LinearLayout as the binding root.
        View view = baseViewHolder.itemView;
        // i holds the id of the lookup in progress. When a find returns null, the nested ifs fall
        // through to the end, where i names the missing view in the exception. Example: if every
        // find up to the tag layout succeeds and the date-day text is absent, i is the date-day id
        // when control reaches the throw.
        int i = 2131362049;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(2131362049, view);
        if (relativeLayout != null) {
            i = 2131362441;
            ShapeableImageView bgImage = (ShapeableImageView) ViewFinder.find(2131362441, view);
            if (bgImage != null) {
                i = 2131362535;
                ImageView goodImage = (ImageView) ViewFinder.find(2131362535, view);
                if (goodImage != null) {
                    i = 2131362550;
                    ImageView iconImage = (ImageView) ViewFinder.find(2131362550, view);
                    if (iconImage != null) {
                        i = 2131362654;
                        ImageView roomImage = (ImageView) ViewFinder.find(2131362654, view);
                        if (roomImage != null) {
                            i = 2131362691;
                            ImageView tagImage = (ImageView) ViewFinder.find(2131362691, view);
                            if (tagImage != null) {
                                i = 2131362864;
                                LinearLayout contentLayout = (LinearLayout) ViewFinder.find(2131362864, view);
                                if (contentLayout != null) {
                                    i = 2131363082;
                                    LinearLayout subscribeLayout = (LinearLayout) ViewFinder.find(2131363082, view);
                                    if (subscribeLayout != null) {
                                        i = 2131363093;
                                        LinearLayout tagLayout = (LinearLayout) ViewFinder.find(2131363093, view);
                                        if (tagLayout != null) {
                                            i = 2131363769;
                                            TextView dateDayText = (TextView) ViewFinder.find(2131363769, view);
                                            if (dateDayText != null) {
                                                i = 2131363770;
                                                TextView dateMonText = (TextView) ViewFinder.find(2131363770, view);
                                                if (dateMonText != null) {
                                                    i = 2131363771;
                                                    TextView dateYearText = (TextView) ViewFinder.find(2131363771, view);
                                                    if (dateYearText != null) {
                                                        i = 2131363780;
                                                        TextView descText = (TextView) ViewFinder.find(2131363780, view);
                                                        if (descText != null) {
                                                            i = 2131363807;
                                                            TextView finishedText = (TextView) ViewFinder.find(2131363807, view);
                                                            if (finishedText != null) {
                                                                i = 2131363987;
                                                                TextView subscribeText = (TextView) ViewFinder.find(2131363987, view);
                                                                if (subscribeText != null) {
                                                                    i = 2131363996;
                                                                    TextView tagText = (TextView) ViewFinder.find(2131363996, view);
                                                                    if (tagText != null) {
                                                                        i = 2131364011;
                                                                        TextView timeText = (TextView) ViewFinder.find(2131364011, view);
                                                                        if (timeText != null) {
                                                                            i = 2131364018;
                                                                            TextView titleText = (TextView) ViewFinder.find(2131364018, view);
                                                                            if (titleText != null) {
                                                                                i = 2131364020;
                                                                                TextView todayText = (TextView) ViewFinder.find(2131364020, view);
                                                                                if (todayText != null) {
                                                                                    // Built only after all finds succeed, so every
                                                                                    // binding field read below is non-null. The root
                                                                                    // cast requires the row's top view to be a
                                                                                    // LinearLayout; otherwise a ClassCastException
                                                                                    // escapes, because this happens before the try.
                                                                                    EventItemBinding binding = new EventItemBinding((LinearLayout) view, bgImage, goodImage, iconImage, roomImage, tagImage, contentLayout, subscribeLayout, tagLayout, dateDayText, dateMonText, dateYearText, descText, finishedText, subscribeText, tagText, timeText, titleText, todayText, 1);
                                                                                    // Short local names for views used repeatedly below;
                                                                                    // they refer to the same objects as the binding
                                                                                    // fields.
                                                                                    TextView tvTime = (TextView) binding.tvTime;
                                                                                    TextView tvTitle = (TextView) binding.tvTitle;
                                                                                    LinearLayout lyContent = (LinearLayout) binding.lyContent;
                                                                                    ImageView ivIcon = (ImageView) binding.ivIcon;
                                                                                    LinearLayout lyTag = (LinearLayout) binding.lyTag;
                                                                                    try {
                                                                                        // The item above this one drives the run-start
                                                                                        // logic. At layout position 0 there is no such item,
                                                                                        // so previous is null and every badge or label
                                                                                        // counts as the start of a run. Example: at position
                                                                                        // 3, previous is getItem(2).
                                                                                        int layoutPosition = baseViewHolder.getLayoutPosition();
                                                                                        EventBean previous = layoutPosition - 1 >= 0 ? (EventBean) getItem(baseViewHolder.getLayoutPosition() - 1) : null;
                                                                                        // The typefaces are static values on the application
                                                                                        // class and are applied again on every bind.
                                                                                        tvTitle.setTypeface(App.typefaceRegular);
                                                                                        tvTime.setTypeface(App.typefaceBold);
                                                                                        // The banner image is requested into the background
                                                                                        // image view through the shared loader each time the
                                                                                        // row is bound.
                                                                                        ImageLoader.load(ImageLoaders.get(), eventBean.getBanner_image(), (ShapeableImageView) binding.ivBg);
                                                                                        // Badges and date labels are only shown where they differ from the previous item.
                                                                                        if (eventBean.is_recommend()) {
                                                                                            // Example: with two recommended events in a row, the
                                                                                            // first has no recommended predecessor, so its badge
                                                                                            // is shown (0 is View.VISIBLE). The second sees
                                                                                            // previous.is_recommend() true and hides it (8 is
                                                                                            // View.GONE).
                                                                                            if (previous == null || !previous.is_recommend()) {
                                                                                                ImageView ivGood = (ImageView) binding.ivGood;
                                                                                                Intrinsics.checkNotNullExpressionValue(ivGood, "ivGood");
                                                                                                ivGood.setVisibility(0);
                                                                                            } else {
                                                                                                ImageView ivGood = (ImageView) binding.ivGood;
                                                                                                Intrinsics.checkNotNullExpressionValue(ivGood, "ivGood");
                                                                                                ivGood.setVisibility(8);
                                                                                            }
                                                                                        } else {
                                                                                            // Non-recommended items hide the badge explicitly,
                                                                                            // so a reused row that showed it for another event
                                                                                            // does not keep it.
                                                                                            ImageView ivGood = (ImageView) binding.ivGood;
                                                                                            Intrinsics.checkNotNullExpressionValue(ivGood, "ivGood");
                                                                                            ivGood.setVisibility(8);
                                                                                        }
                                                                                        if (eventBean.isToday()) {
                                                                                            // The today label follows the same run rule: it is
                                                                                            // visible only on the first of consecutive items
                                                                                            // whose isToday() is true.
                                                                                            if (previous == null || !previous.isToday()) {
                                                                                                TextView tvToday = (TextView) binding.tvToday;
                                                                                                Intrinsics.checkNotNullExpressionValue(tvToday, "tvToday");
                                                                                                tvToday.setVisibility(0);
                                                                                            } else {
                                                                                                TextView tvToday = (TextView) binding.tvToday;
                                                                                                Intrinsics.checkNotNullExpressionValue(tvToday, "tvToday");
                                                                                                tvToday.setVisibility(8);
                                                                                            }
                                                                                        } else {
                                                                                            TextView tvToday = (TextView) binding.tvToday;
                                                                                            Intrinsics.checkNotNullExpressionValue(tvToday, "tvToday");
                                                                                            tvToday.setVisibility(8);
                                                                                        }
                                                                                        // An event counts as ended when its endTime is
                                                                                        // earlier than the current epoch milliseconds. The
                                                                                        // clock is read again for each comparison, so the
                                                                                        // current and previous checks may use slightly
                                                                                        // different instants.
                                                                                        if (eventBean.endTime() < System.currentTimeMillis()) {
                                                                                            // The finished label marks the start of a run of
                                                                                            // ended events. It shows when there is no previous
                                                                                            // item, or when the previous item had not ended at
                                                                                            // this moment.
                                                                                            if (previous == null || previous.endTime() >= System.currentTimeMillis()) {
                                                                                                TextView tvFinished = (TextView) binding.tvFinished;
                                                                                                Intrinsics.checkNotNullExpressionValue(tvFinished, "tvFinished");
                                                                                                tvFinished.setVisibility(0);
                                                                                            } else {
                                                                                                TextView tvFinished = (TextView) binding.tvFinished;
                                                                                                Intrinsics.checkNotNullExpressionValue(tvFinished, "tvFinished");
                                                                                                tvFinished.setVisibility(8);
                                                                                            }
                                                                                        } else {
                                                                                            TextView tvFinished = (TextView) binding.tvFinished;
                                                                                            Intrinsics.checkNotNullExpressionValue(tvFinished, "tvFinished");
                                                                                            tvFinished.setVisibility(8);
                                                                                        }
                                                                                        // These three labels are filled and then shown or
                                                                                        // hidden further down, based on year, month and day
                                                                                        // comparisons.
                                                                                        TextView tvDateYear = (TextView) binding.tvDateYear;
                                                                                        TextView tvDateMon = (TextView) binding.tvDateMon;
                                                                                        TextView tvDateDay = (TextView) binding.tvDateDay;
                                                                                        // Recommended items hide the today label and the
                                                                                        // three date labels here. The year, month and day
                                                                                        // visibilities are computed again below, so their
                                                                                        // final state is decided there. The today label
                                                                                        // stays hidden, because no later step in this method
                                                                                        // makes it visible.
                                                                                        if (eventBean.is_recommend()) {
                                                                                            TextView tvToday = (TextView) binding.tvToday;
                                                                                            Intrinsics.checkNotNullExpressionValue(tvToday, "tvToday");
                                                                                            tvToday.setVisibility(8);
                                                                                            Intrinsics.checkNotNullExpressionValue(tvDateDay, "tvDateDay");
                                                                                            tvDateDay.setVisibility(8);
                                                                                            Intrinsics.checkNotNullExpressionValue(tvDateYear, "tvDateYear");
                                                                                            tvDateYear.setVisibility(8);
                                                                                            Intrinsics.checkNotNullExpressionValue(tvDateMon, "tvDateMon");
                                                                                            tvDateMon.setVisibility(8);
                                                                                        }
                                                                                        ((TextView) binding.tvToday).setText(ResourceUtils.getString(R.string.chat_time_today, null));
                                                                                        // The year and day are written as plain integers.
                                                                                        // The month text comes from the fragment's
                                                                                        // getTabTitle, given the month number.
                                                                                        tvDateYear.setText(String.valueOf(eventBean.getYear()));
                                                                                        tvDateMon.setText(EventListFragment.getTabTitle(this.presenter, eventBean.getMonth()));
                                                                                        tvDateDay.setText(String.valueOf(eventBean.getDate()));
                                                                                        // The year shows only when it differs from the
                                                                                        // previous item's year and is not the current
                                                                                        // calendar year (Calendar.get(1) is Calendar.YEAR).
                                                                                        // Example: two consecutive events from an earlier
                                                                                        // year show the year on the first only; an event in
                                                                                        // the current year never shows it.
                                                                                        tvDateYear.setVisibility((previous == null || previous.getYear() != eventBean.getYear()) && Calendar.getInstance().get(1) != eventBean.getYear() ? 0 : 8);
                                                                                        // Month and day are shown or hidden together. They
                                                                                        // show when there is no previous item or when either
                                                                                        // value differs from it, so consecutive events on
                                                                                        // the same month and day share one date header.
                                                                                        if (previous == null || previous.getMonth() != eventBean.getMonth() || previous.getDate() != eventBean.getDate()) {
                                                                                            tvDateMon.setVisibility(0);
                                                                                            tvDateDay.setVisibility(0);
                                                                                        } else {
                                                                                            tvDateMon.setVisibility(8);
                                                                                            tvDateDay.setVisibility(8);
                                                                                        }
                                                                                        // The tag is hidden first, and only the room types
                                                                                        // handled in the switch show it again, so any other
                                                                                        // room type ends with no tag.
                                                                                        Intrinsics.checkNotNullExpressionValue(lyTag, "lyTag");
                                                                                        lyTag.setVisibility(8);
                                                                                        TextView tvTag = (TextView) binding.tvTag;
                                                                                        ImageView ivTag = (ImageView) binding.ivTag;
                                                                                        String tagLabel;
                                                                                        // Each of room types 1 to 5 picks its own icon,
                                                                                        // label string and background. Types 1 and 2 use the
                                                                                        // same background resource.
                                                                                        switch (eventBean.getRoom_type()) {
                                                                                            case 1:
                                                                                                lyTag.setVisibility(0);
                                                                                                ivTag.setImageResource(2131231999);
                                                                                                lyTag.setBackgroundResource(2131231142);
                                                                                                tvTag.setText(ResourceUtils.getString(2131886542, null));
                                                                                                break;
                                                                                            case 2:
                                                                                                lyTag.setVisibility(0);
                                                                                                ivTag.setImageResource(2131232645);
                                                                                                lyTag.setBackgroundResource(2131231142);
                                                                                                tvTag.setText(ResourceUtils.getString(2131886934, null));
                                                                                                break;
                                                                                            case 3:
                                                                                                lyTag.setVisibility(0);
                                                                                                ivTag.setImageResource(2131232685);
                                                                                                lyTag.setBackgroundResource(2131231145);
                                                                                                tvTag.setText(ResourceUtils.getString(2131887716, null));
                                                                                                break;
                                                                                            case 4:
                                                                                                lyTag.setVisibility(0);
                                                                                                ivTag.setImageResource(2131231875);
                                                                                                lyTag.setBackgroundResource(2131231141);
                                                                                                tvTag.setText(ResourceUtils.getString(2131887416, null));
                                                                                                break;
                                                                                            case 5:
                                                                                                lyTag.setVisibility(0);
                                                                                                ivTag.setImageResource(2131232702);
                                                                                                lyTag.setBackgroundResource(2131231144);
                                                                                                // Type 5 writes its label through binding.tvTag,
                                                                                                // which is the same view as the local tvTag.
                                                                                                tagLabel = ResourceUtils.getString(2131887100, null);
                                                                                                ((TextView) binding.tvTag).setText(tagLabel);
                                                                                                break;
                                                                                        }
                                                                                        // Alpha and color filter are reset before the
                                                                                        // activity-type branches because the ended and
                                                                                        // subscribed styles tint the icon. Without the
                                                                                        // reset, a reused row would keep that tint for an
                                                                                        // event that should not show it.
                                                                                        lyContent.setAlpha(1.0f);
                                                                                        ivIcon.clearColorFilter();
                                                                                        TextView tvDesc = (TextView) binding.tvDesc;
                                                                                        View lySubscribe = (LinearLayout) binding.lySubscribe;
                                                                                        TextView tvSubscribe = (TextView) binding.tvSubscribe;
                                                                                        ImageView ivRoom = (ImageView) binding.ivRoom;
                                                                                        // Only activity types 1 and 2 style the subscribe
                                                                                        // area. Any other type leaves those views as they
                                                                                        // were, apart from the two resets just above.
                                                                                        switch (eventBean.getActivity_type()) {
                                                                                            // Type 1 hides the room icon and the description,
                                                                                            // and starts the button enabled with its default
                                                                                            // icon, text color and background.
                                                                                            case 1:
                                                                                                tvSubscribe.setText(ResourceUtils.getString(2131886704, null));
                                                                                                Intrinsics.checkNotNullExpressionValue(ivRoom, "ivRoom");
                                                                                                ivRoom.setVisibility(8);
                                                                                                Intrinsics.checkNotNullExpressionValue(tvDesc, "tvDesc");
                                                                                                tvDesc.setVisibility(8);
                                                                                                lySubscribe.setEnabled(true);
                                                                                                ivIcon.setImageResource(2131232699);
                                                                                                tvSubscribe.setTextColor(ResourceUtils.getColor(2131099685));
                                                                                                lySubscribe.setBackgroundResource(2131231607);
                                                                                                // An ended type 1 event switches to the disabled
                                                                                                // style. The today label is hidden, the button is
                                                                                                // disabled and gets a different icon tinted with the
                                                                                                // theme's main text color via SRC_IN. The text turns
                                                                                                // gray from the theme, and the background is
                                                                                                // resolved from a theme attribute.
                                                                                                if (eventBean.endTime() < System.currentTimeMillis()) {
                                                                                                    ((TextView) binding.tvToday).setVisibility(8);
                                                                                                    lySubscribe.setEnabled(false);
                                                                                                    ivIcon.setImageResource(2131232162);
                                                                                                    // ThemeUtils.resolveAttr turns the theme attribute
                                                                                                    // into a resource id, which ResourceUtils.getColor
                                                                                                    // then resolves, just as it does for the fixed color
                                                                                                    // ids.
                                                                                                    ivIcon.setColorFilter(ResourceUtils.getColor(ThemeUtils.resolveAttr(getContext(), com.prilevio.app.R.attr.text_color_main)), PorterDuff.Mode.SRC_IN);
                                                                                                    ViewExtensions.setTextColorRes(tvSubscribe, ThemeUtils.resolveAttr(getContext(), com.prilevio.app.R.attr.text_color_gray));
                                                                                                    tvSubscribe.setText(ResourceUtils.getString(2131886887, null));
                                                                                                    lyContent.setAlpha(1.0f);
                                                                                                    lySubscribe.setBackgroundResource(ThemeUtils.resolveAttr(getContext(), com.prilevio.app.R.attr.event_subscribe_disabled_bg));
                                                                                                    break;
                                                                                                }
                                                                                                break;
                                                                                            // Type 2 shows the room icon and the
                                                                                            // subscriber-count description and sets the default
                                                                                            // background. The label set first may be replaced by
                                                                                            // the branches below.
                                                                                            case 2:
                                                                                                tvSubscribe.setText(ResourceUtils.getString(2131887017, null));
                                                                                                Intrinsics.checkNotNullExpressionValue(ivRoom, "ivRoom");
                                                                                                ivRoom.setVisibility(0);
                                                                                                Intrinsics.checkNotNullExpressionValue(tvDesc, "tvDesc");
                                                                                                tvDesc.setVisibility(0);
                                                                                                lySubscribe.setBackgroundResource(2131231607);
                                                                                                // The ended check comes first, so an ended type 2
                                                                                                // event gets the disabled style whatever its room
                                                                                                // type or subscription state.
                                                                                                if (eventBean.endTime() < System.currentTimeMillis()) {
                                                                                                    ((TextView) binding.tvToday).setVisibility(8);
                                                                                                    lySubscribe.setEnabled(false);
                                                                                                    ivIcon.setImageResource(2131232162);
                                                                                                    ivIcon.setColorFilter(ResourceUtils.getColor(ThemeUtils.resolveAttr(getContext(), com.prilevio.app.R.attr.text_color_main)), PorterDuff.Mode.SRC_IN);
                                                                                                    ViewExtensions.setTextColorRes(tvSubscribe, ThemeUtils.resolveAttr(getContext(), com.prilevio.app.R.attr.text_color_gray));
                                                                                                    tvSubscribe.setText(ResourceUtils.getString(2131886887, null));
                                                                                                    lyContent.setAlpha(1.0f);
                                                                                                    lySubscribe.setBackgroundResource(ThemeUtils.resolveAttr(getContext(), com.prilevio.app.R.attr.event_subscribe_disabled_bg));
                                                                                                    break;
                                                                                                }
                                                                                                // A room type 5 event that has not ended uses its
                                                                                                // own enabled style, with a different icon, text
                                                                                                // color, label and background, and it skips the
                                                                                                // subscription check.
                                                                                                if (eventBean.getRoom_type() == 5) {
                                                                                                    lySubscribe.setEnabled(true);
                                                                                                    ivIcon.setImageResource(2131232641);
                                                                                                    tvSubscribe.setTextColor(ResourceUtils.getColor(2131101055));
                                                                                                    tvSubscribe.setText(ResourceUtils.getString(2131887348, null));
                                                                                                    lySubscribe.setBackgroundResource(2131231608);
                                                                                                    break;
                                                                                                } else if (!eventBean.is_subscribed()) {
                                                                                                    // Not yet subscribed: the button is enabled with the
                                                                                                    // default icon and text color, keeping the label and
                                                                                                    // background set at the start of this case.
                                                                                                    lySubscribe.setEnabled(true);
                                                                                                    ivIcon.setImageResource(2131232699);
                                                                                                    tvSubscribe.setTextColor(ResourceUtils.getColor(2131099685));
                                                                                                    break;
                                                                                                } else {
                                                                                                    // Already subscribed: the button is disabled and
                                                                                                    // tinted like an ended event, but it gets its own
                                                                                                    // label.
                                                                                                    lySubscribe.setEnabled(false);
                                                                                                    ivIcon.setImageResource(2131232162);
                                                                                                    ivIcon.setColorFilter(ResourceUtils.getColor(ThemeUtils.resolveAttr(getContext(), com.prilevio.app.R.attr.text_color_main)), PorterDuff.Mode.SRC_IN);
                                                                                                    ViewExtensions.setTextColorRes(tvSubscribe, ThemeUtils.resolveAttr(getContext(), com.prilevio.app.R.attr.text_color_gray));
                                                                                                    tvSubscribe.setText(ResourceUtils.getString(2131886432, null));
                                                                                                    lySubscribe.setBackgroundResource(ThemeUtils.resolveAttr(getContext(), com.prilevio.app.R.attr.event_subscribe_disabled_bg));
                                                                                                    break;
                                                                                                }
                                                                                        }
                                                                                        ((TextView) binding.tvTime).setText(DateUtil.format(eventBean.startTime(), "yyyy.MM.dd HH:mm"));
                                                                                        ((TextView) binding.tvTitle).setText(eventBean.getBanner_title());
                                                                                        // Start time and title are set just above for every
                                                                                        // row. The description reads as the subscriber
                                                                                        // count, a space, then the same string resource used
                                                                                        // as the type 2 button label. It is set for every
                                                                                        // activity type, including type 1, where the view is
                                                                                        // hidden.
                                                                                        tvDesc.setText(eventBean.getSubscribed_number() + " " + ResourceUtils.getString(2131887017, null));
                                                                                    } catch (Throwable e) {
                                                                                        // Binding failures are logged rather than crashing the list.
                                                                                        ErrorLogger.log(e);
                                                                                    }
                                                                                    // Reached after binding, whether or not the try
                                                                                    // block completed.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a find returned null. i still holds that view's id, and
        // getResourceName turns it into the resource's full name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

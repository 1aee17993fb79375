/*
 * Binds one room gift record per row of a paged list and shows a date header above the first row
 * of each day. convert first looks up every required child view of the row, and throws a
 * NullPointerException naming the resource when one is absent. It then hands the record and those
 * views to RoomBinder to fill in the gift and recipient. Finally it compares the record's
 * today_start with the previous row's to decide whether the header shows. Errors raised while
 * binding are caught and printed, so a bad record leaves a partly filled row instead of crashing
 * the list.
 */
package app.gift.box;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.R_2;

import adapter.BaseListAdapter;
import app.gift.RoomBinder;

import java.util.Date;

import lang.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.DateUtil;
import util.ResourceUtils;
import util.ViewFinder;

/**
 * convert casts each entry to RoomGiftCmd, so every item in the data list must be one or binding
 * throws ClassCastException.
 */
public final class ChatTimeGiftAdapter extends BaseListAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        RoomGiftCmd messageRef = (RoomGiftCmd) item;

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(messageRef, "item");

        View missingView = holder.itemView;
        // Each lookup is checked before any binding, so a layout mismatch fails at once with the
        // resource name in the message instead of as a later null dereference.
        ImageView gift = (ImageView) ViewFinder.find(2131362526, missingView);

        if (gift == null) {
            String missingId = missingView.getResources().getResourceName(2131362526);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ShapeableImageView missingView2 = (ShapeableImageView) ViewFinder.find(2131362529, missingView);

        if (missingView2 == null) {
            String missingId = missingView.getResources().getResourceName(2131362529);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The row's root view is cast to FrameLayout, so the row layout must use one as its root
        // or this throws ClassCastException.
        FrameLayout linearLayoutView = (FrameLayout) missingView;

        LinearLayout ll_Text = (LinearLayout) ViewFinder.find(2131363064, missingView);

        if (ll_Text == null) {
            String missingId = missingView.getResources().getResourceName(2131363064);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tv_RecpName = (TextView) ViewFinder.find(2131363972, missingView);

        if (tv_RecpName == null) {
            String missingId = missingView.getResources().getResourceName(2131363972);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This view is only checked for presence; nothing is bound to it in this method.
        if ((TextView) ViewFinder.find(2131363973, missingView) == null) {
            String missingId = missingView.getResources().getResourceName(2131363973);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tv_GiftNo = (TextView) ViewFinder.find(2131363974, missingView);

        if (tv_GiftNo == null) {
            String missingId = missingView.getResources().getResourceName(2131363974);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tv_Date = (TextView) ViewFinder.find(2131364011, missingView);

        if (tv_Date == null) {
            String missingId = missingView.getResources().getResourceName(2131364011);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        Object todayUnitRef;
        // Works like Kotlin's runCatching: the result is Unit on success or a failure wrapper
        // holding the throwable, which is inspected after the block.
        try {

            RoomBinder binder = RoomBinder.instance;


            binder.bindGiftSpans(messageRef, null, tv_GiftNo, tv_RecpName, missingView2, gift);
            RoomGiftCmd room;
            // Row 0 has no predecessor, so room stays null and the header is always visible on the
            // first row.
            if (holder.getLayoutPosition() > 0) {
                room = (RoomGiftCmd) getData().get(holder.getLayoutPosition() - 1);
            } else {
                room = null;
            }


            // The date header is only shown for the first item of each day
            tv_Date.setVisibility(room != null && Intrinsics.areEqual(room.getToday_start(), messageRef.getToday_start()) ? View.GONE : View.VISIBLE);
            // Today is formatted as yyyy-MM-dd. A record whose today_start equals that string
            // shows the localized today label, and any other value is shown as its raw text.
            String dateValue = DateUtil.format(new Date(), "yyyy-MM-dd");

            String todayLabel = Intrinsics.areEqual(dateValue, messageRef.getToday_start()) ? ResourceUtils.getString(R_2.string.chat_time_today, null) : messageRef.getToday_start();

            tv_Date.setText(todayLabel);
            todayUnitRef = Unit.INSTANCE;
        } catch (Throwable th) {

            todayUnitRef = ResultKt.createFailure(th);
        }

        // exceptionOrNull gives null for the Unit result, so only a throwable caught above reaches
        // printStackTrace.
        Throwable it = Result.exceptionOrNull(todayUnitRef);
        if (it != null) {

            it.printStackTrace();

        }
    }


    /**
     * The layout resource is passed straight to the base list adapter; the no-argument constructor
     * supplies the default row layout.
     */
    public ChatTimeGiftAdapter(int layoutId) {
        super(layoutId);
    }

    /** The room gift list's form (RoomGiftListFragment): its row layout, as LazyValueFactory kind 16 builds it. */
    public ChatTimeGiftAdapter() {
        this(2131558768);
    }
}

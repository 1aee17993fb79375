/*
 * Binds one invite history row: an icon and title by invite type, the inviter's nickname with user
 * id, and the add time as a formatted date. Views are found by id inside the row, and a missing
 * one throws an exception that names it. Errors while filling text are caught and printed instead.
 */
package app.room;

import util.JsonUtils;

import kotlin.Result;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.InviteHistoryBean;

import util.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import adapter.BaseListAdapter;
import util.ResourceUtils;

public final class InviteHistoryAdapter extends BaseListAdapter {
    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        InviteHistoryBean bean = (InviteHistoryBean) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(bean, "item");
        View itemView = holder.itemView;
        // id always holds the view being looked up, so the exception after the chain names the
        // first one that was missing.
        int id = 2131362550;
        ImageView ivType = (ImageView) ViewFinder.findChildViewById(2131362550, itemView);
        if (ivType != null) {
            id = 2131363748;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(2131363748, itemView);
            if (tvTitle != null) {
                id = 2131363897;
                TextView tvName = (TextView) ViewFinder.findChildViewById(2131363897, itemView);
                if (tvName != null) {
                    id = 2131364011;
                    TextView tvTime = (TextView) ViewFinder.findChildViewById(2131364011, itemView);
                    if (tvTime != null) {
                        LinearLayout root = (LinearLayout) itemView;
                        Object result;
                        try {
                            String title;
                            // Type 1 gets one icon and title string, and any other type gets the
                            // other; both add the count, e.g. invite_count 3 gives "<title> (3)".
                            if (bean.getType() == 1) {
                                ivType.setImageResource(2131232198);
                                title = ResourceUtils.getString(2131887032, null) + " (" + bean.getInvite_count() + ")";
                            } else {
                                ivType.setImageResource(2131232119);
                                title = ResourceUtils.getString(2131887027, null) + " (" + bean.getInvite_count() + ")";
                            }

                            tvTitle.setText(title);
                            // E.g. nickname "N" and user_id 42 give "N (ID:42)".
                            tvName.setText(bean.getNickname() + " (ID:" + bean.getUser_id() + ")");
                            // add_time is taken as seconds and scaled to milliseconds, e.g. 90
                            // becomes 90000, before formatting as yyyy-MM-dd HH:mm.
                            tvTime.setText(JsonUtils.formatTime(bean.getAdd_time() * 1000L, "yyyy-MM-dd HH:mm"));
                            result = Unit.INSTANCE;
                        } catch (Throwable e) {
                            result = ResultKt.createFailure(e);
                        }

                        // A failure leaves the row as far as it got and only prints the stack
                        // trace; convert still returns normally.
                        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                        if (error != null) {
                            error.printStackTrace();
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public InviteHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** With the invite history row (item_invite_history). */
    public InviteHistoryAdapter() {
        this(com.prilevio.app.R.layout.item_invite_history);
    }
}

/*
 * Binds one agent record to a row through ItemConversationBinding: a gold amount with a leading
 * plus, a name picked by record type, an "ID:" line shown only for type 1, a fixed icon and the
 * pay time as a date and time. All binding runs inside one try block, so any failure is logged and
 * the row keeps whatever was set before it.
 */
package app.adapter.provider;

import util.DateUtil;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseListAdapter;
import databinding.ItemConversationBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.AgentRecordBean;

import util.JsonUtils;

import util.ResourceUtils;

public final class AgentRecordProvider extends BaseListAdapter {
    public AgentRecordProvider(int i) {
        super(i);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        AgentRecordBean item = (AgentRecordBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemConversationBinding bind = ItemConversationBinding.bind(holder.itemView);
        TextView textView = (TextView) bind.tvDes;
        TextView textView2 = (TextView) bind.tvDate;
        try {
            Intrinsics.checkNotNullExpressionValue(textView2, "tvDate");
            textView2.setVisibility(0);
            ((TextView) bind.tvGolds).setText("+".concat(JsonUtils.toText(item.getGolds())));
            int type = item.getType();
            TextView textView3 = (TextView) bind.tvName;
            // Type 1 shows the record's nickname and type 2 a string resource. Any other type
            // leaves the name text as it was.
            if (type != 1) {
                if (type == 2) {
                    textView3.setText(ResourceUtils.getString(2131887535, null));
                }
            } else {
                textView3.setText(item.getNickname());
            }
            Intrinsics.checkNotNullExpressionValue(textView, "tvDes");
            // Type 1 is VISIBLE (0) and every other type is GONE (8). The "ID:" text below is set
            // in both cases, so a hidden line still holds it.
            textView.setVisibility(item.getType() != 1 ? 8 : 0);
            textView.setText("ID:" + item.getOther_number());
            ((ImageView) bind.ivIcon).setImageResource(2131232039);
            textView2.setText(DateUtil.format(item.getPay_time() * 1000, "yyyy-MM-dd HH:mm:ss"));
        } catch (Throwable th) {
            // Catches anything thrown above, including the not-null checks, so binding never
            // crashes the list. The throwable is written to the error log with the row tag.
            Log.e("AgentRecordProvider", "Failed to bind agent record row", th);
            ResultKt.createFailure(th);
        }
    }
}

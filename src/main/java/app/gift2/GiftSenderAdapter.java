/*
 * Binds one gift-sender row: it shows how many of the gift the sender gave and loads the sender's
 * avatar into the row's image view. The two views are looked up by id one after the other. If one
 * is missing, binding stops with a NullPointerException that names that view's resource.
 */
package app.gift2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.GiftSenderBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;

import util.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import lang.Result;
import kotlin.Unit;

import app.gift.RoomBinder;

import kotlin.ResultKt;

public final class GiftSenderAdapter extends BaseListAdapter {
    @Override // adapter.BaseListAdapter
    public final void convert(BaseViewHolder holder, Object obj) {
        GiftSenderBean item = (GiftSenderBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = holder.itemView;
        // Looks up the item views by id and reports the first missing one
        int id = 2131362540;
        // id is set before each lookup, so when a lookup returns null the code at the end names
        // exactly the view that was missing.
        ShapeableImageView avatarIv = (ShapeableImageView) ViewFinder.findById(2131362540, itemView);
        if (avatarIv != null) {
            id = 2131363749;
            TextView countTv = (TextView) ViewFinder.findById(2131363749, itemView);
            if (countTv != null) {
                RelativeLayout root = (RelativeLayout) itemView;
                Object result;
                // Exceptions from setting the text or loading the image are caught and only
                // printed, so one bad row does not stop the list from binding.
                try {
                    countTv.setText(String.valueOf(item.getGift_number()));
                    RoomBinder.loadImage(RoomBinder.INSTANCE, item.getAvatar(), avatarIv, null, null, false, null, 60);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    error.printStackTrace();
                }
                return;
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the remembered
        // id into a readable name for the message.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public GiftSenderAdapter(int i) {
        super(i);
    }

    /** With its row layout (LazyValueFactory kind 10 passes the same). */
    public GiftSenderAdapter() {
        this(2131558776);
    }
}

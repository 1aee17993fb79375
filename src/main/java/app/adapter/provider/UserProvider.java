/*
 * Binds a user row with the nickname, an "ID: " line built from the gama number, and the avatar
 * loaded through RoomBinder. Four child views are looked up first. The first missing one ends
 * convert with a NullPointerException naming it, while errors during binding are caught and only
 * their stack traces printed.
 */
package app.adapter.provider;

import util.ViewFinder;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.BaseListAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;
import result.Results;

public final class UserProvider extends BaseListAdapter {
    public UserProvider(int i) {
        super(i);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        View view = baseViewHolder.itemView;
        // Each lookup first stores its id in i. A null result leaves the nest with i naming the
        // missing view for the exception at the end.
        int i = 2131362613;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(2131362613, view);
        if (shapeableImageView != null) {
            i = 2131363748;
            TextView textView = (TextView) ViewFinder.findChildViewById(2131363748, view);
            if (textView != null) {
                i = 2131363968;
                // This text view is only checked for existence and is never written by convert.
                if ((TextView) ViewFinder.findChildViewById(2131363968, view) != null) {
                    i = 2131364018;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(2131364018, view);
                    if (textView2 != null) {
                        // The root cast runs after all lookups. A root that is not a LinearLayout
                        // throws ClassCastException here, outside the try block.
                        LinearLayout linearLayout = (LinearLayout) view;
                        Object result;
                        try {
                            textView2.setText(userBean.getNickname());
                            // There is a space after the colon, so gama number 1024 shows as "ID:
                            // 1024".
                            textView.setText("ID: " + userBean.getGama_number());
                            // Only the avatar URL and the target image view are passed. The other
                            // arguments are left to RoomBinder's defaults.
                            RoomBinder.loadAvatar$default(RoomBinder.INSTANCE, userBean.getAvatar(), shapeableImageView, null, null, false, null, 60);
                            result = Unit.INSTANCE;
                        } catch (Throwable th) {
                            // Any throwable becomes a failure value. exceptionOrNull returns it,
                            // and null for Unit, so only failures print.
                            result = ResultKt.createFailure(th);
                        }
                        Throwable exceptionOrNull = Results.exceptionOrNull(result);
                        if (exceptionOrNull != null) {
                            exceptionOrNull.printStackTrace();
                        }
                        return;
                    }
                }
            }
        }
        // Only a missing required view leads here. The id in i is resolved to its resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds a UserBean to a list row that shows the nickname, the avatar and an icon chosen by whether
 * the user won gold. The row's child views are looked up first. A missing one throws a
 * NullPointerException that names the resource. Once all the views are found, the bind runs inside
 * try/catch, so a failure there is printed instead of thrown.
 */
package app.room.game;

import kotlin.Result;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;

import adapter.BaseListAdapter;

import util.ViewFinder;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UserSeatViewBinder extends BaseListAdapter {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        UserBean userBean = (UserBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(userBean, "item");
        View view = baseViewHolder.itemView;
        // i always holds the id of the lookup in progress. When a lookup returns null, the code
        // falls to the throw with that id. For example, if the second lookup fails, i already
        // holds its id and the message names that view.
        int i = 2131362427;
        if (((ImageView) ViewFinder.find(2131362427, view)) != null) {
            i = 2131362553;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(2131362553, view);
            if (shapeableImageView != null) {
                i = 2131362664;
                if (((ImageView) ViewFinder.find(2131362664, view)) != null) {
                    i = 2131362690;
                    ImageView imageView = (ImageView) ViewFinder.find(2131362690, view);
                    if (imageView != null) {
                        i = 2131362989;
                        if (((LinearLayout) ViewFinder.find(2131362989, view)) != null) {
                            i = 2131363897;
                            TextView textView = (TextView) ViewFinder.find(2131363897, view);
                            if (textView != null) {
                                // The row's root view must be a LinearLayout; this cast sits
                                // outside the try block.
                                LinearLayout layout = (LinearLayout) view;
                                Object result;
                                try {
                                    textView.setText(userBean.getNickname());
                                    // The avatar URL is loaded into the shapeable image through
                                    // RoomBinder.
                                    RoomBinder.call(RoomBinder.instance, userBean.getAvatar(), shapeableImageView, null, null, false, null, 60);
                                    imageView.setVisibility(8);
                                    // The icon is shown in both cases. A user with positive
                                    // win_golds gets one drawable, and a user with zero or
                                    // negative win_golds gets the other.
                                    if (userBean.getWin_golds() > 0) {
                                        imageView.setVisibility(0);
                                        imageView.setImageResource(2131232806);
                                    } else {
                                        imageView.setVisibility(0);
                                        imageView.setImageResource(2131232039);
                                    }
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
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; getResourceName turns the
        // failing id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The int is passed unchanged to BaseListAdapter.
     */
    public UserSeatViewBinder(int i) {
        super(i);
    }
}

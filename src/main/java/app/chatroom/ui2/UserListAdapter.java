/*
 * Binds a UserBean to a list row that shows the user's nickname, game number and a one-character
 * initial. Each required child view is first found by id, and a missing one aborts binding with a
 * NullPointerException naming that view's resource. Any error during the text updates is caught
 * and only printed.
 */
package app.chatroom.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.UserBean;

import adapter.BaseListAdapter;
import helper.ShareHelper;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

public final class UserListAdapter extends BaseListAdapter {
    /**
     * The caller supplies the row layout resource id, which is passed to the base adapter.
     */
    public UserListAdapter(int i) {
        super(i);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        Object result;
        String str;
        UserBean item = (UserBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = holder.itemView;
        // i always holds the id being looked up, so the exception below can name the first missing
        // view.
        int i = 2131362592;
        ImageView avatar = (ImageView) ViewFinder.findChildViewById(2131362592, itemView);
        if (avatar != null) {
            i = 2131363748;
            TextView gameNumber = (TextView) ViewFinder.findChildViewById(2131363748, itemView);
            if (gameNumber != null) {
                i = 2131363890;
                TextView menuCommon = (TextView) ViewFinder.findChildViewById(2131363890, itemView);
                if (menuCommon != null) {
                    i = 2131363995;
                    TextView tvInitial = (TextView) ViewFinder.findChildViewById(2131363995, itemView);
                    if (tvInitial != null) {
                        i = 2131364018;
                        TextView userName = (TextView) ViewFinder.findChildViewById(2131364018, itemView);
                        if (userName != null) {
                            LinearLayout linearLayout = (LinearLayout) itemView;
                            try {
                                userName.setText(item.getNickname());
                                gameNumber.setText(item.getGama_number());
                                // The initial is the nickname's first character, or "?" when the
                                // nickname is null or empty; "Mia" shows "M".
                                if (item.getNickname() == null || item.getNickname().length() == 0) {
                                    str = "?";
                                } else {
                                    String nickname = item.getNickname();
                                    str = String.valueOf(nickname != null ? Character.valueOf(nickname.charAt(0)) : null);
                                }
                                tvInitial.setText(str);
                                result = Unit.INSTANCE;
                            } catch (Throwable th2) {
                                result = ShareHelper.createFailure(th2);
                            }
                            // A caught error surfaces here as a failure result and is printed, so
                            // one bad item never stops the list from binding.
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
        // Only reached when one of the lookups above returned null.
        String resourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds LevelPrivilegeBean items into layout_privilege_item rows for a VipLevelFragment. convert
 * first finds the icon, description and title views and throws if any is absent. It then loads the
 * icon, sets the texts, and sets the row's alpha by whether the fragment's levelUsers list
 * contains the item. Errors raised while filling the row are caught and printed, so they do not
 * crash the list.
 */
package app.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;
import com.prilevio.common.net.bean.LevelPrivilegeBean;

import java.util.ArrayList;

import adapter.BaseListAdapter;
import util.ViewFinder;
import core.AppContext;
import image.ImageLoader;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeItemBinder extends BaseListAdapter {
    public final VipLevelFragment fragment;

    public PrivilegeItemBinder(VipLevelFragment fragment) {
        super(R.layout.layout_privilege_item);
        this.fragment = fragment;
    }

    @Override // adapter.BaseListAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        Object objH;
        LevelPrivilegeBean item = (LevelPrivilegeBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = baseViewHolder.itemView;
        // missingId always holds the id being looked up, so the thrown message names the first
        // view not found; for example, a found icon with a missing description reports tvDescribe.
        int missingId = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewFinder.find(R.id.ivIcon, itemView);
        if (ivIcon != null) {
            missingId = R.id.tvDescribe;
            TextView tvDescribe = (TextView) ViewFinder.find(R.id.tvDescribe, itemView);
            if (tvDescribe != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewFinder.find(R.id.tvTitle, itemView);
                if (tvTitle != null) {
                    // The row root must be a LinearLayout; this cast sits outside the try, so a
                    // mismatch throws instead of being printed.
                    View root = (LinearLayout) itemView;
                    VipLevelFragment vipLevelFragment = this.fragment;
                    try {
                        Lazy lazy = ImageLoader.instanceLazy;
                        ImageLoader.loadImage(AppContext.getImageLoader(), item.getIcon(), ivIcon);
                        tvTitle.setText(item.getTitle());
                        tvDescribe.setText(item.getDescribe());
                        ArrayList arrayList = vipLevelFragment.levelUsers;
                        // Membership uses the list's contains, so matching depends on
                        // LevelPrivilegeBean equality; a null list dims every row to 0.4.
                        if (arrayList != null && arrayList.contains(item)) {
                            root.setAlpha(1.0f);
                        } else {
                            root.setAlpha(0.4f);
                        }
                        objH = Unit.INSTANCE;
                    } catch (Throwable th) {
                        objH = ResultKt.createFailure(th);
                    }
                    // Any failure inside the try becomes a printed stack trace; either way the
                    // method returns normally.
                    Throwable thA = objH instanceof Result.Failure ? ((Result.Failure) objH).exception : null;
                    if (thA != null) {
                        thA.printStackTrace();
                        return;
                    }
                    return;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

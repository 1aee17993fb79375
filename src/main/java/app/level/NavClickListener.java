/*
 * Click handler whose kind picks the target: 0 opens the cached VIP H5 page and 1 the cached CP
 * page through WebNavigator, 2 and 3 both open the group chat, and any other kind does nothing.
 * The H5 URLs come from the h5Url cache in AppServiceLocator, so until it is filled, or when the
 * field is null, clicks of kind 0 and 1 have no effect.
 */
package app.level;

import android.view.View;

import com.prilevio.common.h5.WebViewActivity;
import com.prilevio.common.net.bean.H5UrlBean;

import app.chat.ChatSession;
import app.chat.GroupChatManager;
import app.core.AppServiceLocator;
import app.lifecycle.WebNavigator;
import kotlin.Lazy;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; one class serves several buttons through this value.
     */
    public final int kind;

    public NavClickListener(int i) {
        this.kind = i;
    }

    private final void onClickView(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String str = ChatSession.currentGroupId;
                H5UrlBean h5UrlBean = AppServiceLocator.getInstance().h5Url;
                // Each H5 case checks the cache and then the field, and skips the click when
                // either is null.
                if (h5UrlBean != null) {
                    String vip_url = h5UrlBean.getVip_url();
                    if (vip_url != null) {
                        WebViewActivity.companion.getClass();
                        WebNavigator.openUrl(vip_url, true);
                    }
                }
                return;
            case 1:
                String str2 = ChatSession.currentGroupId;
                H5UrlBean h5UrlBean2 = AppServiceLocator.getInstance().h5Url;
                if (h5UrlBean2 != null) {
                    String cp_url = h5UrlBean2.getCp_url();
                    if (cp_url != null) {
                        WebViewActivity.companion.getClass();
                        WebNavigator.openUrl(cp_url, true);
                    }
                }
                return;
            case 2:
                Lazy lazy = GroupChatManager.sharedLazy;
                GroupChatManager.getInstance();
                GroupChatManager.openGroupChat();
                return;
            // Kind 3 runs exactly the same steps as kind 2.
            case 3:
                Lazy lazy2 = GroupChatManager.sharedLazy;
                GroupChatManager.getInstance();
                GroupChatManager.openGroupChat();
                return;
            default:
                return;
        }
    }
}

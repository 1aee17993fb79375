/*
 * Shows the current relationship with another user and the price to end it. onReady fills the
 * title with the relation label and day count, puts the prop price on the OK button, loads the
 * logged-in user's header, and requests the other user's info. setupViews wires the OK button to
 * the balance check and unbind request in CpDialogClickListener, and wires the cancel button to
 * dismiss. After a successful unbind, CpRequestCallback posts a reload action for this dialog.
 */
package app.evnotia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

import util.ViewFinder;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseDialog;
import app.chat.ChatSession;
import app.common.base.ViewProvider;
import app.core.AppServiceLocator;
import app.level.CallbackDispatcher;
import app.level.LazyServiceFactory;
import app.ui.binding.GroupMemberCache;

import kotlin.LazyKt;

import util.JsonUtils;
import util.ResourceUtils;

public final class CpInfoDialog extends BaseDialog {
    /**
     * Optional hook set from outside, cleared when the window detaches.
     */
    public Function0 callback;
    public final CpInfoBean cpInfo;
    /**
     * Built once, on first access, by LazyServiceFactory kind 9, and read by onReady for the
     * header.
     */
    public final Lazy loginUser$delegate;
    /**
     * Its type chooses the title label. Its price is shown on the button and compared with the
     * balance before an unbind.
     */
    public final PropBean propBean;

    public CpInfoDialog(Context context, CpInfoBean cpInfoBean, PropBean propBean) {
        super(context, 2131951930);
        Intrinsics.checkNotNullParameter(cpInfoBean, "cpInfo");
        Intrinsics.checkNotNullParameter(propBean, "propBean");
        this.cpInfo = cpInfoBean;
        this.propBean = propBean;
        // Building the login user is deferred until onReady first reads it.
        this.loginUser$delegate = LazyKt.lazy(new LazyServiceFactory(9));
    }

    @Override // app.base.BaseDialog
    public final ViewProvider createBinding(LayoutInflater inflater) {
        CpInfoDialog cpInfoDialog = this;
        View inflate = cpInfoDialog.getLayoutInflater().inflate(2131558573, (ViewGroup) null, false);
        // i is set to each id before its lookup, so the exception names the first required view
        // missing from the layout.
        int i = 2131361966;
        TextView textView = (TextView) ViewFinder.findChildView(2131361966, inflate);
        if (textView != null) {
            i = 2131361978;
            TextView btnConfirm = (TextView) ViewFinder.findChildView(2131361978, inflate);
            if (btnConfirm != null) {
                i = 2131362007;
                ImageView imageView = (ImageView) ViewFinder.findChildView(2131362007, inflate);
                if (imageView != null) {
                    i = 2131362459;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(2131362459, inflate);
                    if (shapeableImageView != null) {
                        i = 2131362553;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildView(2131362553, inflate);
                        if (imageView2 != null) {
                            i = 2131362608;
                            UserHeaderView ivSenderAvatar = (UserHeaderView) ViewFinder.findChildView(2131362608, inflate);
                            if (ivSenderAvatar != null) {
                                i = 2131362667;
                                UserHeaderView userHeaderView = (UserHeaderView) ViewFinder.findChildView(2131362667, inflate);
                                if (userHeaderView != null) {
                                    i = 2131362826;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(2131362826, inflate);
                                    if (linearLayout != null) {
                                        i = 2131362852;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(2131362852, inflate);
                                        if (linearLayout2 != null) {
                                            i = 2131363106;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(2131363106, inflate);
                                            if (linearLayout3 != null) {
                                                i = 2131363737;
                                                TextView textView2 = (TextView) ViewFinder.findChildView(2131363737, inflate);
                                                if (textView2 != null) {
                                                    i = 2131364013;
                                                    TextView tvPropMessage = (TextView) ViewFinder.findChildView(2131364013, inflate);
                                                    if (tvPropMessage != null) {
                                                        // Only six of the found views go into the binding,
                                                        // but the rest are still required, so a layout
                                                        // without them throws.
                                                        return new GroupMemberCache((RelativeLayout) inflate, textView, btnConfirm, ivSenderAvatar, userHeaderView, tvPropMessage);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.base.BaseDialog
    public final void onReady() {
        // Every step here needs the binding, so when it is null nothing is shown or fetched.
        GroupMemberCache groupMemberCache = (GroupMemberCache) this.binding;
        if (groupMemberCache != null) {
            PropBean propBean = this.propBean;
            int type = propBean.getType();
            // Type 1 gives bestie, 2 couple, 3 close_friend, and any other value a fallback
            // string. For example, type 3 yields the close_friend label.
            String title = ResourceUtils.getString(type != 1
                    ? type != 2 ? type != 3 ? 2131887557 : R.string.close_friend : R.string.couple
                    : R.string.bestie, null);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            CpInfoBean cpInfoBean = this.cpInfo;
            // The label and cpInfo.days() fill a format string for the title.
            String title2 = ResourceUtils.getString(2131887558, title, cpInfoBean.days());
            groupMemberCache.tvTitle.setText(title2);
            // The price goes through JsonUtils.formatNumber before it is placed in the button's
            // format string.
            String price = ResourceUtils.getString(2131886496, JsonUtils.formatNumber(propBean.getProp_price()));
            groupMemberCache.btnOk.setText(price);
            Lazy lazy = this.loginUser$delegate;
            LoginUserBean loginUserBean = (LoginUserBean) lazy.getValue();
            // With no login user, both headgear and avatar are null and are passed on as null. The
            // lazy computes its value once, so both reads get the same user.
            HeadgearBean headgear = loginUserBean != null ? loginUserBean.getHeadgear() : null;
            LoginUserBean loginUserBean2 = (LoginUserBean) lazy.getValue();
            String avatar = loginUserBean2 != null ? loginUserBean2.getAvatar() : null;
            UserHeaderView userHeaderView = groupMemberCache.ivSelfHeader;
            UserHeaderView.loadHeadgear(userHeaderView, headgear, avatar, false, null, 12);
            String groupId = ChatSession.currentGroupId;
            // The other user's id is sent as text, and the result goes to CallbackDispatcher kind
            // 4 along with this binding.
            ChatSession.fetchUserInfo(AppServiceLocator.getDataCache(), String.valueOf(cpInfoBean.getUser_id()), 0, new CallbackDispatcher(groupMemberCache, 4), null, null, 26);
        }
    }

    @Override // app.base.BaseDialog
    public final void setupViews() {
        GroupMemberCache groupMemberCache = (GroupMemberCache) this.binding;
        if (groupMemberCache != null) {
            View view = groupMemberCache.btnOk;
            if (view != null) {
                // OK runs the balance check and, if it passes, the unbind request.
                view.setOnClickListener(new CpDialogClickListener(this, 0));
            }
        }
        GroupMemberCache groupMemberCache2 = (GroupMemberCache) this.binding;
        if (groupMemberCache2 != null) {
            View view2 = groupMemberCache2.btnCancel;
            if (view2 != null) {
                view2.setOnClickListener(new CpDialogClickListener(this, 1));
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.callback = null;
    }
}

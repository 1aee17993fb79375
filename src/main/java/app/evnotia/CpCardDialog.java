/*
 * Shows an incoming relationship card from another user and lets the viewer accept or decline it.
 * After the views are bound, onReady looks up the other user by uid, and CpCardCallback kind 2
 * fills in the avatar and title. setupViews styles the OK button by the card type and wires the
 * clicks to CpCardClickListener. Accepting or declining sends a request whose success calls
 * onConfirmed or onRejected with the message and then closes the dialog. Both hooks are set by the
 * caller and cleared when the window detaches.
 */
package app.evnotia;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.app.widget.UserHeaderView;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRelationshipCardMessage;

import util.ViewFinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseDialog;
import app.chat.ChatSession;
import app.core.AppServiceLocator;
import app.family.ui.OwnProfileFragment;
import app.level.ActionHandler;
import app.level.SettingsClickListener;
import app.ui.binding.CpCardBinding;
import app.common.base.ViewProvider;

public final class CpCardDialog extends BaseDialog {
    /**
     * The card being answered: its type picks the label and button style, and its id is sent with
     * the request.
     */
    public final CustomRelationshipCardMessage message;
    public Function1 onConfirmed;
    public Function1 onRejected;
    public OwnProfileFragment profileFragment;
    /**
     * The other user's id as text. Clicks parse it with Integer.parseInt, so it must hold a
     * decimal integer.
     */
    public final String uid;

    public CpCardDialog(Activity activity, String str, CustomRelationshipCardMessage customRelationshipCardMessage) {
        super(activity, 2131951930);
        Intrinsics.checkNotNullParameter(str, "uid");
        this.uid = str;
        this.message = customRelationshipCardMessage;
    }

    @Override // app.base.BaseDialog
    public final ViewProvider createBinding(LayoutInflater inflater) {
        CpCardDialog cpCardDialog = this;
        View inflate = cpCardDialog.getLayoutInflater().inflate(2131558574, (ViewGroup) null, false);
        // i holds the id of the view being looked up, so the exception below names the first
        // required view that is missing.
        int i = 2131361966;
        TextView btnCancel = (TextView) ViewFinder.findChildView(2131361966, inflate);
        if (btnCancel != null) {
            i = 2131361971;
            TextView btnConfirmOrDetail = (TextView) ViewFinder.findChildView(2131361971, inflate);
            if (btnConfirmOrDetail != null) {
                i = 2131361978;
                TextView btnOk = (TextView) ViewFinder.findChildView(2131361978, inflate);
                if (btnOk != null) {
                    i = 2131362553;
                    ImageView imageView = (ImageView) ViewFinder.findChildView(2131362553, inflate);
                    if (imageView != null) {
                        i = 2131362608;
                        UserHeaderView ivOtherHeader = (UserHeaderView) ViewFinder.findChildView(2131362608, inflate);
                        if (ivOtherHeader != null) {
                            i = 2131362826;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(2131362826, inflate);
                            if (linearLayout != null) {
                                i = 2131364013;
                                TextView tvTitle = (TextView) ViewFinder.findChildView(2131364013, inflate);
                                if (tvTitle != null) {
                                    // Only some of the views found are kept in the binding, but
                                    // all of them are required, so a layout missing any of them
                                    // throws.
                                    return new CpCardBinding((RelativeLayout) inflate, btnCancel, btnConfirmOrDetail, btnOk, ivOtherHeader, tvTitle);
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
        BaseDialog.getPresenter(this);
        String groupId = ChatSession.currentGroupId;
        ChatSession dataCache = AppServiceLocator.getDataCache();
        String uid = this.uid;
        CpCardCallback cpCardCallback = new CpCardCallback(this, 2);
        ActionHandler actionHandler = new ActionHandler(26);
        // The result arrives in CpCardCallback kind 2, which sets the avatar and title.
        ChatSession.fetchUserInfo(dataCache, uid, 0, cpCardCallback, actionHandler, null, 18);
    }

    @Override // app.base.BaseDialog
    public final void setupViews() {
        CpCardBinding cpCardBinding = (CpCardBinding) this.binding;
        if (cpCardBinding != null) {
            RelativeLayout root = cpCardBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // A click on the root view dismisses the dialog.
            root.setOnClickListener(new CpCardClickListener(this, 0));
            int type = this.message.getType();
            TextView btnOk = cpCardBinding.btnOk;
            // Types 1, 2 and 3 each get their own button background, and any other type keeps the
            // layout's default.
            if (type != 1) {
                if (type == 2) {
                    Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
                    btnOk.setBackgroundResource(2131231316);
                } else if (type == 3) {
                    Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
                    btnOk.setBackgroundResource(2131231317);
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
                btnOk.setBackgroundResource(2131231311);
            }
            TextView btnDetail = cpCardBinding.btnDetail;
            Intrinsics.checkNotNullExpressionValue(btnDetail, "btnDetail");
            btnDetail.setOnClickListener(new SettingsClickListener(2));
            TextView btnCancel = cpCardBinding.btnCancel;
            Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
            // The cancel button declines with action 1 and the OK button accepts with action 2,
            // while the avatar opens the other user's profile.
            btnCancel.setOnClickListener(new CpCardClickListener(this, 1));
            Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
            btnOk.setOnClickListener(new CpCardClickListener(this, 2));
            UserHeaderView ivOtherHeader = cpCardBinding.ivOtherHeader;
            Intrinsics.checkNotNullExpressionValue(ivOtherHeader, "ivOtherHeader");
            ivOtherHeader.setOnClickListener(new CpCardClickListener(this, 3));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After the hooks are cleared, a request that finishes later still dismisses the dialog
        // but notifies no one, since the success handlers check for null.
        this.onConfirmed = null;
        this.onRejected = null;
    }
}

/*
 * Serves as the callback for the card dialog's network requests and user lookup, chosen by the
 * kind fixed at construction. Kinds 0 and 1 run inside requestAsync and install the result
 * handlers: kind 0 installs 3 and 4 for the confirm path, and kind 1 installs 5 and 6 for the
 * reject path. Kind 2 receives the fetched user and fills in the card's avatar and title. A
 * success handler calls refresh, passes the card's message to the dialog's onConfirmed or
 * onRejected hook, then dismisses the dialog. An error handler calls refresh and shows the error
 * as a toast, and the dialog stays open.
 */
package app.evnotia;

import kotlin.Unit;

import strings.StringBuilderUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import app.ui.binding.CpCardBinding;

import util.ErrorToast;
import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRelationshipCardMessage;

import net.ellazo.ResponseCallbacks;

import util.ResourceUtils;

public final class CpCardCallback implements Function1 {
    public final int $r8$classId;
    public final CpCardDialog card;

    public CpCardCallback(CpCardDialog cpCardDialog, int i) {
        this.$r8$classId = i;
        this.card = cpCardDialog;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CpCardDialog cpCardDialog = this.card;
        switch (this.$r8$classId) {
            case 0:
                // Kind 0 is paired with the operateCp request sent with action 2 from the OK
                // button, so its success ends in onConfirmed.
                Intrinsics.checkNotNullParameter((ResponseCallbacks) obj, "$this$requestAsync");
                ((ResponseCallbacks) obj).onSuccess = new CpCardCallback(cpCardDialog, 3);
                ((ResponseCallbacks) obj).onError = new CpCardCallback(cpCardDialog, 4);
                return unit;
            case 1:
                // Kind 1 is paired with the action 1 request from the cancel button, so its
                // success ends in onRejected.
                Intrinsics.checkNotNullParameter((ResponseCallbacks) obj, "$this$requestAsync");
                ((ResponseCallbacks) obj).onSuccess = new CpCardCallback(cpCardDialog, 5);
                ((ResponseCallbacks) obj).onError = new CpCardCallback(cpCardDialog, 6);
                return unit;
            case 2:
                UserBean userBean = (UserBean) obj;
                Intrinsics.checkNotNullParameter(userBean, "it");
                cpCardDialog.refresh();
                // The binding is read again for each view, and each step is skipped if the binding
                // or view is null, so a dialog whose views are gone ignores the result.
                CpCardBinding cpCardBinding = (CpCardBinding) cpCardDialog.binding;
                if (cpCardBinding != null) {
                    UserHeaderView userHeaderView = cpCardBinding.ivOtherHeader;
                    if (userHeaderView != null) {
                        UserHeaderView.loadHeadgear(userHeaderView, userBean.getHeadgear(), userBean.getAvatar(), false, null, 12);
                    }
                }
                CpCardBinding cpCardBinding2 = (CpCardBinding) cpCardDialog.binding;
                if (cpCardBinding2 != null) {
                    TextView textView = cpCardBinding2.tvTitle;
                    if (textView != null) {
                        // The name is built as "nickname(number)" and then fills a format string
                        // along with the relation label.
                        String name = StringBuilderUtils.concat(userBean.getNickname(), "(", userBean.getGama_number(), ")");
                        CustomRelationshipCardMessage customRelationshipCardMessage = cpCardDialog.message;
                        int type = customRelationshipCardMessage.getType();
                        // Maps the message type to a label: 1 gives bestie, 2 couple, 3
                        // close_friend, and any other value a fallback string. For example, type 2
                        // yields the couple string.
                        String typeStr = ResourceUtils.getString(type != 1
                                ? type != 2 ? type != 3 ? 2131887557 : R.string.close_friend : R.string.couple
                                : R.string.bestie, null);
                        Intrinsics.checkNotNullExpressionValue(typeStr, "getString(...)");
                        String title = ResourceUtils.getString(2131886402, name, typeStr);
                        textView.setText(title);
                    }
                }
                return unit;
            case 3:
                ApiResponse apiResponse = (ApiResponse) obj;
                cpCardDialog.refresh();
                // The hook is called only if the dialog still holds it, because
                // onDetachedFromWindow sets it to null.
                Function1 function1 = cpCardDialog.onConfirmed;
                if (function1 != null) {
                    function1.invoke(cpCardDialog.message);
                }
                cpCardDialog.dismiss();
                return unit;
            case 4:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                cpCardDialog.refresh();
                ErrorToast.show(th);
                return unit;
            case 5:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                cpCardDialog.refresh();
                Function1 function12 = cpCardDialog.onRejected;
                if (function12 != null) {
                    function12.invoke(cpCardDialog.message);
                }
                cpCardDialog.dismiss();
                return unit;
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                cpCardDialog.refresh();
                ErrorToast.show(th2);
                return unit;
        }
    }
}

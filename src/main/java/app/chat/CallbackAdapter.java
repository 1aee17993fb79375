/*
 * Adapts a Kotlin one-argument lambda to a CommonUIKitEventProxy.Callback, with the kind fixed at
 * construction picking the branch. Kind 0 turns a Throwable into a false result. Kind 1 passes a
 * FaceGroupData through, and kind 2 converts the app's UserBean into the UI kit's UserBean. Any
 * other kind passes an ImageFile through. Every branch returns Unit, so the adapter fits wherever
 * a Function1 returning Unit is expected.
 */
package app.chat;

import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceGroupData;
import com.yzion.baselib.utils.ImageFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements Function1 {
    /**
     * Values outside 0 to 2 all take the ImageFile path, so a wrong kind shows up as a
     * ClassCastException when the argument is cast.
     */
    public final int kind;
    public final CommonUIKitEventProxy.Callback callback;

    public CallbackAdapter(int i, CommonUIKitEventProxy.Callback callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CommonUIKitEventProxy.Callback callback;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                callback = this.callback;
                // Only this branch tolerates a null callback; the other branches call it directly
                // and need it set.
                if (callback != null) {
                    callback.onCallback(Boolean.FALSE);
                    return unit;
                }
                return unit;
            case 1:
                FaceGroupData it = (FaceGroupData) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.callback.onCallback(it);
                return unit;
            case 2:
                UserBean b = (UserBean) obj;
                Intrinsics.checkNotNullParameter(b, "it");
                // Builds a new UI-kit bean field by field; the numeric user id becomes its decimal
                // string, for example 1024 becomes "1024".
                com.tencent.qcloud.tuikit.timcommon.bean.UserBean userBean = new com.tencent.qcloud.tuikit.timcommon.bean.UserBean();
                userBean.setNickname(b.getNickname());
                userBean.setAvatar(b.getAvatar());
                userBean.sex = b.getSex();
                userBean.country_name = b.getCountry_name();
                userBean.vip_level = b.getVip_level();
                userBean.setUserId(String.valueOf(b.userId()));
                HeadgearBean headgear = b.getHeadgear();
                // A user without headgear gets a null headgear value instead of a failure.
                userBean.headgear = headgear != null ? headgear.getHead_svga() : null;
                callback = this.callback;
                callback.onCallback(userBean);
                return unit;
            default:
                ImageFile it2 = (ImageFile) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                this.callback.onCallback(it2);
                return unit;
        }
    }
}

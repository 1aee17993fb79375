package app.level;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.GiftBean;

import java.io.File;

import app.gift2.GiftWallFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.JsonUtils;
import app.settings.UploadCallback;
import util.ResourceUtils;

// Several unrelated single-argument callbacks share this class; action selects which one runs.
// R8 had also merged kotlin-reflect's own lambdas into this group (actions 1-5, 7, 8: nested class,
// accessor and package class lookup, nullability, type qualifiers, override conflicts, enum entries of
// its descriptor internals). Nothing in the app creates those actions; the kotlin-reflect artifact has
// them itself, so the copies are not kept here.
public final class GiftActionLambda implements Function1 {

    /**
     * Selects which unrelated callback runs. The types of receiver and argument depend on it, and
     * a mismatched pairing fails on the casts.
     */
    public final int action;

    public final Object receiver;

    public final Object argument;

    public GiftActionLambda(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.action) {
            // Gift-sent success for GiftSupportFragment: the toast is shown, the rank adapter is
            // updated with the sent gift (argument), and user info is reloaded.
            case 0: {
                GiftBean giftBean = (GiftBean) obj;
                Intrinsics.checkNotNullParameter(giftBean, "it");
                JsonUtils.showToast(ResourceUtils.getString(R.string.success, null));
                GiftSupportFragment giftSupportFragment = (GiftSupportFragment) receiver;
                giftSupportFragment.getRankAdapter().onGiftSent((GiftBean) argument);
                giftSupportFragment.loadUserInfo();
                return unit;
            }
            // Reports upload progress for the log file. A null callback skips the message
            // silently.
            case 6: {
                int progress = ((Number) obj).intValue();
                UploadCallback uploadCallback = (UploadCallback) receiver;
                if (uploadCallback != null) {
                    uploadCallback.onMessage("log file [" + ((File) argument).getName() + "] uploading..." + progress + "%");
                }
                return unit;
            }
            // Gift-sent success for GiftWallFragment. Every action not listed above lands here,
            // including 9.
            default: {
                GiftBean giftBean2 = (GiftBean) obj;
                Intrinsics.checkNotNullParameter(giftBean2, "it");
                JsonUtils.showToast(ResourceUtils.getString(R.string.success, null));
                ((GiftWallFragment) receiver).getPageModel().onGiftSent((GiftBean) argument);
                return unit;
            }
        }
    }
}

/*
 * Packs many small Kotlin single-argument callbacks into one Function1, and the constructor's type
 * chooses which one invoke runs; every branch returns Unit. Some types receive a ResponseCallbacks
 * as the receiver of a requestSync block and only install an error handler, which is itself an
 * ActionHandler of a logging type. Other types log a Throwable through ErrorLogger, show a fixed
 * message for an Integer code, open the wallet screen for a View click, or just check their
 * argument for null.
 */
package app.level;

import android.app.Application;
import android.view.View;

import util.ErrorLogger;

import net.ellazo.ResponseCallbacks;
import util.ResourceUtils;
import util.JsonUtils;
import wallet.WalletLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.prilevio.app.ui.wallet.MyWalletActivity;

public final class ActionHandler implements Function1 {
    /**
     * Picks the branch in invoke; the argument's runtime type must match what that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int type;

    public ActionHandler(int type) {
        this.type = type;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // Setup branches pair with logging branches: 0 installs 1, 2 installs 8, 3
                // installs 4, 10 installs 5, 11 installs 7, 12 installs 9 and 13 installs 6. Each
                // pair ends in the same ErrorLogger.log call, so renumbering a logging case means
                // updating the setup case that creates it.
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestSync");
                // Only onError is set here; other fields of the receiver are left as they were.
                responseCallbacks.onError = new ActionHandler(1);
                return unit;
            case 1:
                // Types 1, 4 to 9, 22 to 24, 26 and 27 all do just this: require a non-null
                // Throwable and pass it to ErrorLogger.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ErrorLogger.log(th);
                return unit;
            case 2:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestSync");
                responseCallbacks2.onError = new ActionHandler(8);
                return unit;
            case 3:
                ResponseCallbacks responseCallbacks3 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks3, "$this$requestSync");
                responseCallbacks3.onError = new ActionHandler(4);
                return unit;
            case 4:
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th3, "it");
                ErrorLogger.log(th3);
                return unit;
            case 5:
                Throwable th4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th4, "it");
                ErrorLogger.log(th4);
                return unit;
            case 6:
                Throwable th5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th5, "it");
                ErrorLogger.log(th5);
                return unit;
            case 7:
                Throwable th6 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th6, "it");
                ErrorLogger.log(th6);
                return unit;
            case 8:
                Throwable th7 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th7, "it");
                ErrorLogger.log(th7);
                return unit;
            case 9:
                Throwable th8 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th8, "it");
                ErrorLogger.log(th8);
                return unit;
            case 10:
                ResponseCallbacks responseCallbacks4 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks4, "$this$requestSync");
                responseCallbacks4.onError = new ActionHandler(5);
                return unit;
            case 11:
                ResponseCallbacks responseCallbacks5 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks5, "$this$requestSync");
                responseCallbacks5.onError = new ActionHandler(7);
                return unit;
            case 12:
                ResponseCallbacks responseCallbacks6 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks6, "$this$requestSync");
                responseCallbacks6.onError = new ActionHandler(9);
                return unit;
            case 13:
                ResponseCallbacks responseCallbacks7 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks7, "$this$requestSync");
                responseCallbacks7.onError = new ActionHandler(6);
                return unit;
            case 14:
                // Types 14 and 19 to 21 only assert that the clicked View is non-null and have no
                // other effect.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            case 15:
                ((Integer) obj).intValue();
                JsonUtils.show("Billing setup failed");
                return unit;
            case 16:
                ((Integer) obj).intValue();
                // Passes null as the format argument to the string resource lookup; type 17 does
                // the same with a different resource.
                JsonUtils.show(ResourceUtils.getString(2131887380, null));
                return unit;
            case 17:
                ((Integer) obj).intValue();
                JsonUtils.show(ResourceUtils.getString(2131887379, null));
                return unit;
            case 18:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                // The wallet is started from the Application context supplied by ResourceUtils,
                // not from the clicked View's context; type 25 does exactly the same.
                int containerId = MyWalletActivity.DEFAULT_CONTAINER_ID;
                Application app = ResourceUtils.getApp();
                Intrinsics.checkNotNullExpressionValue(app, "getApp(...)");
                WalletLauncher.start(app);
                return unit;
            case 19:
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(view3, "it");
                return unit;
            case 20:
                View view4 = (View) obj;
                Intrinsics.checkNotNullParameter(view4, "it");
                return unit;
            case 21:
                View view5 = (View) obj;
                Intrinsics.checkNotNullParameter(view5, "it");
                return unit;
            case 22:
                Throwable th9 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th9, "it");
                ErrorLogger.log(th9);
                return unit;
            case 23:
                Throwable th10 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th10, "it");
                ErrorLogger.log(th10);
                return unit;
            case 24:
                Throwable th11 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th11, "it");
                ErrorLogger.log(th11);
                return unit;
            case 25:
                View view6 = (View) obj;
                Intrinsics.checkNotNullParameter(view6, "it");
                int containerId2 = MyWalletActivity.DEFAULT_CONTAINER_ID;
                Application app2 = ResourceUtils.getApp();
                Intrinsics.checkNotNullExpressionValue(app2, "getApp(...)");
                WalletLauncher.start(app2);
                return unit;
            case 26:
                Throwable th12 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th12, "it");
                ErrorLogger.log(th12);
                return unit;
            case 27:
                Throwable th13 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th13, "it");
                ErrorLogger.log(th13);
                return unit;
            case 28:
                ((Integer) obj).intValue();
                return unit;
            default:
                // Any type outside 0 to 28 only null-checks the argument as a Throwable; unlike
                // the logging types it does not log it.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return unit;
        }
    }
}

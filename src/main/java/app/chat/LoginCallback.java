/*
 * Kotlin function object that serves two roles in a Google login request, chosen by branch. Any
 * branch other than 0 receives the request's ResponseCallbacks and installs a branch-0
 * LoginCallback for success and a branch-1 RequestCallback for failure, which reports the error.
 * All of these share one TimeRef, LoginManager and handler.
 */
package app.chat;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginTokenBean;
import kotlin.jvm.functions.Function1;
import app.dispatch2.DispatchHandler;
import kotlin.jvm.internal.Intrinsics;
import internal.TimeRef;
import kotlin.Unit;
import login.GoogleLoginTask;
import net.ellazo.ResponseCallbacks;
import util.Logger2;

public final class LoginCallback implements Function1 {

   public final int branch;
   public final TimeRef timeRef;
   public final LoginManager owner;
   public final ResultCallback callback;

   public LoginCallback(TimeRef timeRef, LoginManager loginManager, DispatchHandler handler, int branch) {
      this.branch = branch;
      this.timeRef = timeRef;
      this.owner = loginManager;
      this.callback = handler;
   }

   @Override
   public final Object invoke(Object value) {
      LoginManager owner;
      Unit result = Unit.INSTANCE;
      switch(this.branch) {
      case 0:
         ApiResponse response = (ApiResponse) value;
         long currentTimeMillis = System.currentTimeMillis();
         // Elapsed time is measured from the shared TimeRef; a stored 1000 and a current 1350 log
         // cost time:350ms.
         Logger2.log(4, "loginGoogle", "login Google-> cost time:" + (currentTimeMillis - this.timeRef.time) + "ms");
         // A null response or null token skips the save, but the user-center fetch still runs.
         if (response != null) {
            LoginTokenBean token = (LoginTokenBean) response.getData();
            if (token != null) {
               token.save();
            }
         }

         // Restarts the shared clock before the same TimeRef goes to the user-center step.
         this.timeRef.time = System.currentTimeMillis();
         this.owner.fetchUserCenter(new GoogleLoginTask(this.timeRef, this.owner, (DispatchHandler) this.callback, 28, false));
         break;
      default:
         ResponseCallbacks callbacks = (ResponseCallbacks) value;
         Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
         owner = this.owner;
         Object handler = this.callback;
         TimeRef timeRef = this.timeRef;
         callbacks.onSuccess = new LoginCallback(timeRef, owner, (DispatchHandler) handler, 0);
         callbacks.onError = new RequestCallback(owner, (ResultCallback) handler, 1);
      }

      return result;
   }
}

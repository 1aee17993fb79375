/*
 * Kotlin function object whose branch number selects its role in a login request chain run by
 * LoginManager. Branches 2, 3 and 4 receive a request's ResponseCallbacks and install a matching
 * success and error handler of this same class. The success handlers save the returned token or
 * user and pass control on. The error branches 0, 1, 6 and 8 hand the throwable to
 * AsyncExecutor.reportError with the stored callback.
 */
package app.chat;

import app.common.startup.FacebookLoginCallback;
import app.result.ItemHeaderBinding;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginTokenBean;
import com.prilevio.common.net.bean.LoginUserBean;
import app.chat2.ConversationListCallback;
import app.dispatch.Dispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.Unit;
import net.ellazo.ResponseCallbacks;
import kotlin.ResultKt;
import util.MainThreadRunner;
import vote.VoteDialogChoiceListener;

public final class RequestCallback implements Function1 {

   public final int branch;
   public final LoginManager owner;
   public final ResultCallback callback;

   public RequestCallback(LoginManager owner, ResultCallback callback, int branch) {
      this.branch = branch;
      this.owner = owner;
      this.callback = callback;
   }

   /**
    * Always yields branch 9, which invoke handles in its default case as the user-data success
    * handler.
    */
   public RequestCallback(ResponseCallbacks responseCallbacks, LoginManager owner, ResultCallback callback) {
      this.branch = 9;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.branch) {
      case 0:
         Throwable error = (Throwable) value;
         Intrinsics.checkNotNullParameter(error, "it");
         // getClass() only forces a NullPointerException when owner is null.
         this.owner.getClass();
         AsyncExecutor.reportError(this.callback, error);
         break;
      case 1:
         error = (Throwable) value;
         Intrinsics.checkNotNullParameter(error, "it");
         this.owner.getClass();
         AsyncExecutor.reportError(this.callback, error);
         break;
      case 2:
         ResponseCallbacks callbacks = (ResponseCallbacks) value;
         Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
         LoginManager manager = this.owner;
         ResultCallback resultCallback = this.callback;
         // Branch 2 pairs the default-case success handler with the branch 0 error handler, both
         // sharing this owner and callback.
         callbacks.onSuccess = new RequestCallback(callbacks, manager, resultCallback);
         callbacks.onError = new RequestCallback(manager, resultCallback, 0);
         break;
      case 3:
         callbacks = (ResponseCallbacks) value;
         Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
         // Branches 3 and 5 require the callback to be a FacebookLoginCallback; any other type
         // throws ClassCastException here.
         FacebookLoginCallback facebookCallback = (FacebookLoginCallback) this.callback;
         LoginManager facebookOwner = this.owner;
         callbacks.onSuccess = new RequestCallback(facebookOwner, facebookCallback, 5);
         callbacks.onError = new RequestCallback(facebookOwner, facebookCallback, 6);
         break;
      case 4:
         callbacks = (ResponseCallbacks) value;
         Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
         // Branches 4 and 7 likewise need an ItemHeaderBinding callback.
         ItemHeaderBinding ciRequest = (ItemHeaderBinding) this.callback;
         manager = this.owner;
         callbacks.onSuccess = new RequestCallback(manager, ciRequest, 7);
         callbacks.onError = new RequestCallback(manager, ciRequest, 8);
         break;
      case 5:
         ApiResponse response = (ApiResponse) value;
         // A null response or null token skips the save, but the user-center fetch still runs.
         if (response != null) {
            LoginTokenBean token = (LoginTokenBean) response.getData();
            if (token != null) {
               token.save();
            }
         }

         FacebookLoginCallback information = (FacebookLoginCallback) this.callback;
         LoginManager loginManager = this.owner;
         // The Facebook flow continues by fetching the user center with the same manager and
         // callback.
         loginManager.fetchUserCenter(new ConversationListCallback(25, loginManager, information));
         break;
      case 6:
         error = (Throwable) value;
         Intrinsics.checkNotNullParameter(error, "it");
         this.owner.getClass();
         AsyncExecutor.reportError(this.callback, error);
         break;
      case 7:
         response = (ApiResponse) value;
         if (response != null) {
            LoginTokenBean token = (LoginTokenBean) response.getData();
            if (token != null) {
               token.save();
            }
         }

         ItemHeaderBinding result = (ItemHeaderBinding) this.callback;
         manager = this.owner;
         // Same continuation as branch 5, but the follow-up listener receives the
         // ItemHeaderBinding.
         manager.fetchUserCenter(new VoteDialogChoiceListener(26, manager, result));
         break;
      case 8:
         error = (Throwable) value;
         Intrinsics.checkNotNullParameter(error, "it");
         this.owner.getClass();
         AsyncExecutor.reportError(this.callback, error);
         break;
      default:
         response = (ApiResponse) value;
         Unit unit = Unit.INSTANCE;
         LoginManager userManager = this.owner;
         ResultCallback callbackTarget = this.callback;

         Object outcome;
         try {
            if (response != null) {
               // The user bean is saved before the null check, so a present bean is persisted even
               // if later steps fail.
               LoginUserBean savedUser = (LoginUserBean) response.getData();
               if (savedUser != null) {
                  savedUser.save();
               }
            }

            LoginUserBean loginUserBean;
            if (response != null) {
               loginUserBean = (LoginUserBean) response.getData();
            } else {
               loginUserBean = null;
            }
            // A null response or null data throws here; the catch turns that into a failure that
            // is reported to the callback instead of dispatched.
            Intrinsics.checkNotNull(loginUserBean);
            userManager.getClass();
            // Delivery of the user to the callback is posted to the main thread rather than run on
            // the calling thread.
            MainThreadRunner.post(new Dispatcher(6, callbackTarget, loginUserBean));
            outcome = unit;
         } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
         }

         // Only a thrown error reaches reportError; a normal run leaves outcome as Unit.
         Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
         if (failure != null) {
            userManager.getClass();
            AsyncExecutor.reportError(callbackTarget, failure);
         }

         return unit;
      }

      return Unit.INSTANCE;
   }
}

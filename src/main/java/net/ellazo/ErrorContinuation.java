/*
 * Suspend lambda that turns a retrofit Response into an ApiException with
 * ApiClient.toErrorResponse. It then passes that exception, with the callbacks builder, to
 * ApiClient.handleError. create copies the captured client, builder and response into a new
 * instance bound to the given continuation. invoke runs that instance's body immediately and
 * returns Unit, so the handling finishes without suspending.
 */
package net.ellazo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

public final class ErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ApiClient apiClient;
  public final Function1 callbacksBuilder;
  public final Response response;

  public ErrorContinuation(
      ApiClient apiClient,
      Function1 callbacksBuilder,
      Response response,
      Continuation completion) {
    super(2, completion);
    this.apiClient = apiClient;
    this.callbacksBuilder = callbacksBuilder;
    this.response = response;
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    return new ErrorContinuation(
        this.apiClient, this.callbacksBuilder, this.response, continuation);
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    ErrorContinuation lambda =
        (ErrorContinuation) create((CoroutineScope) scope, (Continuation) continuation);
    lambda.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public Object invokeSuspend(Object it) {
    CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed incoming Result is rethrown here, before the response is converted.
    ResultKt.throwOnFailure(it);
    ApiException e = ApiClient.toErrorResponse(this.response);
    ApiClient.handleError(this.callbacksBuilder, e);
    return Unit.INSTANCE;
  }
}

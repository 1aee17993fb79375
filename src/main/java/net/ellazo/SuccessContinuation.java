/*
 * Suspend lambda that delivers a retrofit Response body, cast to ApiResponse, to the onSuccess
 * callback configured by the captured builder. invoke builds a fresh instance through create for
 * the given continuation, runs its body immediately and returns Unit.
 */
package net.ellazo;

import com.prilevio.common.net.bean.ApiResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

public final class SuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ApiClient apiClient;
  public final Function1 callbacksBuilder;
  public final Response response;

  public SuccessContinuation(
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
    return new SuccessContinuation(
        this.apiClient, this.callbacksBuilder, this.response, continuation);
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    SuccessContinuation lambda =
        (SuccessContinuation) create((CoroutineScope) scope, (Continuation) continuation);
    lambda.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public Object invokeSuspend(Object it) {
    CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(it);

    Object body = this.response.body();
    // A null body throws NullPointerException here, before any callback is built. A body that is
    // not an ApiResponse fails on the cast below.
    Intrinsics.checkNotNull(body);
    ApiResponse apiResp = (ApiResponse) body;
    Function1 builder = this.callbacksBuilder;
    // With a null builder nothing is reported. Otherwise each run makes a fresh ResponseCallbacks
    // that the builder may change. onSuccess then receives the body, using the preset
    // UiEventHandler if the builder left it in place.
    if (builder != null) {
      ResponseCallbacks responseCallbacks = new ResponseCallbacks();
      builder.invoke(responseCallbacks);
      responseCallbacks.onSuccess.invoke(apiResp);
    }
    return Unit.INSTANCE;
  }
}

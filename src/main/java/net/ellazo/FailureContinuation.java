/*
 * Suspend lambda that passes a captured Throwable, with the callbacks builder, to
 * ApiClient.handleError. create makes a fresh instance with the same client, builder and error for
 * the given continuation. invoke runs that instance's body immediately and returns Unit, so
 * nothing here suspends.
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

public final class FailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ApiClient apiClient;
  public final Function1 callbacksBuilder;
  public final Throwable error;

  public FailureContinuation(
      ApiClient apiClient,
      Function1 callbacksBuilder,
      Throwable error,
      Continuation completion) {
    // Arity 2 matches the (scope, continuation) pair that invoke receives.
    super(2, completion);
    this.apiClient = apiClient;
    this.callbacksBuilder = callbacksBuilder;
    this.error = error;
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    return new FailureContinuation(
        this.apiClient, this.callbacksBuilder, this.error, continuation);
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    FailureContinuation lambda =
        (FailureContinuation) create((CoroutineScope) scope, (Continuation) continuation);
    lambda.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public Object invokeSuspend(Object it) {
    CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed incoming Result is rethrown here instead of the captured error being reported.
    ResultKt.throwOnFailure(it);
    ApiClient.handleError(this.callbacksBuilder, this.error);
    return Unit.INSTANCE;
  }
}

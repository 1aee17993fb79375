/*
 * Continuation for ApiClient.execute. Its public fields keep state between resumptions. Resuming
 * stores the result, sets the sign bit of label and calls execute again with this continuation.
 */
package net.ellazo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class StateMachineContinuation extends ContinuationImpl {
  public final ApiClient client;

  public Object result;
  public int label;
  public ApiClient owner;
  public Function1 callback;
  public ApiClient cursor;

  public StateMachineContinuation(
      ApiClient client, Continuation completion) {
    super(completion);
    this.client = client;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.client.execute(null, null, this);
  }
}

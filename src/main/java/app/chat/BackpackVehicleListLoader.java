/*
 * Coroutine body that stores a vehicle item list as JSON in the chat session's storage, one entry
 * per index. invoke copies the captured session, index and list into a new instance through create
 * and runs its invokeSuspend a single time; the write happens without suspending and the result is
 * Unit.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import util.JsonUtils;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class BackpackVehicleListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ChatSession repository;
   public final Integer index;
   public final ArrayList items;

   public BackpackVehicleListLoader(ChatSession repository, Integer index, ArrayList items, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.index = index;
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new BackpackVehicleListLoader(this.repository, this.index, this.items, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BackpackVehicleListLoader)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended =  CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is rethrown first, so the write is skipped.
      ResultKt.throwOnFailure($result);
      // For index 12 the key is BackpackVehicleListData_12; a null index becomes the literal
      // suffix null.
      this.repository.getStorage().put(-1, "BackpackVehicleListData_" + this.index, JsonUtils.toJson(this.items));
      return Unit.INSTANCE;
   }
}

/*
 * Coroutine body that serializes a list of gift items to JSON and stores it in the chat session's
 * storage, keyed by an index. invoke builds a fresh instance through create, carrying over the
 * session, index and list, then runs invokeSuspend once with Unit; the body never suspends and
 * returns Unit.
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

public final class BackpackGiftListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ChatSession repository;
   public final Integer index;
   public final ArrayList items;

   public BackpackGiftListLoader(ChatSession repository, Integer index, ArrayList items, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.index = index;
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new BackpackGiftListLoader(this.repository, this.index, this.items, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BackpackGiftListLoader)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended =  CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result rethrows here, before anything is written.
      ResultKt.throwOnFailure($result);
      // Index 3 gives the key BackpackGiftListData_3; a null index gives
      // BackpackGiftListData_null.
      this.repository.getStorage().put(-1, "BackpackGiftListData_" + this.index, JsonUtils.toJson(this.items));
      return Unit.INSTANCE;
   }
}
